/*
 * Fills three text views of a video list item from a bound Video, its Show and a subtitle string.
 * The subtitle goes to titleView and falls back to the video's info line when null; the video
 * title goes to subtitleView; timeView gets the show's short title when the video reports that its
 * show exists, and the video title otherwise. Setters and observer callbacks OR bits into
 * dirtyFlags and request a rebind, and executeBindings snapshots the bits, picks branches by
 * adding bits 0x200 to 0x1000, then updates only the affected views.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources3.BR;

import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

public class VideoItemBinding extends VideoInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }
    // views
    @NonNull
    private final RelativeLayout container;
    // System
    private long dirtyFlags = -1L;

    public VideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    public void setSubtitle(@Nullable final String Subtitle) {
        // Stored in label; bit 0x4 is only in the 0x145 mask, so this refreshes titleView alone.
        this.label = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    public void setBadgeCount(@Nullable final Integer BadgeCount) {
        // Stores the count only: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.count = BadgeCount;
    }

    public void setVideo(@Nullable final Video Video) {
        // Registering under field 0 routes the video's property changes to onChangeVideo; bit 0x1
        // is in every input mask, so a new video refreshes all three views.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Input bits are 0x1 video, 0x2 show, 0x4 subtitle, 0x10 showExists, 0x20 title, 0x40 info
        // line, 0x80 short title and 0x100 full invalidate; bits 0x200 to 0x1000 are set only
        // inside this method, on the local copy, to pick branches.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Video video = this.video;
        String label = this.label;
        boolean hasLabel = false;
        // 0x1b3 covers every input that can change the text in timeView.
        final long videoFlags = dirtyFlags & 0x1b3L;
        boolean showExists;
        String title;
        if (videoFlags != 0) {
            showExists = video == null ? false : video.isShowExists();
            if (videoFlags != 0) {
                // 0x400: take the show's short title, 0x200: take the video title
                if (showExists) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // The title for subtitleView is fetched here only when the video, its title or
            // everything changed (0x121).
            if ((dirtyFlags & 0x121L) != 0 && video != null) {
                title = video.getTitle();
            }
            else {
                title = null;
            }
        }
        else {
            title = null;
            showExists = false;
        }
        // 0x145 covers every input that can change titleView: video, subtitle, info line and
        // invalidate.
        final long labelFlags = dirtyFlags & 0x145L;
        if (labelFlags != 0) {
            if (label != null) {
                hasLabel = true;
            }
            if (labelFlags != 0) {
                // 0x1000: show the label, 0x800: fall back to the info line
                if (hasLabel) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        String showInfoLine;
        String shortTitle;
        // Runs when a branch bit was added above; for example, a video with showExists true and a
        // null subtitle gets 0x400 and 0x800, so both the show's short title and the info line are
        // read.
        if ((dirtyFlags & 0xe00L) != 0) {
            showInfoLine = (dirtyFlags & 0x800L) != 0 && video != null ? video.getInfoLine() : null;
            // Without this re-read, a show-only change, which misses 0x121, would leave title null
            // and blank out timeView when the show does not exist.
            if ((dirtyFlags & 0x200L) != 0 && video != null) {
                title = video.getTitle();
            }
            if ((dirtyFlags & 0x400L) != 0) {
                final Show show = video == null ? null : video.getShow();
                // The show is observed under field 1 only on this path, so a change to its short
                // title sets 0x80 and comes back here.
                updateRegistration(1, show);
                shortTitle = show == null ? null : show.getShortTitle();
            }
            else {
                shortTitle = null;
            }
        }
        else {
            shortTitle = null;
            showInfoLine = null;
        }
        final long shortTitleFlags = dirtyFlags & 0x1b3L;
        if (shortTitleFlags != 0) {
            // Trace: a video with showExists false gets 0x200, its title is read, shortTitle
            // starts as null and becomes the video title.
            if (!showExists) {
                shortTitle = title;
            }
        }
        else {
            // This null is never written out, because timeView is only updated under the same
            // mask.
            shortTitle = null;
        }
        final long labelTextFlags = dirtyFlags & 0x145L;
        if (labelTextFlags != 0) {
            // A non-null subtitle wins; otherwise titleView shows the info line, which is null
            // when there is no video.
            if (!hasLabel) {
                label = showInfoLine;
            }
        }
        else {
            label = null;
        }
        if (labelTextFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, label);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
        if (shortTitleFlags != 0) {
            TextViewBindingAdapter.setText(this.timeView, shortTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x100 alone lies in all three view masks, so the next pass
                // rewrites every text.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Field 0 is the video from setVideo, and field 1 is the show registered during
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((Video) object, fieldId);
            case 1 :
                return onChangeShow((Show) object, fieldId);
        }
        return false;
    }
    /**
     * Each video property sets its own bit; for example, BR.infoLine sets 0x40, which is only in
     * the 0x145 mask, so only titleView is redone.
     */
    private boolean onChangeVideo(final Video Video, final int fieldIdVideo) {
        if (fieldIdVideo == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldIdVideo == BR.showExists) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldIdVideo == BR.show) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldIdVideo == BR.title) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldIdVideo == BR.infoLine) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new or changed show sets 0x2 and a short title change sets 0x80; both lie only in 0x1b3,
     * so only timeView is recomputed.
     */
    private boolean onChangeShow(final Show Show, final int fieldIdShow) {
        if (fieldIdShow == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldIdShow == BR.shortTitle) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        // Accepts the video, subtitle and badge count ids; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BR.video == variableId) {
                setVideo((Video) variable);
        }
        else if (BR.subtitle == variableId) {
                setSubtitle((String) variable);
        }
        else if (BR.badgeCount == variableId) {
                setBadgeCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private VideoItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Four slots come from mapBindings with slot 0 as the root layout, and the 2 local fields
        // match the video and show registrations.
        super(bindingComponent, root, 2
            , (TextView) bindings[2], (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
