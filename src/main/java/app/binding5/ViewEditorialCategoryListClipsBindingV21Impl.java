/*
 * Binds a video clip row: a title, a display title, an info line, an image, a ripple color on the
 * left frame and an included sign-in binding that gets the same video. The video, its image and
 * its show are observed as local fields 0, 1 and 2; their property changes arrive through
 * onFieldChange, which sets one dirty bit per property, and setVideo re-registers field 0 and
 * marks bit 1. executeBindings takes the bits, re-reads only the properties whose bits are set,
 * and re-registers the image and show it reads so that later changes to those new objects are
 * seen. It ends by running the included binding's pending work.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding4.AspectBindings;
import app.binding4.ImageLoaderBindings;
import app.binding4.RippleBindings;
import app.resources3.BR;
import app.resources3.DimenIds;
import app.resources3.DrawableIds;
import app.resources3.LayoutIds;
import app.resources3.ViewIds;

import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

public class ViewEditorialCategoryListClipsBindingV21Impl extends ViewEditorialCategoryListClipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final ViewSigninEpisodeBinding includedSignin;
    @NonNull
    private final FrameLayout leftFrame;
    @NonNull
    private final FrameLayout rightFrame;
    private long dirtyFlags;

    public ViewEditorialCategoryListClipsBindingV21Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Maps a video property change to its bit: all 1, show 4, image 2, showExists 8, title 16,
     * infoLine 32; any other property returns false, so no rebind is requested.
     */
    private boolean onVideoFieldChange(Video video, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.show) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.image) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.showExists) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != BR.infoLine) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
    }

    /**
     * Any change on the observed image (BR.all) reuses bit 2, the same bit that is set when the
     * video's image reference changes.
     */
    private boolean onImageFieldChange(ImageDerivative imageDerivative, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Show changes map to bits as follows: all 4, showColor 64, shortTitle 128; others return
     * false.
     */
    private boolean onShowFieldChange(Show show, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.showColor) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId != BR.shortTitle) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Video video = this.video;
        String str = null;
        String infoLine;
        boolean showExists = false;
        String title;
        ImageDerivative image;
        Show show;
        int showColor = 0;
        // Mask 511 covers bits 1 to 256, so any tracked change enters this block.
        if ((511 & j) != 0) {
            // Mask 289 means video 1, infoLine 32 or refresh 256.
            if ((289 & j) == 0 || video == null) {
                infoLine = null;
            } else {
                infoLine = video.getInfoLine();
            }
            // Mask 413 includes every input of the displayed title: video, show, showExists,
            // title, shortTitle and refresh.
            if ((413 & j) != 0) {
                if (video != null) {
                    showExists = video.isShowExists();
                }
                if ((j & 413) != 0) {
                    // Adds 1024 when the video has a show and 512 otherwise; a null video leaves
                    // showExists false, so it gets 512.
                    if (showExists) {
                        j |= 1024;
                    } else {
                        j |= 512;
                    }
                }
            }
            if ((273 & j) == 0 || video == null) {
                title = null;
            } else {
                title = video.getTitle();
            }
            // Mask 259 means video, image or refresh; updateRegistration moves the listener from
            // the previous image to this one, or drops it when the image is null.
            if ((259 & j) != 0) {
                image = video != null ? video.getImage() : null;
                updateRegistration(1, image);
            } else {
                image = null;
            }
            // Mask 325 means video, show, showColor or refresh; a null show leaves showColor at 0.
            if ((325 & j) != 0) {
                show = video != null ? video.getShow() : null;
                updateRegistration(2, show);
                if (show != null) {
                    showColor = show.getShowColor();
                }
            } else {
                show = null;
            }
        } else {
            infoLine = null;
            title = null;
            image = null;
            show = null;
        }
        // The forced aspect dimension applies only on a full refresh; otherwise i stays 0 and is
        // not used.
        int i = (j & 256) != 0 ? DimenIds.HEIGHT_NINE : 0;
        // With bit 512 set, the title is read here because a showExists change alone (j = 8) skips
        // the 273 read and leaves title null.
        if ((j & 512) != 0 && video != null) {
            title = video.getTitle();
        }
        String shortTitle = null;
        // With bit 1024 the show is fetched again and re-registered on field 2, since a change of
        // only shortTitle (j = 128) skips the 325 block and leaves show null.
        if ((j & 1024) != 0) {
            if (video != null) {
                show = video.getShow();
            }
            updateRegistration(2, show);
            if (show != null) {
                shortTitle = show.getShortTitle();
            }
        }
        // Videos that belong to a show display the show's short title.
        String displayedTitle = (413 & j) != 0 ? (showExists ? shortTitle : title) : str;
        // Each view is updated only when one of its input bits is set, matching the masks used to
        // read its values.
        if ((j & 273) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        if ((j & 413) != 0) {
            TextViewBindingAdapter.setText(shortTitleView, displayedTitle);
        }
        if ((j & 289) != 0) {
            TextViewBindingAdapter.setText(infoView, infoLine);
        }
        if ((j & 256) != 0) {
            AspectBindings.setForceAspect(imageView, i);
        }
        if ((j & 259) != 0) {
            // Passes a placeholder drawable along with the possibly null image.
            ImageLoaderBindings.bindImageDerivative(imageView, image, AppCompatResources.getDrawable(imageView.getContext(), DrawableIds.placeholder_image_16_9));
        }
        if ((j & 325) != 0) {
            RippleBindings.setRippleColorLayout(leftFrame, showColor);
        }
        if ((j & 257) != 0) {
            // The included binding only needs the video itself, so it is updated on a new video or
            // a full refresh.
            includedSignin.setVideo(video);
        }
        // Runs the included binding's pending work within this pass.
        ViewDataBinding.executeBindingsOn(includedSignin);
    }

    public void setVideo(@Nullable Video video) {
        // Registration comes first, so the listener moves to the new video before the bit is
        // marked; a null video just drops it.
        updateRegistration(0, video);
        this.video = video;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // The variable is declared as item, so the change is reported under BR.item.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Work also counts as pending when only the included binding is dirty.
        if (includedSignin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 is in every mask, so one assignment refreshes everything; the included
            // binding is invalidated too.
            this.dirtyFlags = 256L;
        }
        includedSignin.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots: 0 video, 1 image, 2 show.
        if (localFieldId == 0) {
            return onVideoFieldChange((Video) object, fieldId);
        }
        if (localFieldId == 1) {
            return onImageFieldChange((ImageDerivative) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onShowFieldChange((Show) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding shares this binding's lifecycle owner.
        includedSignin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The item variable is the only one in this layout.
        if (BR.item != variableId) {
            return false;
        }
        setVideo((Video) variable);
        return true;
    }

    private ViewEditorialCategoryListClipsBindingV21Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields; view slots come from mapBindings indices, and slots 7 and 8
        // come from the ids registered in the static block.
        super(bindingComponent, root, 3, (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (ImageView) bindings[1], (FrameLayout) bindings[7]);
        dirtyFlags = -1L;
        titleView.setTag(null);
        shortTitleView.setTag(null);
        infoView.setTag(null);
        imageView.setTag(null);
        leftFrame = (FrameLayout) bindings[0];
        leftFrame.setTag(null);
        rightFrame = (FrameLayout) bindings[2];
        rightFrame.setTag(null);
        // Slot 6 holds the included sign-in binding, and setContainedBinding links it to this
        // binding.
        includedSignin = (ViewSigninEpisodeBinding) bindings[6];
        setContainedBinding(includedSignin);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Nine view slots; the include in slot 2 fills slot 6 with the sign-in layout, and the ids
        // imageContainer and clipTag take slots 7 and 8.
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"view_signin_episode"}, new int[]{6}, new int[]{LayoutIds.view_signin_episode});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.imageContainer, 7);
        sViewsWithIds.put(ViewIds.clipTag, 8);
    }
}
