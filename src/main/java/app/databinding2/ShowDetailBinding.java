/*
 * Binds a video card to a single Video. It observes the video and its image, reads the title,
 * episode info line, flag string, live flag, progress and brand logo, and pushes them into its own
 * views and four included bindings: progress overlay, brand logo, watched layer and credit
 * confirmation. Setters and observer callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the sections whose mask
 * matches. hasPendingBindings, invalidateAll and setLifecycleOwner fan out to the included
 * bindings, and every executeBindings pass ends by running each of them.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.nbcu.tve.bravotv.androidtv.R;

public class ShowDetailBinding extends VideoCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Uses thirteen binding slots. The view in slot 1 includes two layouts bound into slots 9
        // and 11. The view in slot 3 includes the brand logo layout in slot 10, and the view in
        // slot 5 includes the credit confirmation layout in slot 12.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(1, 
            new String[] {"view_progress_watched", "view_watched_layer_show_detail"},
            new int[] {9, 11},
            new int[] {R.layout.view_progress_watched,
                R.layout.view_watched_layer_show_detail});
        includedLayouts.setIncludes(3, 
            new String[] {"brand_tile_logo_view_large"},
            new int[] {10},
            new int[] {R.layout.brand_tile_logo_view_large});
        includedLayouts.setIncludes(5, 
            new String[] {"view_signin_episode_credit_confirmation"},
            new int[] {12},
            new int[] {R.layout.view_signin_episode_credit_confirmation});
        // No view-id map is given, so every slot is located through layout tags or the includes
        // above.
        viewIdMap = null;
    }

    /**
     * Bit set of pending work: 0x1 means the video was replaced or changed as a whole, and 0x2
     * means the image changed (either its own field or the video's field 131). 0x4 is an overlay
     * change, 0x8, 0x10 and 0x20 are video fields 193, 99 and 285, and 0x40 is a full
     * invalidation. The field starts at -1 until the constructor's invalidateAll sets it to 0x40.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final android.widget.FrameLayout progressContainer;

    @Nullable
    private final app.binding5.LogoBinding brandLogo;

    @Nullable
    private final app.databinding2.ViewSigninEpisodeCreditConfirmationBinding creditConfirmation;

    @Nullable
    private final app.binding5.WatchedProgressBinding watchedLayer;

    @NonNull
    private final android.widget.TextView statusText;

    @NonNull
    private final android.widget.TextView subtitleText2;

    public ShowDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }
    private ShowDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3: field 0 is the video, 1 is its image and 2 is the overlay, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (app.ui.components.VisibilityBinding) bindings[9]
            );
        // Each setTag(null) clears the binding tag that mapBindings used to find that view.
        this.frame.setTag(null);
        this.relativeLayout.setTag(null);
        this.imageView.setTag(null);
        this.watchedLayer = (app.binding5.WatchedProgressBinding) bindings[11];
        // Registering each included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.watchedLayer);
        this.brandLogo = (app.binding5.LogoBinding) bindings[10];
        setContainedBinding(this.brandLogo);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        this.progressContainer = (android.widget.FrameLayout) bindings[5];
        this.progressContainer.setTag(null);
        this.creditConfirmation = (app.databinding2.ViewSigninEpisodeCreditConfirmationBinding) bindings[12];
        setContainedBinding(this.creditConfirmation);
        this.subtitleText2 = (android.widget.TextView) bindings[6];
        this.subtitleText2.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.card.setTag(null);
        setContainedBinding(this.overlay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock first. Each included binding is then
        // asked in turn, and the first one reporting pending work decides the result.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (overlay.hasPendingBindings()) {
            return true;
        }
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        if (watchedLayer.hasPendingBindings()) {
            return true;
        }
        if (creditConfirmation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask tested by executeBindings, so a full invalidation
                // refreshes every section. It replaces the existing bits rather than ORing into
                // them.
                dirtyFlags = 0x40L;
        }
        overlay.invalidateAll();
        brandLogo.invalidateAll();
        watchedLayer.invalidateAll();
        creditConfirmation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 178 is the same id setVideo passes to notifyPropertyChanged. Any other id stores nothing
        // and returns false.
        if (178 == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.cylara.logic.model.Video Video) {
        // Moves the observer to the new video as local field 0 before storing it, so later
        // property changes on that object reach onChangeVideo.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            // 0x1 is part of every video-dependent mask, so replacing the video refreshes the
            // image, texts, badges, colours and visibility together.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        overlay.setLifecycleOwner(lifecycleOwner);
        brandLogo.setLifecycleOwner(lifecycleOwner);
        watchedLayer.setLifecycleOwner(lifecycleOwner);
        creditConfirmation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the caller the change needs a rebind; unknown local fields return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onChangeVideoImage((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 2 :
                return onChangeOverlay((app.ui.components.VisibilityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOverlay(app.ui.components.VisibilityBinding Overlay, int fieldId) {
        // Only field id 0, a change of the whole overlay, is recognised. No mask in
        // executeBindings tests 0x4, so the resulting pass reaches the overlay only through
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoImage(com.cylara.logic.model.ImageDerivative VideoImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideo(com.cylara.logic.model.Video Video, int fieldId) {
        // Each recognised field sets only the bit of the section that reads it. For example, a
        // change of field 193 sets 0x8, which matches just the 0x49 mask, so only the live flag
        // and the status colours are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step. A change arriving while the views are
            // being updated then sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String videoFlagString = null;
        java.lang.String videoLogo = null;
        boolean videoBrandShowBrandLogo = false;
        com.cylara.logic.model.Video video = null;
        int statusTextVisibility = 0;
        int statusTextBackgroundColor = 0;
        float videoProgressPctAlpha = 0;
        boolean overlayVisible = false;
        java.lang.String videoShowTitle = null;
        boolean videoIsLive = false;
        com.cylara.logic.model.ImageDerivative videoImage = null;
        int statusTextColor = 0;
        java.lang.String roomString = null;

        video = this.video;

        // Mask 0x43 covers a full invalidation, an image change or a video change. Re-reading the
        // image also moves the observation for local field 1 to the current image object.
        if ((dirtyFlags & 0x43L) != 0) {

                if (video != null) {
                    // read video.image
                    videoImage = video.getImage();
                }
                updateRegistration(1, videoImage);
        }
        // Mask 0x41 covers a replaced video or a full invalidation. With a null video every value
        // keeps its default: null title and logo, overlay hidden, alpha 0 and brand logo off.
        if ((dirtyFlags & 0x41L) != 0) {

                if (video != null) {
                    // read video.progressShouldShow()
                    overlayVisible = video.progressShouldShow();
                    // read video.progressPercentFloat
                    videoProgressPctAlpha = video.getProgressPercentFloat();
                    // read video.showTitle
                    videoShowTitle = video.getShowTitle();
                    // read video.whiteBrandLogo
                    videoLogo = video.getWhiteBrandLogo();
                    // read video.shouldShowBrandLogo()
                    videoBrandShowBrandLogo = video.shouldShowBrandLogo();
                }
        }
        // Mask 0x61 adds field 285 to the video triggers, so a change of that field re-reads only
        // the episode info line.
        if ((dirtyFlags & 0x61L) != 0) {

                if (video != null) {
                    // read video.showDetailEpisodeInfoLine
                    roomString = video.getShowDetailEpisodeInfoLine();
                }
        }
        // Mask 0x51 adds field 99. A null flag string counts as not empty, so the status text
        // stays VISIBLE; only a present but empty string sets it to GONE.
        if ((dirtyFlags & 0x51L) != 0) {

                if (video != null) {
                    // read video.flagString
                    videoFlagString = video.getFlagString();
                }
                // read video.flagString.isEmpty(), false when the flag string is null
                boolean videoFlagStringEmpty = (videoFlagString != null) ? videoFlagString.isEmpty() : false;
            if((dirtyFlags & 0x51L) != 0) {
                if(videoFlagStringEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read video.flagString.isEmpty() ? View.GONE : View.VISIBLE
                statusTextVisibility = ((videoFlagStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x49 adds field 193. When live, the status text gets a colorSelected background
        // with white text; when not live, including with a null video, it gets a white background
        // with black text.
        if ((dirtyFlags & 0x49L) != 0) {

                if (video != null) {
                    // read video.isLiveFlag()
                    videoIsLive = video.isLiveFlag();
                }
            if((dirtyFlags & 0x49L) != 0) {
                if(videoIsLive) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
                // read video.isLiveFlag() ? @color/colorSelected : @color/white
                statusTextBackgroundColor = ((videoIsLive) ? (getColorFromResource(this.statusText, R.color.colorSelected)) : (getColorFromResource(this.statusText, com.cylara.cpc.core.R.color.white)));
                // read video.isLiveFlag() ? @color/white : @color/black
                statusTextColor = getColorFromResource(this.statusText, ((!videoIsLive) ? (com.cylara.cpc.core.R.color.black) : (com.cylara.cpc.core.R.color.white)));
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Loads the image with a 16:9 placeholder drawable; a null image is passed on to the
            // loader as is.
            app.binding4.ImageLoaderBindings.bindImageDerivative(this.imageView, videoImage, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The whole video is handed to the watched layer and the credit confirmation, which
            // derive their own values. The badge binding is applied to both the status text and
            // the second subtitle text.
            this.watchedLayer.setVideo(video);
            this.brandLogo.setShowBrandLogo(videoBrandShowBrandLogo);
            this.brandLogo.setLogoUrl(videoLogo);
            app.binding4.BadgeBindings.bindBadge(this.statusText, video);
            this.creditConfirmation.setVideo(video);
            app.binding4.BadgeBindings.bindBadge(this.subtitleText2, video);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoShowTitle);
            this.overlay.setAlpha(videoProgressPctAlpha);
            this.overlay.setVisible(overlayVisible);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Colours depend only on 0x49 and visibility only on 0x51. A flag-string change
            // therefore never recolours the status text, and a live-flag change never changes its
            // visibility.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.statusText, androidx.databinding.adapters.Converters.convertColorToDrawable(statusTextBackgroundColor));
            this.statusText.setTextColor(statusTextColor);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.statusText.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, roomString);
        }
        // Runs each included binding's pending work after this binding has pushed its values into
        // them.
        executeBindingsOn(overlay);
        executeBindingsOn(brandLogo);
        executeBindingsOn(watchedLayer);
        executeBindingsOn(creditConfirmation);
    }
}
