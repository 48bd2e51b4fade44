/*
 * Binds a live guide program cell to a GuideProgramItem, which supplies the title, rating text and
 * audio-description flag. An integer sets the cell width, and taps send the item to a
 * SelvaRoEventsSubject. Each setter stores its value in a superclass field and sets its own dirty
 * bit, and executeBindings tests combined masks so that only the views affected by a change are
 * touched. The click listener is attached on a full rebind, and handleClick reads the current item
 * and subject at tap time.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.R;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.data.model.api.bff.GuideProgramData;
import com.cylara.data.model.api.bff.GuideProgramItem;

public class SelvaRoItemBinding extends SelvaRoBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.live_guide_item_container, 4);
        viewIds.put(R.id.background, 5);
    }

    @Nullable
    private final View.OnClickListener onClickListener;
    // views
    @NonNull
    private final ImageView image;
    /**
     * Bit 0x1 marks an events subject change, 0x2 an item change, 0x4 a width change and 0x10 a
     * full rebind from invalidateAll.
     */
    private long dirtyFlags = -1;

    public SelvaRoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private SelvaRoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 come from viewIds, slot 0 is the layout root, and slot 3 holds the image
        // kept in this class.
        super(bindingComponent, root, 0
                , (View) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.content.setTag(null);
        this.image = (ImageView) bindings[3];
        this.image.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.eventsSubject == variableId) {
            setEventsSubject((SelvaRoEventsSubject) variable);
        } else if (BR.item == variableId) {
            setGuideItem((GuideProgramItem) variable);
        } else if (BR.width == variableId) {
            // setWidth and setLive take primitives, so a null Integer or Boolean here throws
            // NullPointerException on unboxing.
            setWidth((Integer) variable);
        } else if (BR.live == variableId) {
            setLive((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setGuideItem(@Nullable GuideProgramItem Item) {
        this.liveItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * The width is stored in the inherited position field, which executeBindings reads back as the
     * width.
     */
    public void setWidth(int Width) {
        this.position = Width;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.width);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GuideProgramItem item = this.liveItem;
        boolean safeUnboxItemDataAudioDescription = false;
        int width = this.position;
        String itemDataRatingWithAdvisories = null;
        Boolean itemDataAudioDescription = null;
        String itemDataProgramTitle = null;
        boolean itemDataRatingWithAdvisoriesNotNull = false;
        GuideProgramData itemData = null;

        // Mask 0x12 covers an item change or a full rebind. A null item or null data leaves the
        // title and rating null, and safeUnbox turns the missing audio flag into false.
        if ((dirtyFlags & 0x12L) != 0) {


                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                }


                if (itemData != null) {
                    // read item.data.ratingWithAdvisories
                    itemDataRatingWithAdvisories = itemData.getRatingWithAdvisories();
                    // read item.data.audioDescription
                    itemDataAudioDescription = itemData.isAudioDescription();
                    // read item.data.programTitle
                    itemDataProgramTitle = itemData.getProgramTitle();
        }


            // The subtitle's visibility follows whether a rating string exists; a null
            // ratingWithAdvisories passes false to setVisible just after the subtitle's text is
            // set to null.
            itemDataRatingWithAdvisoriesNotNull = ((itemDataRatingWithAdvisories) != (null));
            safeUnboxItemDataAudioDescription = ViewDataBinding.safeUnbox(itemDataAudioDescription);
        }
        // Mask 0x14 covers a width change or a full rebind. Example: with dirtyFlags of 0x2, 0x2 &
        // 0x14 is 0, so an item change alone leaves the layout width untouched.
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapters.setLayoutWidth(this.content, width);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.content.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapters.bindVisibility(this.image, safeUnboxItemDataAudioDescription);
            TextViewBindingAdapter.setText(this.subtitle, itemDataRatingWithAdvisories);
            ViewBindingAdapterKt.setVisible(this.subtitle, itemDataRatingWithAdvisoriesNotNull);
            TextViewBindingAdapter.setText(this.title, itemDataProgramTitle);
        }
    }

    /**
     * Stores the flag in the inherited visible field only: no dirty bit is set, no rebind is
     * requested, and executeBindings does not read it.
     */
    public void setLive(boolean live) {
        this.visible = live;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // A null subject drops the tap, while a null item is still forwarded to updateGuideData.
        SelvaRoEventsSubject eventsSubject = this.eventsSubject;
        GuideProgramItem item = this.liveItem;
        boolean eventsSubjectNotNull = ((eventsSubject) != (null));
        if (eventsSubjectNotNull) {


            eventsSubject.updateGuideData(item);
        }
    }

    public void setEventsSubject(@Nullable SelvaRoEventsSubject Component) {
        this.eventsSubject = Component;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings, because the subject is read only in
            // handleClick.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventsSubject);
        super.requestRebind();
    }
}
