/*
 * Binds a clip item card to an observable video. The clip info line and the title go to two text
 * views, the video's image is loaded into the thumbnail with a placeholder drawable, and the show
 * color becomes the card's ripple color. It watches three observables (the video, its image and
 * its show) and re-registers the last two on each matching pass. Their property events map to
 * seven dirty bits, so each pass touches only the views whose inputs changed, while invalidateAll
 * also applies the thumbnail's fixed aspect setting.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import app.resources3.DimenRes2;
import app.resources3.DrawableIds;
import app.resources3.ResourceIds;

public class ViewShowdetailClipItemBindingV21Impl extends VideoLockupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id clipTag is collected at index 4 even though no expression binds it, and
        // it is handed to the superclass constructor.
        sViewsWithIds.put(ResourceIds.clipTag, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ViewShowdetailClipItemBindingV21Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewShowdetailClipItemBindingV21Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 is the video, 1 its image and 2 its show, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.thumbnail.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.metaText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so a full invalidate reapplies
                // all views; it is also the only bit that sets the thumbnail aspect.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.Y0 == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable com.cylara.logic.model.Video Video) {
        // Registering slot 0 makes property events on the video arrive in onVideoChanged. Flag 0x1
        // sits in every mask except the aspect one, so a new video refreshes both texts, the image
        // and the ripple color.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.Y0);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onImageChanged((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 2 :
                return onShowChanged((com.cylara.logic.model.Show) object, fieldId);
        }
        return false;
    }
    private boolean onVideoChanged(com.cylara.logic.model.Video Video, int fieldId) {
        // Each recognised field id marks one bit: BR.a the whole video (0x1), BR.T1 its show
        // (0x4), BR.w0 its image (0x2), BR.q2 the title (0x8) and BR.B the clip info line (0x10).
        // Other ids return false and cause no rebind.
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.T1) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.w0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.q2) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.B) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageChanged(com.cylara.logic.model.ImageDerivative Image, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowChanged(com.cylara.logic.model.Show Show, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // BR.U1 marks only 0x20, the show color bit. Example: after that event only mask 0x65
        // matches, so the pass rereads video.show, re-registers it and resets the ripple color,
        // while the texts and the image stay as they are.
        if (fieldId == BR.U1) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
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
        int androidxDatabindingViewDataBindingSafeUnboxIntegerJavaLangObjectNullVideoShowShowColor = 0;
        java.lang.String videoTitle = null;
        com.cylara.logic.model.Video video = this.video;
        java.lang.String videoClipInfoLine = null;
        com.cylara.logic.model.Show videoShow = null;
        com.cylara.logic.model.ImageDerivative videoImage = null;

        // Each block below reads a value only when one of its mask bits is set. Values that are
        // not read stay null or 0, but their views are skipped too, because the same masks guard
        // the setters below.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    if (video != null) {
                        // read video.clipInfoLine
                        videoClipInfoLine = video.getClipInfoLine();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (video != null) {
                        // read video.title
                        videoTitle = video.getTitle();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {


                    if (video != null) {
                        // read video.image
                        videoImage = video.getImage();
                    }
                    // Re-registers slot 1 on the image just read, so replacing the video's image
                    // moves the listener to the new object.
                    updateRegistration(1, videoImage);
            }
            if ((dirtyFlags & 0x65L) != 0) {


                    if (video != null) {
                        // read video.show
                        videoShow = video.getShow();
                    }
                    updateRegistration(2, videoShow);


                // With no video or no show the color stays 0, and that is what the ripple
                // receives.
                if((videoShow) != (null)) {
                    // read video.show.showColor
                    androidxDatabindingViewDataBindingSafeUnboxIntegerJavaLangObjectNullVideoShowShowColor = videoShow.getShowColor();
                }
            }
        }
        int androidxDatabindingViewDataBindingSafeUnboxGutterUnboxGutterHEIGHTNINE = 0;

        if ((dirtyFlags & 0x40L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxGutterUnboxGutterHEIGHTNINE = DimenRes2.HEIGHT_NINE;
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            app.binding4.AspectBindings.setForceAspect(this.thumbnail, androidxDatabindingViewDataBindingSafeUnboxGutterUnboxGutterHEIGHTNINE);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The placeholder drawable is looked up from the thumbnail's context on every matching
            // pass.
            app.binding4.ImageLoaderBindings.bindImageDerivative(this.thumbnail, videoImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnail.getContext(), DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x65L) != 0) {

            app.binding4.RippleBindings.setRippleColorLayout(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxIntegerJavaLangObjectNullVideoShowShowColor);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, videoClipInfoLine);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.metaText, videoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): video.image
        flag 2 (0x4L): video.show
        flag 3 (0x8L): video.title
        flag 4 (0x10L): video.clipInfoLine
        flag 5 (0x20L): video.show.showColor
        flag 6 (0x40L): null
    flag mapping end*/
}
