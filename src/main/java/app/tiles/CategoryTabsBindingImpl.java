/*
 * Binds a category item and a tab section to the layout's two title views. Each setter stores its
 * value, sets its own dirty bit and asks for a rebind. executeBindings later takes and clears the
 * bits under the lock and rewrites only the title whose input changed, or both after
 * invalidateAll. Bit 0x1 tracks the category, 0x2 the tab section and 0x4 a full refresh, and
 * every dirty-flag read and write happens inside synchronized (this).
 */
package app.tiles;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.CategoryTabItem;
import com.cylara.data.model.api.bff.ValsaLioSection;
import com.cylara.data.model.api.bff.ValsaLioSectionData;
import com.cylara.data.model.api.bff.GroupedValsaLioSectionData;

import app.resources3.BR;
import resources.R;

public class CategoryTabsBindingImpl extends CategoryTabsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.selectable_tabs_container, 3);
    VIEW_IDS.put(R.id.selectable_tabs, 4);
    VIEW_IDS.put(R.id.categoryItemListRecyclerView, 5);
  }

  @NonNull
  private final ConstraintLayout root;

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * the full-refresh bit.
   */
  private long dirtyFlags = -1L;

  public CategoryTabsBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings walks the view tree into six slots: slot 0 is the root, and slots 1 and 2 are
    // the tag-marked title views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
  }

  private CategoryTabsBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[5], (TabLayout) bindings[4],
        (ConstraintLayout) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
    this.root = (ConstraintLayout) bindings[0];
    // Clears the tags these views carried for lookup, now that they are held in fields.
    this.root.setTag(null);
    this.tabTitle.setTag(null);
    this.categoryTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs, because the full-refresh bit alone covers both titles: 0x4
      // falls inside both masks 0x5 and 0x6.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // Returns false for any id other than BR.category or BR.categoryTab, leaving that variable
    // unset.
    boolean variableSet = true;
    if (BR.category == variableId) {
      setCategory((CategoryTabItem) variable);
    }
    else if (BR.categoryTab == variableId) {
      setCategoryTab((ValsaLioSection) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCategory(@Nullable final CategoryTabItem category) {
    this.category = category;
    synchronized(this) {
      // The field is written before the bit is set, so the pass that consumes the bit sees the new
      // value.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.category);
    super.requestRebind();
  }
  public void setCategoryTab(@Nullable final ValsaLioSection categoryTab) {
    this.categoryTab = categoryTab;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.categoryTab);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setter that runs during this pass sets a
      // fresh bit for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CategoryTabItem category = this.category;
    ValsaLioSection categoryTab = this.categoryTab;
    boolean hasCategory = false;
    String categoryTitleText = null;
    boolean hasCategoryTab = false;
    String tabTitleText = null;

    // Example: setCategory(null) leaves only 0x1 set, so this block records 0x20 (no category) and
    // leaves the title text null. The 0x6 block below is skipped, so the tab title keeps its
    // current text and visibility.
    if ((dirtyFlags & 0x5L) != 0) {
      GroupedValsaLioSectionData categoryData = null;
      if (category != null) {
        categoryData = category.getData();
      }
      hasCategory = category != null;
      if (hasCategory) {
        // 0x40 and 0x20 record whether a category exists for this pass; the visibility checks
        // below read 0x40.
        dirtyFlags |= 0x40L;
      } else {
        dirtyFlags |= 0x20L;
      }
      if (categoryData != null) {
        categoryTitleText = categoryData.getTitle();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      hasCategoryTab = categoryTab != null;
      if (hasCategoryTab) {
        // 0x10 records a present tab section and 0x8 an absent one; only 0x10 is read below.
        dirtyFlags |= 0x10L;
      } else {
        dirtyFlags |= 0x8L;
      }
      ValsaLioSectionData categoryTabData = null;
      if (categoryTab != null) {
        categoryTabData = categoryTab.getData();
      }
      if (categoryTabData != null) {
        tabTitleText = categoryTabData.getTitle();
      }
    }

    // each title shows only when its item and its title are both present
    boolean tabTitleVisible = (dirtyFlags & 0x10L) != 0 && tabTitleText != null;
    boolean categoryTitlePresent = (dirtyFlags & 0x40L) != 0 && categoryTitleText != null;
    // Forces the tab title hidden when the tab section is missing or its inputs were not dirty;
    // the value is applied only when 0x6 matches anyway.
    if ((dirtyFlags & 0x6L) == 0 || !hasCategoryTab) {
      tabTitleVisible = false;
    }
    boolean categoryTitleVisible = false;
    if ((dirtyFlags & 0x5L) != 0 && hasCategory) {
      categoryTitleVisible = categoryTitlePresent;
    }

    // Views are written only for dirty inputs, so a category change never resets the tab title's
    // text or visibility.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.tabTitle, tabTitleText);
      ViewBindingAdapterKt.setVisible(this.tabTitle, tabTitleVisible);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.categoryTitle, categoryTitleText);
      ViewBindingAdapterKt.setVisible(this.categoryTitle, categoryTitleVisible);
    }
  }
}
