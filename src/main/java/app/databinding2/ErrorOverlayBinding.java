/*
 * Binds an error overlay to a VideoErrorMessage model, which supplies the title, subtitle, overall
 * visibility and two button visibilities, and routes button clicks back to the model's retry and
 * close callbacks. Setters and observable change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * writes only the views those bits affect. Bit 0x80, set by invalidateAll, is the only path that
 * attaches click listeners and applies the locale-based visibility of two views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.leanback.widget.BrowseFrameLayout;

import app.binding4.ViewBindings;
import app.config2.EnvConfig;
import app.listeners2.ItemClickListener;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.VideoErrorMessage;

/**
 * The binding is also the click callback: each ItemClickListener it creates calls onItemClick with
 * a fixed source id.
 */
public class ErrorOverlayBinding extends ButtonPanelBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final View retryView;
    @NonNull
    private final TextView closeView;
    // listeners
    @Nullable
    private final View.OnClickListener retryListener;
    @Nullable
    private final View.OnClickListener closeListener;

    /**
     * mapBindings walks the inflated layout and returns seven views by binding index, which the
     * private constructor picks out by position.
     */
    public ErrorOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ErrorOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observer slot 0 for the model; the views at indexes 6, 0 and
        // 5 are handed to the superclass's view fields.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[6]
            , (BrowseFrameLayout) bindings[0]
            , (AppCompatButton) bindings[5]
            );
        // Each setTag(null) clears the tag mapBindings used to locate that view.
        this.primaryButton.setTag(null);
        this.focusLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.retryView = (View) bindings[3];
        this.retryView.setTag(null);
        this.closeView = (TextView) bindings[4];
        this.closeView.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        retryListener = new ItemClickListener(this, 2);
        // These ids are the sourceId values onItemClick switches on: retryListener passes 2 and
        // closeListener passes 1.
        closeListener = new ItemClickListener(this, 1);
        // Runs after the view and listener fields are assigned, because the pass it schedules
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced; 0x80 is part of every
                // mask in executeBindings, so the next pass re-reads and re-applies everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 88, the id setModel announces, is recognised; any other id changes nothing and
        // returns false.
        if (88 == variableId) {
            setModel((VideoErrorMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable VideoErrorMessage Model) {
        // Moves the observer in slot 0 to the new model, so its later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 is in every model-reading mask, so a new model refreshes all model-driven
            // views but not the listeners or the locale check behind 0x80 alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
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
     * Maps a property id to one dirty bit. Id 0 (whole object) sets 0x1, 364 sets 0x2 (visible),
     * 331 sets 0x4 (title), 333 sets 0x8 (titleVisible), 312 sets 0x10 (subtitle), 251 sets 0x20
     * (retryVisible) and 47 sets 0x40 (closeVisible), as the masks in executeBindings show. Other
     * ids set nothing and return false.
     */
    private boolean onChangeModel(VideoErrorMessage Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 364) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 331) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 333) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 312) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 251) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View viewSource) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                VideoErrorMessage model = this.model;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onRetryClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                VideoErrorMessage model = this.model;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onCloseClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by another thread during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoErrorMessage model = this.model;
        boolean closeVisible = false;
        String modelTitle = null;
        boolean retryVisible = false;
        String modelSubtitle = null;
        boolean visible = false;
        boolean titleVisible = false;

        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a subtitle change sets 0x10; 0x10 & 0x91 is nonzero and 0x10 matches no
            // other mask, so only the subtitle is read and only subtitleView is written.
            if ((dirtyFlags & 0x91L) != 0) {
                if (model != null) {
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (model != null) {
                    // read model.retryVisible
                    retryVisible = model.isRetryVisible();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (model != null) {
                    // read model.titleVisible
                    titleVisible = model.isTitleVisible();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (model != null) {
                    // read model.visible
                    visible = model.isVisible();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (model != null) {
                    // read model.closeVisible
                    closeVisible = model.isCloseVisible();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
            }
        }
        // Runs only after invalidateAll, so listeners are attached and EnvConfig's locale is
        // re-read only on a full refresh, not on a model change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.primaryButton.setOnClickListener(retryListener);
            // retryView and closeView receive true only when the locale string equals "es",
            // regardless of the model.
            ViewBindingAdapterKt.setVisible(this.retryView, EnvConfig.getInstance().getLocale().equals("es"));
            ViewBindingAdapterKt.setVisible(this.closeView, EnvConfig.getInstance().getLocale().equals("es"));
            this.secondaryButton.setOnClickListener(closeListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            ViewBindingAdapterKt.setVisible(this.primaryButton, closeVisible);
            // The same boolean drives setVisible and applyRequestFocus, so both are reapplied
            // together whenever bit 0x40 or 0x1 is dirty.
            ViewBindings.applyRequestFocus(this.primaryButton, closeVisible);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            ViewBindingAdapterKt.setVisible(this.focusLayout, visible);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            ViewBindingAdapterKt.setVisible(this.titleView, titleVisible);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, modelSubtitle);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            ViewBindingAdapterKt.setVisible(this.secondaryButton, retryVisible);
            ViewBindings.applyRequestFocus(this.secondaryButton, retryVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
