/*
 * Binds one show-detail episode card from a Video: a thumbnail, title and episode-info text, a
 * titleView badge styled by the live flag and the flag string, a ripple color from the show, and
 * three included bindings for progress, watched layer and sign-in. Change callbacks for the video,
 * its show, its image and slot 3 set bits in dirtyFlags. executeBindings snapshots and clears
 * those bits, recomputes only the values whose mask matches, writes them to views, then runs the
 * includes.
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

import app.binding4.BadgeBindings;
import app.binding4.ImageLoaderBindings;
import app.binding4.RippleBindings;
import app.ui.components.VisibilityBinding;
import app.resources4.LayoutIds;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.DrawableIds;
import app.resources3.ResourceIds2;

import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

public class ViewShowdetailEpisodeItemBindingV21Impl extends ViewShowdetailEpisodeItemBinding {
    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1;
    @Nullable
    private final ViewWatchedLayerShowDetailBinding watchedBinding;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final FrameLayout watchedLayout;
    @Nullable
    private final ViewSigninEpisodeShowDetailBinding signinBinding;

    static {
        // Slot 1, the thumbnail container, hosts the progress and watched-layer includes at slots
        // 7 and 8. Slot 4 hosts the sign-in include at slot 9.
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"view_progress_watched", "view_watched_layer_show_detail"}, new int[]{7, 8}, new int[]{LayoutIds.view_progress_watched, ResourceIds2.view_watched_layer_show_detail});
        INCLUDED_LAYOUTS.setIncludes(4, new String[]{"view_signin_episode_show_detail"}, new int[]{9}, new int[]{ResourceIds2.view_signin_episode_show_detail});
        VIEW_IDS = null;
    }

    public ViewShowdetailEpisodeItemBindingV21Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ViewShowdetailEpisodeItemBindingV21Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are reserved: 0 for the video, 1 for the show, 2 for the image and
        // 3 for the progress binding. These match the cases in onFieldChange.
        super(bindingComponent, root, 4, (RelativeLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (CardView) bindings[0], (VisibilityBinding) bindings[7]);
        thumbnailContainer.setTag(null);
        thumbnailImage.setTag(null);
        this.watchedBinding = (ViewWatchedLayerShowDetailBinding) bindings[8];
        setContainedBinding(this.watchedBinding);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.watchedLayout = (FrameLayout) bindings[4];
        this.watchedLayout.setTag(null);
        this.signinBinding = (ViewSigninEpisodeShowDetailBinding) bindings[9];
        setContainedBinding(this.signinBinding);
        episodeInfoText.setTag(null);
        videoTitleText.setTag(null);
        cardView.setTag(null);
        // The progress binding reaches this class from slot 7 through the superclass and is
        // registered here the same way as the other two includes.
        setContainedBinding(progressBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        boolean condition;
        int backgroundColor;
        long dirtyFlags;
        ImageDerivative imageDerivative;
        String title;
        Show show;
        String flagString;
        float progressPercent;
        int showColor;
        int flagVisibility;
        boolean progressShouldShow;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Video video = this.video;
        progressPercent = 0.0f;
        String episodeInfoLine = null;
        long maskedFlags;
        long updatedFlags;
        int colorFromResource;
        // Each mask combines the bits of the properties a view depends on with the invalidate-all bit (512).
        if ((1015 & dirtyFlags) != 0) {
            // 641 = 512 + 128 + 1, so the title is read only for a new video, a title change or a
            // full invalidation. A null video gives a null title, which then clears the text.
            String videoTitle = ((dirtyFlags & 641) == 0 || video == null) ? null : video.getTitle();
            // 545 = 512 + 32 + 1 selects the flag string.
            maskedFlags = dirtyFlags & 545;
            if (maskedFlags != 0) {
                if (video != null) {
                    flagString = video.getFlagString();
                } else {
                    flagString = null;
                }
                // Only a non-null empty string hides the view. For example, "" makes condition
                // true and visibility 8 (GONE), while a null string or any text gives 0 (VISIBLE).
                condition = flagString != null ? flagString.isEmpty() : false;
                if (maskedFlags != 0) {
                    // 8192 or 4096 only records, in the local copy, which branch was taken. Every
                    // view check below looks at bits below 1024.
                    updatedFlags = dirtyFlags | (condition ? 8192 : 4096);
                    dirtyFlags = updatedFlags;
                } else {
                    updatedFlags = dirtyFlags;
                }
                if (!condition) {
                    flagVisibility = 0;
                } else {
                    flagVisibility = 8;
                }
            } else {
                updatedFlags = dirtyFlags;
                flagVisibility = 0;
            }
            // 771 = 512 + 256 + 2 + 1 covers the video, its show and the show's color.
            maskedFlags = updatedFlags & 771;
            if (maskedFlags != 0) {
                if (video != null) {
                    show = video.getShow();
                } else {
                    show = null;
                }
                // This moves the slot-1 listener to the current show, or drops it when the show is
                // null, so later showColor changes arrive through onShowChanged.
                updateRegistration(1, show);
                if (show != null) {
                    showColor = show.getShowColor();
                } else {
                    showColor = 0;
                }
            } else {
                showColor = 0;
            }
            // 513 = 512 + 1, so the progress values come only from a new video or a full
            // invalidation. Otherwise they stay at 0 and false.
            updatedFlags = dirtyFlags & 513;
            if (!(updatedFlags == 0 || video == null)) {
                progressPercent = video.getProgressPercentFloat();
                progressShouldShow = video.progressShouldShow();
            } else {
                progressShouldShow = false;
            }
            if ((dirtyFlags & 517) != 0) {
                if (video != null) {
                    imageDerivative = video.getImage();
                } else {
                    imageDerivative = null;
                }
                // This points the slot-2 listener at the current image, so changes to that image
                // set bit 4.
                updateRegistration(2, imageDerivative);
            } else {
                imageDerivative = null;
            }
            // 577 = 512 + 64 + 1 selects the episode info line; with no video it stays null.
            if ((dirtyFlags & 577) != 0 && video != null) {
                episodeInfoLine = video.getShowDetailEpisodeInfoLine();
            }
            // 529 = 512 + 16 + 1 selects the live flag, and a null video counts as not live.
            maskedFlags = dirtyFlags & 529;
            if (maskedFlags != 0) {
                if (video != null) {
                    condition = video.isLiveFlag();
                } else {
                    condition = false;
                }
                if (maskedFlags != 0) {
                    updatedFlags = dirtyFlags | (condition ? 2048 : 1024);
                    dirtyFlags = updatedFlags | (condition ? 32768 : 16384);
                }
                // A live video gets white text on the colorSelected color; otherwise it gets black
                // text on white. Both colors are resolved through titleView's resources.
                if (condition) {
                    colorFromResource = ViewDataBinding.getColorFromResource(this.titleView, ColorIds.white);
                } else {
                    colorFromResource = ViewDataBinding.getColorFromResource(this.titleView, ColorIds.black);
                }
                if (condition) {
                    backgroundColor = ViewDataBinding.getColorFromResource(this.titleView, ColorIds.colorSelected);
                } else {
                    backgroundColor = ViewDataBinding.getColorFromResource(this.titleView, ColorIds.white);
                }
            } else {
                backgroundColor = 0;
                colorFromResource = 0;
            }
            title = videoTitle;
        } else {
            showColor = 0;
            episodeInfoLine = null;
            imageDerivative = null;
            title = null;
            backgroundColor = 0;
            colorFromResource = 0;
            flagVisibility = 0;
            progressShouldShow = false;
        }
        // Each write below uses the same mask as the value it depends on, so a view is touched
        // only when one of its inputs changed.
        if ((dirtyFlags & 517) != 0) {
            ImageLoaderBindings.bindImageDerivative(this.thumbnailImage, imageDerivative, AppCompatResources.getDrawable(this.thumbnailImage.getContext(), DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 513) != 0) {
            // The includes and the badge receive the whole video, so they are refreshed only for
            // bit 1 or a full invalidation.
            this.watchedBinding.setVideo(video);
            BadgeBindings.bindBadge(this.titleView, video);
            this.signinBinding.setVideo(video);
            // progressPercent is passed to setAlpha on the progress binding, and
            // progressShouldShow controls its visibility.
            this.progressBinding.setAlpha(progressPercent);
            this.progressBinding.setVisible(progressShouldShow);
        }
        if ((dirtyFlags & 529) != 0) {
            ViewBindingAdapter.setBackground(this.titleView, Converters.convertColorToDrawable(backgroundColor));
            this.titleView.setTextColor(colorFromResource);
        }
        if ((dirtyFlags & 545) != 0) {
            this.titleView.setVisibility(flagVisibility);
        }
        if ((dirtyFlags & 577) != 0) {
            TextViewBindingAdapter.setText(this.episodeInfoText, episodeInfoLine);
        }
        if ((dirtyFlags & 641) != 0) {
            TextViewBindingAdapter.setText(this.videoTitleText, title);
        }
        if ((dirtyFlags & 771) != 0) {
            RippleBindings.setRippleColorLayout(this.cardView, showColor);
        }
        // The includes run only after they have received the new video, in the order progress,
        // watched, sign-in.
        executeBindingsOn(progressBinding);
        executeBindingsOn(this.watchedBinding);
        executeBindingsOn(this.signinBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, then each include in turn; the first one with pending work
        // returns true.
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        } else if (this.watchedBinding.hasPendingBindings()) {
            return true;
        } else if (this.signinBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setVideo(@Nullable Video video) {
        // Registering before storing makes slot 0 listen on the new video and stop listening on
        // the old one.
        updateRegistration(0, video);
        this.video = video;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 512 appears in every mask in executeBindings, so the
            // next pass recomputes everything, and each include is invalidated as well.
            this.dirtyFlags = 512;
        }
        this.progressBinding.invalidateAll();
        this.watchedBinding.invalidateAll();
        this.signinBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 0 from setVideo, 1 and 2 from executeBindings, and
        // 3 for the progress binding. Returning true makes the framework request a rebind.
        switch (localFieldId) {
            case 0:
                return onVideoChanged((Video) object, fieldId);
            case 1:
                return onShowChanged((Show) object, fieldId);
            case 2:
                return onImageChanged((ImageDerivative) object, fieldId);
            case 3:
                return onChildChanged((VisibilityBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onVideoChanged(Video video, int fieldId) {
        // Each video property maps to its own bit. For example, if the video notifies BR.title,
        // bit 128 is set. In the next pass only mask 641 among the view masks matches it, so only
        // the video title text is rewritten.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.show) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.image) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.liveFlag) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BR.flagString) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == BR.showDetailEpisodeInfoLine) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != BR.title) {
            // An unknown property id returns false, so no rebind is requested.
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
    }

    private boolean onImageChanged(ImageDerivative imageDerivative, int fieldId) {
        // Only a whole-object change of the image counts, and it sets the same bit 4 as swapping
        // the video's image.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onShowChanged(Show show, int fieldId) {
        // _all sets bit 2 so the show is read again. A showColor change sets 256, which among the
        // view masks only the ripple's 771 includes.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != BR.showColor) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
    }

    private boolean onChildChanged(VisibilityBinding visibilityBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 8 is in none of the view masks, so such a change only leads to a pass that runs
            // the included bindings.
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed to all three includes so they observe under the same owner
        // as this binding.
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
        this.watchedBinding.setLifecycleOwner(lifecycleOwner);
        this.signinBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the video variable, under BR.item, is accepted.
        if (BR.item != variableId) {
            return false;
        }
        setVideo((Video) variable);
        return true;
    }
}
