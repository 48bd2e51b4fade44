/*
 * Binds a free-preview playback screen's views to three view models by reading their LiveData
 * values and pushing them into text, visibility, fade, loading and accessibility adapters. Each
 * observed LiveData slot and each model setter marks one bit in a shared dirty mask, guarded by
 * synchronizing on this binding. executeBindings takes and clears that mask, recomputes only the
 * values whose bits are set, and updates only the matching views. Derived bits above the input
 * bits record which way each condition went, so later steps can skip reading sources whose result
 * cannot matter. A click on the action button goes through the position callback to the detail
 * model.
 */
package app.databinding6;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.widgets.ThreeDotLoadingView;

import accessibility.AccessibilityBindings;
import accessibility.Announcer;
import app.config5.DeviceType;
import app.resources18.BindingVariables;
import app.resources18.DrawableIds;
import app.resources18.ViewIds;
import app.ui.PositionClickListener;
import app.vod2.NavViewModel;
import app.vod2.ProgressViewModel;
import app.vod2.VodPlayerViewModel;
import app.image.DelayedFadeInBindingAdapter;
import app.image.FadeInBindingAdapter;
import app.image.FadeInMoveUpBindingAdapter;

public class FreePreviewBinding extends ScreenBindingBase implements PositionClickListener.ClickCallback {
    /**
     * Always null after static initialization, because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids of the two views found by id to their slots in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener set on the action button; it forwards clicks to onItemClick with callback id 1.
     */
    private final View.OnClickListener mCallback;
    /**
     * Bits 0 to 18 are the observed LiveData slots, 19 to 21 are the three model setters, and 22
     * is a full refresh. Bits 23 and above are set only inside executeBindings, to record
     * condition outcomes. Read and written only while synchronized on this binding.
     */
    private long mDirtyFlags;
    /**
     * The three views that the base class does not hold are kept here, taken from bindings slots
     * 8, 3 and 4.
     */
    private final LinearLayout buttonRow;
    private final FrameLayout rootFrame;
    private final TextView titleText3;

