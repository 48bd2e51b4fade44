/*
 * Base binding for a layout with a title and a subtitle, two buttons, a browse frame, a constraint
 * layout and two nested bindings of included layouts, all bound against an OutOfCreditViewModel
 * item. A concrete subclass finds the views and hands them to the constructor. It also implements
 * setItem to store the item and schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.nbctvapp.ui.outofcredit.viewmodel.OutOfCreditViewModel;

public abstract class ItemBindingBase extends ViewDataBinding {

   @NonNull
   public final TextView titleText;
   @NonNull
   public final AppCompatButton primaryButton;
   @NonNull
   public final BrowseFrameLayout browseFrame;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final AppCompatButton secondaryButton;
   @NonNull
   public final TextView subtitleText;
   /**
    * tileBinding and itemBinding are child bindings, not views, so the included layouts' own views
    * and variables are reached through them.
    */
   @NonNull
   public final CheckmarkBinding tileBinding;
   @NonNull
   public final VideoCardBinding itemBinding;
   @Bindable
   protected OutOfCreditViewModel item;

   /**
    * Each view argument is stored once in a final field and never reassigned. The super call must
    * run first and takes the count of observed fields this binding tracks.
    */
   protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AppCompatButton primaryButton, BrowseFrameLayout browseFrame,
      ConstraintLayout rootLayout, AppCompatButton secondaryButton, TextView subtitleText,
      CheckmarkBinding tileBinding, VideoCardBinding itemBinding) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.primaryButton = primaryButton;
      this.browseFrame = browseFrame;
      this.rootLayout = rootLayout;
      this.secondaryButton = secondaryButton;
      this.subtitleText = subtitleText;
      this.tileBinding = tileBinding;
      this.itemBinding = itemBinding;
   }

   /**
    * Abstract, so each implementing binding decides how a new item, or null, marks its bindings
    * dirty.
    */
   public abstract void setItem(@Nullable OutOfCreditViewModel item);
}
