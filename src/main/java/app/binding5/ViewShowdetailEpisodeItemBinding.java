/*
 * Abstract data-binding base for an episode card layout. It holds final references to the card,
 * the thumbnail container and image, two text views and an included progress child binding, plus a
 * bindable Video. A concrete subclass implements setVideo to store that video and drive the views.
 * Each inflate overload ends in the four-argument one, which inflates the layout with the given or
 * the default binding component. bind instead wraps a view that was already inflated.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.components.VisibilityBinding;
import com.cylara.logic.model.Video;

/**
 * Binding for the view_showdetail_episode_item layout: a show's episode card (thumbnail, episode info and title, progress include).
 */
public abstract class ViewShowdetailEpisodeItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout thumbnailContainer;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView episodeInfoText;

    @NonNull
    public final TextView videoTitleText;

    @NonNull
    public final CardView cardView;

    /**
     * This field holds a child binding for an included layout, not a view, so the subclass
     * forwards values and lifecycle calls to it.
     */
    @NonNull
    public final VisibilityBinding progressBinding;

    /**
     * Protected so the subclass setter can store it; getVideo returns it unchanged and gives null
     * until a video is set.
     */
    @Bindable
    @Nullable
    protected Video video;

    protected ViewShowdetailEpisodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout thumbnailContainer
        , ImageView thumbnailImage
        , TextView episodeInfoText
        , TextView videoTitleText
        , CardView cardView
        , VisibilityBinding progressBinding
    ) {
        // The local field count sizes the observable slots the subclass registers, such as 4 in
        // the V21 implementation: video, show, image and progress child.
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailContainer = thumbnailContainer;
        this.thumbnailImage = thumbnailImage;
        this.episodeInfoText = episodeInfoText;
        this.videoTitleText = videoTitleText;
        this.cardView = cardView;
        this.progressBinding = progressBinding;
    }

    public abstract void setVideo(@Nullable Video video);

    @Nullable
    public Video getVideo() {
        return video;
    }

    @NonNull
    public static ViewShowdetailEpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default component, so it gives the same result as the deprecated overload
        // called with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewShowdetailEpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewShowdetailEpisodeItemBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_showdetail_episode_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewShowdetailEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the card's root comes back unattached, and
        // the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    public static ViewShowdetailEpisodeItemBinding bind(@NonNull View view) {
        // The cast assumes the view's tag marks this layout, so pass only the root of an inflated
        // episode card.
        return (ViewShowdetailEpisodeItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_showdetail_episode_item);
    }
}
