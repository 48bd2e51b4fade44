/*
 * Binds a video and a VodAssetViewModel to a layout that includes a nested
 * ViewOutOfCreditEpisodeBinding. The video is observed in slot 0 and pushed into the nested
 * binding during executeBindings. The view model is observed in slot 1 but is read only when the
 * credit message is tapped, which calls playAsset. Invalidation, pending checks, the lifecycle
 * owner and each binding pass are all forwarded to the nested binding.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.BR;

public class OutOfCreditCardBinding extends app.binding5.FragmentNbcAuthOutOfCreditsBinding implements app.clicks.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine views are mapped. The included episode layout sits at index 3 inside the view at
        // index 1, and the id table fixes indices 4 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
            , new String[] {"view_out_of_credit_episode"}
            , new int[] {3}
            , new int[] {app.resources3.R.layout.view_out_of_credit_episode});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources3.R.id.cardProviderOutOfCredit, 4);
        sViewsWithIds.put(app.resources3.R.id.cardOtherWayOutOfCredit, 5);
        sViewsWithIds.put(app.resources3.R.id.imageKeyOutCredit, 6);
        sViewsWithIds.put(app.resources3.R.id.footerContainer, 7);
        sViewsWithIds.put(app.resources3.R.id.imageKeyOutCredit2, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView creditMessage;
    // included layout
    @Nullable
    private final app.binding5.ViewOutOfCreditEpisodeBinding viewOutOfCreditEpisode;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public OutOfCreditCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OutOfCreditCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the video and 1 for the view model. Every index except 2 and
        // 3, which are kept here, goes to the superclass.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.detailsLayout.setTag(null);
        this.viewOutOfCreditEpisode = (app.binding5.ViewOutOfCreditEpisodeBinding) bindings[3];
        setContainedBinding(this.viewOutOfCreditEpisode);
        this.creditMessage = (android.widget.TextView) bindings[2];
        this.creditMessage.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.clicks.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. On its own it sets the listener, and within
                // mask 0x5 it also pushes the current video to the nested binding.
                mDirtyFlags = 0x4L;
        }
        this.viewOutOfCreditEpisode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts too, because this binding's pass runs it.
        if (viewOutOfCreditEpisode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model arrives under BR.viewModel and is stored through setCardState.
        if (BR.video == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else if (BR.viewModel == variableId) {
            setCardState((app.vod.asset.VodAssetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.cylara.logic.model.Video video) {
        // Slot 0 now follows this video, so a BR._all change on it sets 0x1 again through
        // onChangeVideo.
        updateRegistration(0, video);
        this.video = video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }
    @Override
    public void setCardState(@Nullable app.vod.asset.VodAssetViewModel cardState) {
        updateRegistration(1, cardState);
        this.cardState = cardState;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2; the view model matters only at click time,
            // so this bit only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewOutOfCreditEpisode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onChangeHandler((app.vod.asset.VodAssetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(com.cylara.logic.model.Video Video, int fieldId) {
        // Only BR._all counts; a change to a single property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandler(app.vod.asset.VodAssetViewModel Handler, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        com.cylara.logic.model.Video video = this.video;
        // Example: setVideo(v) sets 0x1. Since 0x1 & 0x5 != 0, v goes to the nested binding, and
        // 0x1 & 0x4 == 0 skips re-setting the listener.
        if ((dirtyFlags & 0x5L) != 0) {

            this.viewOutOfCreditEpisode.setVideo(video);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.creditMessage.setOnClickListener(clickListener);
        }
        // Runs last so the nested binding renders with the video it just received.
        executeBindingsOn(viewOutOfCreditEpisode);
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cardState != null
        boolean cardStateJavaLangObjectNull = false;
        app.vod.asset.VodAssetViewModel cardState = this.cardState;



        cardStateJavaLangObjectNull = (cardState) != (null);
        // A tap with no view model set does nothing.
        if (cardStateJavaLangObjectNull) {
            cardState.playAsset();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
