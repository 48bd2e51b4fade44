/*
 * Declares the abstract binding for the section_video_tv_item layout. It keeps nine references,
 * one of which is an included LogoBinding, plus five bindable fields. The alias methods turn
 * nullable Boolean arguments into primitives with Boolean.TRUE.equals, so null and FALSE behave
 * the same. The alias getters then box the primitive fields, which means they never return null
 * even though they are marked Nullable.
 */
package app.databinding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.app.feature.adapters.ui.VideoItemLayout;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.ui.gardatix.widget.GardatixPreviewView;
import java.lang.Boolean;

/**
 * Binding for the section_video_tv_item layout: a video tile with its preview. The tile binding
 * (SectionVideoTvItemBindingImpl) binds light mode, previews, lock, gradient and the tile; the TV video
 * adapter sets the same state under its own names (activated, shouldShowPreviews, accessible,
 * gradientBackground, videoItem), which lead to those setters.
 */
public abstract class ProgressViewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintRoot;

    /**
     * This is a child binding for an included layout, not a plain view, so it has its own
     * variables and its own pending-bind state.
     */
    @NonNull
    public final LogoBinding mboundView1;

    @NonNull
    public final TextView secondaryTitleTagView;

    @NonNull
    public final View secondaryTitleTagSpacer;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView secondaryTitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final VideoItemLayout clickTarget;

    @NonNull
    public final GardatixPreviewView previewView;

    /**
     * The primitive fields default to false, so before any setter runs the tile reads back as not
     * activated, with previews off, and accessible (!false).
     */
    @Bindable
    protected boolean mLightMode;

    @Bindable
    protected boolean mGardatixEnabled;

    @Bindable
    protected boolean mLocked;

    @Bindable
    protected GradientBackgroundEvent mGradientEvent;

    @Bindable
    protected VideoItem mVideoTile;

    /**
     * The views arrive in the order the subclass casts them from its bindings array.
     */
    protected ProgressViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintRoot
        , LogoBinding mboundView1
        , TextView secondaryTitleTagView
        , View secondaryTitleTagSpacer
        , TextView descriptionView
        , TextView secondaryTitleView
        , TextView titleView
        , VideoItemLayout clickTarget
        , GardatixPreviewView previewView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = constraintRoot;
        this.mboundView1 = mboundView1;
        this.secondaryTitleTagView = secondaryTitleTagView;
        this.secondaryTitleTagSpacer = secondaryTitleTagSpacer;
        this.descriptionView = descriptionView;
        this.secondaryTitleView = secondaryTitleView;
        this.titleView = titleView;
        this.clickTarget = clickTarget;
        this.previewView = previewView;
    }

    public abstract void setLightMode(boolean lightMode);

    public abstract void setGardatixEnabled(boolean gardatixEnabled);

    public abstract void setLocked(boolean locked);

    public abstract void setGradientEvent(@Nullable GradientBackgroundEvent gradientEvent);

    public abstract void setVideoTile(@Nullable VideoItem videoTile);

    public void setVideoItem(@Nullable VideoItem videoItem) {
        // Both names write mVideoTile, so getVideoItem returns whatever either setter stored last.
        setVideoTile(videoItem);
    }

    @Nullable
    public VideoItem getVideoItem() {
        return mVideoTile;
    }

    /** An accessible tile is one that is not locked; null counts as not accessible. */
    public void setAccessible(@Nullable Boolean accessible) {
        // Example: accessible null gives equals false, so setLocked(true) runs and getAccessible
        // then returns false; a null argument never reads back as null.
        setLocked(!Boolean.TRUE.equals(accessible));
    }

    @Nullable
    public Boolean getAccessible() {
        // Inverts mLocked and autoboxes the result, so the value is always TRUE or FALSE.
        return !mLocked;
    }

    public void setShouldShowPreviews(@Nullable Boolean shouldShowPreviews) {
        // null or FALSE turns previews off; only TRUE turns them on.
        setGardatixEnabled(Boolean.TRUE.equals(shouldShowPreviews));
    }

    @Nullable
    public Boolean getShouldShowPreviews() {
        // Autoboxes the primitive field, so the result is never null.
        return mGardatixEnabled;
    }

    public void setGradientBackground(@Nullable GradientBackgroundEvent gradientBackground) {
        setGradientEvent(gradientBackground);
    }

    @Nullable
    public GradientBackgroundEvent getGradientBackground() {
        return mGradientEvent;
    }

    /** An activated (focused) tile is drawn in light mode. */
    public void setActivated(@Nullable Boolean activated) {
        // Example: activated null leads to setLightMode(false), and getActivated then returns
        // FALSE.
        setLightMode(Boolean.TRUE.equals(activated));
    }

    @Nullable
    public Boolean getActivated() {
        return mLightMode;
    }

    @NonNull
    public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates section_video_tv_item and attaches it to root only when attachToRoot is true.
        return ViewDataBinding.<ProgressViewBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.section_video_tv_item, root, attachToRoot, component);
    }

    @NonNull
    public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the caller must attach the returned root view.
        return inflate(inflater, null, false);
    }

    public static ProgressViewBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, which must be the root of this layout.
        return (ProgressViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.section_video_tv_item);
    }
}
