/*
 * Binds a ViewAllItem into a FrameLayout root holding one TextView. The item's view-all
 * call-to-action link title becomes both the text and the root's content description. setItem
 * stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings clears the bits under
 * the lock and, if bit 0x1 or the invalidateAll bit 0x2 is set, follows item, then viewAllCta,
 * then ctaLink, then title. The constructor maps two tagged views and calls invalidateAll so the
 * first pass runs.
 */
package app.tiles;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources3.BR;

import com.cylara.data.model.api.bff.CtaItem;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.items.ViewAllItem;

public class SectionViewAllItemBindingImpl extends ItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final TextView titleView;
    @Override
    public boolean hasPendingBindings() {
      synchronized (this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
        return false;
    }
    @Override
    public void invalidateAll() {
      synchronized (this) {
          // 2 is bit 0x2, inside the 0x3 mask, so the next pass redoes both the text and the
          // description.
          mDirtyFlags = 2;
      }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ViewAllItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewAllItem item = mItem;
        String ctaLinkTitle = null;
        CtaItem viewAllCta = null;
        CtaLink ctaLink = null;

        // Each link of the chain is null-checked. A null item, CTA or link leaves the title null,
        // which clears the TextView instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.viewAllCta
                    viewAllCta = item.getViewAllCta();
                }


                if (viewAllCta != null) {
                    // read item.viewAllCta.ctaLink
                    ctaLink = viewAllCta.getCtaLink();
                }


                if (ctaLink != null) {
                    // read item.viewAllCta.ctaLink.title
                    ctaLinkTitle = ctaLink.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, ctaLinkTitle);
            // setContentDescription is guarded at platform level 4; the text itself is set on
            // every pass that matches the mask.
            if(getBuildSdkInt() >= 4) {
                root.setContentDescription(ctaLinkTitle);
            }
        }
    }
  private long mDirtyFlags = -1L;
  @Override
  public void setItem(@Nullable ViewAllItem item) {
      this.mItem = item;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.item);
      super.requestRebind();
  }
  public SectionViewAllItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Two binding slots: index 0 is the FrameLayout root, index 1 the title TextView.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SectionViewAllItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
