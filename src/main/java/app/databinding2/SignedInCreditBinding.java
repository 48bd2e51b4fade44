/*
 * Binds a signed-in credit screen made of a message text, two buttons, a checkmark child binding
 * and a video card child binding, driven mostly by a view model's LiveData. Setters and observer
 * callbacks OR bits into dirtyFlags, and 0x100 marks a full rebind. executeBindings reads the
 * credits, link-enabled and watch-enabled LiveData and re-registers observers on them. It then
 * pushes their values to messageText and watchProgress and the video to menuView. Clicks on the
 * two buttons go through ItemClickListener ids 1 and 2 to view model methods.
 */
package app.databinding2;

import app.resources3.BR;

import android.util.SparseIntArray;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import app.listeners2.ItemClickListener;
import com.nbcu.tve.bravotv.androidtv.R;

public class SignedInCreditBinding extends VideoActionsBinding implements ItemClickListener.OnItemClickCallback {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @androidx.annotation.Nullable
    private static final SparseIntArray SPARSE_ID_MAP;

    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener secondClickListener;
    private long dirtyFlags = -1L;
    private boolean isSignedIn;
    @androidx.annotation.NonNull
    private final BrowseFrameLayout rootFrame;
    @androidx.annotation.NonNull
    private final TextView messageText;

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(7);
        // Slot 0 hosts the included layout that fills slot 5, cast below to CheckmarkBinding as
        // watchProgress. Slot 1 hosts the one in slot 6, cast to VideoCardBinding as menuView.
        INCLUDED_LAYOUTS.setIncludes(0, new String[] {"signedin_to_nbcprofile_success"}, new int[] {5}, new int[] {R.layout.signedin_to_nbcprofile_success});
        INCLUDED_LAYOUTS.setIncludes(1, new String[] {"view_credit_episode_item"}, new int[] {6}, new int[] {R.layout.view_credit_episode_item});
        SPARSE_ID_MAP = null;
    }

    public SignedInCreditBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, SPARSE_ID_MAP));
    }

    private SignedInCreditBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 7 reserves observed local field ids 0 to 6, which are the cases onFieldChange routes
        // to its handlers.
        super(bindingComponent, root, 7
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (CheckmarkBinding) bindings[5]
                , (VideoCardBinding) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        );
        this.root.setTag(null);
        this.rootFrame = (androidx.leanback.widget.BrowseFrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        this.addButton.setTag(null);
        // Registering the two included bindings as children makes them rebind through this
        // binding's passes; they are also invalidated, flushed and given the lifecycle owner
        // below.
        setContainedBinding(this.watchProgress);
        setContainedBinding(this.menuView);
        this.playButton.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ItemClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values onItemClick switches on.
        secondClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x100, so replacing the mask with
                // it alone makes every branch run, including attaching the listeners.
                dirtyFlags = 0x100L;
        }
        watchProgress.invalidateAll();
        menuView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (watchProgress.hasPendingBindings()) {
            return true;
        }
        if (menuView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A null value for id 293 throws a NullPointerException when it
        // is unboxed into setSignedIn's boolean parameter.
        if (293 == variableId) {
            setSignedIn((java.lang.Boolean) variable);
        }
        else if (347 == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else if (BR.viewModel == variableId) {
            setState((credit.UseCreditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSignedIn(boolean signedIn) {
        this.isSignedIn = signedIn;
    }
    @Override
    public void setVideo(@androidx.annotation.Nullable com.cylara.logic.model.Video Video) {
        // The Video is observed under local id 1, replacing whatever was registered there, so
        // later changes arrive through onVideoChanged and set bit 0x2 again.
        updateRegistration(1, Video);
        this.video = Video;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(347);
        super.requestRebind();
    }
    @Override
    public void setState(@androidx.annotation.Nullable credit.UseCreditViewModel State) {
        // The view model is observed under local id 4. Bit 0x10 is part of every LiveData mask, so
        // a new view model re-reads and re-registers all three LiveData values.
        updateRegistration(4, State);
        this.state = State;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // A lifecycle owner is needed for the LiveData registered in executeBindings to deliver
        // changes. The owner is also forwarded to both child bindings.
        super.setLifecycleOwner(lifecycleOwner);
        this.watchProgress.setLifecycleOwner(lifecycleOwner);
        this.menuView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to one handler and one dirty bit, from id 0 to 0x1 up to id 6 to
        // 0x40. Returning true tells the base class to schedule a rebind; an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onWatchProgressChanged((CheckmarkBinding) object, fieldId);
            case 1 :
                return onVideoChanged((com.cylara.logic.model.Video) object, fieldId);
            case 2 :
                return onCreditsTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onLinkEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onViewModelChanged((credit.UseCreditViewModel) object, fieldId);
            case 5 :
                return onMenuViewChanged((VideoCardBinding) object, fieldId);
            case 6 :
                return onWatchEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onWatchProgressChanged(CheckmarkBinding WatchProgress, int fieldId) {
        // Only fieldId 0, the catch-all id that means the whole object changed, marks this binding
        // dirty; other field ids are ignored. The handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the observed Video sets 0x2, so menuView receives the video again on the next
     * pass.
     */
    private boolean onVideoChanged(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 makes executeBindings re-read the credits text and set it on messageText.
     */
    private boolean onCreditsTextChanged(androidx.lifecycle.LiveData<java.lang.String> CreditsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 re-reads link-enabled, which drives watchProgress's checked state.
     */
    private boolean onLinkEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LinkEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(credit.UseCreditViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onMenuViewChanged(VideoCardBinding MenuView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 re-reads watch-enabled, which drives watchProgress's visibility.
     */
    private boolean onWatchEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> WatchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // Id 2 (secondClickListener, attached to addButton) calls onWatchNowClick, and id 1
        // (firstClickListener, attached to playButton) calls onLinkProviderClick. With a null view
        // model the click is ignored.
        switch(sourceId) {
            case 2: {
                credit.UseCreditViewModel state = this.state;
                if (state != null) {
                    state.onWatchNowClick();
                }
                break;
            }
            case 1: {
                credit.UseCreditViewModel state = this.state;
                if (state != null) {
                    state.onLinkProviderClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and cleared under the lock, so any bit set during this pass is kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cylara.logic.model.Video video = this.video;
        credit.UseCreditViewModel viewModel = this.state;

        java.lang.String viewModelGetCredits = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetWatchEnabledGetValue2 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetWatchEnabled = null;
        java.lang.Boolean viewModelGetWatchEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetLinkEnabled = null;
        java.lang.Boolean viewModelGetLinkEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetLinkEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetCredits1 = null;


        // The outer guard skips every LiveData read when only the video or a child binding
        // changed; for example a mask of 0x2 misses 0x15c.
        if ((dirtyFlags & 0x15cL) != 0) {

            if ((dirtyFlags & 0x114L) != 0) {
                // read viewModel.getCredits()
                if (viewModel != null) {
                    viewModelGetCredits1 = viewModel.getCredits();
                }
                // Registration happens even when the LiveData is null, which drops the observer on
                // any LiveData previously registered at id 2. A LiveData with no value yet yields
                // null, and messageText then gets null text.
                updateLiveDataRegistration(2, viewModelGetCredits1);

                // read viewModel.getCredits().getValue()
                if (viewModelGetCredits1 != null) {
                    viewModelGetCredits = viewModelGetCredits1.getValue();
                }
            }
            if ((dirtyFlags & 0x118L) != 0) {
                // read viewModel.isLinkEnabled()
                if (viewModel != null) {
                    viewModelGetLinkEnabled = viewModel.isLinkEnabled();
                }
                updateLiveDataRegistration(3, viewModelGetLinkEnabled);

                // read viewModel.isLinkEnabled().getValue()
                if (viewModelGetLinkEnabled != null) {
                    viewModelGetLinkEnabledGetValue = viewModelGetLinkEnabled.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLinkEnabled().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetLinkEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetLinkEnabledGetValue);
            }
            if ((dirtyFlags & 0x150L) != 0) {
                // read viewModel.isWatchEnabled()
                if (viewModel != null) {
                    viewModelGetWatchEnabled = viewModel.isWatchEnabled();
                }
                updateLiveDataRegistration(6, viewModelGetWatchEnabled);

                // read viewModel.isWatchEnabled().getValue()
                if (viewModelGetWatchEnabled != null) {
                    viewModelGetWatchEnabledGetValue = viewModelGetWatchEnabled.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isWatchEnabled().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetWatchEnabledGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetWatchEnabledGetValue);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The listeners never change after construction, so they are attached only on a full
            // pass.
            this.addButton.setOnClickListener(secondClickListener);
            this.playButton.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelGetCredits);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            this.watchProgress.setChecked(androidxDatabindingViewDataBindingSafeUnboxViewModelGetLinkEnabledGetValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.watchProgress.setVisible(androidxDatabindingViewDataBindingSafeUnboxViewModelGetWatchEnabledGetValue2);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // menuView receives the video, null included, only when the video changed or on a full
            // pass.
            this.menuView.setVideo(video);
        }

        // The children are flushed last so the values set on them above are applied in this pass.
        executeBindingsOn(watchProgress);
        executeBindingsOn(menuView);
    }
}
