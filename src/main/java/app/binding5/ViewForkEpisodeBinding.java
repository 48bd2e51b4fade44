/*
 * Abstract data-binding base for an episode item with two frame-and-image pairs and an included
 * VisibilityBinding. Its @Bindable Video is set through an abstract setVideo. The constructor
 * stores the views after ViewDataBinding is set up, taking the included binding last even though
 * that field is declared first.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.components.VisibilityBinding;

import com.cylara.logic.model.Video;

public abstract class ViewForkEpisodeBinding extends ViewDataBinding {
    @NonNull
    public final VisibilityBinding childBinding;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout frameLayoutSecondary;
    @NonNull
    public final ImageView imageViewSecondary;
    @Bindable
    protected Video video;

    public abstract void setVideo(@Nullable Video video);

    /**
     * localFieldCount tells ViewDataBinding how many observable slots to track.
     */
    protected ViewForkEpisodeBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, ImageView imageView, FrameLayout frameLayoutSecondary, ImageView imageViewSecondary, VisibilityBinding child) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.frameLayoutSecondary = frameLayoutSecondary;
        this.imageViewSecondary = imageViewSecondary;
        this.childBinding = child;
    }
}
