/*
 * Binds a layout that shows one show's poster, a label reading as add or remove depending on
 * whether the show is on the watchlist, and clickable views that forward to a WatchlistViewModel.
 * The view model is observed as field 1, its show as field 2 and the show's image as field 0, so
 * change events arrive in onFieldChange, set bits in mDirtyFlags and schedule a rebind.
 * executeBindings takes and clears those bits, rereads only the values whose bits are set and
 * pushes them to the views. Four ClickListener instances report back through handleClick with the
 * id each was created with.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.watchlist.WatchlistViewModel;

import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;

public class DialogFavoriteShowActionBindingImpl extends ShowHeaderBindingBase implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expression; guideline_center is collected into slot 5 of
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.guideline_center, 5);
    }

    /**
     * Pending-change bits: 1 image or show BR.w0, 2 view model, 4 show BR.a, 8 show BR.C1, 0x10
     * full refresh. It starts with every bit set, and the constructor's invalidateAll then
     * replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each callback reports its creation id to handleClick: 1 root layout, 2 watchlist button, 3
     * watchlist label, 4 details label, following the listener assignments in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener callback4;
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback3;
    @Nullable
    private final android.view.View.OnClickListener callback1;
    @NonNull
    private final android.widget.ImageView posterView;

    public DialogFavoriteShowActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views (slots 0 to 5) from the inflated tree into the array that
        // the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Reached for observed field 1; BR.a sets bit 2, which lies in every mask in executeBindings,
     * so the show, image and label are all reread.
     */
    private boolean onChangeViewModel(WatchlistViewModel viewModel, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Show events map to separate bits: BR.a to 4 (poster and label), BR.w0 to 1 (poster only),
     * BR.C1 to 8 (label only), so each change rebinds just the views that depend on it.
     */
    private boolean onChangeShow(Show show, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == BR.w0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.C1) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Image events share bit 1 with the show's BR.w0, so either one reloads only the poster.
     */
    private boolean onChangeImage(ImageDerivative image, int fieldId) {
        if (fieldId == BR.a) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // The view model is read at click time, so a click before setViewModel, or after it is set
        // to null, does nothing.
        app.watchlist.WatchlistViewModel viewModel = this.viewModel;
        // Ids 1, 2 and 4 only call trackWatchlistChange; id 3, the watchlist label, calls
        // toggleWatchlist.
        switch (sourceId) {
            case 2: {
                if ((viewModel != null) != false) {
                    viewModel.trackWatchlistChange();
                }
                break;
            }
            case 1: {
                if ((viewModel != null) != false) {
                    viewModel.trackWatchlistChange();
                }
                break;
            }
            case 3: {
                if ((viewModel != null) != false) {
                    viewModel.toggleWatchlist();
                }
                break;
            }
            case 4: {
                if ((viewModel != null) != false) {
                    viewModel.trackWatchlistChange();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable WatchlistViewModel ViewModel) {
        // Registers the new view model as observed field 1 before storing it, so its events reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.G2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear the bits under the lock; a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.logic.model.ImageDerivative image = null;
        boolean isResourceOnWatchlist = false;
        app.watchlist.WatchlistViewModel viewModel = this.viewModel;
        java.lang.String watchlistLabelText = null;
        com.cylara.logic.model.Show viewModelShow = null;

        // 0x1f covers every bit, so the show is reread and re-registered as field 2 whenever
        // anything changed.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.show
                    viewModelShow = viewModel.show;
                }
                updateRegistration(2, viewModelShow);

            // 0x17 is bits 1, 2, 4 and 0x10; for example, a BR.C1 change alone (bit 8) skips this
            // block and leaves the poster untouched.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (viewModelShow != null) {
                        // read viewModel.show.image
                        image = viewModelShow.getImage();
                    }
                    // The image is registered as field 0 after the show, since it is only
                    // reachable through the show.
                    updateRegistration(0, image);
            }
            // 0x1e is bits 2, 4, 8 and 0x10; it excludes bit 1, so image-only changes never touch
            // the label text.
            if ((dirtyFlags & 0x1eL) != 0) {

                    // A null view model or show leaves isResourceOnWatchlist false, so the label
                    // falls back to the add-show text.
                    if (viewModelShow != null) {
                        // read viewModel.show.isResourceOnWatchlist()
                        isResourceOnWatchlist = viewModelShow.isResourceOnWatchlist();
                    }
                // Sets 0x40 or 0x20 only in the local copy, recording which label branch was
                // chosen; mDirtyFlags is not affected.
                if((dirtyFlags & 0x1eL) != 0) {
                    if(isResourceOnWatchlist) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // label offers removing the show when it is already on the watchlist
                    watchlistLabelText = (isResourceOnWatchlist) ? watchlistLabel.getResources().getString(StringResources.favorite_dialog_remove_show) : watchlistLabel.getResources().getString(StringResources.favorite_dialog_add_show);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on full refresh, because they are created once in the
            // constructor and never replaced.
            this.watchlistLabel.setOnClickListener(callback3);
            this.watchlistButton.setOnClickListener(callback2);
            this.detailsLabel.setOnClickListener(callback4);
            this.rootLayout.setOnClickListener(callback1);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.watchlistLabel, watchlistLabelText);
        }
        if ((dirtyFlags & 0x17L) != 0) {

                // The fallback drawable is resolved from posterView's context on each poster
                // rebind and passed along with the image, which may be null.
                app.binding4.ImageLoaderBindings.bindImageDerivative(this.posterView, image, androidx.appcompat.content.res.AppCompatResources.getDrawable(posterView.getContext(), app.resources3.DrawableIds.fallback01));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x10 left by construction, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits: 0x10 alone is enough because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 image, 1 view model, 2 show.
        switch (localFieldId) {
            case 0:
                return onChangeImage((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 1:
                return onChangeViewModel((app.watchlist.WatchlistViewModel) object, fieldId);
            case 2:
                return onChangeShow((com.cylara.logic.model.Show) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.G2 is accepted; any other id returns false so the caller can tell that the
        // variable does not belong to this layout.
        if (BR.G2 == variableId) {
            setViewModel((app.watchlist.WatchlistViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private DialogFavoriteShowActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields (ids 0 to 2); slots 3, 1, 4, 0 and 5 go to the base
        // class, and the poster in slot 2 is kept here.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
        );
        // Clears the tags that mapBindings used to locate the views; setRootTag then ties this
        // binding to the root.
        this.watchlistLabel.setTag(null);
        this.watchlistButton.setTag(null);
        this.detailsLabel.setTag(null);
        this.rootLayout.setTag(null);
        this.posterView = (android.widget.ImageView) bindings[2];
        this.posterView.setTag(null);
        setRootTag(root);
        // listeners
        callback4 = new app.clicks.ClickListener(this, 4);
        callback2 = new app.clicks.ClickListener(this, 2);
        callback3 = new app.clicks.ClickListener(this, 3);
        callback1 = new app.clicks.ClickListener(this, 1);
        // Schedules the first full bind with bit 0x10.
        invalidateAll();
    }

}
