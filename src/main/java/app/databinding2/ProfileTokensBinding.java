/*
 * Binds a HomeViewModel to a profile screen showing the signed-in user, the linked TV provider and
 * a trial message, and routes five buttons to the model's sign-in and provider-login actions.
 * setViewModel registers the model in observable slot 8. executeBindings then reads eight LiveData
 * values from it and registers each in slots 0 to 7, so a later change returns through
 * onFieldChange, sets that slot's dirty bit and requests a rebind. Each pass takes and clears the
 * bits under a lock, then recomputes and updates only the values whose mask is hit.
 */
package app.databinding2;

import app.resources3.BR;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.core.manager.LaunchDarklyManager2;
import app.image.ImageBindingAdapter;
import app.listeners2.ItemClickListener;
import app.listeners2.ItemClickListener.OnItemClickCallback;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.nbcu.tve.bravotv.androidtv.R;
import viewmodel.HomeViewModel;

public class ProfileTokensBinding extends ProfileBindingBase implements OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nbc_profile, 18);
        sViewsWithIds.put(R.id.nbc_subtitle, 19);
        sViewsWithIds.put(com.comscore.R.id.title, 20);
        sViewsWithIds.put(R.id.subtitleOnTrial, 21);
        sViewsWithIds.put(R.id.tokensText, 22);
        sViewsWithIds.put(R.id.tokensTextFinish, 23);
        sViewsWithIds.put(R.id.tokensTextFinish_remaining, 24);
        sViewsWithIds.put(R.id.disclaimer, 25);
        sViewsWithIds.put(R.id.button_container, 26);
        sViewsWithIds.put(R.id.nbcHeader, 27);
        sViewsWithIds.put(R.id.nbc_signed_subtitle, 28);
        sViewsWithIds.put(R.id.nbcProfile, 29);
        sViewsWithIds.put(R.id.mvpdTitle, 30);
        sViewsWithIds.put(R.id.up_focus_source, 31);
        sViewsWithIds.put(R.id.signed_out_up_target, 32);
        sViewsWithIds.put(R.id.trial_up_target, 33);
        sViewsWithIds.put(R.id.signed_in_up_target, 34);
    }

    /**
     * This view, linkContainer, linkIcon and tokensContainer are not base-class fields; the
     * constructor takes them from slots 0, 4, 2 and 10.
     */
    @NonNull
    private final LinearLayout linearContainer;

    @NonNull
    private final RelativeLayout linkContainer;

    @Nullable
    private final android.view.View.OnClickListener linkClickListener;

    @NonNull
    private final RelativeLayout linkIcon;

    @Nullable
    private final android.view.View.OnClickListener signInClickListener;

    @NonNull
    private final RelativeLayout tokensContainer;

    @Nullable
    private final android.view.View.OnClickListener profileClickListener;

    @Nullable
    private final android.view.View.OnClickListener finishClickListener;

    @Nullable
    private final android.view.View.OnClickListener unlinkClickListener;

    /**
     * Bits 0x1 to 0x80 stand for LiveData slots 0 to 7, 0x100 for the view model and 0x200 for a
     * full invalidate. Higher bits, such as 0x2000 and 0x8000 when isLinked is true, are set only
     * on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1;

    public ProfileTokensBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the total view count and must cover every index used below, 0 to 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private ProfileTokensBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 9 is the number of observable slots, 0 to 8, matching slot 8 in setViewModel. The array
        // indices are fixed by the layout, and a cast fails at construction if one is wrong.
        super(bindingComponent, root, 9, (AppCompatButton) objects[8], (LinearLayout) objects[26], (AppCompatButton) objects[9], (TextView) objects[25], (TextView) objects[6], (TextView) objects[11], (RelativeLayout) objects[5], (ImageView) objects[17], (TextView) objects[30], (TextView) objects[27], (TextView) objects[18], (TextView) objects[29], (TextView) objects[28], (TextView) objects[19], (ImageView) objects[1], (AppCompatButton) objects[16], (AppCompatButton) objects[3], (AppCompatButton) objects[12], (TextView) objects[21], (TextView) objects[20], (TextView) objects[22], (TextView) objects[7], (TextView) objects[23], (TextView) objects[24], (TextView) objects[15], (TextView) objects[14], (TextView) objects[13], (View) objects[31], (View) objects[32], (View) objects[33], (View) objects[34]);
        this.btnSignIn.setTag(null);
        this.btnUnlockContent.setTag(null);
        this.emailSignedText.setTag(null);
        this.emailText.setTag(null);
        this.trialLayout.setTag(null);
        this.linearContainer = (LinearLayout) objects[0];
        this.linearContainer.setTag(null);
        this.linkContainer = (RelativeLayout) objects[4];
        this.linkContainer.setTag(null);
        this.linkIcon = (RelativeLayout) objects[2];
        this.linkIcon.setTag(null);
        this.mvpdLogo.setTag(null);
        this.profileIcon.setTag(null);
        this.linkButton.setTag(null);
        this.signInButton.setTag(null);
        this.finishButton.setTag(null);
        this.userNameText.setTag(null);
        this.mvpdNameText.setTag(null);
        this.mvpdLinkedText.setTag(null);
        this.mvpdUnlinkedText.setTag(null);
        this.tokensContainer = (RelativeLayout) objects[10];
        this.tokensContainer.setTag(null);
        setRootTag(root);
        // listeners
        linkClickListener = new ItemClickListener(this, 3);
        signInClickListener = new ItemClickListener(this, 2);
        finishClickListener = new ItemClickListener(this, 4);
        profileClickListener = new ItemClickListener(this, 5);
        unlinkClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask executeBindings tests except 0xa000, which is reached
            // through the linked branch. So a full invalidate recomputes every value and
            // reattaches the listeners, and assigning rather than ORing loses nothing.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is recognised; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // Slot 8 is the view model itself; its own whole-object change notifications arrive at
        // onViewModelChanged.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every LiveData mask (0x302, 0x304 and so on), so after a new model
            // the next pass re-reads all eight LiveData objects from it and re-registers them.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the first argument of each updateRegistration and
        // updateLiveDataRegistration call. Each handler ORs in its own bit only for field id 0 and
        // returns false otherwise, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onSignedInChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onNameChanged((LiveData<String>) object, fieldId);
            case 2 :
                return onTokensChanged((LiveData<String>) object, fieldId);
            case 3 :
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 4 :
                return onLinkedChanged((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onTrialChanged((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onLabelChanged((LiveData<String>) object, fieldId);
            case 7 :
                return onSubtitleChanged((LiveData<String>) object, fieldId);
            case 8 :
                return onViewModelChanged((HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onSignedInChanged(LiveData<Boolean> SignedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(LiveData<String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTokensChanged(LiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(LiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLinkedChanged(LiveData<Boolean> Linked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTrialChanged(LiveData<Boolean> Trial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(LiveData<String> Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(LiveData<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(HomeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeViewModel viewModel = mViewModel;
        // The profile icon depends only on a feature flag read here, so it is chosen only on a
        // full invalidate. The flag is not observed, so a change to it shows only after the next
        // invalidateAll.
        long iconFlags = dirtyFlags & 0x200L;
        Drawable profileIconDrawable;
        if (iconFlags != 0) {
            boolean profileKeyEnabled = LaunchDarklyManager2.isProfileIconTestEnabled();
            if (iconFlags != 0) {
                dirtyFlags |= profileKeyEnabled ? 0x800L : 0x400L;
            }
            Context context;
            int drawableRes;
            if (profileKeyEnabled) {
                context = profileIcon.getContext();
                drawableRes = R.drawable.ic_profile_key;
            } else {
                context = profileIcon.getContext();
                drawableRes = R.drawable.ico_sign_in_focus;
            }
            // Both branches use profileIcon's context, so the drawable resolves against that
            // view's resources and theme.
            profileIconDrawable = AppCompatResources.getDrawable(context, drawableRes);
        } else {
            // The null never reaches the view, because the drawable is applied under 0x200, the
            // same bit that computed it.
            profileIconDrawable = null;
        }
        String tokens;
        String title;
        boolean isLinked;
        boolean notLinked;
        boolean isTrial;
        String linkText;
        boolean notTrial;
        String label;
        String subtitle;
        String name;
        // 0x3ff covers every base bit, so any slot change, a new model or a full invalidate enters
        // this block; otherwise every value keeps the defaults set in the else branch.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x302L) != 0) {
                // A null model gives a null LiveData and so a null name. The registration call
                // runs either way, so slot 1 follows whatever LiveData the current model supplies;
                // the same pattern repeats for each value below.
                LiveData<String> nameData = viewModel != null ? viewModel.getMvpdName() : null;
                updateLiveDataRegistration(1, nameData);
                name = nameData != null ? nameData.getValue() : null;
            } else {
                name = null;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<String> tokensData = viewModel != null ? viewModel.getMvpdSelection() : null;
                updateLiveDataRegistration(2, tokensData);
                tokens = tokensData != null ? tokensData.getValue() : null;
            } else {
                tokens = null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<String> titleData = viewModel != null ? viewModel.getTrialMessage() : null;
                updateLiveDataRegistration(3, titleData);
                title = titleData != null ? titleData.getValue() : null;
            } else {
                title = null;
            }
            // The mask 0x311 includes slot 0 as well as slot 4, because showSignedIn and
            // showTokens below combine isLinked with isSignedIn, so a change to either must
            // recompute both.
            long linkedFlags = dirtyFlags & 0x311L;
            if (linkedFlags != 0) {
                LiveData<Boolean> linkedData = viewModel != null ? viewModel.getIsAuthenticated() : null;
                updateLiveDataRegistration(4, linkedData);
                // "Linked" is the signed-in profile; safeUnbox turns a null Boolean into false, so
                // an unset LiveData reads as signed out.
                isLinked = ViewDataBinding.safeUnbox(linkedData != null ? linkedData.getValue() : null);
                if (linkedFlags != 0) {
                    if (isLinked) {
                        // 0x2000 and 0x8000 together make up the 0xa000 test below, so isTrialUser
                        // is read and registered only while isLinked is true.
                        dirtyFlags = dirtyFlags | 0x2000L | 0x8000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x310L) != 0) {
                    // Same as !isLinked; safeUnbox on a non-null Boolean returns its value.
                    notLinked = ViewDataBinding.safeUnbox(Boolean.valueOf(!isLinked));
                } else {
                    notLinked = false;
                }
            } else {
                isLinked = false;
                notLinked = false;
            }
            // 0x320 fires for a new model, a full invalidate or a change in slot 5.
            long trialFlags = dirtyFlags & 0x320L;
            if (trialFlags != 0) {
                LiveData<Boolean> trialData = viewModel != null ? viewModel.getIsMvpdLoggedIn() : null;
                updateLiveDataRegistration(5, trialData);
                isTrial = ViewDataBinding.safeUnbox(trialData != null ? trialData.getValue() : null);
                if (trialFlags != 0) {
                    dirtyFlags |= isTrial ? 0x20000L : 0x10000L;
                }
                // "Trial" is the linked TV provider: the label is "unlink" while one is linked and
                // "link" otherwise.
                linkText = isTrial ? linkButton.getResources().getString(R.string.unlink) : linkButton.getResources().getString(R.string.link);
                // The inverse drives mvpdUnlinkedText's visibility when no provider is linked.
                notTrial = ViewDataBinding.safeUnbox(Boolean.valueOf(!isTrial));
            } else {
                linkText = null;
                notTrial = false;
                isTrial = false;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<String> labelData = viewModel != null ? viewModel.getUserName() : null;
                updateLiveDataRegistration(6, labelData);
                label = labelData != null ? labelData.getValue() : null;
            } else {
                label = null;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<String> subtitleData = viewModel != null ? viewModel.getUserEmail() : null;
                updateLiveDataRegistration(7, subtitleData);
                subtitle = subtitleData != null ? subtitleData.getValue() : null;
            } else {
                subtitle = null;
            }
        } else {
            linkText = null;
            notTrial = false;
            tokens = null;
            title = null;
            label = null;
            isLinked = false;
            name = null;
            notLinked = false;
            isTrial = false;
            subtitle = null;
        }
        boolean showSignedIn = false;
        boolean isSignedIn;
        boolean notSignedIn;
        if ((dirtyFlags & 0xa000L) != 0) {
            // Slot 0 is registered only in this branch, which runs only while isLinked is true.
            LiveData<Boolean> signedInData = viewModel != null ? viewModel.getIsTrialUser() : null;
            updateLiveDataRegistration(0, signedInData);
            isSignedIn = ViewDataBinding.safeUnbox(signedInData != null ? signedInData.getValue() : null);
            if ((dirtyFlags & 0x2000L) != 0) {
                // 0x2000 is set exactly when isLinked is true, the only case where notSignedIn is
                // used.
                notSignedIn = !isSignedIn;
            } else {
                notSignedIn = false;
            }
        } else {
            isSignedIn = false;
            notSignedIn = false;
        }
        // Same mask as inside the block above, recomputed because that local was scoped to the
        // block.
        long linkedFlags = dirtyFlags & 0x311L;
        boolean showTokens;
        if (linkedFlags != 0) {
            // With the profile signed in, the linked container shows for a user in a trial
            // (the "signed-in" value) and the tokens container for one out of it.
            showSignedIn = isLinked ? isSignedIn : false;
            // Worked case: isLinked true and isSignedIn false give showSignedIn false and
            // showTokens true. With isLinked false, both are false whatever isSignedIn holds.
            showTokens = !isLinked ? false : notSignedIn;
        } else {
            showTokens = false;
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners are attached once, on a full invalidate. The ids are crossed: linkButton
            // calls onMvpdLoginClicked and signInButton calls onNbcLoginClicked.
            this.btnSignIn.setOnClickListener(signInClickListener);
            this.btnUnlockContent.setOnClickListener(linkClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.profileIcon, profileIconDrawable);
            this.linkButton.setOnClickListener(profileClickListener);
            this.signInButton.setOnClickListener(unlinkClickListener);
            this.finishButton.setOnClickListener(finishClickListener);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Both email views get the same user email value.
            TextViewBindingAdapter.setText(emailSignedText, subtitle);
            TextViewBindingAdapter.setText(emailText, subtitle);
        }
        // api target 4
        if ((dirtyFlags & 0x308L) != 0 && getBuildSdkInt() >= 4) {
            // The trial message is set only as trialLayout's content description, for
            // accessibility services, not as visible text.
            trialLayout.setContentDescription(title);
        }
        if (linkedFlags != 0) {
            // The two containers are never shown together: both flags require isLinked, and one
            // takes isSignedIn while the other takes its inverse.
            ViewBindingAdapterKt.setVisible(tokensContainer, showTokens);
            ViewBindingAdapterKt.setVisible(linkContainer, showSignedIn);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // linkIcon shows only while isAuthenticated is false or unset, because safeUnbox reads
            // a null value as false.
            ViewBindingAdapterKt.setVisible(linkIcon, notLinked);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // While a provider is linked, the logo, its name and the linked text show and the
            // unlinked text hides; otherwise the reverse. linkButton's label switches along with
            // them.
            ViewBindingAdapterKt.setVisible(mvpdLogo, isTrial);
            TextViewBindingAdapter.setText(linkButton, linkText);
            ViewBindingAdapterKt.setVisible(mvpdNameText, isTrial);
            ViewBindingAdapterKt.setVisible(mvpdLinkedText, isTrial);
            ViewBindingAdapterKt.setVisible(mvpdUnlinkedText, notTrial);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The provider logo URL; a null or empty value leaves the image the view already
            // shows.
            ImageBindingAdapter.bindSmallLogoImageUrl(mvpdLogo, tokens);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(userNameText, label);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // mvpdNameText gets its visibility from isTrial above and its text here from the
            // provider name, under different masks, so each updates on its own.
            TextViewBindingAdapter.setText(mvpdNameText, name);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int handlerId, android.view.View callbackArg_0) {
        // Every case reads mViewModel at the moment of the click and does nothing when it is null.
        // Ids 1, 2 and 4 all call onNbcLoginClicked (the NBC sign-in); 3 and 5 link or unlink the TV provider.
        switch(handlerId) {
            case 1: {
                HomeViewModel viewModel = mViewModel;
                boolean viewModelNonNull = (null != viewModel) ;
                if (viewModelNonNull) {
                    viewModel.onNbcLoginClicked();
                }
                break;
            }
            case 2: {
                HomeViewModel viewModel = mViewModel;
                if (null != viewModel) {
                    viewModel.onNbcLoginClicked();
                }
                break;
            }
            case 3: {
                HomeViewModel viewModel = mViewModel;
                if (null != viewModel) {
                    viewModel.onMvpdLoginClicked();
                }
                break;
            }
            case 4: {
                HomeViewModel viewModel = mViewModel;
                if (null != viewModel) {
                    viewModel.onNbcLoginClicked();
                }
                break;
            }
            case 5: {
                HomeViewModel viewModel = mViewModel;
                if (null != viewModel) {
                    viewModel.onMvpdLoginClicked();
                }
                break;
            }
        }
    }
}
