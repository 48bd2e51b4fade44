/*
 * Binds an end-card layout to a TvPlayerViewModel held as the card model. It keeps the root's
 * background colour and one overlay view's visibility in step with two of that model's LiveData
 * values. Setters and LiveData callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and recomputes only the
 * outputs whose masks overlap them. Bit 0x200 from invalidateAll lies in every mask, so the call
 * in the constructor forces one full pass before anything else has been set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

import app.resources3.BR;
import app.resources9.ColorRes2;

public class EndCardBinding extends EndCardBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each ID-only view to its slot in the array built by mapBindings; slot 0 holds the
        // root, so these six IDs fill slots 1 to 6 and seven slots are requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources9.ConsentViewIds.linkprovider_success_overlay, 1);
        sViewsWithIds.put(app.resources9.ConsentViewIds.endCardContainer, 2);
        sViewsWithIds.put(app.resources9.ConsentViewIds.videoViewContainer, 3);
        sViewsWithIds.put(app.resources9.ConsentViewIds.endCardBingeContainer, 4);
        sViewsWithIds.put(app.resources9.ConsentViewIds.track_change_container, 5);
        sViewsWithIds.put(app.resources9.ConsentViewIds.peacock_container, 6);
    }

    public EndCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EndCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of LiveData observer slots, matching indices 0 and 1 passed to
        // updateLiveDataRegistration; the casts take slots straight from the mapping above, with
        // slot 0 as the root BrowseFrameLayout.
        super(bindingComponent, root, 2
            , (androidx.leanback.widget.BrowseFrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clears the root's tag once mapBindings has read it, then setRootTag ties the root view
        // to this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: any pending bits are replaced by 0x200, which every
                // mask in executeBindings contains, so nothing is lost by dropping them.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is due; executeBindings resets the field to zero when it
            // runs.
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
            if (BR.configModel == variableId) {
                setConfigModel((app.vod2.ErrorViewModel) variable);
            }
            else if (BR.viewStateModel == variableId) {
                setViewStateModel((app.vod2.ProgressViewModel) variable);
            }
            else if (BR.controlsModel == variableId) {
                setControlsModel((app.vod2.AdViewModel) variable);
            }
            else if (BR.cardModel == variableId) {
                setCardModel((app.di2.TvPlayerViewModel) variable);
            }
            else if (BR.settingsModel == variableId) {
                setSettingsModel((app.vod2.PlayerMessageViewModel) variable);
            }
            else if (BR.themeModel == variableId) {
                setThemeModel((app.vod2.VodPlayerViewModel) variable);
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
    public void setConfigModel(@Nullable app.vod2.ErrorViewModel ConfigModel) {
        // Stores the reference only; unlike setCardModel, this setter and the other non-card
        // setters set no dirty bit and request no rebind, and executeBindings reads only the card
        // model.
        this.mConfigModel = ConfigModel;
    }
    @Override
    public void setViewStateModel(@Nullable app.vod2.ProgressViewModel ViewStateModel) {
        this.mViewStateModel = ViewStateModel;
    }
    @Override
    public void setControlsModel(@Nullable app.vod2.AdViewModel ControlsModel) {
        this.mControlsModel = ControlsModel;
    }
    @Override
    public void setCardModel(@Nullable app.di2.TvPlayerViewModel CardModel) {
        this.mCardModel = CardModel;
        synchronized(this) {
            // 0x20 lies in both 0x221 and 0x222, so a new card model re-reads both LiveData values
            // and moves both observer slots to the new model's LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cardModel);
        super.requestRebind();
    }
    @Override
    public void setSettingsModel(@Nullable app.vod2.PlayerMessageViewModel SettingsModel) {
        this.mSettingsModel = SettingsModel;
    }
    @Override
    public void setThemeModel(@Nullable app.vod2.VodPlayerViewModel ThemeModel) {
        this.mThemeModel = ThemeModel;
    }
    @Override
    public void setPlaybackModel(@Nullable app.di2.VodTvControlsViewModel PlaybackModel) {
        this.mPlaybackModel = PlaybackModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0 holds
        // getBackgroundBlack and slot 1 holds getLoadingVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeCardModelFocus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCardModelLoaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardModelFocus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CardModelFocus, int fieldId) {
        // Only a whole-value change (BR._all) counts; bit 0x1 falls under mask 0x221 alone, so
        // just the background is redone.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardModelLoaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CardModelLoaded, int fieldId) {
        // Bit 0x2 falls under mask 0x222 alone, so just the overlay's visibility is redone.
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
        // Snapshot and clear under the lock so a change that lands during the pass sets fresh bits
        // and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.di2.TvPlayerViewModel cardModel = mCardModel;
        int rootAndroidRColorBlackRootGetRes = 0;
        boolean cardModelLoadedJavaLangBooleanValue = false;

        if ((dirtyFlags & 0x223L) != 0) {

            if ((dirtyFlags & 0x221L) != 0) {
                    LiveData<Boolean> cardModelFocus = null;
                    // With a null card model the LiveData stays null; registering null drops any
                    // earlier observer on slot 0, and the value unboxes to false.
                    if (cardModel != null) {
                        // read CardModel.focus
                        cardModelFocus = cardModel.getBackgroundBlack();
                    }
                    updateLiveDataRegistration(0, cardModelFocus);

                    // read CardModel.focus.getValue().booleanValue()
                    boolean cardModelFocusJavaLangBooleanValue = ViewDataBinding.safeUnbox(cardModelFocus != null ? cardModelFocus.getValue() : null);
                if((dirtyFlags & 0x221L) != 0) {
                    if(cardModelFocusJavaLangBooleanValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read CardModel.focus ? android.R.color.black : ColorRes.black85
                    rootAndroidRColorBlackRootGetRes = ViewDataBinding.getColorFromResource(this.root, cardModelFocusJavaLangBooleanValue ? android.R.color.black : ColorRes2.black85);
            }
            if ((dirtyFlags & 0x222L) != 0) {
                    LiveData<Boolean> cardModelLoaded = null;
                    if (cardModel != null) {
                        // read CardModel.Loaded
                        cardModelLoaded = cardModel.getLoadingVisible();
                    }
                    // Slot 1 follows getLoadingVisible; a null LiveData or a null value unboxes to
                    // false.
                    updateLiveDataRegistration(1, cardModelLoaded);

                    // read CardModel.Loaded.getValue().booleanValue()
                    cardModelLoadedJavaLangBooleanValue = ViewDataBinding.safeUnbox(cardModelLoaded != null ? cardModelLoaded.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // Example: a true background flag gives android.R.color.black; false, null or a
            // missing model gives ColorRes2.black85, which is wrapped as a ColorDrawable before
            // being set.
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(rootAndroidRColorBlackRootGetRes));
        }
        if ((dirtyFlags & 0x222L) != 0) {
            // The overlay in slot 1 is shown only when the loading flag is true.
            ViewBindingAdapterKt.setVisible(this.linkproviderSuccessOverlay, cardModelLoadedJavaLangBooleanValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
