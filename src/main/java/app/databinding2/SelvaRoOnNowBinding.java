/*
 * Binds one live-guide cell to a GuideProgramItem. The setters for item, width, view model and
 * events each store a value, set a dirty bit and request a rebind. executeBindings later takes and
 * clears the bits under the lock and pushes only the affected values into the views. The included
 * action-bar layout is linked as a child binding: its pending state counts in hasPendingBindings,
 * invalidateAll invalidates it too, and it is executed at the end of each pass. A click on the
 * guide layout goes through one shared ItemClickListener into onItemClick, which hands the current
 * item to the events subject.
 */
package app.databinding2;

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
import androidx.lifecycle.LifecycleOwner;

import app.animation.ImageBindingAdapters;
import app.binding4.ViewBindings;
import app.hdmi.SelectedItemHolder;
import app.images.ImageDimension;
import app.selvaro.binding.CellFocusBindings;
import app.listeners2.ItemClickListener;
import app.ui.components.AlphaVisibilityBinding;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.GuideProgramData;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.nbcu.tve.bravotv.androidtv.R;

/**
 * Data binding for a live guide "on now" cell. Dirty bits: 0x1 actionBar, 0x2 selvaRoEvents, 0x4
 * item, 0x8 width, 0x10 viewModel, 0x20 full rebind.
 */
