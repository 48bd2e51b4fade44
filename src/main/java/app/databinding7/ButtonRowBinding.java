/*
 * Binds a MarketingModule's primary and secondary call-to-action states to the two buttons of
 * ActionButtonsBinding. setItem marks bit 1 and invalidateAll marks bit 2. executeBindings applies
 * text and visibility to both buttons whenever either bit is set. The layout observes no nested
 * bindings or fields, so all updates come through setItem.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources3.BR;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import marketing.CtaButtonState;
import marketing.MarketingModule;

public class ButtonRowBinding extends ActionButtonsBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray includedViewIds;

  static {
    includedLayouts = null;
    includedViewIds = null;
  }

  @NonNull
  private final LinearLayout container;

  /**
   * Starts fully set; the constructor's invalidateAll then narrows it to 0x2.
   */
  private long dirtyFlags = -1;

  public ButtonRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the container at index 0 and the two buttons at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, includedViewIds));
  }

  @Override
  public void setItem(@Nullable MarketingModule item) {
    // Sets bit 1 so the next pass re-reads both CTAs from the new item.
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MarketingModule item = this.item;
    CtaButtonState itemPrimaryCta = null;
    boolean ItemSecondaryCtaVisible = false;
    CtaButtonState itemSecondaryCta = null;
    String ItemSecondaryCtaText = null;
    boolean ItemPrimaryCtaVisible = false;
    String ItemPrimaryCtaText = null;

    // The 0x3 mask covers item changes and full refreshes alike, so both CTAs are always read
    // together.
    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
          // read item.primaryCta
          itemPrimaryCta = item.getPrimaryCta();
          // read item.secondaryCta
          itemSecondaryCta = item.getSecondaryCta();
        }


        // A missing CTA leaves null text and visible false. For example, an item with a primary
        // but no secondary CTA hides the secondary button and clears its text.
        if (itemPrimaryCta != null) {
          // read item.primaryCta.visible
          ItemPrimaryCtaVisible = itemPrimaryCta.isVisible();
          // read item.primaryCta.text
          ItemPrimaryCtaText = itemPrimaryCta.getText();
        }
        if (itemSecondaryCta != null) {
          // read item.secondaryCta.visible
          ItemSecondaryCtaVisible = itemSecondaryCta.isVisible();
          // read item.secondaryCta.text
          ItemSecondaryCtaText = itemSecondaryCta.getText();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.primaryButton, ItemPrimaryCtaText);
            ViewBindingAdapterKt.setVisible(this.primaryButton, ItemPrimaryCtaVisible);
            TextViewBindingAdapter.setText(this.secondaryButton, ItemSecondaryCtaText);
            ViewBindingAdapterKt.setVisible(this.secondaryButton, ItemSecondaryCtaVisible);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-refresh bit; any pending item bit is superseded, since 0x2 alone passes the 0x3
        // mask.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed (field count 0), so there is never a change to handle.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other variable id is rejected with false; a non-MarketingModule value throws on the
    // cast.
    if (BR.item == variableId) {
      setItem((MarketingModule) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  private ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1]
            ,(AppCompatButton) bindings[2]
            );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    setRootTag(root);
    // Ensures the first pass applies the item state, or clears both buttons if no item has been
    // set.
    invalidateAll();

  }

}