    public FreePreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 23-slot array with the root's views, matching them by layout tag or
        // through sViewsWithIds, and passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FreePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 passed to the base is the number of observable local slots, matching the 0 to 18
        // cases in onFieldChange. Each base view is cast from a fixed index of the array, so the
        // order here must match the slot order used by mapBindings.
        super(bindingComponent, root, 19, (TextView) bindings[18], (ProgressBar) bindings[21], (TextView) bindings[15], (FrameLayout) bindings[0], (AppCompatButton) bindings[10], (View) bindings[6], (TextView) bindings[22], (TextView) bindings[14], (TextView) bindings[16], (View) bindings[1], (View) bindings[2], (FrameLayout) bindings[11], (ThreeDotLoadingView) bindings[12], (RelativeLayout) bindings[13], (ConstraintLayout) bindings[17], (TextView) bindings[20], (View) bindings[7], (FrameLayout) bindings[5], (TextView) bindings[9], (TextView) bindings[19]);
        // Marks everything dirty until invalidateAll at the end replaces the whole mask with the
        // single full-refresh bit.
        this.mDirtyFlags = -1;
        // Each view's layout tag is cleared once the view is held in a field.
        this.titleText.setTag((Object) null);
        this.captionText.setTag((Object) null);
        this.contentFrame.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.divider.setTag((Object) null);
        this.labelTwo.setTag((Object) null);
        this.labelThree.setTag((Object) null);
        this.topRule.setTag((Object) null);
        this.bottomRule.setTag((Object) null);
        this.overlayFrame.setTag((Object) null);
        this.dotLoadingView.setTag((Object) null);
        // Slots 3, 4 and 8 are stored locally. Their tags are cleared in the same way as the base
        // views.
        this.rootFrame = (FrameLayout) bindings[3];
        this.rootFrame.setTag((Object) null);
        this.titleText3 = (TextView) bindings[4];
        this.titleText3.setTag((Object) null);
        this.buttonRow = (LinearLayout) bindings[8];
        this.buttonRow.setTag((Object) null);
        this.headerLayout.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.footerText.setTag((Object) null);
        this.spacer.setTag((Object) null);
        this.badgeFrame.setTag((Object) null);
        this.hintText.setTag((Object) null);
        this.errorText.setTag((Object) null);
        // Tags the root with this binding so it can be found from the root view later.
        setRootTag(root);
        // Callback id 1 is passed back as sourceId to onItemClick. Only one callback is created,
        // so no id dispatch is needed there.
        this.mCallback = new PositionClickListener(this, 1);
        // Must come last: it sets bit 22 and schedules the first executeBindings after every field
        // above is assigned.
        invalidateAll();
    }

    /**
     * True while any dirty bit is set, including bit 22 left by invalidateAll before the first
     * bind runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets only bit 22 (4194304 = 0x400000). Every view-update mask in executeBindings includes
     * that bit, so one bit forces the whole screen to refresh, including the device-dependent
     * button background. Assignment rather than OR drops any partial bits, since they are covered
     * anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4194304L;
        }
        requestRebind();
    }

    /**
     * Returns false for any id other than the three model variables, so the caller knows the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.stateModel == variableId) {
            setStateModel((VodPlayerViewModel) variable);
        } else if (BindingVariables.detailModel == variableId) {
            setDetailModel((ProgressViewModel) variable);
        } else {
            if (BindingVariables.listModel != variableId) {
                return false;
            }
            setListModel((NavViewModel) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onField0Changed((MutableLiveData) object, fieldId);
            case 1:
                return onField1Changed((MutableLiveData) object, fieldId);
            case 2:
                return onField2Changed((MutableLiveData) object, fieldId);
            case 3:
                return onField3Changed((MutableLiveData) object, fieldId);
            case 4:
                return onField4Changed((MutableLiveData) object, fieldId);
            case 5:
                return onField5Changed((MutableLiveData) object, fieldId);
            case 6:
                return onField6Changed((MutableLiveData) object, fieldId);
            case 7:
                return onField7Changed((MutableLiveData) object, fieldId);
            case 8:
                return onField8Changed((MutableLiveData) object, fieldId);
            case 9:
                return onField9Changed((MutableLiveData) object, fieldId);
            case 10:
                return onField10Changed((MutableLiveData) object, fieldId);
            case 11:
                return onField11Changed((MutableLiveData) object, fieldId);
            case 12:
                return onField12Changed((MutableLiveData) object, fieldId);
            case 13:
                return onField13Changed((MutableLiveData) object, fieldId);
            case 14:
                return onField14Changed((MutableLiveData) object, fieldId);
            case 15:
                return onField15Changed((MutableLiveData) object, fieldId);
            case 16:
                return onField16Changed((MutableLiveData) object, fieldId);
            case 17:
                return onField17Changed((MutableLiveData) object, fieldId);
            case 18:
                return onField18Changed((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-value change (BR_all) counts. Any other field id is reported as unhandled and
     * leaves the mask unchanged. Every handler below follows this pattern, with its own bit.
     */
    private boolean onField0Changed(MutableLiveData<String> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onField1Changed(MutableLiveData<Boolean> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onField2Changed(MutableLiveData<Boolean> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onField3Changed(MutableLiveData<String> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onField4Changed(MutableLiveData<String> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onField5Changed(MutableLiveData<String> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onField6Changed(MutableLiveData<Boolean> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onField7Changed(MutableLiveData<Boolean> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onField8Changed(MutableLiveData<Boolean> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onField9Changed(MutableLiveData<Boolean> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onField10Changed(MutableLiveData<String> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onField11Changed(MutableLiveData<Boolean> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onField12Changed(MutableLiveData<Boolean> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onField13Changed(MutableLiveData<Boolean> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onField14Changed(MutableLiveData<String> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    private boolean onField15Changed(MutableLiveData<Boolean> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    private boolean onField16Changed(MutableLiveData<String> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        return true;
    }

    private boolean onField17Changed(MutableLiveData<Boolean> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        return true;
    }

    /**
     * Slot 18 holds the announcer's LiveData, which is read-only, and sets bit 18 (262144 =
     * 0x40000).
     */
    private boolean onField18Changed(LiveData<String> instance, int fieldId) {
        if (fieldId != BindingVariables.BR_all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        return true;
    }

    /**
     * Sets bit 19 (524288). Bit 19 is in the primary, secondary and playback masks, because
     * auto-play comes from this model.
     */
    @Override
    public void setStateModel(@Nullable VodPlayerViewModel stateModel) {
        this.stateModel = stateModel;
        synchronized (this) {
            this.mDirtyFlags |= 524288;
        }
        // Notifies listeners of this binding's own property before scheduling the rebind.
        notifyPropertyChanged(BindingVariables.stateModel);
        super.requestRebind();
    }

    /**
     * Sets bit 20 (1048576 = 0x100000). Every mask that reads from the detail model contains this
     * bit, so swapping the model re-reads all of its values.
     */
    @Override
    public void setDetailModel(@Nullable ProgressViewModel detailModel) {
        this.detailModel = detailModel;
        synchronized (this) {
            this.mDirtyFlags |= 1048576;
        }
        notifyPropertyChanged(BindingVariables.detailModel);
        super.requestRebind();
    }

    /**
     * Sets bit 21 (2097152). Bit 21 is in the masks that lead to the end-card value.
     */
    @Override
    public void setListModel(@Nullable NavViewModel listModel) {
        this.listModel = listModel;
        synchronized (this) {
            this.mDirtyFlags |= 2097152;
        }
        notifyPropertyChanged(BindingVariables.listModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock. A change that arrives while views are
            // updating sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The models are copied to locals once, so each value read in this pass comes from the
        // same model instances.
        VodPlayerViewModel stateModel2 = this.stateModel;
        ProgressViewModel detailModel2 = this.detailModel;
        NavViewModel listModel2 = this.listModel;
        // Bit 22 is set only by invalidateAll, so the button background is resolved only on a full
        // refresh.
        long deviceFlags = dirtyFlags & 0x400000L;
        Drawable drawable;
        if (deviceFlags != 0) {
            boolean tvLike = DeviceType.getInstance().isTvLikeType();
            if (deviceFlags != 0) {
                // Bits above the registered fields record which branch each condition took
                dirtyFlags |= tvLike ? 0x1000000L : 0x800000L;
            }
            Context context;
            int backgroundId;
            if (tvLike) {
                context = this.actionButton.getContext();
                backgroundId = DrawableIds.button_background_white;
            } else {
                context = this.actionButton.getContext();
                backgroundId = DrawableIds.button_background_white_stroke;
            }
            // Resolves the drawable from the button's own context. TV-like devices get the filled
            // background, and all other devices get the stroked one.
            drawable = AppCompatResources.getDrawable(context, backgroundId);
        } else {
            drawable = null;
        }
        String announcement;
        boolean secondaryActionVisible;
        String statusText;
        boolean notPlaybackActive;
        String ratingText;
        String countdownContentDescription;
        boolean buffering;
        boolean warningVisible;
        boolean playbackActive;
        String primaryTitle;
        boolean liveVisible;
        String countdownText;
        boolean primaryActionVisible;
        boolean bannerVisible;
        String titleLine1;
        String titleLine2;
        boolean notFreePreviewActive;
        // 0x7fffff covers bits 0 to 22. When none are set, every LiveData-based value keeps its
        // default in the else branch below.
        if ((dirtyFlags & 0x7fffffL) != 0) {
            // 0x500001 is bit 22, bit 20 (the detail model) and slot 0 (the primary title).
            if ((dirtyFlags & 0x500001L) != 0) {
                LiveData primaryTitleData;
                if (detailModel2 != null) {
                    primaryTitleData = detailModel2.getPrimaryTitle();
                } else {
                    primaryTitleData = null;
                }
                // Moves the slot 0 observer onto the current LiveData, so a later change to it
                // calls onField0Changed. With no detail model the value passed is null.
                updateLiveDataRegistration(0, primaryTitleData);
                if (primaryTitleData != null) {
                    primaryTitle = (String) primaryTitleData.getValue();
                } else {
                    primaryTitle = null;
                }
            } else {
                primaryTitle = null;
            }
            // 0x7808c2 covers bits 22, 21, 20, 19, 11, 7, 6 and 1. A change to any input of the
            // primary fade-in, including end card, free preview and auto-play, re-reads the
            // primary action flag.
            long primaryActionFlags = dirtyFlags & 0x7808c2L;
            if (primaryActionFlags != 0) {
                LiveData primaryActionData;
                if (detailModel2 != null) {
                    primaryActionData = detailModel2.isPrimaryActionVisible();
                } else {
                    primaryActionData = null;
                }
                updateLiveDataRegistration(1, primaryActionData);
                // safeUnbox turns a null Boolean, or a missing model, into false.
                primaryActionVisible = ViewDataBinding.safeUnbox(primaryActionData != null ? (Boolean) primaryActionData.getValue() : null);
                if (primaryActionFlags != 0) {
                    // Bit 28 marks visible and bit 27 hidden. Bit 28 is one of the triggers for
                    // reading auto-play further down.
                    dirtyFlags |= primaryActionVisible ? 0x10000000L : 0x8000000L;
                }
            } else {
                primaryActionVisible = false;
            }
            if ((dirtyFlags & 0x500004L) != 0) {
                LiveData bannerData;
                if (detailModel2 != null) {
                    bannerData = detailModel2.isBannerVisible();
                } else {
                    bannerData = null;
                }
                updateLiveDataRegistration(2, bannerData);
                bannerVisible = ViewDataBinding.safeUnbox(bannerData != null ? (Boolean) bannerData.getValue() : null);
            } else {
                bannerVisible = false;
            }
            if ((dirtyFlags & 0x500008L) != 0) {
                LiveData ratingTextData;
                if (detailModel2 != null) {
                    ratingTextData = detailModel2.getRatingText();
                } else {
                    ratingTextData = null;
                }
                updateLiveDataRegistration(3, ratingTextData);
                if (ratingTextData != null) {
                    ratingText = (String) ratingTextData.getValue();
                } else {
                    ratingText = null;
                }
            } else {
                ratingText = null;
            }
            if ((dirtyFlags & 0x500010L) != 0) {
                LiveData titleLine2Data;
                if (detailModel2 != null) {
                    titleLine2Data = detailModel2.getTitleLine2();
                } else {
                    titleLine2Data = null;
                }
                updateLiveDataRegistration(4, titleLine2Data);
                if (titleLine2Data != null) {
                    titleLine2 = (String) titleLine2Data.getValue();
                } else {
                    titleLine2 = null;
                }
            } else {
                titleLine2 = null;
            }
            if ((dirtyFlags & 0x500020L) != 0) {
                LiveData statusTextData;
                if (detailModel2 != null) {
                    statusTextData = detailModel2.getStatusText();
                } else {
                    statusTextData = null;
                }
                updateLiveDataRegistration(5, statusTextData);
                if (statusTextData != null) {
                    statusText = (String) statusTextData.getValue();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            // 0x7a88c2 joins the primary, secondary and playback masks, because every fade adapter
            // below takes this negated free-preview flag as its second argument.
            if ((dirtyFlags & 0x7a88c2L) != 0) {
                LiveData freePreviewData;
                if (detailModel2 != null) {
                    freePreviewData = detailModel2.isFreePreviewActive();
                } else {
                    freePreviewData = null;
                }
                updateLiveDataRegistration(7, freePreviewData);
                notFreePreviewActive = !ViewDataBinding.safeUnbox(freePreviewData != null ? (Boolean) freePreviewData.getValue() : null);
            } else {
                notFreePreviewActive = false;
            }
            if ((dirtyFlags & 0x500100L) != 0) {
                LiveData bufferingData;
                if (detailModel2 != null) {
                    bufferingData = detailModel2.isBuffering();
                } else {
                    bufferingData = null;
                }
                updateLiveDataRegistration(8, bufferingData);
                buffering = ViewDataBinding.safeUnbox(bufferingData != null ? (Boolean) bufferingData.getValue() : null);
            } else {
                buffering = false;
            }
            // The announcement is reached through the detail model's announcer. A missing model or
            // announcer yields null, and slot 18 is registered with null.
            if ((dirtyFlags & 0x540000L) != 0) {
                Announcer progressAnnouncer;
                if (detailModel2 != null) {
                    progressAnnouncer = detailModel2.getProgressAnnouncer();
                } else {
                    progressAnnouncer = null;
                }
                LiveData<String> announcementData;
                if (progressAnnouncer != null) {
                    announcementData = progressAnnouncer.getAnnouncement();
                } else {
                    announcementData = null;
                }
                updateLiveDataRegistration(18, announcementData);
                if (announcementData != null) {
                    announcement = announcementData.getValue();
                } else {
                    announcement = null;
                }
            } else {
                announcement = null;
            }
            if ((dirtyFlags & 0x500400L) != 0) {
                LiveData countdownDescriptionData;
                if (detailModel2 != null) {
                    countdownDescriptionData = detailModel2.getCountdownContentDescription();
                } else {
                    countdownDescriptionData = null;
                }
                updateLiveDataRegistration(10, countdownDescriptionData);
                if (countdownDescriptionData != null) {
                    countdownContentDescription = (String) countdownDescriptionData.getValue();
                } else {
                    countdownContentDescription = null;
                }
            } else {
                countdownContentDescription = null;
            }
            if ((dirtyFlags & 0x501000L) != 0) {
                LiveData liveVisibleData;
                if (detailModel2 != null) {
                    liveVisibleData = detailModel2.isLiveVisible();
                } else {
                    liveVisibleData = null;
                }
                updateLiveDataRegistration(12, liveVisibleData);
                liveVisible = ViewDataBinding.safeUnbox(liveVisibleData != null ? (Boolean) liveVisibleData.getValue() : null);
            } else {
                liveVisible = false;
            }
            // 0x502200 covers bits 22, 20, 13 and 9. Warning visibility gates the temp-pass value,
            // which comes from slot 9.
            long warningFlags = dirtyFlags & 0x502200L;
            if (warningFlags != 0) {
                LiveData warningData;
                if (detailModel2 != null) {
                    warningData = detailModel2.isWarningVisible();
                } else {
                    warningData = null;
                }
                updateLiveDataRegistration(13, warningData);
                warningVisible = ViewDataBinding.safeUnbox(warningData != null ? (Boolean) warningData.getValue() : null);
                if (warningFlags != 0) {
                    // Bit 26 (warning shown) is the only trigger for reading temp pass, so with
                    // the warning hidden slot 9 is not read at all.
                    if (warningVisible) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                warningVisible = false;
            }
            if ((dirtyFlags & 0x504000L) != 0) {
                LiveData titleLine1Data;
                if (detailModel2 != null) {
                    titleLine1Data = detailModel2.getTitleLine1();
                } else {
                    titleLine1Data = null;
                }
                updateLiveDataRegistration(14, titleLine1Data);
                if (titleLine1Data != null) {
                    titleLine1 = (String) titleLine1Data.getValue();
                } else {
                    titleLine1 = null;
                }
            } else {
                titleLine1 = null;
            }
            // 0x7888c0 covers bits 22, 21, 20, 19, 15, 11, 7 and 6. Playback is read whenever any
            // input of the playback-based fades or the loading view is dirty.
            if ((dirtyFlags & 0x7888c0L) != 0) {
                LiveData playbackData;
                if (detailModel2 != null) {
                    playbackData = detailModel2.isPlaybackActive();
                } else {
                    playbackData = null;
                }
                updateLiveDataRegistration(15, playbackData);
                playbackActive = ViewDataBinding.safeUnbox(playbackData != null ? (Boolean) playbackData.getValue() : null);
                // Bit 32 (playing, within 0x708880) is the trigger for reading the end card. For
                // example, slot 15 emitting true sets 0x8000, which is in both masks, so bit 32 is
                // set and the end card is read.
                if ((dirtyFlags & 0x708880L) != 0) {
                    if (playbackActive) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // Bit 38 (playing) is one of the three triggers for reading auto-play, and bit 37
                // records not playing.
                if ((dirtyFlags & 0x7888c0L) != 0) {
                    dirtyFlags |= playbackActive ? 0x4000000000L : 0x2000000000L;
                }
                // Only the loading view and badge need the negation, so it is computed only under
                // their mask 0x508000.
                if ((dirtyFlags & 0x508000L) != 0) {
                    notPlaybackActive = !playbackActive;
                } else {
                    notPlaybackActive = false;
                }
            } else {
                playbackActive = false;
                notPlaybackActive = false;
            }
            if ((dirtyFlags & 0x510000L) != 0) {
                LiveData countdownTextData;
                if (detailModel2 != null) {
                    countdownTextData = detailModel2.getCountdownText();
                } else {
                    countdownTextData = null;
                }
                updateLiveDataRegistration(16, countdownTextData);
                if (countdownTextData != null) {
                    countdownText = (String) countdownTextData.getValue();
                } else {
                    countdownText = null;
                }
            } else {
                countdownText = null;
            }
            long secondaryActionFlags = dirtyFlags & 0x7a08c0L;
            if (secondaryActionFlags != 0) {
                LiveData secondaryActionData;
                if (detailModel2 != null) {
                    secondaryActionData = detailModel2.isSecondaryActionVisible();
                } else {
                    secondaryActionData = null;
                }
                updateLiveDataRegistration(17, secondaryActionData);
                secondaryActionVisible = ViewDataBinding.safeUnbox(secondaryActionData != null ? (Boolean) secondaryActionData.getValue() : null);
                if (secondaryActionFlags != 0) {
                    dirtyFlags |= secondaryActionVisible ? 0x40000000L : 0x20000000L;
                }
            } else {
                secondaryActionVisible = false;
            }
        } else {
            // When no input bit is set, every value falls back to null or false. The view updates
            // below are also skipped, because all of their masks sit within bits 0 to 22.
            warningVisible = false;
            secondaryActionVisible = false;
            playbackActive = false;
            liveVisible = false;
            countdownContentDescription = null;
            ratingText = null;
            bannerVisible = false;
            primaryTitle = null;
            titleLine1 = null;
            countdownText = null;
            announcement = null;
            buffering = false;
            primaryActionVisible = false;
            notFreePreviewActive = false;
            statusText = null;
            notPlaybackActive = false;
            titleLine2 = null;
        }
        boolean autoPlayEnabled;
        // 0x4050000000 is bits 38, 30 and 28: playback active, secondary action visible or primary
        // action visible. When none of these holds, auto-play is not read and stays false. The
        // value comes from the state model through slot 6.
        if ((dirtyFlags & 0x4050000000L) != 0) {
            LiveData autoPlayData;
            if (stateModel2 != null) {
                autoPlayData = stateModel2.getAutoPlayEnabled();
            } else {
                autoPlayData = null;
            }
            updateLiveDataRegistration(6, autoPlayData);
            autoPlayEnabled = ViewDataBinding.safeUnbox(autoPlayData != null ? (Boolean) autoPlayData.getValue() : null);
        } else {
            autoPlayEnabled = false;
        }
        boolean tempPassActive;
        // Read only when bit 26 was set, meaning the warning is visible in this pass.
        if ((dirtyFlags & 0x4000000L) != 0) {
            LiveData tempPassData;
            if (detailModel2 != null) {
                tempPassData = detailModel2.isTempPassActive();
            } else {
                tempPassData = null;
            }
            updateLiveDataRegistration(9, tempPassData);
            tempPassActive = ViewDataBinding.safeUnbox(tempPassData != null ? (Boolean) tempPassData.getValue() : null);
        } else {
            tempPassActive = false;
        }
        LiveData endCardData;
        Boolean endCardVisible;
        boolean endCardHidden;
        // The end card is read from the list model only when bit 32 says playback is active.
        // endCardHidden is the negation, so a null value counts as hidden.
        if ((dirtyFlags & 0x100000000L) != 0) {
            if (listModel2 != null) {
                endCardData = listModel2.getEndCardVisible();
            } else {
                endCardData = null;
            }
            updateLiveDataRegistration(11, endCardData);
            if (endCardData != null) {
                endCardVisible = (Boolean) endCardData.getValue();
            } else {
                endCardVisible = null;
            }
            endCardHidden = !ViewDataBinding.safeUnbox(endCardVisible);
        } else {
            endCardData = null;
            endCardHidden = false;
            endCardVisible = null;
        }
        // Makes tempPassActive equal to warning visible and temp pass active. If the warning mask
        // is not dirty, the value is forced false. The views that use it are updated only under
        // that same mask.
        if ((dirtyFlags & 0x502200L) == 0 || !warningVisible) {
            tempPassActive = false;
        }
        // primaryAutoPlay is primary action visible and auto-play. Bit 40 records true, and bit 39
        // false.
        long primaryActionFlags = dirtyFlags & 0x7808c2L;
        boolean primaryAutoPlay;
        if (primaryActionFlags != 0) {
            if (primaryActionVisible) {
                primaryAutoPlay = autoPlayEnabled;
            } else {
                primaryAutoPlay = false;
            }
            if (primaryActionFlags != 0) {
                dirtyFlags |= primaryAutoPlay ? 0x10000000000L : 0x8000000000L;
            }
        } else {
            primaryAutoPlay = false;
        }
        // The secondary flag is combined the same way. Bit 34 records true, and bit 33 false.
        long secondaryActionFlags = dirtyFlags & 0x7a08c0L;
        boolean secondaryAutoPlay;
        if (secondaryActionFlags != 0) {
            if (secondaryActionVisible) {
                secondaryAutoPlay = autoPlayEnabled;
            } else {
                secondaryAutoPlay = false;
            }
            if (secondaryActionFlags != 0) {
                dirtyFlags |= secondaryAutoPlay ? 0x400000000L : 0x200000000L;
            }
        } else {
            secondaryAutoPlay = false;
        }
        boolean playingWithoutEndCard;
        // True only when the fade mask is dirty, playback is active and the end card is hidden.
        if ((dirtyFlags & 0x708880L) != 0 && playbackActive) {
            playingWithoutEndCard = endCardHidden;
        } else {
            playingWithoutEndCard = false;
        }
        // Under the playback mask, auto-play is narrowed to auto-play and playing. Bit 36 records
        // the result, and bit 35 its negation.
        long playbackFlags = dirtyFlags & 0x7888c0L;
        if (playbackFlags != 0) {
            // From here on auto play also requires active playback
            if (!playbackActive) {
                autoPlayEnabled = false;
            }
            if (playbackFlags != 0) {
                dirtyFlags |= autoPlayEnabled ? 0x1000000000L : 0x800000000L;
            }
        } else {
            autoPlayEnabled = false;
        }
        // 0x11400000000 is bits 40, 36 and 34: any auto-play combination that came out true. The
        // end card is then needed even when bit 32 did not load it, so it is read and registered
        // again. When the LiveData is null, the fallback is the value from the first read, which
        // is null and so counts as hidden.
        if ((dirtyFlags & 0x11400000000L) != 0) {
            if (listModel2 != null) {
                endCardData = listModel2.getEndCardVisible();
            }
            updateLiveDataRegistration(11, endCardData);
            endCardHidden = !ViewDataBinding.safeUnbox(endCardData != null ? (Boolean) endCardData.getValue() : endCardVisible);
        }
        long secondaryFadeFlags = dirtyFlags & 0x7a08c0L;
        long playbackFadeFlags = dirtyFlags & 0x7888c0L;
        // Each fade flag is its auto-play combination and a hidden end card, or false when its
        // mask is clean. For example, playing with auto-play on and no end card gives true for
        // bottomRule.
        boolean playingAutoPlayWithoutEndCard = playbackFadeFlags != 0 && autoPlayEnabled ? endCardHidden : false;
        long primaryFadeFlags = dirtyFlags & 0x7808c2L;
        boolean primaryAutoPlayWithoutEndCard = primaryFadeFlags != 0 ? primaryAutoPlay ? endCardHidden : false : false;
        boolean secondaryAutoPlayWithoutEndCard = secondaryFadeFlags != 0 && secondaryAutoPlay ? endCardHidden : false;
        // From here each view is touched only when a bit of its source mask is set, so unchanged
        // views are not rewritten.
        if ((dirtyFlags & 0x501000L) != 0) {
            ViewBindingAdapterKt.setVisible(this.titleText, liveVisible);
        }
        if ((dirtyFlags & 0x500008L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, ratingText);
        }
        if ((dirtyFlags & 0x500004L) != 0) {
            ViewBindingAdapterKt.setVisible(this.captionText, bannerVisible);
        }
        if ((dirtyFlags & 0x500001L) != 0) {
            // The primary title is announced from contentFrame and also becomes the content
            // description of both layouts below.
            AccessibilityBindings.announceForAccessibility(this.contentFrame, primaryTitle);
            // The content-description calls are guarded by an SDK level check, so they run only
            // when the reported build SDK is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.headerLayout.setContentDescription(primaryTitle);
                this.rootLayout.setContentDescription(primaryTitle);
            }
        }
        // The background and click listener are applied only on a full refresh, since bit 22 is
        // their only trigger.
        if ((dirtyFlags & 0x400000L) != 0) {
            ViewBindingAdapter.setBackground(this.actionButton, drawable);
            this.actionButton.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0x500400L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.actionButton.setContentDescription(countdownContentDescription);
        }
        if ((dirtyFlags & 0x502200L) != 0) {
            // The divider, button row and spacer share one visibility: warning shown and temp pass
            // active.
            ViewBindingAdapterKt.setVisible(this.divider, tempPassActive);
            ViewBindingAdapterKt.setVisible(this.buttonRow, tempPassActive);
            ViewBindingAdapterKt.setVisible(this.spacer, tempPassActive);
        }
        if ((dirtyFlags & 0x504000L) != 0) {
            // Both views show the same text. The same applies to titleLine2 in the next block.
            TextViewBindingAdapter.setText(this.labelTwo, titleLine1);
            TextViewBindingAdapter.setText(this.errorText, titleLine1);
        }
        if ((dirtyFlags & 0x500010L) != 0) {
            TextViewBindingAdapter.setText(this.labelThree, titleLine2);
            TextViewBindingAdapter.setText(this.footerText, titleLine2);
        }
        if ((dirtyFlags & 0x708880L) != 0) {
            // topRule and overlayFrame both fade in on playing with no end card. The overlay uses
            // the delayed variant, and both receive the not-in-free-preview flag.
            FadeInBindingAdapter.fadeIn(this.topRule, playingWithoutEndCard, notFreePreviewActive);
            DelayedFadeInBindingAdapter.delayedFadeIn(this.overlayFrame, playingWithoutEndCard, notFreePreviewActive);
        }
        if (playbackFadeFlags != 0) {
            // Uses the auto-play-narrowed flag, so bottomRule needs auto-play, playback and a
            // hidden end card.
            FadeInBindingAdapter.fadeIn(this.bottomRule, playingAutoPlayWithoutEndCard, notFreePreviewActive);
        }
        if ((dirtyFlags & 0x508000L) != 0) {
            // The loading view follows playback active, and the badge is shown only when playback
            // is not active.
            ThreeDotLoadingView.setLoading(this.dotLoadingView, playbackActive);
            ViewBindingAdapterKt.setVisible(this.badgeFrame, notPlaybackActive);
        }
        if ((dirtyFlags & 0x500100L) != 0) {
            // rootFrame is visible only while buffering.
            ViewBindingAdapterKt.setVisible(this.rootFrame, buffering);
        }
        if ((dirtyFlags & 0x500020L) != 0) {
            TextViewBindingAdapter.setText(this.titleText3, statusText);
        }
        if (secondaryFadeFlags != 0) {
            // headerLayout follows the secondary action combination, and rootLayout the primary
            // one. Both move up as they fade in.
            FadeInMoveUpBindingAdapter.fadeInMoveUp(this.headerLayout, secondaryAutoPlayWithoutEndCard, notFreePreviewActive);
        }
        if (primaryFadeFlags != 0) {
            FadeInMoveUpBindingAdapter.fadeInMoveUp(this.rootLayout, primaryAutoPlayWithoutEndCard, notFreePreviewActive);
        }
        if ((dirtyFlags & 0x540000L) != 0) {
            // The announcement is sent from badgeFrame, the same view whose visibility follows not
            // playing.
            AccessibilityBindings.announceForAccessibility(this.badgeFrame, announcement);
        }
        if ((dirtyFlags & 0x510000L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, countdownText);
        }
    }

    static {
        // Only two of the 23 slots are found by view id. The rest are matched by their layout tags
        // in mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 21 is cast to ProgressBar and slot 22 to TextView in the constructor, so these
        // indices must match those casts.
        sViewsWithIds.put(ViewIds.circle_progress_bar, 21);
        sViewsWithIds.put(ViewIds.free_preview, 22);
        sIncludes = includedLayouts;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ProgressViewModel detailModel2 = this.detailModel;
        if (detailModel2 != null) {
            detailModel2.onLinkTvProvider();
        }
    }
}
