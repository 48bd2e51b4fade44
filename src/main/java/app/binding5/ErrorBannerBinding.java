/*
 * Binds an error banner layout to an observable video error message: the text and visibility of
 * the container, title, subtitle and two buttons follow the model, and two click listeners send
 * retry and close taps back to it. setModel registers the model in observed slot 0, its property
 * changes reach onChangeModel, which sets one dirty bit per property and schedules a rebind, and
 * executeBindings then updates only the views whose masks meet the pending bits.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.clicks.ClickListener;
import app.config2.EnvConfig;
import app.resources3.BR;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.VideoErrorMessage;

public class ErrorBannerBinding extends FrameContainerBinding implements ClickListener.ClickHandler {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No views are found by id; all seven slots come from binding tags, with the frame root at 0 and
   * the children at 1 to 6.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final TextView titleText;
  @NonNull private final TextView subtitleText;
  @NonNull private final View spanishBadge;
  @NonNull private final TextView spanishLabel;
  @NonNull private final AppCompatButton retryButton;
  @NonNull private final AppCompatButton closeButton;
  /**
   * Created once in the constructor and attached in executeBindings; each carries a source id, 1
   * for retry and 2 for close, that handleClick switches on.
   */
  @Nullable private final View.OnClickListener retryListener;
  @Nullable private final View.OnClickListener closeListener;
  private long dirtyFlags = -1L;

  public ErrorBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ErrorBannerBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable field is declared, the model, matching the slot index 0 used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[0]
    );
    this.frameContainer.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[2];
    this.subtitleText.setTag(null);
    this.spanishBadge = (View) bindings[3];
    this.spanishBadge.setTag(null);
    this.spanishLabel = (TextView) bindings[4];
    this.spanishLabel.setTag(null);
    this.retryButton = (AppCompatButton) bindings[5];
    this.retryButton.setTag(null);
    this.closeButton = (AppCompatButton) bindings[6];
    this.closeButton.setTag(null);
    setRootTag(root);
    // listeners
    this.retryListener = new ClickListener(this, 1);
    this.closeListener = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, but 0x80 is part of every view mask in executeBindings, so a
        // full rebind still refreshes every view.
        dirtyFlags = 0x80L;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeModel((VideoErrorMessage) object, fieldId);
    }
    return false;
  }
  /**
   * Bits: 0x1 whole model or replacement, 0x2 visible, 0x4 title, 0x8 titleVisible, 0x10 subtitle,
   * 0x20 retryVisible, 0x40 closeVisible; an unknown field id returns false and leaves the flags
   * alone.
   */
  private boolean onChangeModel(VideoErrorMessage model, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == BR.visible) {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }
    else if (fieldId == BR.title) {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }
    else if (fieldId == BR.titleVisible) {
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }
    else if (fieldId == BR.subtitle) {
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }
    else if (fieldId == BR.retryVisible) {
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }
    else if (fieldId == BR.closeVisible) {
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setModel(@Nullable VideoErrorMessage model) {
    // Moves the observer from the previous model to this one in slot 0, so later property changes
    // of the old object no longer mark this binding dirty.
    updateRegistration(0, model);
    this.mModel = model;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the model variable is accepted; any other id returns false and is ignored.
    if (BR.model == variableId) {
        setModel((VideoErrorMessage) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means changes that arrive while views are updated set
    // fresh bits and schedule another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    VideoErrorMessage model = mModel;
    java.lang.String modelTitle = null;
    boolean modelIsVisible = false;
    boolean modelIsRetryVisible = false;
    boolean modelIsTitleVisible = false;
    java.lang.String modelSubtitle = null;
    boolean modelIsCloseVisible = false;

    // With a null model every read below is skipped, so the texts are set to null and each
    // visibility adapter receives false.
    if ((dirtyFlags & 0xffL) != 0) {


        // Each mask combines one property bit with 0x1 and 0x80, e.g. 0x91 is subtitle 0x10 plus
        // both; a lone title change (0x4) matches only 0x85, so only the title is read and set.
        if (((dirtyFlags & 0x91L) != 0)) {
                if (model != null) {
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                }
        }
        if (((dirtyFlags & 0xa1L) != 0)) {
                if (model != null) {
                    // read model.retryVisible
                    modelIsRetryVisible = model.isRetryVisible();
                }
        }
        if (((dirtyFlags & 0x89L) != 0)) {
                if (model != null) {
                    // read model.titleVisible
                    modelIsTitleVisible = model.isTitleVisible();
                }
        }
        if (((dirtyFlags & 0x83L) != 0)) {
                if (model != null) {
                    // read model.visible
                    modelIsVisible = model.isVisible();
                }
        }
        if (((dirtyFlags & 0xc1L) != 0)) {
                if (model != null) {
                    // read model.closeVisible
                    modelIsCloseVisible = model.isCloseVisible();
                }
        }
        if (((dirtyFlags & 0x85L) != 0)) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x83L) != 0) {

        ViewBindingAdapterKt.setVisible(this.frameContainer, modelIsVisible);
    }
    if ((dirtyFlags & 0x85L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
    }
    if ((dirtyFlags & 0x89L) != 0) {

        ViewBindingAdapterKt.setVisible(this.titleText, modelIsTitleVisible);
    }
    if ((dirtyFlags & 0x91L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelSubtitle);
    }
    if ((dirtyFlags & 0x80L) != 0) {

        // Runs only on full invalidation, so the config locale is compared with "es" once per
        // invalidateAll and not on model updates.
        ViewBindingAdapterKt.setVisible(this.spanishBadge, EnvConfig.getInstance().getLocale().equals("es"));
        ViewBindingAdapterKt.setVisible(this.spanishLabel, EnvConfig.getInstance().getLocale().equals("es"));
        // Attached once, since the listeners read mModel at click time and a new model needs no
        // reattachment.
        this.retryButton.setOnClickListener(retryListener);
        this.closeButton.setOnClickListener(closeListener);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

        ViewBindingAdapterKt.setVisible(this.retryButton, modelIsRetryVisible);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        ViewBindingAdapterKt.setVisible(this.closeButton, modelIsCloseVisible);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void handleClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // model != null
    boolean modelJavaLangObjectNull = false;
    // model
    VideoErrorMessage model = mModel;



    // Source 1 calls onRetryClick and source 2 calls onCloseClick; with a null model either tap
    // does nothing.
    switch(sourceId) {
      case 1: {
        // when model != null
        modelJavaLangObjectNull = (model) != (null);
        // if (model != null)
        if (modelJavaLangObjectNull) {


          model.onRetryClick();
        }
        break;
      }
      case 2: {
        // when model != null
        modelJavaLangObjectNull = (model) != (null);
        // if (model != null)
        if (modelJavaLangObjectNull) {


          model.onCloseClick();
        }
        break;
      }
    }
  }
}
