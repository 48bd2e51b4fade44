/*
 * Holds the views of a layout bound to a TvLivePlayerViewModel, for a subclass to bind. The views
 * are two images, a scroll area, several constraint and frame containers, a TableView grid, a
 * shelf list, a title and a divider. Two nested bindings of included layouts are held as well.
 * Every reference is final and is assigned once, in constructor order, from the views the subclass
 * locates.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.evrencoskun.tableview.TableView;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;
import livetv.TvLivePlayerViewModel;

public abstract class ShelfBinding extends ViewDataBinding {

   @NonNull
   public final ImageView imageFirst;
   @NonNull
   public final ImageView imageSecond;
   @NonNull
   public final ConstraintLayout containerTop;
   @NonNull
   public final NestedScrollView scrollContent;
   @NonNull
   public final BrowseFrameLayout browseFrameMain;
   @NonNull
   public final ConstraintLayout containerBottom;
   @NonNull
   public final TableView tableView;
   @NonNull
   public final ConstraintLayout containerSide;
   @NonNull
   public final View dividerView;
   /**
    * headerBinding and contentBinding are child bindings of included layouts, so their views and
    * variables are reached through them rather than through fields here.
    */
   @NonNull
   public final ButtonPanelBinding headerBinding;
   @NonNull
   public final BrowseFrameLayout browseFrameSecondary;
   @NonNull
   public final LivePlayerControlsBinding contentBinding;
   @NonNull
   public final ShelfRecyclerView shelfList;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final FrameLayout frameFirst;
   @NonNull
   public final FrameLayout frameSecond;
   /**
    * This class declares no setter for viewState; being protected, it can be written only from
    * subclasses or this package.
    */
   @Bindable
   protected TvLivePlayerViewModel viewState;

   /**
    * The argument order must match what the subclass passes. The two BrowseFrameLayout, three
    * ConstraintLayout and two FrameLayout parameters share types, so a swapped argument still
    * compiles but binds the wrong view.
    */
   protected ShelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst, ImageView imageSecond, ConstraintLayout containerTop,
      NestedScrollView scrollContent, BrowseFrameLayout browseFrameMain,
      ConstraintLayout containerBottom, TableView tableView, ConstraintLayout containerSide,
      View dividerView, ButtonPanelBinding headerBinding, BrowseFrameLayout browseFrameSecondary,
      LivePlayerControlsBinding contentBinding, ShelfRecyclerView shelfList, TextView titleText,
      FrameLayout frameFirst, FrameLayout frameSecond) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imageFirst = imageFirst;
      this.imageSecond = imageSecond;
      this.containerTop = containerTop;
      this.scrollContent = scrollContent;
      this.browseFrameMain = browseFrameMain;
      this.containerBottom = containerBottom;
      this.tableView = tableView;
      this.containerSide = containerSide;
      this.dividerView = dividerView;
      this.headerBinding = headerBinding;
      this.browseFrameSecondary = browseFrameSecondary;
      this.contentBinding = contentBinding;
      this.shelfList = shelfList;
      this.titleText = titleText;
      this.frameFirst = frameFirst;
      this.frameSecond = frameSecond;
   }
}
