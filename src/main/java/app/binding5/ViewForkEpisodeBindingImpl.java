/*
 * Binds an episode card to a Video: the image, brand logo include, title badge and colours, lock
 * overlay, subtitle, info line and a watched-progress include. Four observed slots (the video, its
 * show, its image and the progress binding) report property changes through onFieldChange, which
 * turns each property into a dirty bit. executeBindings then reads only the Video getters whose
 * masks overlap the dirty bits and writes only the views tied to those masks. invalidateAll sets
 * bit 0x800, which every write mask contains, so a full pass fills every view; both includes are
 * also invalidated, checked for pending work and flushed with this binding.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding4.AspectBindings;
import app.binding4.BadgeBindings;
import app.binding4.ImageLoaderBindings;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.DimenRes;
import app.resources3.DrawableIds;
import app.resources3.LayoutResources;
import app.resources3.ResourceIds;
import app.resources4.LayoutIds;
import app.ui.components.VisibilityBinding;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

public class ViewForkEpisodeBindingImpl extends ViewForkEpisodeBinding  {

    /**
     * Twelve slots in all. Slot 3, the brand FrameLayout, includes brand_tile_logo_view as slot 9,
     * and slot 4, the RelativeLayout, includes view_progress_watched as slot 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(3, 
            new String[] {"brand_tile_logo_view"},
            new int[] {9},
            new int[] {LayoutResources.brand_tile_logo_view});
        sIncludes.setIncludes(4, 
            new String[] {"view_progress_watched"},
            new int[] {10},
            new int[] {LayoutIds.view_progress_watched});
        sViewsWithIds = new SparseIntArray();
        // The lock image is looked up by its id and lands in slot 11; this binding writes no
        // values to it.
        sViewsWithIds.put(ResourceIds.lock_image, 11);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @Nullable
    private final BrandTileLogoBinding includedBrandLogo;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final FrameLayout lockContainer;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView infoView;

    /**
     * All bits start set, until the constructor's invalidateAll replaces them with 0x800.
     */
    private long mDirtyFlags = -1L;
    public ViewForkEpisodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewForkEpisodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots and matches the four cases in onFieldChange. The
        // parent receives slots 3, 2, 1, 11 and 10 in its constructor's order.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[11]
            , (VisibilityBinding) bindings[10]
        );
        this.frameLayout.setTag(null);
        this.imageView.setTag(null);
        this.frameLayoutSecondary.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.includedBrandLogo = (BrandTileLogoBinding) bindings[9];
        // setContainedBinding registers the include as a child of this binding; the progress
        // include is registered the same way at the end of the constructor.
        setContainedBinding(this.includedBrandLogo);
        this.mboundView1 = (RelativeLayout) bindings[4];
        this.mboundView1.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.lockContainer = (FrameLayout) bindings[6];
        this.lockContainer.setTag(null);
        this.subtitleView = (TextView) bindings[7];
        this.subtitleView.setTag(null);
        this.infoView = (TextView) bindings[8];
        this.infoView.setTag(null);
        setContainedBinding(this.childBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The includes are invalidated too, so a full rebind also refreshes their own bindings
        // when executeBindingsOn runs them.
        includedBrandLogo.invalidateAll();
        childBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the card, even when this binding's
        // own flags are clear.
        if (includedBrandLogo.hasPendingBindings()) {
            return true;
        }
        if (childBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.video == variableId) {
            setVideo((Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable Video Video) {
        // Slot 0 observes the new Video, so its property notifications reach onChangeVideo. Bit
        // 0x1 is in every write mask except the aspect-ratio one, so a new video rewrites every
        // view except the aspect ratio.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded to both includes, so they observe with the same owner
        // as the card.
        super.setLifecycleOwner(lifecycleOwner);
        includedBrandLogo.setLifecycleOwner(lifecycleOwner);
        childBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers follow the registrations: 0 is the video from setVideo, 1 the show and
        // 2 the image from executeBindings, and 3 the progress binding.
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((Video) object, fieldId);
            case 1 :
                return onChangeShow((Show) object, fieldId);
            case 2 :
                return onChangeImage((ImageDerivative) object, fieldId);
            case 3 :
                return onChangeProgress((VisibilityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(Video Video, int fieldId) {
        // Each property sets only the bit that its masks test. For example, BR.image sets 0x4,
        // which only mask 0x805 contains, so only the image is reloaded. BR.title (0x100) and
        // BR.showExists (0x80) both fall under 0xd83, the subtitle mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        else if (fieldId == BR.liveFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        else if (fieldId == BR.flagString) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        else if (fieldId == BR.newFlag) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        else if (fieldId == BR.showExists) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        else if (fieldId == BR.show) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        else if (fieldId == BR.infoLine) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        // Unrecognised properties return false, so no rebind is requested for them.
        return false;
    }
    private boolean onChangeShow(Show Show, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        else if (fieldId == BR.shortTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeImage(ImageDerivative Image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(VisibilityBinding Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The video is read once into a local, so every getter in this pass uses the same Video
        // instance.
        Video video = this.video;
        String defaultSubtitle = null;
        boolean defaultLockState = false;
        float progressPercent = 0.0f;
        String whiteBrandLogo;
        boolean shouldShowBrandLogo;
        boolean locked;
        boolean showExists;
        boolean flagStringEmpty;
        ImageDerivative image;
        int titleTextColor;
        int titleBackgroundColor;
        String infoLine;
        String brand;
        boolean progressShouldShow;

        // 0xff7 covers every bit from 0 to 11 except 0x8. A pass triggered only by a progress
        // change therefore skips all Video reads and takes the defaults in the else branch.
        if ((dirtyFlags & 0xff7L) != 0) {
            if ((dirtyFlags & 0x801L) != 0) {
                if (video != null) {
                    whiteBrandLogo = video.getWhiteBrandLogo();
                    shouldShowBrandLogo = video.shouldShowBrandLogo();
                    progressPercent = video.getProgressPercentFloat();
                    brand = video.getBrand();
                    progressShouldShow = video.progressShouldShow();
                    locked = video.isLocked();
                }
                else {
                    whiteBrandLogo = null;
                    brand = null;
                    shouldShowBrandLogo = false;
                    progressShouldShow = false;
                    locked = false;
                }
                // Bits above 0x800 are set only within this pass, to choose branch values. 0x80000
                // (locked) makes the authorisation check below run, and 0x40000 marks the unlocked
                // case.
                if (locked) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            else {
                whiteBrandLogo = null;
                brand = null;
                shouldShowBrandLogo = false;
                progressShouldShow = false;
                locked = false;
            }
            if ((dirtyFlags & 0xd83L) != 0) {
                if (video != null) {
                    // read video.isShowExists
                    showExists = video.isShowExists();
                }
                else {
                    showExists = false;
                }
                // 0x2000 (the show exists) makes the pass read video.show and its short title,
                // while 0x1000 makes it read video.title instead, so only one of the two is
                // fetched.
                if (showExists) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            else {
                showExists = false;
            }
            if ((dirtyFlags & 0x861L) != 0) {
                String flagString;
                if (video != null) {
                    // read video.flagString
                    flagString = video.getFlagString();
                }
                else {
                    flagString = null;
                }
                // A null flag string counts as not empty and falls through to the newFlag check;
                // only an empty string sets flagStringEmpty.
                if (flagString != null) {
                    flagStringEmpty = flagString.isEmpty();
                }
                else {
                    flagStringEmpty = false;
                }
                // A non-empty result sets 0x10000, the condition for reading video.isNewFlag
                // below; an empty string skips that read.
                if (flagStringEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            else {
                flagStringEmpty = false;
            }
            if ((dirtyFlags & 0xa01L) != 0 && video != null) {
                // read video.infoLine
                infoLine = video.getInfoLine();
            }
            else {
                infoLine = null;
            }
            if ((dirtyFlags & 0x805L) != 0) {
                if (video != null) {
                    // read video.image
                    image = video.getImage();
                }
                else {
                    image = null;
                }
                // Observing the image in slot 2 means a change on the ImageDerivative sets bit 0x4
                // and reloads the image. Registering null drops the earlier observation.
                updateRegistration(2, image);
            }
            else {
                image = null;
            }
            if ((dirtyFlags & 0x811L) != 0) {
                boolean liveFlag;
                if (video != null) {
                    // read video.isLiveFlag
                    liveFlag = video.isLiveFlag();
                }
                else {
                    liveFlag = false;
                }
                if (liveFlag) {
                        dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                }
                // A live video gets white text on the colorSelected colour; any other video gets
                // black text on white.
                titleTextColor = liveFlag ? ViewDataBinding.getColorFromResource(titleView, ColorIds.white) : ViewDataBinding.getColorFromResource(titleView, ColorIds.black);
                titleBackgroundColor = ViewDataBinding.getColorFromResource(titleView, liveFlag ? ColorIds.colorSelected : ColorIds.white);
            }
            else {
                titleTextColor = 0;
                titleBackgroundColor = 0;
            }
        }
        else {
            // No relevant bit is set, so these are only defaults: Java needs each local assigned
            // before use, and the writes below are gated by the same masks, so none of these
            // values is applied.
            whiteBrandLogo = null;
            image = null;
            infoLine = null;
            brand = null;
            shouldShowBrandLogo = false;
            titleTextColor = 0;
            titleBackgroundColor = 0;
            progressPercent = 0.0f;
            locked = false;
            showExists = false;
            flagStringEmpty = false;
            progressShouldShow = false;
        }
        int aspectRatio;
        // Only a full invalidation (0x800) applies the aspect ratio, using DimenRes.HEIGHT_NINE; a
        // new video does not reapply it.
        if ((dirtyFlags & 0x800L) != 0) {
            aspectRatio = DimenRes.HEIGHT_NINE;
        }
        else {
            aspectRatio = 0;
        }
        String videoTitle = (dirtyFlags & 0x1000L) != 0 && video != null ? video.getTitle() : null;
        boolean videoIsNewFlag;
        if ((dirtyFlags & 0x10000L) != 0 && video != null) {
            // read video.newFlag
            videoIsNewFlag = video.isNewFlag();
        }
        else {
            videoIsNewFlag = false;
        }
        String showShortTitle;
        // When the show exists, slot 1 observes video.show, so a change of its short title (0x400)
        // or of the whole Show (0x2) recomputes the subtitle.
        if ((dirtyFlags & 0x2000L) != 0) {
            Show show;
            if (video != null) {
                // read video.show
                show = video.getShow();
            }
            else {
                show = null;
            }
            updateRegistration(1, show);
            if (show != null) {
                // read show.shortTitle
                showShortTitle = show.getShortTitle();
            }
            else {
                showShortTitle = null;
            }
        }
        else {
            showShortTitle = null;
        }
        // The authorisation check runs only for locked videos. Combined below, lockState is true
        // only when the video is locked and the auth manager reports it is not authorized; for
        // example, a locked video with no authorization shows the lock container.
        boolean lockedLockState = (dirtyFlags & 0x80000L) != 0 ? !CloudPathManager.getInstance().getAuthManager().isAuthorized() : false;
        // read video.isShowExists ? video.show.shortTitle : video.title
        String subtitle = (dirtyFlags & 0xd83L) != 0 ? showExists ? showShortTitle : videoTitle : defaultSubtitle;
        int flagVisibility;
        if ((dirtyFlags & 0x861L) != 0) {
            // an empty flag string hides the flag like a new flag does
            if (flagStringEmpty) {
                videoIsNewFlag = true;
            }
            if (videoIsNewFlag) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            // An empty flag string gives GONE. A non-empty or null string gives GONE when newFlag
            // is true and VISIBLE when it is false. The result is applied to titleView.
            flagVisibility = videoIsNewFlag ? View.GONE : View.VISIBLE;
        }
        else {
            flagVisibility = 0;
        }
        boolean lockState;
        if ((dirtyFlags & 0x801L) != 0) {
            // defaultLockState is false, so an unlocked video never shows the lock container.
            lockState = locked ? lockedLockState : defaultLockState;
        }
        else {
            lockState = false;
        }

        if ((dirtyFlags & 0x800L) != 0) {

            AspectBindings.setForceAspect(this.imageView, aspectRatio);
            AspectBindings.setForceAspect(this.frameLayoutSecondary, aspectRatio);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            // placeholder_image_16_9 is passed as the placeholder argument. The image itself may
            // be null when the video or its image is missing.
            ImageLoaderBindings.bindImageDerivative(this.imageView, image, AppCompatResources.getDrawable(this.imageView.getContext(), DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x801L) != 0) {

            // Brand values reach the logo include through its setters and appear in its views when
            // executeBindingsOn runs it at the end of this pass.
            this.includedBrandLogo.setShouldShowBrandLogo(shouldShowBrandLogo);
            this.includedBrandLogo.setBrand(brand);
            this.includedBrandLogo.setLogoUrl(whiteBrandLogo);
            // The badge helper receives the whole Video, so it reruns only under video-level bit
            // 0x1 or a full invalidation.
            BadgeBindings.bindBadge(this.titleView, video);
            ViewBindingAdapterKt.setVisible(this.lockContainer, lockState);
            // The progress include receives progressPercent through setAlpha and
            // progressShouldShow through setVisible; both come from the same 0x801 read.
            this.childBinding.setAlpha(progressPercent);
            this.childBinding.setVisible(progressShouldShow);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            // Background and text colour are written together under 0x811, so a liveFlag change
            // (0x10) updates both.
            ViewBindingAdapter.setBackground(this.titleView, Converters.convertColorToDrawable(titleBackgroundColor));
            this.titleView.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x861L) != 0) {

            this.titleView.setVisibility(flagVisibility);
        }
        if ((dirtyFlags & 0xd83L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            TextViewBindingAdapter.setText(this.infoView, infoLine);
        }
        // The includes are flushed after their setters above, so their views show the new values
        // in this same pass.
        executeBindingsOn(includedBrandLogo);
        executeBindingsOn(childBinding);
    }
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): video.show
        flag 2 (0x4L): video.image
        flag 3 (0x8L): progress binding
        flag 11 (0x800L): null
    flag mapping end*/
}
