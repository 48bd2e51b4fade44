/*
 * Declares the abstract binding for a category tabs layout: final references to two focusable
 * grids, the root constraint layout, a tabs container and a title view, each set once by the
 * constructor, plus a bindable LinksSection header. The header is written only through the
 * abstract setCategoryHeader and read back by getCategoryHeader from the same protected field.
 */
package app.databinding7;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.LinksSection;
import com.cylara.nbctvapp.widget.gridview.FocusableHorizontalGridView;
import com.cylara.nbctvapp.widget.gridview.FocusableSpacingHorizontalGridView;

public abstract class CategoryTabsBinding extends ViewDataBinding {
  @NonNull
  public final FocusableSpacingHorizontalGridView categoryItemList;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FocusableHorizontalGridView elveNorList;

  @NonNull
  public final LinearLayoutCompat tabsContainer;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected LinksSection mCategoryHeader;

  /**
   * The first three arguments go straight to ViewDataBinding; each view argument must already be
   * resolved, since it is stored in a final field.
   */
  protected CategoryTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FocusableSpacingHorizontalGridView categoryItemList, ConstraintLayout root,
      FocusableHorizontalGridView elveNorList, LinearLayoutCompat tabsContainer,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryItemList = categoryItemList;
    this.root = root;
    this.elveNorList = elveNorList;
    this.tabsContainer = tabsContainer;
    this.titleView = titleView;
  }

  /**
   * getCategoryHeader returns mCategoryHeader, so an implementation has to store the value there
   * for the getter to see it.
   */
  public abstract void setCategoryHeader(@Nullable LinksSection categoryHeader);

  @Nullable
  public LinksSection getCategoryHeader() {
    return mCategoryHeader;
  }

}
