/*
 * Binds a story tile: the root FrameLayout gets the title as its content description, and a click
 * listener that passes the live item data to the event handler. Each setter stores its variable,
 * ORs its bit into dirtyFlags under the object's lock and requests a rebind. executeBindings then
 * takes and clears the flags and updates only the views whose masks overlap them.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.BR;
import com.cylara.data.model.api.bff.VideoStoryItem;
import events.EventHandler;
import events.ItemData;

/**
 * Implementation for the bff_section_video_story_item layout. Its views are found by id; the variables are kept for
 * the callers that read them back, and each change asks for a rebind.
 */
public class BffSectionVideoStoryItemBinding extends databinding.BffSectionVideoStoryItemBinding {

    /**
     * No layouts are included, so mapBindings only fills the root and the id-mapped views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The values are slots in the bindings array, and slot 0 is the root. The art view goes to
        // slot 1 and the divider to slot 2.
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.storyArtView, 1);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.divider, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public BffSectionVideoStoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BffSectionVideoStoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field's initial value is all ones. This call replaces it with 0x20, so the first
        // pass applies every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than ORing drops any pending bits, because 0x20 already covers
            // every block.
            dirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((VideoStoryItem) variable);
        }
        else if (BR.isSelected == variableId) {
            // A null Boolean throws a NullPointerException when unboxed for the primitive
            // parameter.
            setIsSelected((Boolean) variable);
        }
        else if (BR.items == variableId) {
            setItems((EventHandler<VideoStoryItem>) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable VideoStoryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }

    /**
     * setVariable has no branch for this variable, so it is set only by calling this method. It
     * also sends no property notification.
     */
    public void setLiveItems(@Nullable ItemData<VideoStoryItem> LiveItems) {
        this.mLiveItems = LiveItems;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setItems(@Nullable EventHandler<VideoStoryItem> Items) {
        this.mItems = Items;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during binding
            // queues another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ItemData<VideoStoryItem> liveItems = mLiveItems;
        final EventHandler<VideoStoryItem> items = mItems;
        String title = mTitle;
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // Mask 0x30 is title (0x10) plus full rebind (0x20). For example, setTitle gives 0x10
            // & 0x30 = 0x10, so the description updates, while setItems alone gives 0x8 & 0x30 = 0
            // and skips it.
            this.mboundView0.setContentDescription(title);
        }
        // Mask 0x2c is liveItems (0x4), items (0x8) and full rebind (0x20). If either value is
        // null, the listener is set to null.
        if ((dirtyFlags & 0x2cL) != 0) {
            // A click sends the story with its position and view (the discovery screen opens from it).
            this.mboundView0.setOnClickListener(items == null || liveItems == null ? null
                : v -> items.onItemClick(liveItems));
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
