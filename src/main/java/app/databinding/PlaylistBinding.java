/*
 * Concrete binding for a playlist row that shows a title text and a horizontal list, both fed from
 * LiveData exposed by a PlaylistViewModel. Setting the view model marks a dirty bit.
 * executeBindings then fetches the view model's two LiveData objects, registers observers on them
 * as local fields 0 and 1, and pushes their current values into the title view and the list
 * adapter. Later LiveData changes come back through onFieldChange to onTitleChanged or
 * onPlaylistChanged. These set their own dirty bits, so only the affected view is rebound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources3.BR;
import app.resources9.ConsentViewIds;
import app.vod.VodItems;
import app.vod2.PlaylistInfo;
import app.vod2.PlaylistViewModel;
import adapters.PlaylistBindingAdapter;

import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

public class PlaylistBinding extends ListBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_IDS;


    static {
        INCLUDED_LAYOUTS = null;
        // Only the icon is located by view id, at bindings slot 3. Slots 0 to 2 come from the
        // views tagged in the layout.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ConsentViewIds.playlistIconView, 3);
    }

    /**
     * Dirty bits are 1 for the title LiveData, 2 for the playlist LiveData, 4 for the view model
     * and 8 for invalidateAll. The initial -1 forces every binding on the first pass.
     */
    private long dirtyFlags = -1;

    public PlaylistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private PlaylistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the title and playlist LiveData registrations that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 2,
                (AppCompatImageView) bindings[3],
                (ConstraintLayout) bindings[0],
                (com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView) bindings[2],
                (AppCompatTextView) bindings[1]

        );
        // The icon's tag is left alone because the icon is found by id, not by a binding tag.
        this.container.setTag(null);
        this.list.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    // Marks the title as dirty when its LiveData changes
    private boolean onTitleChanged(@NonNull MutableLiveData<PlaylistInfo> data, int fieldId) {
        // LiveData changes are reported with BR._all. Any other field id is declined, so nothing
        // is rebound.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    // Marks the playlist as dirty when its LiveData changes
    private boolean onPlaylistChanged(@NonNull MutableLiveData<VodItems> data, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable PlaylistViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies the property change listeners
        notifyPropertyChanged(BR.viewModel);
        // after status change
        // schedules the rebind which will execute the bindings
        // in next frame
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String dataTitle = null;
        long flag = 0;
        synchronized (this) {
            flag = dirtyFlags;
            dirtyFlags = 0;
        }
        // Get the data
        PlaylistViewModel viewModel = this.viewModel;

        VodItems dataPlaylistState = null;
        LiveData<VodItems> data = null;

        if ((flag & 0xfL) != 0) {

            // Mask 0xd covers the title, view model and invalidateAll bits, while 0xe covers the
            // playlist, view model and invalidateAll bits. Example: a playlist LiveData change
            // sets only bit 2. Since 2 & 0xd is 0 and 2 & 0xe is 2, only the list is rebound.
            if ((flag & 0xdL) != 0) {

                LiveData<PlaylistInfo> titleData = null;

                if (viewModel != null) {
                    // read viewModel.getItemState()
                    titleData = viewModel.getItemState();
                }
                // Registering the current LiveData replaces any earlier observer for field 0. With
                // a null view model, titleData is null, dataTitle stays null and the title text is
                // set to null.
                updateLiveDataRegistration(0, titleData);


                PlaylistInfo dataTitlePlaylistInfo = null;

                if (titleData != null) {
                    dataTitlePlaylistInfo = titleData.getValue();
                }


                if (dataTitlePlaylistInfo != null) {
                    // read dataTitlePlaylistInfo.getPlaylistTitle()
                    dataTitle = dataTitlePlaylistInfo.getPlaylistTitle();
                }
            }
            if ((flag & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPlaylistState()
                    data = viewModel.getPlaylistState();
                }
                // The same happens for field 1: a null view model or a null LiveData value passes
                // null to bindItems.
                updateLiveDataRegistration(1, data);

                if (data != null) {
                    dataPlaylistState = data.getValue();
                }
            }
        }
        if ((flag & 0xeL) != 0) {
            PlaylistBindingAdapter.bindItems(this.list, dataPlaylistState);
        }
        if ((flag & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, dataTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone falls inside both 0xd and 0xe, so the next pass rebinds both the title
            // and the list.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a LiveData change to the handler of its local field id
        switch (localFieldId) {
            case 0: {
                return onTitleChanged((MutableLiveData<PlaylistInfo>) object, fieldId);
            }
            case 1: {
                return onPlaylistChanged((MutableLiveData<VodItems>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PlaylistViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
