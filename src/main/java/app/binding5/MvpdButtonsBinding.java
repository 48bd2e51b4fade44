/*
 * Binds an MVPD prompt layout in which four buttons forward clicks to an MvpdFunnelViewModel
 * handler and a video is passed into an included credit episode layout. Each click goes through a
 * ClickListener that calls handleClick with a source id from 1 to 4, and handleClick picks the
 * handler method. Setting the video or the handler registers it for change notification and marks
 * a dirty bit. executeBindings attaches the click listeners only on a full invalidation, and it
 * pushes the video to the included binding when the video bit is set or everything was
 * invalidated.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.auth.flow.MvpdFunnelViewModel;
import app.resources3.BR;
import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;
import app.clicks.ClickListener;

import com.cylara.logic.model.Video;

public class MvpdButtonsBinding extends TitleBinding implements ClickListener.ClickHandler {

    /**
     * One include: the credit episode layout sits inside the view at slot 1, and its binding fills
     * slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views referenced only by id map to slots 7 through 13 of the 14-slot bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final ShowDetailsItemBinding creditEpisodeBinding;
    @NonNull
    private final AppCompatButton primaryButton;
    @NonNull
    private final AppCompatButton secondaryButton;
    @NonNull
    private final AppCompatButton tertiaryButton;

    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 is the video, 0x2 the handler and 0x4 a full invalidation. The value starts at -1
     * until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[] {"view_credit_episode_item"},
                new int[] {6},
                new int[] {ResourceIds2.view_credit_episode_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.mvpd_actionbar_height_container, 7);
        sViewsWithIds.put(ResourceIds.mvpd_header_text_switcher, 8);
        sViewsWithIds.put(ResourceIds.mvpd_fork_header_text, 9);
        sViewsWithIds.put(ResourceIds.mvpd_body_text_switcher, 10);
        sViewsWithIds.put(ResourceIds.mvpd_nbcu_body_text, 11);
        sViewsWithIds.put(ResourceIds.mvpd_positive_button_view_switcher, 12);
        sViewsWithIds.put(ResourceIds.mvpd_negative_button_view_switcher, 13);
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Source ids match the listeners built in the constructor: 1 on the primary button calls
        // onYesClicked, 2 on the action button onSignUpClicked, 3 on the secondary button
        // onNoClicked, and 4 on the tertiary button onMaybeLaterClicked. An unknown id or a null
        // handler does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MvpdFunnelViewModel handler = this.handler;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onYesClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MvpdFunnelViewModel handler = this.handler;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onSignUpClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                MvpdFunnelViewModel handler = this.handler;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onNoClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                MvpdFunnelViewModel handler = this.handler;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onMaybeLaterClicked();
                }
                break;
            }
        }
    }

    public MvpdButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MvpdButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the video at index 0 and the handler at
        // index 1, the same indices used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (AppCompatButton) bindings[3]
                , (View) bindings[7]
                , (TextSwitcher) bindings[10]
                , (View) bindings[0]
                , (TextView) bindings[9]
                , (TextSwitcher) bindings[8]
                , (TextView) bindings[11]
                , (ViewSwitcher) bindings[13]
                , (ViewSwitcher) bindings[12]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Slot 6 holds the included credit episode binding, and setContainedBinding ties it to
        // this binding.
        this.creditEpisodeBinding = (ShowDetailsItemBinding) bindings[6];
        setContainedBinding(this.creditEpisodeBinding);
        this.primaryButton = (AppCompatButton) bindings[2];
        this.primaryButton.setTag(null);
        this.secondaryButton = (AppCompatButton) bindings[4];
        this.secondaryButton.setTag(null);
        this.tertiaryButton = (AppCompatButton) bindings[5];
        this.tertiaryButton.setTag(null);
        this.separatorView.setTag(null);

        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the bits with 0x4 alone, which both masks in executeBindings include.
            mDirtyFlags = 4L;
        }
        // The included binding is invalidated too, so it fully rebinds when executeBindingsOn runs
        // it.
        creditEpisodeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (creditEpisodeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration indices used in setVideo and setHandler.
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((Video) object, fieldId);
            case 1 :
                return onChangeHandler((MvpdFunnelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(Video Video, int fieldId) {
        // Only a change notified under BR.a marks the video dirty; any other property id returns
        // false and triggers no rebind.
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandler(MvpdFunnelViewModel handler, int fieldId) {
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // setVideo
    @Override
    public void setVideo(@Nullable Video video) {
        // Moves the index-0 observation to the new video, so its later property changes arrive in
        // onChangeVideo.
        updateRegistration(0, video);
        this.video = video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.Y0);
        super.requestRebind();
    }

    // setHandler
    @Override
    public void setHandler(@Nullable MvpdFunnelViewModel handler) {
        // Moves the index-1 observation to the new handler, so its property changes arrive in
        // onChangeHandler.
        updateRegistration(1, handler);
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.G2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.creditEpisodeBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR variable id to setVideo or setHandler; any other id leaves everything
        // unchanged and returns false.
        boolean variableSet = true;
        if (BR.Y0 == variableId) {
            setVideo((Video) variable);
        }
        else if (BR.G2 == variableId) {
            setHandler((MvpdFunnelViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // video
        Video video = this.video;

        // Listeners are attached only on a full invalidation. Because they read this.handler when
        // clicked, replacing the handler needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            actionButton.setOnClickListener(mCallback2);
            primaryButton.setOnClickListener(mCallback1);
            secondaryButton.setOnClickListener(mCallback3);
            tertiaryButton.setOnClickListener(mCallback4);

        }

        // Mask 0x5 means the video changed or everything was invalidated; the included binding
        // then receives the same video, which may be null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.creditEpisodeBinding.setVideo(video);
        }

        // Runs the included binding's pending work in the same pass, after it has received the
        // video.
        executeBindingsOn(creditEpisodeBinding);
    }
}
