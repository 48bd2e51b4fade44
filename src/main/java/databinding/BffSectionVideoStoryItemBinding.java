package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the bff_section_video_story_item layout: a video story tile's art.
 */
public abstract class BffSectionVideoStoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView storyArtView;

    protected BffSectionVideoStoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView storyArtView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storyArtView = storyArtView;
    }

    @NonNull
    public static BffSectionVideoStoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BffSectionVideoStoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BffSectionVideoStoryItemBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.bff_section_video_story_item, root, attachToRoot, component);
    }

    @NonNull
    public static BffSectionVideoStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BffSectionVideoStoryItemBinding bind(@NonNull View view) {
        return (BffSectionVideoStoryItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.bff_section_video_story_item);
    }
}
