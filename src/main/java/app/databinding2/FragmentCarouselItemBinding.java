/*
 * Binds the carousel slide card layout by handing its 31 mapped views to the base class, with no
 * included layouts. Each typed setter stores its value, sets its own dirty bit under the lock and
 * requests a rebind. executeBindings only clears those bits, so no pass changes any view.
 * setVariable rejects every id, leaving the typed setters as the only way to set the variables.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import events.ItemData;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.SlideItem;
import gardatix.coordinator.Coordinator;

/**
 * Implementation for the fragment_carousel_item layout. Its views are found by id; the variables are kept for the
 * callers that read them back, and each change asks for a rebind.
 */
public class FragmentCarouselItemBinding extends SlideCardBaseBinding {

    /**
     * No child layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; slots 1 to 31 are filled here, and slot 0 is neither mapped
     * nor passed on.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.separator, 1);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.thumbnail, 2);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.thumbnailFrame, 3);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.contentLayout, 4);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.overlayLayout, 5);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.badgeFrame, 6);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.title_text, 7);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.infoLayout, 8);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.focusBar, 9);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.descriptionLayout, 10);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.playIcon, 11);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.durationText, 12);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.lockIcon, 13);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.subtitleText, 14);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.badgeLayout, 15);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.dimOverlay, 16);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.watchedText, 17);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.progressBar, 18);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.timeText, 19);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.progressLayout, 20);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.loadingBar, 21);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.ageRatingText, 22);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.channelText, 23);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.footer_layout, 24);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.networkLogo, 25);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.rankText, 26);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.descriptionText, 27);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.rootLayout, 28);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.topDivider, 29);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.bottomDivider, 30);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.ctaText, 31);
    }

    public FragmentCarouselItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 32 covers the highest slot, 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private FragmentCarouselItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type at the same position in the base constructor, so a view of
        // another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (View) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (View) bindings[16]
            , (TextView) bindings[17]
            , (ProgressBar) bindings[18]
            , (TextView) bindings[19]
            , (ConstraintLayout) bindings[20]
            , (ProgressBar) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (ConstraintLayout) bindings[24]
            , (ImageView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (ConstraintLayout) bindings[28]
            , (View) bindings[29]
            , (View) bindings[30]
            , (TextView) bindings[31]
            );
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // The field starts with every bit set; this call lowers it to 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 lies above the six setter bits 0x1 to 0x20 and only marks the binding as
            // pending.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags count, since it holds no child bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every id is rejected, so setting a variable by id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    /**
     * Bit 0x1. Like every setter here, it writes the value before taking the lock and requests a
     * rebind that changes no view.
     */
    @Override
    public void setSlide(@Nullable SlideItem slide) {
        this.mSlide = slide;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * Bit 0x2 marks the destination type.
     */
    @Override
    public void setSlideType(@Nullable CtaLink.DestinationType slideType) {
        this.mSlideType = slideType;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    /**
     * Bit 0x4 marks the observable slide.
     */
    @Override
    public void setSlideObservable(@Nullable ItemData<SlideItem> slideObservable) {
        this.mSlideObservable = slideObservable;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    /**
     * Bit 0x8 marks the progress flag.
     */
    @Override
    public void setShowProgress(@Nullable boolean showProgress) {
        this.mShowProgress = showProgress;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    /**
     * Bit 0x10 marks the click coordinator.
     */
    @Override
    public void setCardClickHandler(@Nullable Coordinator cardClickHandler) {
        this.mCardClickHandler = cardClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    /**
     * Bit 0x20 marks the focus flag.
     */
    @Override
    public void setFocused(@Nullable boolean focused) {
        this.mFocused = focused;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so nothing calls for a rebind through this method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole pass, which turns hasPendingBindings false without reading
     * any variable.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
