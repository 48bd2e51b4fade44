/*
 * Binds a player titles layout to four view models. A NavViewModel feeds the thumbnail; a
 * TitlesViewModel feeds titles, subtitles and the ad, enabled and blocking state; an AdViewModel
 * reports ad playback; a VodTvControlsViewModel supplies scrubbing and controls visibility. Each
 * setter or observed LiveData change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, re-reads each LiveData whose mask overlaps them and
 * re-registers its observer slot, then pushes text, visibility and alpha to the views. Bit 0x2000
 * from invalidateAll is in every mask, so the constructor forces a full first pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

import app.image.ImageBindingAdapter;
import app.resources3.BR;
import app.resources9.StringResourceIds;
import app.vod.input.VisibilityState;

public class TitleCardBinding extends PlayerControlsTitlesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the two ID-only views to slots 10 and 11; slots 0 to 9 are filled by mapBindings
        // from the layout's bound views, giving the 12 slots requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources9.ConsentViewIds.clipAndTitle, 10);
        sViewsWithIds.put(app.resources9.ConsentViewIds.titles_flow, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;

    public TitleCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TitleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of LiveData observer slots, matching indices 0 to 8 passed to
        // updateLiveDataRegistration and dispatched by onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once mapBindings has located it, before setRootTag ties
        // the root view to this binding.
        this.adLabel.setTag(null);
        this.enabledView.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.thumbnail.setTag(null);
        this.primaryTitleView.setTag(null);
        this.primarySubtitleView.setTag(null);
        this.secondaryTitleView.setTag(null);
        this.secondarySubtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2000, a bit present in every mask that
                // executeBindings tests, so every output is recomputed.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2000 left by the constructor until the first pass,
            // means a rebind is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // IDs this layout does not declare return false; a value of the wrong type fails its cast
        // with ClassCastException.
        boolean variableSet = true;
            if (BR.titleModel == variableId) {
                setTitleModel((app.vod2.NavViewModel) variable);
            }
            else if (BR.detailsModel == variableId) {
                setDetailsModel((app.vod2.TitlesViewModel) variable);
            }
            else if (BR.controlsModel == variableId) {
                setControlsModel((app.vod2.AdViewModel) variable);
            }
            else if (BR.playbackModel == variableId) {
                setPlaybackModel((app.di2.VodTvControlsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable app.vod2.NavViewModel TitleModel) {
        this.mTitleModel = TitleModel;
        synchronized(this) {
            // 0x200 sits only in mask 0x2204, so a new title model refreshes just the thumbnail's
            // visibility and image.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setDetailsModel(@Nullable app.vod2.TitlesViewModel DetailsModel) {
        this.mDetailsModel = DetailsModel;
        synchronized(this) {
            // 0x400 is in every details-model mask (0x2401, 0x2402, 0x2408, 0x2410, 0x2440), so
            // all five of its LiveData are re-read and re-registered.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.detailsModel);
        super.requestRebind();
    }
    @Override
    public void setControlsModel(@Nullable app.vod2.AdViewModel ControlsModel) {
        this.mControlsModel = ControlsModel;
        synchronized(this) {
            // 0x800 is in mask 0x38a0, which recomputes the ad-playing flag and the visibility of
            // the title container.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.controlsModel);
        super.requestRebind();
    }
    @Override
    public void setPlaybackModel(@Nullable app.di2.VodTvControlsViewModel PlaybackModel) {
        this.mPlaybackModel = PlaybackModel;
        synchronized(this) {
            // 0x1000 is in both 0x38a0 and 0x3100, refreshing the title container and the
            // scrubbing alpha together.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.playbackModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Handlers are keyed by registration slot: 0 isEnabledLive, 1 subtitle, 2 title text, 3
        // isAdLive, 4 isBlockingLive, 5 controls visibility, 6 title, 7 isAdPlaying and 8
        // isScrubbing; each sets bit 1 << slot, for example slot 5 sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMuted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeTitleModel((androidx.lifecycle.MutableLiveData<app.vod.input.VisibilityState>) object, fieldId);
            case 6 :
                return onChangeDetails((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeOverlayState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOverlayState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PlaybackModelOverlayState, int fieldId) {
        // Slot 7 (isAdPlaying); only a whole-value change (BR._all) counts, and bit 0x80 falls
        // under mask 0x38a0.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PlaybackModelVisibility, int fieldId) {
        // Slot 8 (isScrubbing); bit 0x100 falls under mask 0x3100, which redoes the alpha of the
        // four text views.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleModel(androidx.lifecycle.MutableLiveData<app.vod.input.VisibilityState> TitleModelControlsVisible, int fieldId) {
        // Slot 5 (controls visibility); bit 0x20 falls under 0x38a0, re-deciding whether the title
        // container shows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> TitleModelTitleText, int fieldId) {
        // Slot 2 (title text); bit 0x4 falls under 0x2204, the thumbnail mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DetailsModelLoading, int fieldId) {
        // Slot 0 (isEnabledLive); bit 0x1 falls under 0x2401, which drives enabledView.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PlaybackModelPlaying, int fieldId) {
        // Slot 3 (isAdLive); bit 0x8 falls under 0x2408, which drives adLabel.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMuted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PlaybackModelMuted, int fieldId) {
        // Slot 4 (isBlockingLive); bit 0x10 falls under 0x2410, which drives mboundView3 and
        // mboundView5.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> DetailsModelSubtitle, int fieldId) {
        // Slot 1 (subtitle); bit 0x2 falls under 0x2402, which drives both subtitle views.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetails(androidx.lifecycle.MutableLiveData<java.lang.String> DetailsModelTitle, int fieldId) {
        // Slot 6 (title); bit 0x40 falls under 0x2440, which drives both title views.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set by a change arriving during the pass survive
        // and cause another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the models to locals keeps the whole pass on one set of references even if a
        // setter runs meanwhile.
        app.vod2.NavViewModel titleModel = mTitleModel;
        app.vod2.TitlesViewModel detailsModel = mDetailsModel;
        app.vod2.AdViewModel controlsModel = mControlsModel;
        app.di2.VodTvControlsViewModel playbackModel = mPlaybackModel;
        // Each output starts at false, 0 or null; when its mask is not hit, that default is
        // neither computed further nor written to a view.
        boolean detailsModelIsEnabled = false;
        boolean playbackModelIsScrubbingGetValue = false;
        boolean detailsModelSubtitleJavaLangStringNull = false;
        boolean controlsModelIsAdPlaying = false;
        float playbackModelIsScrubbingGetValueFloat0f5f1 = 0;
        boolean detailsModelIsBlockingJavaLangBooleanValueTrueFalse = false;
        boolean detailsModelIsBlockingGetValue = false;
        boolean detailsModelIsAdGetValue = false;
        boolean detailsModelTitleJavaLangStringNullDetailsModelTitleJavaLangStringLengthTrue = false;
        String titleModelTitleTextGetValueJavaLangString = null;
        LiveData<Boolean> detailsModelIsEnabledLive = null;
        String detailsModelSubtitleGetValueJavaLangString = null;
        LiveData<Boolean> controlsModelIsAdPlayingLive = null;
        LiveData<VisibilityState> playbackModelControlsVisibility = null;
        VisibilityState playbackModelControlsVisibilityGetValue = null;
        Boolean detailsModelIsEnabledGetValue = null;
        boolean titleContainerVisible = false;
        Boolean playbackModelIsScrubbingGetValueJavaLangBoolean = null;
        LiveData<Boolean> playbackModelIsScrubbingJavaLangBoolean = null;
        LiveData<Boolean> detailsModelIsAd = null;
        LiveData<String> detailsModelSubtitleJavaLangString = null;
        LiveData<Boolean> detailsModelIsBlocking = null;
        Boolean controlsModelIsAdPlayingGetValueBoolean = null;
        LiveData<String> titleModelTitleTextJavaLangString = null;
        boolean playbackModelControlsVisibilityNotAltTwo = false;
        LiveData<String> detailsModelTitleJavaLangString = null;
        String detailsModelTitleGetValueJavaLangString = null;
        boolean controlsModelIsAdPlayingGetValue = false;
        boolean titleModelTitleTextGetValueJavaLangStringLength = false;

        // Mask 0x2204 is invalidate 0x2000, title model 0x200 and title-text slot 0x4.
        if ((dirtyFlags & 0x2204L) != 0) {

                if (titleModel != null) {
                    // read TitleModel.titleText
                    titleModelTitleTextJavaLangString = titleModel.getTitleText();
                }
                // Registering null, as happens when the title model is null, drops any earlier
                // observer on slot 2.
                updateLiveDataRegistration(2, titleModelTitleTextJavaLangString);

                // A null model, LiveData or value, or a zero-length text, yields false and hides
                // the thumbnail.
                if (titleModelTitleTextJavaLangString != null) {
                    // read TitleModel.titleText.getValue()
                    titleModelTitleTextGetValueJavaLangString = titleModelTitleTextJavaLangString.getValue();
                }

                // read TitleModel.titleText.getValue().length() > 0
                titleModelTitleTextGetValueJavaLangStringLength = ((titleModelTitleTextGetValueJavaLangString != null) ? titleModelTitleTextGetValueJavaLangString.length() : 0) > 0;
        }
        // 0x245b is the union of the five details-model masks below, so the block is skipped when
        // none of them changed.
        if ((dirtyFlags & 0x245bL) != 0) {

            // 0x2401 is 0x2000, the details model 0x400 and slot 0's bit 0x1.
            if ((dirtyFlags & 0x2401L) != 0) {

                    if (detailsModel != null) {
                        // read DetailsModel.isEnabled
                        detailsModelIsEnabledLive = detailsModel.isEnabledLive();
                    }
                    updateLiveDataRegistration(0, detailsModelIsEnabledLive);

                    // A missing model or value unboxes to false through safeUnbox, hiding
                    // enabledView.
                    if (detailsModelIsEnabledLive != null) {
                        // read DetailsModel.isEnabled.getValue()
                        detailsModelIsEnabledGetValue = detailsModelIsEnabledLive.getValue();
                    }

                    // read DetailsModel.isEnabled.getValue().booleanValue()
                    detailsModelIsEnabled = androidx.databinding.ViewDataBinding.safeUnbox(detailsModelIsEnabledGetValue);
            }
            if ((dirtyFlags & 0x2402L) != 0) {

                    if (detailsModel != null) {
                        // read DetailsModel.subtitle
                        detailsModelSubtitleJavaLangString = detailsModel.getSubtitleLive();
                    }
                    updateLiveDataRegistration(1, detailsModelSubtitleJavaLangString);

                    // A null or zero-length subtitle gives false, so both subtitle views are
                    // hidden while still receiving the text.
                    if (detailsModelSubtitleJavaLangString != null) {
                        // read DetailsModel.subtitle.getValue()
                        detailsModelSubtitleGetValueJavaLangString = detailsModelSubtitleJavaLangString.getValue();
                    }

                    // read DetailsModel.subtitle.getValue().length() > 0
                    detailsModelSubtitleJavaLangStringNull = ((detailsModelSubtitleGetValueJavaLangString != null) ? detailsModelSubtitleGetValueJavaLangString.length() : 0) > 0;
            }
            // isAdLive drives adLabel visibility; a null LiveData or value counts as false.
            if ((dirtyFlags & 0x2408L) != 0) {

                    if (detailsModel != null) {
                        // read DetailsModel.isAd
                        detailsModelIsAd = detailsModel.isAdLive();
                    }
                    updateLiveDataRegistration(3, detailsModelIsAd);

                    // read DetailsModel.isAd.getValue().booleanValue()
                    detailsModelIsAdGetValue = ViewDataBinding.safeUnbox(detailsModelIsAd != null ? detailsModelIsAd.getValue() : null);
            }
            // The value and its negation feed two containers, so exactly one of mboundView3 and
            // mboundView5 is shown; null counts as not blocking, which shows mboundView3.
            if ((dirtyFlags & 0x2410L) != 0) {

                    if (detailsModel != null) {
                        // read DetailsModel.isBlocking
                        detailsModelIsBlocking = detailsModel.isBlockingLive();
                    }
                    updateLiveDataRegistration(4, detailsModelIsBlocking);

                    // read DetailsModel.isBlocking.getValue().booleanValue()
                    detailsModelIsBlockingGetValue = ViewDataBinding.safeUnbox(detailsModelIsBlocking != null ? detailsModelIsBlocking.getValue() : null);

                    // read !DetailsModel.isBlocking.getValue().booleanValue()
                    detailsModelIsBlockingJavaLangBooleanValueTrueFalse = !detailsModelIsBlockingGetValue;
            }
            if ((dirtyFlags & 0x2440L) != 0) {

                    if (detailsModel != null) {
                        // read DetailsModel.title
                        detailsModelTitleJavaLangString = detailsModel.getTitleLive();
                    }
                    updateLiveDataRegistration(6, detailsModelTitleJavaLangString);

                    // A null or zero-length title gives false and hides both title views.
                    if (detailsModelTitleJavaLangString != null) {
                        // read DetailsModel.title.getValue()
                        detailsModelTitleGetValueJavaLangString = detailsModelTitleJavaLangString.getValue();
                    }

                    // read DetailsModel.title.getValue().length() > 0
                    detailsModelTitleJavaLangStringNullDetailsModelTitleJavaLangStringLengthTrue = ((detailsModelTitleGetValueJavaLangString != null) ? detailsModelTitleGetValueJavaLangString.length() : 0) > 0;
            }
        }
        // 0x38a0 is 0x2000, playback model 0x1000, controls model 0x800, isAdPlaying 0x80 and
        // controls visibility 0x20.
        if ((dirtyFlags & 0x38a0L) != 0) {

                if (controlsModel != null) {
                    // read ControlsModel.isAdPlaying
                    controlsModelIsAdPlayingLive = controlsModel.isAdPlaying();
                }
                // A null controls model or value unboxes to false, so the negated flag below comes
                // out true.
                updateLiveDataRegistration(7, controlsModelIsAdPlayingLive);

                if (controlsModelIsAdPlayingLive != null) {
                    // read ControlsModel.isAdPlaying.getValue()
                    controlsModelIsAdPlayingGetValueBoolean = controlsModelIsAdPlayingLive.getValue();
                }

                // read ControlsModel.isAdPlaying.getValue().booleanValue()
                controlsModelIsAdPlayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(controlsModelIsAdPlayingGetValueBoolean);
                // read !ControlsModel.isAdPlaying.getValue().booleanValue()
                controlsModelIsAdPlaying = !controlsModelIsAdPlayingGetValue;
            // Bit 0x8000 marks the no-ad branch in the local flags and gates reading the controls
            // visibility below; 0x4000 marks the other branch.
            if((dirtyFlags & 0x38a0L) != 0) {
                if(controlsModelIsAdPlaying) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // 0x3100 is 0x2000, playback model 0x1000 and scrubbing 0x100; scrubbing gives alpha 0.5f,
        // and false or null gives 1f.
        if ((dirtyFlags & 0x3100L) != 0) {

                if (playbackModel != null) {
                    // read PlaybackModel.isScrubbing
                    playbackModelIsScrubbingJavaLangBoolean = playbackModel.isScrubbing();
                }
                updateLiveDataRegistration(8, playbackModelIsScrubbingJavaLangBoolean);

                if (playbackModelIsScrubbingJavaLangBoolean != null) {
                    // read PlaybackModel.isScrubbing.getValue()
                    playbackModelIsScrubbingGetValueJavaLangBoolean = playbackModelIsScrubbingJavaLangBoolean.getValue();
                }

                // read PlaybackModel.isScrubbing.getValue().booleanValue()
                playbackModelIsScrubbingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(playbackModelIsScrubbingGetValueJavaLangBoolean);
            if((dirtyFlags & 0x3100L) != 0) {
                if(playbackModelIsScrubbingGetValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read PlaybackModel.isScrubbing.getValue() ? 0.5f : 1f
                playbackModelIsScrubbingGetValueFloat0f5f1 = ((playbackModelIsScrubbingGetValue) ? (0.5f) : (1f));
        }
        // Controls visibility is read, and slot 5 re-registered, only when no ad is playing; while
        // an ad plays the earlier registration on slot 5 is left as it was.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (playbackModel != null) {
                    // read PlaybackModel.controlsVisibility
                    playbackModelControlsVisibility = playbackModel.getControlsVisibility();
                }
                updateLiveDataRegistration(5, playbackModelControlsVisibility);

                if (playbackModelControlsVisibility != null) {
                    // read PlaybackModel.controlsVisibility.getValue()
                    playbackModelControlsVisibilityGetValue = playbackModelControlsVisibility.getValue();
                }

                // Any value other than VisibleControlsAltTwo, including null from a missing
                // playback model, gives true.
                playbackModelControlsVisibilityNotAltTwo = !(playbackModelControlsVisibilityGetValue instanceof VisibilityState.VisibilityStateVisible.VisibleControlsAltTwo);
        }
        if((dirtyFlags & 0x38a0L) != 0) {
            // Example: an ad playing gives false whatever the visibility; no ad with AltTwo gives
            // false; no ad with any other state gives true.
            titleContainerVisible = ((controlsModelIsAdPlaying) ? (playbackModelControlsVisibilityNotAltTwo) : (false));
        }
        if ((dirtyFlags & 0x2408L) != 0) {
            ViewBindingAdapterKt.setVisible(this.adLabel, detailsModelIsAdGetValue);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            ViewBindingAdapterKt.setVisible(this.enabledView, detailsModelIsEnabled);
        }
        if ((dirtyFlags & 0x38a0L) != 0) {
            ViewBindingAdapterKt.setVisible(this.mboundView1, titleContainerVisible);
        }
        if ((dirtyFlags & 0x2410L) != 0) {
            ViewBindingAdapterKt.setVisible(this.mboundView3, detailsModelIsBlockingJavaLangBooleanValueTrueFalse);
            ViewBindingAdapterKt.setVisible(this.mboundView5, detailsModelIsBlockingGetValue);
        }
        if ((dirtyFlags & 0x2204L) != 0) {
            ViewBindingAdapterKt.setVisible(this.thumbnail, titleModelTitleTextGetValueJavaLangStringLength);
            ImageView thumbnail = this.thumbnail;
            // Hands the title-text value and the provider_image_base_url string resource to
            // ImageBindingAdapter for the thumbnail.
            ImageBindingAdapter.bindImageViewUrl(thumbnail, titleModelTitleTextGetValueJavaLangString, thumbnail.getResources().getString(StringResourceIds.provider_image_base_url));
        }
        if ((dirtyFlags & 0x3100L) != 0) {
             // View.setAlpha exists only from API 11, hence the build-SDK guard around the four
             // alpha writes.
             if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {

                this.primaryTitleView.setAlpha(playbackModelIsScrubbingGetValueFloat0f5f1);
                this.primarySubtitleView.setAlpha(playbackModelIsScrubbingGetValueFloat0f5f1);
                this.secondaryTitleView.setAlpha(playbackModelIsScrubbingGetValueFloat0f5f1);
                this.secondarySubtitleView.setAlpha(playbackModelIsScrubbingGetValueFloat0f5f1);
            }
        }
        if ((dirtyFlags & 0x2440L) != 0) {
            // The primary and secondary title views always get the same text and the same
            // visibility.
            TextViewBindingAdapter.setText(this.primaryTitleView, detailsModelTitleGetValueJavaLangString);
            ViewBindingAdapterKt.setVisible(this.primaryTitleView, detailsModelTitleJavaLangStringNullDetailsModelTitleJavaLangStringLengthTrue);
            TextViewBindingAdapter.setText(this.secondaryTitleView, detailsModelTitleGetValueJavaLangString);
            ViewBindingAdapterKt.setVisible(this.secondaryTitleView, detailsModelTitleJavaLangStringNullDetailsModelTitleJavaLangStringLengthTrue);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            // The subtitle pair mirrors the title pair, sharing one text and one visibility flag.
            TextViewBindingAdapter.setText(this.primarySubtitleView, detailsModelSubtitleGetValueJavaLangString);
            ViewBindingAdapterKt.setVisible(this.primarySubtitleView, detailsModelSubtitleJavaLangStringNull);
            TextViewBindingAdapter.setText(this.secondarySubtitleView, detailsModelSubtitleGetValueJavaLangString);
            ViewBindingAdapterKt.setVisible(this.secondarySubtitleView, detailsModelSubtitleJavaLangStringNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
