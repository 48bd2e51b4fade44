/*
 * Binds a SmartTileCtaViewModel's LiveData properties to a call-to-action layout: texts, two radio
 * buttons, a progress bar, a badge and visibility, tint, alpha and margin. A dirty-bit mask
 * records what changed. LiveData observers set bits 0x1 to 0x2000 through onFieldChange,
 * setViewModel sets 0x4000 and invalidateAll sets 0x8000. executeBindings takes a snapshot of the
 * mask, re-reads only the affected properties, re-registers their observers and pushes the derived
 * values into the views. Clicks on the two radio buttons come back through handleClick as
 * onCtaClick(true) or onCtaClick(false), and the included badge binding is invalidated, given the
 * lifecycle owner and rebound along with this one.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.resources3.BR;

/**
 * Implements ClickHandler so that the two ClickListener instances built in the constructor call
 * back into handleClick with their source ids, 1 or 2.
 */
public class SmartCtaContainerBindingImpl extends ShowHomeTvBinding implements app.clicks.ClickListener.ClickHandler {

    /**
     * Describes the included locked_badge layout. It sits inside the view in binding slot 1, and
     * its own binding is stored in slot 11, which the constructor casts to ImageBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps views that are found by resource id rather than by tag to their binding slots. Here
     * smart_cta_container goes to slot 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The size 13 must match the slot count passed to mapBindings in the public constructor,
        // so that slots 0 to 12 all fit.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
                1, new String[]{"locked_badge"},
                new int[]{11},
                new int[]{app.resources12.LayoutIds.locked_badge});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources12.ResourceIds.smart_cta_container, 12);
    }

    /**
     * Starts with every bit set and is replaced by 0x8000 in the constructor's invalidateAll. Bits
     * 0 to 13 mark single LiveData properties, bit 14 a new view model and bit 15 a full refresh,
     * as in the flag mapping at the end. Bits 16 to 25 are only ever set on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private final app.databinding3.ImageBinding lockedBadgeBinding;

    @Nullable
    private final View.OnClickListener hideClickListener;

    @Nullable
    private final View.OnClickListener showClickListener;


    public SmartCtaContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and fills a 13-slot array, using sIncludes for
        // the badge and sViewsWithIds for the id-matched container. The private constructor then
        // reads views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SmartCtaContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of LiveData observer slots. It matches the localFieldId cases 0 to
        // 13 in onFieldChange and the registration indices used in executeBindings.
        super(bindingComponent, root, 14
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[4]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
                , (android.widget.RadioGroup) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[7]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
        );
        // Clearing the tags that mapBindings used to locate the bound views leaves them free for
        // other use once the array has been built.
        this.titleView.setTag(null);
        this.dividerView.setTag(null);
        this.firstRadioButton.setTag(null);
        this.radioGroup.setTag(null);
        this.descriptionView.setTag(null);
        this.contentLayout.setTag(null);
        this.lockedBadgeBinding = (app.databinding3.ImageBinding) bindings[11];
        // Registering the included binding as a child ties it to this binding's lifecycle. The
        // field must be assigned first, because this call receives it.
        setContainedBinding(this.lockedBadgeBinding);
        this.loadingIndicator.setTag(null);
        this.secondRadioButton.setTag(null);
        this.actionTextView.setTag(null);
        this.rootLayout.setTag(null);
        this.captionView.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        hideClickListener = new app.clicks.ClickListener(this, 2);
        showClickListener = new app.clicks.ClickListener(this, 1);
        // Runs last, after both listener fields are assigned, because the 0x8000 bit it sets is
        // what makes the first pass attach those listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // An assignment rather than an OR, so the initial -1 is replaced. Every top-level
            // block in executeBindings tests a mask that contains 0x8000, so this single bit
            // forces a full re-read and re-apply.
            mDirtyFlags = 0x8000L;
        }
        // Without this call the badge's own views would keep stale values after a full refresh.
        lockedBadgeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock that the setters and observer callbacks use,
        // because they may write it from another thread.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, because executeBindings runs it
        // through executeBindingsOn.
        if (lockedBadgeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false so the caller can tell that
        // this layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.torvalor.SmartTileCtaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.torvalor.SmartTileCtaViewModel ViewModel) {
        // Bit 0x4000 is in every property mask (0xc0xx, 0xd000, 0xe000), so a new model, or null,
        // makes every LiveData be re-read and re-registered. It is not in the 0x8000-only listener
        // block, so the click listeners are not reattached. They need not be, because handleClick
        // reads mViewModel at click time.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData observers need a lifecycle owner. Passing the same owner to the badge binding
        // lets its own observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.lockedBadgeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings, and
        // each index n marks bit 1 << n. For example, id 10 is alpha and marks 0x400. An unknown
        // id returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelTintColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelSecondaryVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelHasFavorite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7:
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelPrimaryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9:
                return onChangeViewModelSecondaryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10:
                return onChangeViewModelAlpha((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11:
                return onChangeViewModelTagMargin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12:
                return onChangeViewModelPrimaryEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13:
                return onChangeViewModelSecondaryTint((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all notification, the whole-value change that LiveData reports, marks the bit.
     * Returning true tells the base class to schedule a rebind. Bit 0x400 drives the radioGroup
     * alpha.
     */
    private boolean onChangeViewModelAlpha(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 combined with 0xc000 gives the 0xd000 mask that drives firstRadioButton's
     * visibility.
     */
    private boolean onChangeViewModelPrimaryEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPrimaryEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives secondRadioButton's visibility and the next-focus-right target of
     * firstRadioButton.
     */
    private boolean onChangeViewModelSecondaryVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSecondaryVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 re-reads hasFavorite and recomputes the selected state passed to the badge binding.
     */
    private boolean onChangeViewModelHasFavorite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasFavorite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 drives titleView and dividerView visibility and the left margin of actionTextView.
     */
    private boolean onChangeViewModelTagMargin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTagMargin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 drives descriptionView's text and visibility.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 drives loadingIndicator's progress and its visibility.
     */
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives firstRadioButton's background tint, which is applied only on API 21 and
     * above.
     */
    private boolean onChangeViewModelTintColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTintColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 combined with 0xc000 gives the 0xe000 mask that drives secondRadioButton's
     * background tint.
     */
    private boolean onChangeViewModelSecondaryTint(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSecondaryTint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 drives secondRadioButton's text.
     */
    private boolean onChangeViewModelSecondaryText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives actionTextView's text.
     */
    private boolean onChangeViewModelLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 drives titleView's text.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 drives firstRadioButton's text.
     */
    private boolean onChangeViewModelPrimaryText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPrimaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 drives captionView's text and its GONE or VISIBLE state.
     */
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The pass has three phases. It re-reads the LiveData selected by the dirty bits and computes
     * derived values, then resolves the bookmark state, then writes to views only where the same
     * bits are set. Locals left at their defaults are never written to a view, because each write
     * is gated by the same mask that filled them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means that changes arriving during this
        // pass set fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleLiveData = null;
        java.lang.String viewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPrimaryTextLiveData = null;
        java.lang.String viewModelPrimaryText = null;
        boolean viewModelHasFavoriteSafeUnboxCaseTrueWithShowBookmark = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescriptionLiveData = null;
        java.lang.String viewModelDescription = null;
        boolean viewModelIsInteractorEnabled = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitleLiveData = null;
        java.lang.String viewModelSubtitle = null;
        int viewModelSecondaryVisibleNextFocusRightId = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTintColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTintColorInt0 = 0;
        // The model is read once, so the whole pass uses one model even if setViewModel runs
        // concurrently.
        app.torvalor.SmartTileCtaViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSecondaryTint = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryTintInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSecondaryTextLiveData = null;
        java.lang.String viewModelSecondaryText = null;
        boolean viewModelProgressGreaterThan0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAlpha = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAlphaBoolean0 = false;
        float viewModelAlphaSafeUnboxViewModelAlphaFloat07F = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPrimaryEnabled = null;
        boolean viewModelIsPrimaryEnabledSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSecondaryVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryVisibleBoolean0 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTagMargin = null;
        boolean viewModelTagMarginSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasFavorite = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasFavoriteBoolean0 = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLabelLiveData = null;
        java.lang.String viewModelLabel = null;
        boolean viewModelSubtitleIsEmpty = false;
        float viewModelTagMarginViewGetResourcesResourcesGetDimensionRDimenShowHomeSecondaryTitleTagNoMargin = 0;
        boolean viewModelDescriptionIsEmpty = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgress = null;

        // 0xffff covers bits 0 to 15. If none is set, no property is read and the view writes
        // below are skipped as well.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each property mask is its own bit ORed with 0xc000, the view-model and full-refresh
            // bits. For example, 0xc001 is title, so a new model or invalidateAll re-reads it too.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitleLiveData = viewModel.getTitle();
                    }
                    // Registration runs even when the LiveData is null, so the observer on a
                    // previous model's LiveData is dropped when the model changes or becomes null.
                    updateLiveDataRegistration(0, viewModelTitleLiveData);

                    if (viewModelTitleLiveData != null) {
                        // A null model, LiveData or value leaves viewModelTitle null, which is
                        // what gets set as the text.
                        viewModelTitle = viewModelTitleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tintColor
                        viewModelTintColor = viewModel.getTintColor();
                    }
                    // safeUnbox below turns a missing or null Integer into 0, so a null tint
                    // becomes color 0, which in ARGB is fully transparent.
                    updateLiveDataRegistration(1, viewModelTintColor);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tintColor)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTintColorInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTintColor != null ? viewModelTintColor.getValue() : null);
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabelLiveData = viewModel.getLabel();
                    }
                    updateLiveDataRegistration(2, viewModelLabelLiveData);

                    if (viewModelLabelLiveData != null) {
                        viewModelLabel = viewModelLabelLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryVisible
                        viewModelSecondaryVisible = viewModel.isSecondaryVisible();
                    }
                    // A null secondaryVisible unboxes to false, which both hides secondRadioButton
                    // and sends focus to favorites_toggle_button.
                    updateLiveDataRegistration(3, viewModelSecondaryVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.secondaryVisible)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryVisibleBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecondaryVisible != null ? viewModelSecondaryVisible.getValue() : null);
                if((dirtyFlags & 0xc008L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryVisibleBoolean0) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.secondaryVisible) ? secondaryCtaButton : favoritesToggleButton
                    viewModelSecondaryVisibleNextFocusRightId = androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryVisibleBoolean0 ? (app.resources12.ResourceIds.secondary_cta_button) : (app.resources12.ResourceIds.favorites_toggle_button);
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescriptionLiveData = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(4, viewModelDescriptionLiveData);

                    // If the description is null at any level, the emptiness test below yields
                    // false, so captionView stays VISIBLE. Only "" hides it.
                    if (viewModelDescriptionLiveData != null) {
                        viewModelDescription = viewModelDescriptionLiveData.getValue();
                    }


                    // read (viewModelDescription) != null ? (viewModelDescription.isEmpty()) : false
                    viewModelDescriptionIsEmpty = (viewModelDescription) != null ? (viewModelDescription.isEmpty()) : false;
                if((dirtyFlags & 0xc010L) != 0) {
                    if(!viewModelDescriptionIsEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasFavorite
                        viewModelHasFavorite = viewModel.hasFavorite();
                    }
                    updateLiveDataRegistration(5, viewModelHasFavorite);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasFavorite)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasFavoriteBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasFavorite != null ? viewModelHasFavorite.getValue() : null);
                // Bit 0x80000 is set on the local copy only when hasFavorite unboxes to true. The
                // bookmark blocks after the batch test that bit, so isInteractorEnabled is read
                // only in that case.
                if((dirtyFlags & 0xc020L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasFavoriteBoolean0) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // A null progress unboxes to 0, and only values above 0 make the indicator
                    // visible. For example, 0 or -5 hides it and 30 shows it.
                    updateLiveDataRegistration(6, viewModelProgress);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress) > 0
                    viewModelProgressGreaterThan0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelProgressInt0) > (0);
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitleLiveData = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(7, viewModelSubtitleLiveData);

                    // viewModelSubtitleIsEmpty holds the negation computed below. It is true for a
                    // null or non-empty subtitle and is passed as descriptionView's visibility, so
                    // only "" turns it off.
                    if (viewModelSubtitleLiveData != null) {
                        viewModelSubtitle = viewModelSubtitleLiveData.getValue();
                    }


                    // read !((viewModelSubtitle) != null ? (viewModelSubtitle.isEmpty()) : false)
                    viewModelSubtitleIsEmpty = !((viewModelSubtitle) != null ? (viewModelSubtitle.isEmpty()) : false);
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryText
                        viewModelPrimaryTextLiveData = viewModel.getPrimaryText();
                    }
                    updateLiveDataRegistration(8, viewModelPrimaryTextLiveData);

                    if (viewModelPrimaryTextLiveData != null) {
                        viewModelPrimaryText = viewModelPrimaryTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryText
                        viewModelSecondaryTextLiveData = viewModel.getSecondaryText();
                    }
                    updateLiveDataRegistration(9, viewModelSecondaryTextLiveData);

                    if (viewModelSecondaryTextLiveData != null) {
                        viewModelSecondaryText = viewModelSecondaryTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alpha
                        viewModelAlpha = viewModel.isAlpha();
                    }
                    // A true value gives alpha 1.0f, while false or null gives 0.7f, so the radio
                    // group appears dimmed unless alpha is explicitly true.
                    updateLiveDataRegistration(10, viewModelAlpha);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.alpha)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAlphaBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlpha != null ? viewModelAlpha.getValue() : null);
                if((dirtyFlags & 0xc400L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelAlphaBoolean0) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.alpha) ? 1.0f : 0.7f
                    viewModelAlphaSafeUnboxViewModelAlphaFloat07F = androidxDatabindingViewDataBindingSafeUnboxViewModelAlphaBoolean0 ? 1.0f : 0.7f;
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tagMargin
                        viewModelTagMargin = viewModel.hasTagMargin();
                    }
                    // The margin is resolved from actionTextView's resources each time tagMargin
                    // changes, choosing the tag margin dimension when true and the no-margin
                    // dimension when false or null.
                    updateLiveDataRegistration(11, viewModelTagMargin);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tagMargin)
                    viewModelTagMarginSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTagMargin != null ? viewModelTagMargin.getValue() : null);
                if((dirtyFlags & 0xc800L) != 0) {
                    if(viewModelTagMarginSafeUnbox) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read viewModel.tagMargin ? (binding.actionText.getResources().getDimension(R.dimen.show_home_secondary_title_tag_margin)) : (binding.actionText.getResources().getDimension(R.dimen.show_home_secondary_title_tag_no_margin))
                    viewModelTagMarginViewGetResourcesResourcesGetDimensionRDimenShowHomeSecondaryTitleTagNoMargin = (viewModelTagMarginSafeUnbox) ? (this.actionTextView.getResources().getDimension(app.resources12.RDimen.show_home_secondary_title_tag_margin)) : (this.actionTextView.getResources().getDimension(app.resources12.RDimen.show_home_secondary_title_tag_no_margin));
            }
            // 0xd000 is 0x1000 | 0x4000 | 0x8000. Null primaryEnabled unboxes to false.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryEnabled
                        viewModelPrimaryEnabled = viewModel.isPrimaryEnabled();
                    }
                    updateLiveDataRegistration(12, viewModelPrimaryEnabled);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.primaryEnabled)
                    viewModelIsPrimaryEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrimaryEnabled != null ? viewModelPrimaryEnabled.getValue() : null);
            }
            // 0xe000 is 0x2000 | 0x4000 | 0x8000. Null secondaryTint unboxes to 0.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryTint
                        viewModelSecondaryTint = viewModel.getSecondaryTint();
                    }
                    updateLiveDataRegistration(13, viewModelSecondaryTint);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.secondaryTint)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryTintInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecondaryTint != null ? viewModelSecondaryTint.getValue() : null);
            }
        }
        // batch finished

        boolean showBookmark = false;
        // isInteractorEnabled is a plain boolean read with no observer registered, so a change to
        // it is picked up only on a pass that sets bit 0x80000. The variable is then negated in
        // place and holds the inverse.
        if (((dirtyFlags & 0x80000L) != 0)) {


                // read viewModel.interactorEnabled
                viewModelIsInteractorEnabled = (viewModel != null) ? (viewModel.isInteractorEnabled()) : (false);
                // read !viewModelIsInteractorEnabled
                viewModelIsInteractorEnabled = !viewModelIsInteractorEnabled;
        }

        // Under bit 0x80000, hasFavorite is already true, so showBookmark equals the negated
        // interactor flag.
        if ((dirtyFlags & 0x80000L) != 0) {
            // read viewModelHasFavorite.safeUnbox() ? !viewModelIsInteractorEnabled : false
            showBookmark = (androidxDatabindingViewDataBindingSafeUnboxViewModelHasFavoriteBoolean0) ? (viewModelIsInteractorEnabled) : (false);
        }
        // Final badge state, for example: hasFavorite true and interactor disabled gives true,
        // hasFavorite true and interactor enabled gives false, and hasFavorite false or null gives
        // false.
        if ((dirtyFlags & 0xc020L) != 0) {
            // read viewModelHasFavorite.safeUnbox() ? !viewModelIsInteractorEnabled : false
            viewModelHasFavoriteSafeUnboxCaseTrueWithShowBookmark = (androidxDatabindingViewDataBindingSafeUnboxViewModelHasFavoriteBoolean0) ? (showBookmark) : (false);
        }
        // batch finished
        if ((dirtyFlags & 0xc001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        // titleView's visibility follows tagMargin while its text follows title, so the two
        // separate blocks both act on it.
        if ((dirtyFlags & 0xc800L) != 0) {
            // api target 1

            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.titleView, viewModelTagMarginSafeUnbox);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.dividerView, viewModelTagMarginSafeUnbox);
            // The dimension chosen in the tagMargin batch block is applied here as
            // actionTextView's left margin.
            app.binding4.ViewBindings.setMarginLeft(this.actionTextView, viewModelTagMarginViewGetResourcesResourcesGetDimensionRDimenShowHomeSecondaryTitleTagNoMargin);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstRadioButton, viewModelPrimaryText);
        }
        // Only a full refresh (0x8000) attaches the listeners. They capture no model state, so
        // they stay valid across setViewModel calls.
        if ((dirtyFlags & 0x8000L) != 0) {
            // api target 1

            this.firstRadioButton.setOnClickListener(this.showClickListener);
            this.secondRadioButton.setOnClickListener(this.hideClickListener);
        }
        // The mask 0xd000 keeps firstRadioButton's visibility in step with primaryEnabled.
        if ((dirtyFlags & 0xd000L) != 0) {
            // api target 1

            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.firstRadioButton, viewModelIsPrimaryEnabledSafeUnbox);
        }
        // Focus target and visibility share the secondaryVisible bit, so D-pad right from
        // firstRadioButton never points at a hidden secondRadioButton.
        if ((dirtyFlags & 0xc008L) != 0) {
            // api target 1

            this.firstRadioButton.setNextFocusRightId(viewModelSecondaryVisibleNextFocusRightId);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.secondRadioButton, androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryVisibleBoolean0);
        }
        // setBackgroundTintList needs API 21. On older builds the tint is skipped even though the
        // property was read.
        if (((dirtyFlags & 0xc002L) != 0) && (getBuildSdkInt() >= 21)) {
            // api target 21

            this.firstRadioButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxViewModelTintColorInt0));
        }
        // setAlpha needs API 11, so the dimming is skipped on older builds.
        if (((dirtyFlags & 0xc400L) != 0) && (getBuildSdkInt() >= 11)) {
            // api target 11

            this.radioGroup.setAlpha(viewModelAlphaSafeUnboxViewModelAlphaFloat07F);
        }
        // Text and visibility come from the same subtitle read, so both always update together.
        if ((dirtyFlags & 0xc080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, viewModelSubtitle);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.descriptionView, viewModelSubtitleIsEmpty);
        }
        // Hands the bookmark flag computed after the batch to the included badge binding's
        // setSelected.
        if ((dirtyFlags & 0xc020L) != 0) {
            // api target 1

            this.lockedBadgeBinding.setSelected(viewModelHasFavoriteSafeUnboxCaseTrueWithShowBookmark);
        }
        // The progress value and the greater-than-zero visibility come from one unboxed read, so
        // the bar is never shown with a stale value.
        if ((dirtyFlags & 0xc040L) != 0) {
            // api target 1

            this.loadingIndicator.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressInt0);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.loadingIndicator, viewModelProgressGreaterThan0);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondRadioButton, viewModelSecondaryText);
        }
        // Same API 21 gate as the first button's tint, here for the secondaryTint value.
        if (((dirtyFlags & 0xe000L) != 0) && (getBuildSdkInt() >= 21)) {
            // api target 21

            this.secondRadioButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryTintInt0));
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionTextView, viewModelLabel);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, viewModelDescription);
            // GONE only when the description is an empty string. A null description leaves the
            // view VISIBLE with no text.
            this.captionView.setVisibility(viewModelDescriptionIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Runs the badge binding's pending work in the same pass, after this binding has handed it
        // its value.
        executeBindingsOn(lockedBadgeBinding);
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id passed to ClickListener in the constructor: 1 comes from
        // firstRadioButton and 2 from secondRadioButton. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.torvalor.SmartTileCtaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The field is copied to a local so the null check and the call use the same
                // model. A click while no model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The show listener on firstRadioButton reports true.
                    viewModel.onCtaClick(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                app.torvalor.SmartTileCtaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The hide listener on secondRadioButton reports false.
                    viewModel.onCtaClick(false);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.tintColor
        flag 2 (0x4L): viewModel.label
        flag 3 (0x8L): viewModel.secondaryVisible
        flag 4 (0x10L): viewModel.description
        flag 5 (0x20L): viewModel.hasFavorite
        flag 6 (0x40L): viewModel.progress
        flag 7 (0x80L): viewModel.subtitle
        flag 8 (0x100L): viewModel.primaryText
        flag 9 (0x200L): viewModel.secondaryText
        flag 10 (0x400L): viewModel.alpha
        flag 11 (0x800L): viewModel.tagMargin
        flag 12 (0x1000L): viewModel.primaryEnabled
        flag 13 (0x2000L): viewModel.secondaryTint
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
        flag 16 (0x10000L): viewModelDescription is empty
        flag 17 (0x20000L): viewModelDescription is null or not empty
        flag 18 (0x40000L): viewModelHasFavorite.safeUnbox() is false
        flag 19 (0x80000L): viewModelHasFavorite.safeUnbox() is true
        flag 20 (0x100000L): viewModelSecondaryVisible.safeUnbox() is false
        flag 21 (0x200000L): viewModelSecondaryVisible.safeUnbox() is true
        flag 22 (0x400000L): viewModelAlpha.safeUnbox() is false
        flag 23 (0x800000L): viewModelAlpha.safeUnbox() is true
        flag 24 (0x1000000L): viewModelTagMargin.safeUnbox() is false
        flag 25 (0x2000000L): viewModelTagMargin.safeUnbox() is true
    flag mapping end*/
}
