/*
 * Binds a card view model to a CardView that shows an image. Observer callbacks and setViewModel
 * only set bits in dirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits, reads the view model's observable and LiveData values, and re-registers them in
 * listener slots 0 to 2. It then updates only the view properties whose bits were dirty. Clicks on
 * the card go through a PositionClickListener into onItemClick, which forwards them to the view
 * model's replay action.
 */
package app.endcard.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

import focus.FocusViewAdapter;
import app.bindings.ImageBindings;
import endcard.EndCardViewModel;
import app.ui.listener2.PositionClickListener;
import app.resources15.EndCardParent;
import app.provider.TvEndCardViewModel;
import resources.BindingIds;
import app.res3.DrawableIds;

/**
 * The card is shown only while the countdown LiveData is not true. Its image comes from the
 * end-card parent's image URL, and its focus state follows the view model's focus observable.
 */
public class EndCardImageBinding extends AbstractCardBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Both this and VIEWS_WITH_IDS are null: the layout has no included layouts and no views
     * looked up by id, so mapBindings finds the two views from their binding tags alone.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    // bits 0-2 track the observed fields, bit 3 the view model, bit 4 a full rebind
    private long dirtyFlags = 0xffffffffffffffffL;
    /**
     * Built once in the constructor and attached only on a full rebind (bit 4). The same listener
     * instance serves every view model, because onItemClick reads mViewModel at click time.
     */
    @Nullable
    private final View.OnClickListener onClickListener;
    
    public EndCardImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects exactly 2 views. Index 0 is the card and index 1 is
        // the image, and the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    private EndCardImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable slots. It matches cases 0 to 2 in onFieldChange and
        // the slot numbers passed to the registration calls in executeBindings.
        super(bindingComponent, root, 3
            , (CardView) bindings[0]
            , (ImageView) bindings[1]
            );
        // Drops the binding tags that mapBindings used to locate these views.
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new PositionClickListener(this, 1);
        // Makes the first executeBindings run every branch, including attaching the click
        // listener, even if setViewModel is never called.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 4 alone already selects every branch. Each
                // mask tested in executeBindings (0x1f, 0x19, 0x1a, 0x1c, 0x18, 0x10) contains
                // 0x10.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the bits. The field starts as all ones, so a
            // binding is pending from construction onward.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and changes nothing.
        if (BindingIds.viewModel == variableId) {
            setViewModel((TvEndCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setViewModel(@Nullable TvEndCardViewModel ViewModel) {
        // Bit 3 is in every value mask (0x19, 0x1a, 0x1c, 0x18) but not in the click-listener mask
        // 0x10. A new view model, or null, therefore re-reads all three observables and the focus
        // listener on the next pass, while the click listener stays as it is.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 is the focus ObservableBoolean, 1 the
        // end-card parent LiveData and 2 the countdown LiveData. Returning true lets the base
        // class schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItem((LiveData<EndCardParent>) object, fieldId);
            case 2 :
                return onChangeProgressing((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservable(ObservableBoolean observable, int fieldId) {
        // Only a whole-object change (BindingIds.all) marks the slot's bit; the other handlers
        // follow the same rule. Changes reported for other field ids are ignored.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(LiveData<EndCardParent> Item, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressing(LiveData<Boolean> progressing, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        EndCardViewModel viewModel = mViewModel;
        // The sourceId is not examined. The only listener this layout creates uses id 1, and a
        // click only calls onReplayClicked, which is skipped when no view model is set.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onReplayClicked();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the same lock the setters use. A change that arrives
        // while bindings run therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TvEndCardViewModel viewModel = mViewModel;
        View.OnFocusChangeListener viewModelEndCardFocusListener;
        ObservableBoolean replayFocused;
        String itemGetImage;
        boolean cardVisible;

        // Each value is computed only when its group's bits are dirty. A group that is not dirty
        // gets a null or false placeholder, which its apply step below never reads because that
        // step tests the same mask.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    replayFocused = viewModel.getVideoPlayerViewFocused();
                }
                else {
                    replayFocused = null;
                }
                // Points slot 0 at the current view model's observable, replacing any earlier
                // registration in that slot. With no view model the slot gets null.
                updateRegistration(0, replayFocused);
                if (replayFocused != null) {
                    replayFocused.get();
                }
            }
            else {
                replayFocused = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<EndCardParent> Item;
                if (viewModel != null) {
                    Item = viewModel.getEndCardParent();
                }
                else {
                    Item = null;
                }
                updateLiveDataRegistration(1, Item);
                EndCardParent itemValue;
                if (Item != null) {
                    // A null view model, LiveData or value leaves itemGetImage null. The image is
                    // then bound with null plus the placeholder drawable.
                    itemValue = Item.getValue();
                }
                else {
                    itemValue = null;
                }
                if (itemValue != null) {
                    itemGetImage = itemValue.getImage();
                }
                else {
                    itemGetImage = null;
                }
            }
            else {
                itemGetImage = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> progressing;
                if (viewModel != null) {
                    progressing = viewModel.getCountdownRunning();
                }
                else {
                    progressing = null;
                }
                updateLiveDataRegistration(2, progressing);
                // cardVisible is the negation of the countdown flag, with null read as false.
                // Example: a null LiveData or value gives true, and a value of true gives false,
                // so the card shows only while the countdown is not true.
                cardVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(progressing != null
                        ? progressing.getValue() : null)));
            }
            else {
                cardVisible = false;
            }
            // The focus listener comes from a plain getter rather than an observed slot. It
            // therefore depends only on bits 3 and 4 (mask 0x18).
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelEndCardFocusListener = viewModel.getEndCardFocusListener();
            }
            else {
                viewModelEndCardFocusListener = null;
            }
        }
        else {
            viewModelEndCardFocusListener = null;
            itemGetImage = null;
            cardVisible = false;
            replayFocused = null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapterKt.setVisible(this.cardView, cardVisible);
        }
        // Bit 4 is set only by invalidateAll. The listener is therefore attached on the first pass
        // and after explicit invalidation, not on every view-model swap.
        if ((0x10L & dirtyFlags) != 0) {
            this.cardView.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            FocusViewAdapter.bindFocused(this.cardView, replayFocused);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.cardView.setOnFocusChangeListener(viewModelEndCardFocusListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageView imageView = this.imageView;
            // The placeholder drawable is resolved from the image view's own context each time
            // this group is rebound.
            ImageBindings.bindImageUrl(imageView, itemGetImage, AppCompatResources.getDrawable(imageView.getContext(), DrawableIds.placeholder_image_16_9));
        }
    }
}