public class SelvaRoOnNowBinding extends SelvaRoOnNowBindingBase implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and attached to the guide layout only during a full rebind
     * (bit 0x20).
     */
    private final View.OnClickListener mGuideClickListener;
    // views
    @NonNull
    private final TextView timeLeftText;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any rebind can run.
     */
    private long mDirtyFlags = -1L;

    static {
        // Declares one include under the view at binding index 1 (the progress layout), whose root
        // is stored at index 7; the constructor casts that slot to the action-bar binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"live_guide_on_now_progress"},
                new int[]{7},
                new int[]{R.layout.live_guide_on_now_progress});
        // Views that have ids but no binding expressions get fixed slots 8 and 9, so mapBindings
        // can place them for the background and data-container fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(androidx.leanback.R.id.background, 8);
        sViewsWithIds.put(R.id.data_container, 9);
    }

    public SelvaRoOnNowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 10-slot array of views and included bindings,
        // indexed as the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SelvaRoOnNowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the action-bar binding, whose
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1
                , (View) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AlphaVisibilityBinding) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        // Tags used by mapBindings to locate views are cleared once the views are captured.
        this.channelLogo.setTag(null);
        this.progressLayout.setTag(null);
        this.guideLayout.setTag(null);
        this.timeLeftText = (TextView) bindings[3];
        this.timeLeftText.setTag(null);
        // Links the included action-bar binding to this binding as its container.
        setContainedBinding(this.actionBar);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        mGuideClickListener = new ItemClickListener(this, 1);
        // Schedules the first full rebind, which attaches the click listener and applies every
        // value.
        invalidateAll();
    }

    /**
     * Hands the currently bound item, which may be null, to the events subject; with no subject
     * set the click does nothing. The position and view arguments are not read.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        SelvaRoEventsSubject selvaRoEvents = mSelvaRoEvents;
        GuideProgramItem item = mItem;
        boolean selvaRoEventsNotNull = (selvaRoEvents) != (null);
        if (selvaRoEventsNotNull) {
            selvaRoEvents.updateGuideData(item);
        }
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing together under the lock means a setter that runs during this pass
        // sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // field mItem
        GuideProgramItem item = mItem;
        // field mWidth
        int width = mWidth;
        // field mViewModel
        SelectedItemHolder viewModel = mViewModel;

        String stringItemDataTimeLeftTitle = null;
        // item != null
        boolean itemNotNull = false;
        boolean itemDataOnNow = false;
        // item.data
        GuideProgramData itemData = null;
        // item.data.image
        BffImage itemDataImage = null;
        String stringItemDataProgramTitle = null;
        // item.data.ratingWithAdvisories != null
        boolean hasRatingWithAdvisories = false;
        String stringItemDataRatingWithAdvisories = null;
        boolean itemDataEpisodeDataAvailable = false;
        String stringItemDataEpisodeData = null;
        float itemDataProgress = 0.0f;


        itemNotNull = (item) != (null);
        // Item-derived values are recomputed only when the item changed (0x4) or on a full rebind
        // (0x20); with a null item or null data they keep their defaults (null text, false flags,
        // zero progress), so the views below are blanked and hidden.
        if ((dirtyFlags & 0x24L) != 0) {
            if (itemNotNull) {


                itemData = item.getData();
            }


            if (itemData != null) {
                // read item.data.time_left_title
                stringItemDataTimeLeftTitle = itemData.getTimeLeftTitle();
                // read item.data.isOnNow()
                itemDataOnNow = itemData.isOnNow();
                // read item.data.image
                itemDataImage = itemData.getImage();
                // read item.data.program_title
                stringItemDataProgramTitle = itemData.getProgramTitle();
                // read item.data.rating_with_advisories
                stringItemDataRatingWithAdvisories = itemData.getRatingWithAdvisories();
                // read item.data.isEpisodeDataAvailable()
                itemDataEpisodeDataAvailable = itemData.isEpisodeDataAvailable();
                // read item.data.episode_data
                stringItemDataEpisodeData = itemData.getEpisodeData();
                itemDataProgress = itemData.getProgress();
            }


            // A null rating hides the title view; a non-null rating is both shown as its text and
            // makes it visible.
            hasRatingWithAdvisories = (stringItemDataRatingWithAdvisories) != (null);
        }

        // Same 0x24 mask as above, so these views are written exactly when their values were just
        // recomputed.
        if ((dirtyFlags & 0x24L) != 0) {

            ImageBindingAdapters.bindBffImage(this.channelLogo, itemDataImage, ImageDimension.SMALL);
            ViewBindingAdapterKt.setVisible(this.progressLayout, itemDataOnNow);
            TextViewBindingAdapter.setText(this.timeLeftText, stringItemDataTimeLeftTitle);
            this.actionBar.setAlpha(itemDataProgress);
            TextViewBindingAdapter.setText(this.titleText, stringItemDataRatingWithAdvisories);
            ViewBindingAdapterKt.setVisible(this.titleText, hasRatingWithAdvisories);
            TextViewBindingAdapter.setText(this.subtitleText, stringItemDataEpisodeData);
            ViewBindingAdapterKt.setVisible(this.subtitleText, itemDataEpisodeDataAvailable);
            TextViewBindingAdapter.setText(this.timeText, stringItemDataProgramTitle);

        }
        // Width is applied when it changed (0x8) or on a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {

            ViewBindings.setLayoutWidth(this.guideLayout, width);
        }
        // The listener and the action-bar visibility never change, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.guideLayout.setOnClickListener(mGuideClickListener);
            this.actionBar.setVisible(true);
        }
        // Focus handling depends on both the item and the view model, so it is rebound when either
        // changes (0x4, 0x10) or on a full rebind.
        if ((dirtyFlags & 0x34L) != 0) {

            CellFocusBindings.bindCellFocusChange(this.guideLayout
                    , this.background
                    , this.dataContainer
                    , this.timeText
                    , item
                    , viewModel);
        }
        // Runs the included binding's own pending work in this same pass, after the values above
        // were handed to it.
        executeBindingsOn(actionBar);
    }

    /**
     * Pending work exists if this binding has any dirty bit or the included action bar has its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeActionBar((AlphaVisibilityBinding) object, fieldId);
    }

    private boolean onChangeActionBar(AlphaVisibilityBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each setter keeps the same order: store the value, set its bit under the lock, notify
     * property observers, then schedule a rebind. Bit 0x10 feeds only the focus-change block.
     */
    public void setViewModel(@Nullable SelectedItemHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * The subject is read only when a click arrives, in onItemClick; bit 0x2 selects no view
     * update.
     */
    public void setSelvaRoEvents(@Nullable com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject SelvaRoEvents) {
        this.mSelvaRoEvents = SelvaRoEvents;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    /**
     * A new item reaches the views through the 0x24 and 0x34 blocks on the next pass.
     */
    public void setItem(@Nullable GuideProgramItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    public void setWidth(int Width) {
        this.mWidth = Width;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(371);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (119 == variableId) {

            setSelvaRoEvents((com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject) variable);
        } else if (178 == variableId) {

            setItem((GuideProgramItem) variable);
        } else if (371 == variableId) {

            setWidth((Integer) variable);
        } else if (40 == variableId) {

            setViewModel((SelectedItemHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): selvaRoEvents
        flag 2 (0x4L): item
        flag 3 (0x8L): width
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
