/*
 * Keeps the link-provider layout in step with an OutOfCreditViewModel through a bit set in
 * mDirtyFlags. setItem and the change callbacks set bits, and executeBindings tests them to decide
 * which view-model values to re-read: the canCrossFade and signInEnabled observables and the
 * video. It then pushes those values into the two included child bindings. Button clicks go
 * through two ItemClickListener instances that call onItemClick with position 1 or 2, which then
 * calls signIn or closeView on the current item. The constructor attaches the child bindings and
 * builds the listeners before invalidateAll queues the first pass.
 */
package app.databinding2;

import app.resources3.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import app.listeners2.ItemClickListener;
import com.nbcu.tve.bravotv.androidtv.R;
import com.cylara.nbctvapp.ui.outofcredit.viewmodel.OutOfCreditViewModel;

/**
 * Binding for the link-provider layout; the base class holds the view fields, this class keeps
 * them in step with the bound OutOfCreditViewModel and forwards both button clicks to it.
 */
public class LinkProviderBinding extends ItemBindingBase implements app.listeners2.ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    /**
     * Both listeners are created once in the constructor and are only attached to the buttons when
     * dirty bit 0x40 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    // dirty flag
    private long mDirtyFlags = -1;

    static {


        // The 8 slots match the count given to mapBindings. Slot 0 includes one layout into
        // binding slot 4, and slot 1 includes the other into binding slot 5. The constructor casts
        // those slots to CheckmarkBinding and VideoCardBinding.
        androidx.databinding.ViewDataBinding.IncludedLayouts tmpIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        tmpIncludes.setIncludes(0,
                new String[] {"signedin_to_nbcprofile_success"},
                new int[] {4},
                new int[] {R.layout.signedin_to_nbcprofile_success});
        tmpIncludes.setIncludes(1,
                new String[] {"view_credit_episode_item"},
                new int[] {5},
                new int[] {R.layout.view_credit_episode_item});
        includes = tmpIncludes;
        // The two text views take slots 6 and 7. Slots 0 to 3 (root, container, two buttons) are
        // filled by mapBindings from the layout itself.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.linkProviderTextView, 6);
        viewIds.put(R.id.noCreditsTextView, 7);
    }

    public LinkProviderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change reported while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item
        OutOfCreditViewModel item = this.item;

        // These defaults (false or null) are what the views receive whenever item is null.
        boolean itemLoading = false;
        androidx.databinding.ObservableBoolean showDetailsObservable = null;
        boolean showDetailsLoading = false;
        androidx.databinding.ObservableBoolean itemLoadingObservable = null;
        com.cylara.logic.model.Video itemVideo = null;

        // Mask 0x6e covers the video, loading, item, showDetails and all bits. For example,
        // setItem sets 0x8, which hits 0x4c, 0x68 and 0x4a, so all three values are re-read. A
        // loading-only change (0x4) hits only 0x4c.
        if ((dirtyFlags & 0x6eL) != 0) {

            if ((dirtyFlags & 0x4cL) != 0) {
                // read item.loading
                if (item != null) {
                    itemLoadingObservable = item.getCanCrossFade();
                }
                // The current observable is registered at local id 2, so its later changes reach
                // onChangeLoading and set bit 0x4.
                updateRegistration(2, itemLoadingObservable);

                // read item.loading.get()
                if (itemLoadingObservable != null) {
                    itemLoading = itemLoadingObservable.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read item.showDetails
                if (item != null) {
                    showDetailsObservable = item.getSignInEnabled();
                }
                // This registration at local id 5 routes later changes to onChangeShowDetails,
                // which sets bit 0x20.
                updateRegistration(5, showDetailsObservable);

                // read item.showDetails.get()
                if (showDetailsObservable != null) {
                    showDetailsLoading = showDetailsObservable.get();
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                // read item.video
                if (item != null) {
                    itemVideo = item.getVideo();
                }
                // The video is registered at local id 1, so onChangeVideo can set bit 0x2 when it
                // reports a change.
                updateRegistration(1, itemVideo);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            this.primaryButton.setOnClickListener(secondClickListener);
            this.secondaryButton.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.tileBinding.setChecked(itemLoading);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.tileBinding.setVisible(showDetailsLoading);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            this.itemBinding.setVideo(itemVideo);
        }
        // The child bindings are run every pass, whatever bits were set, so their own pending
        // changes are applied now. Bits 0x1 and 0x10 appear in no mask above and only mark this
        // binding dirty.
        executeBindingsOn(tileBinding);
        executeBindingsOn(itemBinding);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits rather than OR-ing them. 0x40 alone is
                // enough because every mask in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        tileBinding.invalidateAll();
        itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either child binding still has work, even when its own
        // flags are zero.
        if (tileBinding.hasPendingBindings()) {
            return true;
        }
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and other ids return false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setItem((OutOfCreditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable OutOfCreditViewModel Item) {
        // The new view model is registered at local id 3, so its property notifications reach
        // onChangeViewModel. Bit 0x8 then makes the next pass re-read every value.
        updateRegistration(3, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches a local id used in updateRegistration or the flag table. An id with no
        // case returns false, and nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeSignedInBinding((TileBinding) object, fieldId);
            case 1 :
                return onChangeVideo((com.cylara.logic.model.Video) object, fieldId);
            case 2 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((OutOfCreditViewModel) object, fieldId);
            case 4 :
                return onChangeCreditEpisodeBinding((VideoCardBinding) object, fieldId);
            case 5 :
                return onChangeShowDetails((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSignedInBinding(TileBinding SignedInBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideo(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed. Property ids 297 and 296 narrow the change to the
     * loading bit (0x4) or the showDetails bit (0x20), so only the matching view is updated.
     */
    private boolean onChangeViewModel(OutOfCreditViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 297) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 296) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreditEpisodeBinding(VideoCardBinding CreditEpisodeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowDetails(androidx.databinding.ObservableBoolean ShowDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both included bindings, so their lifecycle-aware observation
        // follows the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.tileBinding.setLifecycleOwner(lifecycleOwner);
        this.itemBinding.setLifecycleOwner(lifecycleOwner);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int itemPosition, android.view.View itemView) {
        // Positions 1 and 2 come from the two listeners built in the constructor, and any other
        // position does nothing. Each branch reads item at click time and skips the call while it
        // is null.
        switch(itemPosition) {
            case 1: {
                // item != null
                boolean itemJavaLangObjectNull = false;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.signIn();
                }
                break;
            }
            case 2: {
                // item != null
                boolean itemJavaLangObjectNull = false;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.closeView();
                }
                break;
            }
        }
    }

    private LinkProviderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, covering ids 0 to 5 in onFieldChange. The array indexes
        // must follow the slot layout set up by the static block.
        super(bindingComponent, root, 6
            , (TextView) bindings[6]
            , (AppCompatButton) bindings[3]
            , (BrowseFrameLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (AppCompatButton) bindings[2]
            , (TextView) bindings[7]
            , (CheckmarkBinding) bindings[4]
            , (VideoCardBinding) bindings[5]
            );
        this.primaryButton.setTag(null);
        this.browseFrame.setTag(null);
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        // Registering the included bindings as contained ties them to this binding, which
        // executeBindingsOn and hasPendingBindings rely on.
        setContainedBinding(this.tileBinding);
        setContainedBinding(this.itemBinding);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first pass (bit 0x40)
        // attaches them to the buttons.
        firstClickListener = new ItemClickListener(this, 1);
        secondClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): signedInBinding
        flag 1 (0x2L): video
        flag 2 (0x4L): loading
        flag 3 (0x8L): item
        flag 4 (0x10L): creditEpisodeBinding
        flag 5 (0x20L): showDetails
        flag 6 (0x40L): null
    flag mapping end*/
}
