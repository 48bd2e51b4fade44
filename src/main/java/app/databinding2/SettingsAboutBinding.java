/*
 * Binds an about screen to a LandingDialogViewModel. Its title and body text fill two text views,
 * and a footer frame stays visible until the model reports it has finished loading.
 * setLoadingState registers the model as observed local field 0, so later property changes arrive
 * through onFieldChange as dirty bits. executeBindings snapshots and clears the bits and refreshes
 * only the views those bits cover, and a full rebind also puts the three-dot view into its loading
 * state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.nbcu.tve.bravotv.androidtv.R;
import com.cylara.nbctvapp.ui.about.LandingDialogViewModel;

/**
 * Dirty bits: 1 = loadingState reference or a whole-object change, 2 = property 137, 4 = property
 * 344, 8 = property 104, 16 = full rebind.
 */
public class SettingsAboutBinding extends LoadingBindingBase {

    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final RelativeLayout root;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final FrameLayout footer;

    private long dirtyFlags;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // These two views are found by id rather than by binding tag and are placed in slots 5 and
        // 6.
        viewIdMap.put(R.id.settings_about_scroller, 5);
        viewIdMap.put(R.id.back_button, 6);
    }

    @Override
    public void setLoadingState(@Nullable LandingDialogViewModel loadingState) {
        // Registering before storing replaces any earlier subscription, so changes on a previous
        // model no longer mark this binding dirty.
        updateRegistration(0, loadingState);
        this.mLoadingState = loadingState;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 357 is the generated id that setVariable maps to this setter.
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean notFinished = false;
        CharSequence footerText = null;
        CharSequence subtitleText = null;
        CharSequence title = null;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during this pass wait for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LandingDialogViewModel loadingState = this.mLoadingState;
        boolean z1 = false;
        // 31 covers every bit, so a pass with no bits set touches nothing.
        if ((dirtyFlags & 31L) != 0) {
            // 21 = 16|4|1: the title text follows property 344.
            if ((dirtyFlags & 21L) != 0) {
                // A null model gives a null title and subtitle and, further down, a visible
                // footer.
                if (loadingState != null) {
                    footerText = loadingState.getTitle();
                }
                else {
                    footerText = null;
                }
            }
            // 25 = 16|8|1: footer visibility follows property 104. Example: a model still loading
            // gives notFinished true and shows the footer, and a finished one hides it.
            if ((dirtyFlags & 25L) != 0) {
                if (loadingState != null) {
                    z1 = loadingState.isFinishedLoading();
                }
                notFinished = !z1;
            }
            // 19 = 16|2|1: the subtitle follows property 137.
            if ((dirtyFlags & 19L) != 0) {
                if (loadingState != null) {
                    subtitleText = loadingState.getBodyText();
                }
                else {
                    subtitleText = null;
                }
            }
            title = footerText;
        }
        // Only a full rebind sets the loading view; later property changes never turn it off here.
        if ((dirtyFlags & 16L) != 0) {
            ThreeDotLoadingView.setLoading(this.loadingView, true);
        }
        if ((dirtyFlags & 21L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 25L) != 0) {
            ViewBindingAdapterKt.setVisible(this.footer, notFinished);
        }
        if ((dirtyFlags & 19L) != 0) {
            TextViewBindingAdapter.setText(this.textView, subtitleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 16 is in every mask, so the next pass recomputes
            // every view.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the view model at local field 0 is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onAboutStateChanged((LandingDialogViewModel) object, fieldId);
    }

    private boolean onAboutStateChanged(LandingDialogViewModel loadingState, int fieldId) {
        // Field id 0 means the whole object changed, and the named properties map to bits 2, 4 and
        // 8; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 344) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else {
            if (fieldId != 104) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (357 != variableId) {
            return false;
        }
        setLoadingState((LandingDialogViewModel) variable);
        return true;
    }

    public SettingsAboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 come from tagged views, 5 and 6 from the ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private SettingsAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatButton) bindings[6], (ThreeDotLoadingView) bindings[4],
              (ScrollView) bindings[5], (TextView) bindings[1]);
        // Overwritten at once by invalidateAll below, which sets only bit 16.
        this.dirtyFlags = -1L;
        this.loadingView.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.footer = (FrameLayout) bindings[3];
        this.footer.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
