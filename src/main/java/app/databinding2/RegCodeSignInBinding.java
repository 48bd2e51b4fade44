/*
 * Binds a registration-code sign-in screen to a RegCodeViewModel. It fills the header, URL,
 * validity and code texts, switches between a progress bar and the code text by loading state, and
 * wires the refresh button. Setters and change callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose inputs changed. The view model sits in observable slot 2 and its two ObservableField
 * members in slots 0 and 1, so a change to any of them arrives through onFieldChange as a dirty
 * bit.
 */
package app.databinding2;

import app.resources3.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listeners2.ItemClickListener;

public class RegCodeSignInBinding extends ActivityRegCodeBinding implements ItemClickListener.OnItemClickCallback {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views at binding indexes 7 and 8 are found by id rather than by binding tag. They
        // are handed to the base class but never written in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.signInProvider, 7);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.signInRegCode, 8);
    }
    /**
     * Created once in the constructor and attached to refreshButton only on a full refresh (bit
     * 0x40).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public RegCodeSignInBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 9-slot array: indexes 0 to 6 are bound views
        // and 7 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RegCodeSignInBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observable slots 0 to 2 for the updateRegistration
        // calls below. The array order decides which view each base field gets; for example,
        // bindings[0] becomes the RelativeLayout container.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is cleared once the views are captured. The two id-mapped views at
        // 7 and 8 are left untouched.
        this.regCodeText.setTag(null);
        this.container.setTag(null);
        this.refreshButton.setTag(null);
        this.progressBar.setTag(null);
        this.registrationHeader.setTag(null);
        this.registrationUrlText.setTag(null);
        this.registrationValidityText.setTag(null);
        setRootTag(root);
        // The listener is built with this binding as its callback and id 1; onItemClick ignores
        // the id.
        mCallback6 = new ItemClickListener(this, 1);
        // Runs last, after mCallback6 exists, so the first binding pass can attach it to the
        // refresh button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because every mask tested in
                // executeBindings contains 0x40, so this single bit refreshes every view. During
                // construction it also replaces the all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x40L;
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
        // Only the view model variable is accepted; any other id returns false and changes
        // nothing. A non-null object of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.cylara.nbctvapp.ui.regcode.viewmodel.RegCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cylara.nbctvapp.ui.regcode.viewmodel.RegCodeViewModel ViewModel) {
        // Moves observable slot 2 to the new model, so only the current model's property changes
        // reach onFieldChange.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's property 357, then schedules the rebind that
        // applies bit 0x4.
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class that something visible changed and a rebind is due.
        // An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onHeaderTextChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onActivationTextChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onViewModelFieldChange((com.cylara.nbctvapp.ui.regcode.viewmodel.RegCodeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderTextChange(androidx.databinding.ObservableField<java.lang.String> HeaderTextField, int fieldId) {
        // Only fieldId 0, the id an ObservableField sends when its value is set, marks bit 0x1.
        // Any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onActivationTextChange(androidx.databinding.ObservableField<java.lang.String> ActivationTextField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelFieldChange(com.cylara.nbctvapp.ui.regcode.viewmodel.RegCodeViewModel ViewModelField, int fieldId) {
        // fieldId 0 means the whole model changed and shares bit 0x4 with setViewModel. Properties
        // 249, 248 and 97 each mark one bit, so only the matching view refreshes. Any other
        // property id returns false and triggers nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 249: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 248: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 97: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while this pass runs
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> headerTextViewModelHeaderTextGet = null;
        java.lang.String stringValueOfActivationPageTextGetDefJava0LangStringViewModelActivationPageTextGet = null;
        java.lang.String regCodeValueOfViewModelGetRegCodeDefJava0LangString = null;
        boolean finishedLoading = false;
        boolean progressVisibleInvViewModelProgressVisible = false;
        com.cylara.nbctvapp.ui.regcode.viewmodel.RegCodeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelActivationPageTextGet = null;
        java.lang.String viewModelGetRegistrationUrl = null;
        java.lang.String stringValueOfHeaderTextGetDefJava0LangString = null;

        // 0x7f covers bits 0 to 6, so the reads run only when at least one known input is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x64 is the view model, property 97 or a full refresh. A null view model counts
                // as not finished, so the progress flag becomes true.
                if ((dirtyFlags & 0x64L) != 0) {
                        // read viewModel.isFinishedLoading()
                        finishedLoading = viewModel != null ? viewModel.isFinishedLoading() : false;
                        progressVisibleInvViewModelProgressVisible = !finishedLoading;
                }
                if ((dirtyFlags & 0x45L) != 0) {
                        // read viewModel.headerText
                        headerTextViewModelHeaderTextGet = ((viewModel != null) ? (viewModel).headerText : null);


                        // Re-registering slot 0 on each read attaches the listener to whatever
                        // headerText field the current model holds, so a replaced model's field no
                        // longer drives the header.
                        updateRegistration(0, headerTextViewModelHeaderTextGet);


                        // A null field leaves the string null, and the header is then given null
                        // text.
                        if (headerTextViewModelHeaderTextGet != null) {
                                // read viewModel.headerText.get
                                stringValueOfHeaderTextGetDefJava0LangString = headerTextViewModelHeaderTextGet.get();
                        }
                }
                // 0x4c is the view model, property 249 or a full refresh. With no model the URL
                // text is set to null.
                if ((dirtyFlags & 0x4cL) != 0) {
                        if (viewModel != null) {
                                // read viewModel.getRegistrationUrl()
                                viewModelGetRegistrationUrl = viewModel.getRegistrationUrl();
                        }
                }
                if ((dirtyFlags & 0x46L) != 0) {
                        // read viewModel.activationPageText
                        viewModelActivationPageTextGet = ((viewModel != null) ? (viewModel).activationPageText : null);


                        // Same re-registration as for headerText, but in slot 1, so
                        // activationPageText changes arrive as bit 0x2.
                        updateRegistration(1, viewModelActivationPageTextGet);


                        if (viewModelActivationPageTextGet != null) {
                                // read viewModel.activationPageText.get
                                stringValueOfActivationPageTextGetDefJava0LangStringViewModelActivationPageTextGet = viewModelActivationPageTextGet.get();
                        }
                }
                // 0x54 is bits 2, 4 and 6. For example, if only property 248 fires, dirtyFlags is
                // 0x10, so only this read and the regCodeText text update run; the header, URL and
                // visibility stay as they are.
                if ((dirtyFlags & 0x54L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.getRegCode()
                                regCodeValueOfViewModelGetRegCodeDefJava0LangString = viewModel.getRegCode();
                        }
                }
        }
        if ((dirtyFlags & 0x54L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regCodeText, regCodeValueOfViewModelGetRegCodeDefJava0LangString);
        }
        // regCodeText and progressBar receive opposite flags taken from one read, so they always
        // switch together.
        if ((dirtyFlags & 0x64L) != 0) {

                com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.regCodeText, finishedLoading);
                com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.progressBar, progressVisibleInvViewModelProgressVisible);
        }
        // Only a full refresh sets the listener; the callback object never changes, so other
        // passes skip it.
        if ((dirtyFlags & 0x40L) != 0) {

                this.refreshButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x45L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationHeader, stringValueOfHeaderTextGetDefJava0LangString);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationUrlText, viewModelGetRegistrationUrl);
        }
        if ((dirtyFlags & 0x46L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationValidityText, stringValueOfActivationPageTextGetDefJava0LangStringViewModelActivationPageTextGet);
        }
    }
    @Override
    public final void onItemClick(int position, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The field is read once into a local, so the null check and the call use the same
        // instance. position and view are ignored, and with no view model the click does nothing.
        com.cylara.nbctvapp.ui.regcode.viewmodel.RegCodeViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onRefreshCodeClicked();
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x40 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerText
        flag 1 (0x2L): viewModel.activationPageText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel property 249 (registration url)
        flag 4 (0x10L): viewModel property 248 (reg code)
        flag 5 (0x20L): viewModel property 97 (finished loading)
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
