/*
 * Binds an episode card. The Video's image goes to the card's image view with a 16:9 placeholder,
 * and the same Video is passed into two included child bindings: the info panel and the sign-in
 * episode view. The image is observed in registration slot 0 and the Video in slot 1; their change
 * callbacks set dirty bits that executeBindings consumes. Rebinds, pending checks, invalidation
 * and the lifecycle owner all cascade to both children. The bits are 0x1 image, 0x2 video and 0x4
 * full refresh.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding4.ImageLoaderBindings;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Video;
import com.nbcu.tve.bravotv.androidtv.R;

public class EpisodeCardBindingImpl extends EpisodeCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // There are six mapped views. View 2 hosts the info panel layout, bound in slot 4, and
        // view 3 hosts the sign-in layout, bound in slot 5, so both child bindings are created
        // during mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(2
            , new String[] {"view_home_episode_info_panel"}
            , new int[] {4}
            , new int[] {R.layout.view_home_episode_info_panel});
        includedLayouts.setIncludes(3
            , new String[] {"view_signin_episode"}
            , new int[] {5}
            , new int[] {R.layout.view_signin_episode});
        viewIds = null;
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final RelativeLayout infoContainer;
    @Nullable
    private final VideoInfoBinding infoPanel;
    @NonNull
    private final FrameLayout signInContainer;
    @Nullable
    private final VideoBinding signInEpisode;

    public EpisodeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private EpisodeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves the two observation slots: 0 for the image and 1 for the video.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.infoContainer = (RelativeLayout) bindings[2];
        this.infoContainer.setTag(null);
        this.infoPanel = (VideoInfoBinding) bindings[4];
        // Registering the child as contained ties its rebind requests to this parent binding.
        setContainedBinding(this.infoPanel);
        this.signInContainer = (FrameLayout) bindings[3];
        this.signInContainer.setTag(null);
        this.signInEpisode = (VideoBinding) bindings[5];
        setContainedBinding(this.signInEpisode);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Video video = this.video;
        ImageDerivative image = null;
        // Any of the three bits re-reads the image and points slot 0 at it, so later changes to
        // the new image report back rather than the old one. With a null video the image stays
        // null and the placeholder drawable is still passed along.
        if ((dirtyFlags & 0x7L) != 0) {
            if (video != null) {
                // read video.getImage()
                image = video.getImage();
            }
            updateRegistration(0, image);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageLoaderBindings.bindImageDerivative(this.imageView, image, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The live flag is a constant, so it is pushed only on a full refresh (0x4).
            this.infoPanel.setIsLive(true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // An image-only change (0x1) skips this, so the children are not handed an unchanged
            // video again.
            this.infoPanel.setVideo(video);
            this.signInEpisode.setVideo(video);
        }
        // The children run on every pass, even when this binding had no bits, so their own pending
        // changes are applied too.
        ViewDataBinding.executeBindingsOn(infoPanel);
        ViewDataBinding.executeBindingsOn(signInEpisode);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here.
        if (infoPanel.hasPendingBindings()) {
            return true;
        }
        if (signInEpisode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        infoPanel.invalidateAll();
        signInEpisode.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        infoPanel.setLifecycleOwner(owner);
        signInEpisode.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (178 == variableId) {
            setVideo((Video) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideo(@Nullable Video Video) {
        // Slot 1 is moved from the old video to the new one before the field is stored.
        updateRegistration(1, Video);
        this.video = Video;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImage((ImageDerivative) object, fieldId);
            case 1 :
                return onChangeVideo((Video) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeImage(ImageDerivative image, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeVideo(Video video, int fieldId) {
        // Id 0 is data binding's notification that the whole object changed, so the children get
        // the video again. Any property id other than 131 is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        // a single property of the video changed
        if (fieldId == 131) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
