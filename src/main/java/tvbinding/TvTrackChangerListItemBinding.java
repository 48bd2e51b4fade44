/*
 * Shows a track's name in the row. setTrack stores the track, sets bit 0x1, notifies observers of
 * BR.track and schedules a pass. executeBindings then writes the name into trackName whenever bit
 * 0x1 (track set) or bit 0x2 (invalidateAll) is pending.
 */
package tvbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.BR;
import player.track.PlayerTrackModel;

/**
 * Implementation for the tv_track_changer_list_item layout: the row shows its track's name.
 */
public class TvTrackChangerListItemBinding extends databinding.TvTrackChangerListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the trackName view's id to slot 1 of the 2-slot bindings array that is handed to
        // the parent.
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.trackName, 1);
    }

    public TvTrackChangerListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TvTrackChangerListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
        if (BR.track == variableId) {
            setTrack((PlayerTrackModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTrack(@Nullable PlayerTrackModel track) {
        this.mTrack = track;
        synchronized(this) {
            // ORed in rather than assigned, so a pending 0x2 from invalidateAll survives; for
            // example, 0x2 | 0x1 gives 0x3 and the next pass still runs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.track);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setTrack call made during the pass
            // sets its bit again and leads to a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayerTrackModel track = mTrack;
        // The mask 0x3 covers both bits: after construction the flags are 0x2, so the first pass
        // writes the name even if no track was ever set.
        if ((dirtyFlags & 0x3L) != 0) {
            // A row with no track yet shows no name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackName, track != null ? track.getTrackName() : null);
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
