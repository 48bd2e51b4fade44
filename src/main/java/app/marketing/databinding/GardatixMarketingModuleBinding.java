/*
 * Binds a MarketingModule and a BooleanStatePair onto a marketing card that also carries a
 * GardatixView, and drives the included CTA row binding. Setters and observable callbacks OR bits
 * into dirtyFlags under the object lock and request a rebind. executeBindings snapshots and clears
 * the bits, recomputes only the groups whose masks match, writes the views, then runs the CTA
 * binding's own pass. The view state's two ObservableBoolean flags are registered as local fields
 * 0 and 1, so flipping either one reruns just the toggle button bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the CTA binding as well.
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
import com.cylara.ui.gardatix.widget.GardatixView;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;

import player.flags.BooleanStatePair;
import marketing.CtaButtonState;
import marketing.MarketingModule;
import app.resources3.BR;
import marketingdecoration.LayoutIds;
import app.drawable.StringResources;
import app.drawable.ViewIds;
import com.cylara.commonui.bindinghelpers.VisibilityConverter;

/**
 * Same card as the standard marketing module binding, plus a GardatixView showing the model's
 * background image.
 */
public class GardatixMarketingModuleBinding extends MarketingModuleBaseBinding {

    @Nullable
    private final static ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(19);
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        INCLUDES.setIncludes(3, new String[]{"adapter_section_marketing_module_cta_mobile"}, new int[]{11},
                new int[]{LayoutIds.adapter_section_marketing_module_cta_mobile});
        viewIdMap = new SparseIntArray();
        // Views located by id fill slots 12 to 18, which the constructor reads.
        viewIdMap.put(ViewIds.mainLayout, 12);
        viewIdMap.put(ViewIds.playerVideoView, 13);
        viewIdMap.put(ViewIds.mainImageView, 14);
        viewIdMap.put(ViewIds.logoImageView, 15);
        viewIdMap.put(ViewIds.sponsorLogoImageLayout, 16);
        viewIdMap.put(ViewIds.sponsorLogoImageView, 17);
        viewIdMap.put(ViewIds.playlistIconView, 18);
    }

    // views
    @NonNull
    private final LinearLayout container;

    /**
     * Bits: 1 first flag, 2 second flag, 4 CTA row, 8 view model, 16 view state, 32 full
     * invalidation. Bits 64 and 128 are added only to the local copy in executeBindings. The field
     * starts with all bits set, but the constructor's invalidateAll replaces that with 32.
     */
    private long dirtyFlags = -1L;

    public GardatixMarketingModuleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, viewIdMap));
    }

    /**
     * Reached through onFieldChange for local field 1, the second flag. An ObservableBoolean
     * change arrives as BR._all and sets bit 2, so only the checked-state binding reruns.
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
     * Local field 0, the first flag: a change sets bit 1, which reruns only the toggle button's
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
     * Local field 2, the included CTA binding: a BR._all change sets bit 4.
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
            // Snapshots and then clears under the same lock the setters use, so no bit set in the
            // meantime is lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MarketingModule viewModel = mViewModel;
        BooleanStatePair viewState = mViewState;

        int badgeColor = 0;
        String backgroundImageUrl = null;
        int descriptionColor = 0;
        String sponsorLogoAltText = null;
        String playlistTitle$ = null;
        int playlistCount = 0;
        String badgeText = null;
        String logoAltText = null;
        String description = null;
        boolean isChecked2 = false;
        boolean isLocked = false;
        CtaButtonState primaryCta = null;
        boolean isChecked = false;
        boolean isLiveAndBadgeTextNullAndNotEmpty = false;
        boolean isPlaylistVisible = false;

        boolean isLive = false;
        // Mask 40 is bit 8 (model) plus bit 32 (invalidate all). Every value read from the model
        // is recomputed together, and with a null model they keep the defaults declared above.
        if ((dirtyFlags & 40) != 0) {
            if (viewModel != null) {
                badgeText = viewModel.getBadge();
                logoAltText = viewModel.getLogoAltText();
                descriptionColor = viewModel.getDescriptionColor();
                backgroundImageUrl = viewModel.getBackgroundImageUrl();
                sponsorLogoAltText = viewModel.getSponsorLogoAltText();
                badgeColor = viewModel.getBadgeColor();
                isLocked = viewModel.isLocked();
                primaryCta = viewModel.getPrimaryCta();
                description = viewModel.getDescription();
            }
            if (primaryCta != null) {
                playlistCount = primaryCta.getPlaylistCount();
                isLive = primaryCta.isLive();
            }
            if ((dirtyFlags & 40) != 0) {
                // Marks the local copy with 128 when the primary CTA is live, or 64 when it is
                // not. Only 128 is tested below, to decide the badge visibility.
                if (isLive) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // The row shows only for a positive count: 3 gives a visible row, while 0 or a missing
            // primary CTA hides it. The title is still formatted with the count either way.
            String string = this.playlistTitle.getResources().getString(StringResources.marketing_module_playlist_title, playlistCount);
            isPlaylistVisible = playlistCount > 0;
            playlistTitle$ = string;

        }
        // Mask 51 is bits 1, 2, 16 and 32: a flag change, a new view state or a full invalidation.
        if ((dirtyFlags & 51) != 0) {
            if ((dirtyFlags & 49) != 0) {
                ObservableBoolean firstFlag = viewState != null ? viewState.getFirstFlag() : null;
                // Registers the current first flag as local field 0, replacing any earlier
                // registration, so its later changes reach onVisibilityChanged. A null view state
                // or flag reads as false.
                updateRegistration(0, firstFlag);
                isChecked = firstFlag != null ? firstFlag.get() : false;
            }
            if ((dirtyFlags & 50) != 0) {
                ObservableBoolean secondFlag = viewState != null ? viewState.getSecondFlag() : null;
                // Does the same for the second flag as local field 1, which feeds
                // onCheckedChanged.
                updateRegistration(1, secondFlag);
                isChecked2 = secondFlag != null ? secondFlag.get() : false;
            }

        }
        if ((dirtyFlags & 128) != 0) {
            // The badge shows only for a live primary CTA with a non-empty badge. If it is live
            // with a null or empty badge, it stays hidden; if it is not live, this block is
            // skipped and the value stays false.
            final boolean isNullOrEmpty = badgeText == null || badgeText.isEmpty();
            isLiveAndBadgeTextNullAndNotEmpty = isLive && !isNullOrEmpty;

        }
        boolean isTitleVisible = false;
        if ((dirtyFlags & 40) != 0) {
            // This is set only in a model pass. Otherwise titleText is not touched at all, because
            // its writes are also inside the mask-40 block.
            isTitleVisible = isLiveAndBadgeTextNullAndNotEmpty;
        }
        if ((dirtyFlags & 50) != 0) {
            // Mask 50 means the second flag sets the toggle's checked state; mask 49 below means
            // the first flag sets its visibility.
            CompoundButtonBindingAdapter.setChecked(this.toggleButton, isChecked2);
        }
        if ((dirtyFlags & 49) != 0) {
            this.toggleButton.setVisibility(VisibilityConverter.toVisibility(isChecked));
        }
        if ((dirtyFlags & 40) != 0) {
            // Applies only here, since this layout supplies a non-null GardatixView.
            this.gardatixView.setImageUrl(backgroundImageUrl);
            TextViewBindingAdapter.setText(this.titleText, badgeText);
            this.titleText.setVisibility(VisibilityConverter.toVisibility(isTitleVisible));
            // Passing the model down only marks the CTA binding dirty; its views change when
            // executeBindingsOn runs it at the end of this method.
            this.ctaSection.setViewModel(viewModel);
            // ctaText shows the model's description in its description colour, subtitleText shows
            // the logo alt text, and sponsorText shows the sponsor logo alt text.
            TextViewBindingAdapter.setText(this.ctaText, description);
            this.ctaText.setTextColor(descriptionColor);
            // The play icon shows when the model reports isLocked.
            this.playIcon.setVisibility(VisibilityConverter.toVisibility(isLocked));
            TextViewBindingAdapter.setText(this.subtitleText, logoAltText);
            this.playlistLayout.setVisibility(VisibilityConverter.toVisibility(isPlaylistVisible));
            TextViewBindingAdapter.setText(this.playlistTitle, playlistTitle$);
            TextViewBindingAdapter.setText(this.sponsorText, sponsorLogoAltText);
            // Tint lists need API 21, so older builds skip the badge colour.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.titleText.setBackgroundTintList(Converters.convertColorToColorStateList(badgeColor));
            }
        }
        // Runs any pending CTA pass after this card's bindings, including the pass for the model
        // just handed to it.
        executeBindingsOn(this.ctaSection);
    }

    public void setViewState(@Nullable BooleanStatePair viewState) {
        this.mViewState = viewState;
        synchronized (this) {
            // Bit 16 reruns both flag bindings (masks 49 and 50), so the new pair's flags are
            // registered and read.
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this card has any bit set or the CTA binding reports pending work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.ctaSection.hasPendingBindings();
    }

    public void setViewModel(@Nullable MarketingModule viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 reruns every model-driven binding (mask 40) and leaves the flag bindings
            // alone.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 falls in every mask (40, 49, 50 and 51), so one pass redoes everything. The
            // CTA binding is invalidated separately because its state is not tracked in these
            // bits.
            this.dirtyFlags = 32L;
        }
        ctaSection.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots: 0 is the first flag, 1 the second
        // flag and 2 the CTA binding. Any other id reports no change.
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
        super.setLifecycleOwner(lifecycleOwner);
        // The included CTA binding gets the same owner, so both bindings follow one lifecycle.
        this.ctaSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only viewModel and viewState; any other id returns false without changing
        // anything.
        if (BR.viewModel == variableId) {
            setViewModel((MarketingModule) variable);
        } else if (BR.viewState == variableId) {
            setViewState((BooleanStatePair) variable);
        } else {
            return false;
        }
        return true;
    }

    private GardatixMarketingModuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The GardatixView comes from slot 1, so other indices sit one above the standard card's.
        super(bindingComponent, root, 3,
                (ToggleButton) bindings[2],
                (GardatixView) bindings[1],
                (TextView) bindings[6],
                (CtaSectionBaseBinding) bindings[11],
                (TextView) bindings[10],
                (ImageView) bindings[9],
                (TextView) bindings[4],
                (ImageView) bindings[15],
                (ImageView) bindings[14],
                (FrameLayout) bindings[12],
                (MobileMarketingModuleLayout) bindings[0],
                (ExoPlayerVideoView) bindings[13],
                (ImageView) bindings[18],
                (LinearLayout) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[5],
                (FrameLayout) bindings[16],
                (ImageView) bindings[17]);
        // Clears the tags that mapBindings used to locate these views.
        this.toggleButton.setTag(null);
        this.gardatixView.setTag(null);
        this.titleText.setTag(null);
        // Registers the included CTA binding as a child of this one.
        setContainedBinding(this.ctaSection);
        this.ctaText.setTag(null);
        this.playIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.marketingModule.setTag(null);
        // The container comes from slot 3, the view that includes the CTA layout.
        this.container = (LinearLayout) bindings[3];
        this.container.setTag(null);
        this.playlistLayout.setTag(null);
        this.playlistTitle.setTag(null);
        this.sponsorText.setTag(null);
        setRootTag(root);
        // Starts a full pass with bit 32 and invalidates the CTA row, so the views show the
        // initial null model and state.
        invalidateAll();
    }

}
