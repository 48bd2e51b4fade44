/*
 * Binds an episode info panel to a Video, an optional subtitle, a live flag and a hidden flag. The
 * Video is observed as local field 0, and its Show, when the video has one, as field 1. Their
 * property-change ids are turned into dirty bits, and executeBindings recomputes only the texts
 * whose bit masks intersect those bits. Derived branch bits are ORed into the local flag copy
 * during the pass so that later steps know whether the video has a show and whether a subtitle was
 * given.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

public class ViewHomeEpisodeInfoPanelBindingTelevisionImpl extends VideoInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray includedIds = null;
    /**
     * Bits: 0x1 video object, 0x2 show object or video field 281, 0x4 subtitle, 0x8 live, 0x10
     * hidden, 0x20, 0x40 and 0x80 for video fields 288, 331 and 140, 0x100 show field 277, 0x200
     * full invalidation. 0x400 and 0x800 mean no show or has show, and 0x1000 and 0x2000 mean no
     * subtitle or subtitle given.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout root;

    public ViewHomeEpisodeInfoPanelBindingTelevisionImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, includedIds));
    }

    /**
     * All five view tags are cleared, and invalidateAll at the end makes the first pass bind every
     * view.
     */
    private ViewHomeEpisodeInfoPanelBindingTelevisionImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[1]);

        this.titleView.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.descriptionView.setTag(null);
        this.dateView.setTag(null);
        this.durationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Trace: field 331 sets 0x40, which is in masks 0x241 and 0x363, so the texts of dateView and
     * durationView are recomputed. Field 140 sets 0x80, which is in 0x285, so only descriptionView
     * is. Fields 288 and 281 set bits that are only in 0x363, which touches durationView. Unknown
     * ids return false.
     */
    private boolean videoFieldChanged(Video video, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 288) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 281) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 331) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 140) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-show change sets 0x2 and field 277 sets 0x100. Both are in mask 0x363 only, so just
     * durationView is recomputed.
     */
    private boolean showFieldChanged(Show show, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 277) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The value is stored in isLive, and bit 0x8 drives the visibility of titleView and dateView.
     */
    @Override
    public void setIsLive(boolean highlighted) {
        this.isLive = highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Video video = this.video;
        String subtitle = this.videoTitle;
        boolean highlighted = this.isLive;
        boolean hidden = this.isWatched;
        // Mask 0x363 collects every bit that can change the heading shown in durationView,
        // including full invalidation. The show-exists branch is recorded as 0x800 or 0x400 for
        // the lookups below.
        long videoDirty = dirtyFlags & 0x363L;
        boolean showExists;
        String title;
        if (videoDirty != 0L) {
            if (video != null) {
                showExists = video.isShowExists();
            } else {
                showExists = false;
            }
            if (videoDirty != 0L) {
                if (showExists) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // The video title is fetched here only for masks 0x241, meaning the video object,
            // field 331 or full invalidation.
            if ((dirtyFlags & 0x241L) != 0L && video != null) {
                title = video.getTitle();
            } else {
                title = null;
            }
        } else {
            title = null;
            showExists = false;
        }
        // Mask 0x285 covers the subtitle, the video object, field 140 and full invalidation. A
        // null subtitle sets 0x1000 so the info line is fetched as a fallback.
        long subtitleDirty = dirtyFlags & 0x285L;
        boolean hasSubtitle;
        if (subtitleDirty != 0L) {
            hasSubtitle = subtitle != null;
            if (subtitleDirty != 0L) {
                if (hasSubtitle) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            hasSubtitle = false;
        }
        long highlightedDirty = dirtyFlags & 0x208L;
        long hiddenDirty = dirtyFlags & 0x210L;
        // When the hidden flag is not dirty, this false value is never used, because the root
        // visibility write has the same guard.
        boolean visible = hiddenDirty != 0L ? !hidden : false;
        String infoLine;
        String shortTitle;
        if ((dirtyFlags & 0x1c00L) != 0L) {
            infoLine = (dirtyFlags & 0x1000L) != 0L && video != null ? video.getInfoLine() : null;
            // This fetch covers a heading refresh triggered only by show-related bits such as
            // 0x100. In that case title is still null above, and a video without a show needs its
            // own title as the heading.
            if ((0x400L & dirtyFlags) != 0L && video != null) {
                title = video.getTitle();
            }
            if ((0x800L & dirtyFlags) != 0L) {
                Show show;
                if (video != null) {
                    show = video.getShow();
                } else {
                    show = null;
                }
                // The current show is registered as observed field 1 so that its property changes
                // reach showFieldChanged.
                updateRegistration(1, show);
                if (show != null) {
                    shortTitle = show.getShortTitle();
                } else {
                    shortTitle = null;
                }
            } else {
                shortTitle = null;
            }
        } else {
            shortTitle = null;
            infoLine = null;
        }
        // Example: a video with a show and no subtitle, on full invalidation, sets 0x800 and
        // 0x1000. durationView gets the show's short title, descriptionView the video's info line
        // and dateView the video title.
        long headingDirty = 0x363L & dirtyFlags;
        if (headingDirty != 0L) {
            // Use the show's short title when the video belongs to a show, else the video title
            if (!showExists) {
                shortTitle = title;
            }
        } else {
            shortTitle = null;
        }
        long descriptionDirty = dirtyFlags & 0x285L;
        if (descriptionDirty != 0L) {
            // Fall back to the video's info line when no subtitle was set
            if (!hasSubtitle) {
                subtitle = infoLine;
            }
        } else {
            subtitle = null;
        }
        // The live flag shows or hides both titleView and dateView together.
        if (highlightedDirty != 0L) {
            ViewBindingAdapterKt.setVisible(this.titleView, highlighted);
            ViewBindingAdapterKt.setVisible(this.dateView, highlighted);
        }
        // The root is shown only when the hidden flag is false.
        if (hiddenDirty != 0L) {
            ViewBindingAdapterKt.setVisible(this.root, visible);
        }
        if (descriptionDirty != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, subtitle);
        }
        if ((dirtyFlags & 0x241L) != 0L) {
            TextViewBindingAdapter.setText(this.dateView, title);
        }
        if (headingDirty != 0L) {
            TextViewBindingAdapter.setText(this.durationView, shortTitle);
        }
    }

    /**
     * The video is registered as observed field 0 before it is assigned, so its property changes
     * reach videoFieldChanged.
     */
    @Override
    public void setVideo(@Nullable Video video) {
        updateRegistration(0, video);
        this.video = video;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * The value is stored in isWatched, and bit 0x10 makes the next pass set the root's
     * visibility.
     */
    public void setHidden(boolean hidden) {
        this.isWatched = hidden;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * 0x200 is in every mask, so the next pass recomputes every text and visibility. Overwriting
     * also drops any pending bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * The value is stored in videoTitle and is shown in descriptionView. A null value falls back
     * to the video's info line.
     */
    public void setSubtitle(@Nullable String subtitle) {
        this.videoTitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    /**
     * Local field 0 is the video and field 1 the show. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return showFieldChanged((Show) object, fieldId);
        }
        return videoFieldChanged((Video) object, fieldId);
    }

    /**
     * A null passed for the Boolean ids 146 or 18 throws a NullPointerException when it is
     * unboxed. Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (178 == variableId) {
            setVideo((Video) variable);
        } else if (141 == variableId) {
            setSubtitle((String) variable);
        } else if (146 == variableId) {
            setIsLive((Boolean) variable);
        } else {
            if (18 != variableId) {
                return false;
            }
            setHidden((Boolean) variable);
        }
        return true;
    }
}
