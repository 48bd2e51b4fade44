/*
 * Binds a MarketingModule and a BooleanStatePair onto the standard marketing card, which has no
 * GardatixView, and drives the included CTA row binding. Setters and the two observed flags set
 * bits in dirtyFlags under the object lock and request a rebind. executeBindings snapshots and
 * clears the bits, recomputes the groups whose masks match, writes the views, and finally runs the
 * CTA binding's pass. Unlike the Gardatix card, it also copies the model's aria label into the
 * card's content description. invalidateAll, hasPendingBindings and setLifecycleOwner each forward
 * to the CTA binding.
 */
package app.marketing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.app.feature.marketing.mobile.MobileMarketingModuleLayout;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;

import player.flags.BooleanStatePair;
import marketing.CtaButtonState;
import marketing.MarketingModule;
import app.resources3.BR;
import marketingdecoration.LayoutIds;
import app.drawable.StringResources;
import app.drawable.ViewIds;
import com.cylara.commonui.bindinghelpers.VisibilityConverter;

public class MarketingModuleBinding extends MarketingModuleBaseBinding {

    @Nullable
    private final static ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(18);
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        INCLUDES.setIncludes(2, new String[]{"adapter_section_marketing_module_cta_mobile"}, new int[]{10},
                new int[]{LayoutIds.adapter_section_marketing_module_cta_mobile});
        viewIdMap = new SparseIntArray();
        // Views located by id fill slots 11 to 17.
        viewIdMap.put(ViewIds.mainLayout, 11);
        viewIdMap.put(ViewIds.playerVideoView, 12);
        viewIdMap.put(ViewIds.mainImageView, 13);
        viewIdMap.put(ViewIds.logoImageView, 14);
        viewIdMap.put(ViewIds.sponsorLogoImageLayout, 15);
        viewIdMap.put(ViewIds.sponsorLogoImageView, 16);
        viewIdMap.put(ViewIds.playlistIconView, 17);
    }

    // views
    @NonNull
    private final LinearLayout container;

    /**
     * Bits: 1 first flag, 2 second flag, 4 CTA row, 8 model, 16 view state, 32 full invalidation.
     * Bits 64 and 128 exist only in the local copy inside executeBindings. The constructor's
     * invalidateAll overwrites the initial all-ones value with 32.
     */
    private long dirtyFlags = -1L;

    public MarketingModuleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, viewIdMap));
    }

    /**
     * A change to local field 1, the second flag, sets bit 2, which reruns only the toggle's
     * checked state.
     */
    private boolean onCheckedChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * A change to local field 0, the first flag, sets bit 1, which reruns only the toggle's
     * visibility.
     */
    private boolean onVisibilityChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, the included CTA binding: a change sets bit 4.
     */
    private boolean onCtaChanged(CtaSectionBaseBinding observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears under the lock; bits set by a setter during this pass schedule
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MarketingModule viewModel = mViewModel;
        BooleanStatePair viewState = mViewState;

        int badgeColor = 0;
        int playlistCount = 0;
        boolean isLoading = false;
        int descriptionColor = 0;
        boolean isChecked2 = false;
        boolean isLocked = false;
        String logoAltText = null;
        String descriptionText = null;
        String playlistTitle$ = null;
        String badgeText = null;
        String description = null;
        boolean isLiveAndBadgeTextNullAndNotEmpty = false;
        boolean isPlaylistVisible = false;
        CtaButtonState primaryCta = null;
        String ariaLabel = null;

        boolean isLive = false;
        // Mask 40 is model (8) or full invalidation (32). All model-derived values are recomputed
        // together, and they stay at the defaults above when the model is null.
        if ((dirtyFlags & 40) != 0) {
            if (viewModel != null) {
                ariaLabel = viewModel.getAriaLabel();
                badgeText = viewModel.getBadge();
                // Each local feeds a view as follows: the logo alt text goes to subtitleText, the
                // description to ctaText, and the sponsor logo alt text to sponsorText.
                description = viewModel.getLogoAltText();
                descriptionColor = viewModel.getDescriptionColor();
                descriptionText = viewModel.getSponsorLogoAltText();
                badgeColor = viewModel.getBadgeColor();
                isLocked = viewModel.isLocked();
                primaryCta = viewModel.getPrimaryCta();
                logoAltText = viewModel.getDescription();
            }
            if (primaryCta != null) {
                // The primary CTA playlist count drives the playlist title text and whether the
                // playlist row shows.
                playlistCount = primaryCta.getPlaylistCount();
                isLive = primaryCta.isLive();
            }
            if ((dirtyFlags & 40) != 0) {
                // The local copy gets 128 for a live primary CTA or 64 otherwise; only 128 is
                // tested, to let the badge show.
                if (isLive) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // For example, a count of 2 makes the playlist row visible, while 0 or no primary CTA
            // hides it. The title string is still formatted with that count either way.
            String string = this.playlistTitle.getResources().getString(StringResources.marketing_module_playlist_title, playlistCount);
            isPlaylistVisible = playlistCount > 0;
            playlistTitle$ = string;

        }
        // Mask 51 is bits 1, 2, 16 and 32; mask 49 narrows this to the first flag and mask 50 to
        // the second.
        if ((dirtyFlags & 51) != 0) {
            if ((dirtyFlags & 49) != 0) {
                ObservableBoolean firstFlag = viewState != null ? viewState.getFirstFlag() : null;
                // Registers the flag as local field 0, replacing any earlier registration, so its
                // changes reach onVisibilityChanged. A missing state or flag reads as false.
                updateRegistration(0, firstFlag);
                isLoading = firstFlag != null ? firstFlag.get() : false;
            }
            if ((dirtyFlags & 50) != 0) {
                ObservableBoolean secondFlag = viewState != null ? viewState.getSecondFlag() : null;
                // Local field 1 feeds onCheckedChanged in the same way.
                updateRegistration(1, secondFlag);
                isChecked2 = secondFlag != null ? secondFlag.get() : false;
            }

        }
        if ((dirtyFlags & 128) != 0) {
            // For example, a live CTA with badge "NEW" shows the badge; a live CTA with a null or
            // empty badge, or a CTA that is not live, leaves it hidden.
            final boolean isNullOrEmpty = badgeText == null || badgeText.isEmpty();
            isLiveAndBadgeTextNullAndNotEmpty = isLive && !isNullOrEmpty;

        }
        boolean isTitleVisible = false;
        // Outside a model pass titleText is not written at all, so the false default here is never
        // applied on its own.
        if ((dirtyFlags & 40) != 0) {
            isTitleVisible = isLiveAndBadgeTextNullAndNotEmpty;
        }
        if ((dirtyFlags & 50) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleButton, isChecked2);
        }
        if ((dirtyFlags & 49) != 0) {
            // The first flag, read into isLoading, controls whether the toggle button shows.
            this.toggleButton.setVisibility(VisibilityConverter.toVisibility(isLoading));
        }
        if ((dirtyFlags & 40) != 0) {
            // Tint lists need API 21, so older builds skip the badge colour.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.titleText.setBackgroundTintList(Converters.convertColorToColorStateList(badgeColor));
            }
            TextViewBindingAdapter.setText(this.titleText, badgeText);
            this.titleText.setVisibility(VisibilityConverter.toVisibility(isTitleVisible));
            // Sets the CTA binding's model and dirty bit; its views update in executeBindingsOn at
            // the end of this method.
            this.ctaSection.setViewModel(viewModel);
            TextViewBindingAdapter.setText(this.ctaText, logoAltText);
            this.ctaText.setTextColor(descriptionColor);
            // The play icon is shown when the model reports isLocked.
            this.playIcon.setVisibility(VisibilityConverter.toVisibility(isLocked));
            TextViewBindingAdapter.setText(this.subtitleText, description);
            this.playlistLayout.setVisibility(VisibilityConverter.toVisibility(isPlaylistVisible));
            TextViewBindingAdapter.setText(this.playlistTitle, playlistTitle$);
            TextViewBindingAdapter.setText(this.sponsorText, descriptionText);
            // The aria label becomes the card's content description for accessibility services; a
            // null label clears it.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.marketingModule.setContentDescription(ariaLabel);
            }
        }
        // Runs the CTA binding's pending pass after this card's, so the model set above reaches
        // its views in this same pass.
        executeBindingsOn(this.ctaSection);
    }

    public void setViewState(@Nullable BooleanStatePair viewState) {
        this.mViewState = viewState;
        // Bit 16 reruns both flag bindings, so the new pair's flags are registered and read.
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is also pending while the CTA binding has work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.ctaSection.hasPendingBindings();
    }

    public void setViewModel(@Nullable MarketingModule viewModel) {
        this.mViewModel = viewModel;
        // Bit 8 reruns only the model group (mask 40).
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is in every mask used by executeBindings, so this alone forces a full pass. The
            // CTA row is invalidated separately because its own bits live in its own binding.
            this.dirtyFlags = 32L;
        }
        ctaSection.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration slots: 0 is the first flag, 1 the second flag and 2 the
        // CTA binding.
        switch (localFieldId) {
            case 0:
                return onVisibilityChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onCheckedChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onCtaChanged((CtaSectionBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included CTA binding observes with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.ctaSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only viewModel and viewState are accepted; other ids return false and leave the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((MarketingModule) variable);
        } else if (BR.viewState == variableId) {
            setViewState((BooleanStatePair) variable);
        } else {
            return false;
        }
        return true;
    }

    private MarketingModuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout has no GardatixView, so that argument is null. Slot 2 is the container and
        // slot 10 is the CTA binding.
        super(bindingComponent, root, 3,
                (ToggleButton) bindings[1],
                null,
                (TextView) bindings[5],
                (CtaSectionBaseBinding) bindings[10],
                (TextView) bindings[9],
                (ImageView) bindings[8],
                (TextView) bindings[3],
                (ImageView) bindings[14],
                (ImageView) bindings[13],
                (FrameLayout) bindings[11],
                (MobileMarketingModuleLayout) bindings[0],
                (ExoPlayerVideoView) bindings[12],
                (ImageView) bindings[17],
                (LinearLayout) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[4],
                (FrameLayout) bindings[15],
                (ImageView) bindings[16]);
        // Clears the tags mapBindings used to find these views, now that they are held in fields.
        this.toggleButton.setTag(null);
        this.titleText.setTag(null);
        // Registers the CTA binding as a child of this one.
        setContainedBinding(this.ctaSection);
        this.ctaText.setTag(null);
        this.playIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.marketingModule.setTag(null);
        this.container = (LinearLayout) bindings[2];
        this.container.setTag(null);
        this.playlistLayout.setTag(null);
        this.playlistTitle.setTag(null);
        this.sponsorText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass with bit 32, while both variables are still null.
        invalidateAll();
    }

}
