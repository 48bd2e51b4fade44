/*
 * Keeps the two views of the video story tile layout and five bindable values: an item, a
 * selection flag, item data, an event handler and a title. Each value has a getter that reads its
 * field and an abstract setter for a subclass. inflate and bind create instances, the same way as
 * in the other binding classes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.data.model.api.bff.VideoStoryItem;
import events.EventHandler;
import events.ItemData;

/**
 * Binding for the bff_section_video_story_item layout: a video story tile's art and its watched ring
 * (the divider), with the story item, its position data and the click handler.
 */
public abstract class BffSectionVideoStoryItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView storyArtView;

    @Bindable
    protected VideoStoryItem mItem;

    /**
     * This flag is primitive, so getIsSelected reports false until something stores true; the
     * other four values read as null until they are set.
     */
    @Bindable
    protected boolean mIsSelected;

    /**
     * The accessor names differ from the types: liveItems holds an ItemData and items holds an
     * EventHandler, both for VideoStoryItem.
     */
    @Bindable
    protected ItemData<VideoStoryItem> mLiveItems;

    @Bindable
    protected EventHandler<VideoStoryItem> mItems;

    @Bindable
    protected String mTitle;

    /**
     * super must run first; divider and storyArtView are then fixed in final fields for the life
     * of the binding.
     */
    protected BffSectionVideoStoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ImageView storyArtView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.storyArtView = storyArtView;
    }

    public abstract void setItem(@Nullable VideoStoryItem item);

    @Nullable
    public VideoStoryItem getItem() {
        return mItem;
    }

    public abstract void setIsSelected(boolean isSelected);

    public boolean getIsSelected() {
        return mIsSelected;
    }

    public abstract void setLiveItems(@Nullable ItemData<VideoStoryItem> liveItems);

    @Nullable
    public ItemData<VideoStoryItem> getLiveItems() {
        return mLiveItems;
    }

    public abstract void setItems(@Nullable EventHandler<VideoStoryItem> items);

    @Nullable
    public EventHandler<VideoStoryItem> getItems() {
        return mItems;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static BffSectionVideoStoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BffSectionVideoStoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout by resource id, attaching it to root only when attachToRoot is
        // true.
        return ViewDataBinding.<BffSectionVideoStoryItemBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.bff_section_video_story_item, root, attachToRoot, component);
    }

    @NonNull
    public static BffSectionVideoStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root view is unattached and carries no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static BffSectionVideoStoryItemBinding bind(@NonNull View view) {
        // The cast holds only when the view was inflated from this layout.
        return (BffSectionVideoStoryItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.bff_section_video_story_item);
    }
}
