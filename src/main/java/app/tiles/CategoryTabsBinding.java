/*
 * Holds references to the category tabs layout's views together with two bindable inputs, a
 * category item and a tab section, which a subclass stores and turns into text and visibility on
 * the two title views. The constructor only stores the views it is given. The list, tab layout and
 * container are exposed as references only and receive no bound values in CategoryTabsBindingImpl.
 */
package app.tiles;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cylara.data.model.api.bff.CategoryTabItem;
import com.cylara.data.model.api.bff.ValsaLioSection;

public abstract class CategoryTabsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabsContainer;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final TextView categoryTitle;

  /**
   * Read by the subclass for the category title; a null item hides that title.
   */
  @Bindable
  protected CategoryTabItem category;

  @Bindable
  protected ValsaLioSection categoryTab;

  protected CategoryTabsBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final RecyclerView itemList, final TabLayout tabLayout,
      final ConstraintLayout tabsContainer, final TextView tabTitle,
      final TextView categoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.tabLayout = tabLayout;
    this.tabsContainer = tabsContainer;
    this.tabTitle = tabTitle;
    this.categoryTitle = categoryTitle;
  }
}
