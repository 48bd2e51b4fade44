package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.nbctvapp.databinding.MainScreenBinding;
import com.nbcu.tve.bravotv.androidtv.R;

import app.resources3.BR;

/**
 * The main screen's binding: the views come from their ids; the variables are the screen's view
 * model and the secondary title that the toolbar shows (BR.settingsTitle).
 */
public class MainNavBindingImpl extends MainScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_frame, 1);
        sViewsWithIds.put(R.id.menu_container, 2);
        sViewsWithIds.put(R.id.search_header, 3);
        sViewsWithIds.put(R.id.home, 4);
        sViewsWithIds.put(R.id.shows, 5);
        sViewsWithIds.put(R.id.live, 6);
        sViewsWithIds.put(R.id.networks, 7);
        sViewsWithIds.put(R.id.more, 8);
        sViewsWithIds.put(R.id.peacock, 9);
        sViewsWithIds.put(R.id.search, 10);
    }

    private long mDirtyFlags = -1;

    @Nullable
    private Object mViewModel;

    @Nullable
    private String mSettingsTitle;

    public MainNavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MainNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (BrowseFrameLayout) bindings[1],
                (BrowseFrameLayout) bindings[2],
                (View) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            mViewModel = variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (BR.settingsTitle == variableId) {
            mSettingsTitle = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The secondary title shows in the search header while one is set.
        if ((dirtyFlags & 0x6L) != 0 && searchHeader instanceof TextView) {
            ((TextView) searchHeader).setText(mSettingsTitle);
        }
    }
}
