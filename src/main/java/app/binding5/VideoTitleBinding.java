/*
 * Binds a video to a title view and a subtitle view. The title is the show's short title when the
 * video reports that its show exists, and otherwise the video's own title. The subtitle is the
 * string set by setSubtitle when non-null, and otherwise the video's info line. The video and its
 * show are observed as local fields 0 and 1, and each observed property maps to its own dirty bit,
 * so executeBindings recomputes only the view whose inputs changed. Bits 0x100 to 0x800 are set
 * inside executeBindings to record the chosen branch and gate which getters run.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources3.BR;

import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

public class VideoTitleBinding extends VideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;

    /**
     * Low bits: 1 video, 2 show, 4 subtitle string, 8 showExists, 16 title, 32 infoLine, 64
     * shortTitle, 128 full refresh. It starts with all bits set until invalidateAll narrows it to
     * 128.
     */
    private long dirtyFlags = -1L;

    public VideoTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Video video = this.mVideo;
        String title = this.mTitle;
        boolean hasTitle = false;
        // 0xDB is bits 1, 2, 8, 16, 64 and 128, which covers every input that can change the
        // title.
        long titleFlags = dirtyFlags & 0xDBL;
        boolean isExists;
        if (titleFlags != 0L) {
            if (video != null) {
                isExists = video.isShowExists();
            } else {
                isExists = false;
            }

            if (titleFlags != 0L) {
                if (isExists) {
                    // 0x200 selects the show's short title and 0x100 the video title. Setting them
                    // on the local copy affects only this pass.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            isExists = false;
        }

        // 0xA5 is bits 1, 4, 32 and 128, the inputs of the subtitle. For example,
        // setSubtitle(null) sets only bit 4: this block runs and picks the info line through
        // 0x400, while 4 & 0xDB is 0, so the title is left alone.
        long subtitleFlags = dirtyFlags & 0xA5L;
        if (subtitleFlags != 0L) {
            if (title != null) {
                hasTitle = true;
            }
            if (subtitleFlags != 0L) {
                if (hasTitle) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        // The title shows the show's short title when a show exists, else the video title;
        // the subtitle falls back to the video's info line.
        String infoLine;
        String videoTitle;
        String showTitle;
        // Fetches only the values for the branches chosen above; a null video gives null for each.
        if ((dirtyFlags & 0x700L) != 0L) {
            infoLine = (dirtyFlags & 0x400L) != 0L && video != null ? video.getInfoLine() : null;
            videoTitle = (dirtyFlags & 0x100L) != 0L && video != null ? video.getTitle() : null;
            if ((dirtyFlags & 0x200L) != 0L) {
                Show videoShow = video != null ? video.getShow() : null;
                // The show is registered as local field 1 only when its short title is used, so
                // its later changes set bit 2 or 64 and rebind the title.
                this.updateRegistration(1, videoShow);
                showTitle = videoShow != null ? videoShow.getShortTitle() : null;
            } else {
                showTitle = null;
            }
        } else {
            showTitle = null;
            videoTitle = null;
            infoLine = null;
        }

        long titleMask = dirtyFlags & 0xDBL;
        if (titleMask != 0L) {
            if (!isExists) {
                // Falls back to the video title when the show does not exist or the video is null.
                showTitle = videoTitle;
            }
        } else {
            showTitle = null;
        }

        long subtitleMask = dirtyFlags & 0xA5L;
        if (subtitleMask != 0L) {
            if (!hasTitle) {
                // Reuses the title local for the subtitle text: the set string when non-null,
                // otherwise the info line.
                title = infoLine;
            }
        } else {
            title = null;
        }

        // Each view is written only when its mask matched, so an unrelated change leaves its text
        // untouched.
        if (titleMask != 0L) {
            TextViewBindingAdapter.setText(this.titleView, showTitle);
        }

        if (subtitleMask != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is in both masks, so a full refresh recomputes the title and the subtitle.
            dirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            this.setVideo((Video) variable);
        } else if (BR.subtitle == variableId) {
            this.setSubtitle((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVideo(@Nullable Video video) {
        // Registers the video as local field 0, so its property changes reach onChangeVideo.
        this.updateRegistration(0, video);
        this.mVideo = video;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String title) {
        // The string is kept in mTitle and feeds only the subtitle view, through bit 4.
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeVideo((Video) object, fieldId);
            case 1:
                return this.onChangeShow((Show) object, fieldId);
            default:
                return false;
        }
    }

    private VideoTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent
                , root
                , 2
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag((Object) null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // There are no includes and no id-only views; the three binding slots are the root and its
        // two text views.
        includedLayouts = null;
        viewIdMap = null;
    }


    /**
     * Each video property id marks its own bit, and unrelated ids return false and trigger
     * nothing. The video's show property sets bit 2, the same bit as a whole-show change in
     * onChangeShow.
     */
    private boolean onChangeVideo(Video viewModel, int viewModelId) {
        if (viewModelId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (viewModelId == BR.showExists) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (viewModelId == BR.show) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (viewModelId == BR.title) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else if (viewModelId == BR.infoLine) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeShow(Show viewModel, int viewModelId) {
        if (viewModelId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (viewModelId == BR.shortTitle) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }
}
