package app.databinding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.ui.gardatix.widget.GardatixPreviewView;
import java.lang.Boolean;

/**
 * Binding for the section_video_tv_item layout: a video tile with its preview.
 */
public abstract class ProgressViewBinding extends ViewDataBinding {
    @NonNull
    public final GardatixPreviewView previewView;

    @NonNull
    public final View clickTarget;

    @Bindable
    protected VideoItem mVideoItem;

    @Bindable
    protected Boolean mAccessible;

    @Bindable
    protected Boolean mShouldShowPreviews;

    @Bindable
    protected GradientBackgroundEvent mGradientBackground;

    @Bindable
    protected Boolean mActivated;

    protected ProgressViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GardatixPreviewView previewView
        , View clickTarget
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewView = previewView;
        this.clickTarget = clickTarget;
    }

    public abstract void setVideoItem(@Nullable VideoItem videoItem);

    @Nullable
    public VideoItem getVideoItem() {
        return mVideoItem;
    }

    public abstract void setAccessible(@Nullable Boolean accessible);

    @Nullable
    public Boolean getAccessible() {
        return mAccessible;
    }

    public abstract void setShouldShowPreviews(@Nullable Boolean shouldShowPreviews);

    @Nullable
    public Boolean getShouldShowPreviews() {
        return mShouldShowPreviews;
    }

    public abstract void setGradientBackground(@Nullable GradientBackgroundEvent gradientBackground);

    @Nullable
    public GradientBackgroundEvent getGradientBackground() {
        return mGradientBackground;
    }

    public abstract void setActivated(@Nullable Boolean activated);

    @Nullable
    public Boolean getActivated() {
        return mActivated;
    }

    @NonNull
    public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProgressViewBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.section_video_tv_item, root, attachToRoot, component);
    }

    @NonNull
    public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressViewBinding bind(@NonNull View view) {
        return (ProgressViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.section_video_tv_item);
    }
}
