/*
 * Binds a SettingsItemViewModel to a browse layout with six clickable views, paints the gradient
 * background, and shows addButton only while NBCAuthManager reports an authenticated user. Dirty
 * bit 0x1 marks a new or changed item and 0x2 marks a full invalidate. executeBindings acts only
 * on 0x2, so the views are set up once per invalidateAll, while the item itself is read at click
 * time. Each view's click goes through an ItemClickListener that carries a handler id and calls
 * back into onItemClick, where the id picks the view-model method to run.
 */
package app.databinding2;

import app.resources3.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import app.binding2.TermsFocusBindings;
import app.listeners2.ItemClickListener;
import app.listeners2.ItemClickListener.OnItemClickCallback;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.nbcu.tve.bravotv.androidtv.R;
import settings.SettingsItemViewModel;

public class AboutSettingsBinding extends BrowseFragmentBinding implements OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.setting_icon, 7);
        sViewsWithIds.put(com.comscore.R.id.title, 8);
        sViewsWithIds.put(R.id.termsTv, 9);
        sViewsWithIds.put(R.id.updateTv, 10);
        sViewsWithIds.put(R.id.arrowIv, 11);
    }

    @Nullable
    private final android.view.View.OnClickListener arrowClickListener;

    @Nullable
    private final android.view.View.OnClickListener iconClickListener;

    @Nullable
    private final android.view.View.OnClickListener rowClickListener;

    @Nullable
    private final android.view.View.OnClickListener termsClickListener;

    @Nullable
    private final android.view.View.OnClickListener titleClickListener;

    @Nullable
    private final android.view.View.OnClickListener updateClickListener;
    // flag 0 is item
    private long dirtyFlags = 0xffffffffffffffffL;

    public AboutSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of array slots, indices 0 to 11, and must exceed every index used in
        // sViewsWithIds and in the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AboutSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The array positions are fixed by the layout: 0 to 6 are the root and the tagged views,
        // and 7 to 11 come from sViewsWithIds. A wrong index fails its cast at construction. The 1
        // is the number of observable slots, matching the single registration in setItem.
        super(bindingComponent, root, 1, (BrowseFrameLayout) objects[0], (AppCompatButton) objects[6], (ImageView) objects[11], (AppCompatButton) objects[5], (AppCompatButton) objects[1], (RelativeLayout) objects[4], (AppCompatButton) objects[3], (AppCompatButton) objects[2], (ImageView) objects[7], (TextView) objects[9], (TextView) objects[8], (TextView) objects[10]);
        // Clears the tags mapBindings used to find the bound views; setRootTag then marks the root
        // so this binding can be looked up from it.
        this.browseLayout.setTag(null);
        this.firstButton.setTag(null);
        this.addButton.setTag(null);
        this.shareButton.setTag(null);
        this.playButton.setTag(null);
        this.controlsLayout.setTag(null);
        this.watchButton.setTag(null);
        setRootTag(root);
        // listeners
        arrowClickListener = new ItemClickListener(this, 2);
        iconClickListener = new ItemClickListener(this, 1);
        rowClickListener = new ItemClickListener(this, 5);
        termsClickListener = new ItemClickListener(this, 6);
        titleClickListener = new ItemClickListener(this, 3);
        updateClickListener = new ItemClickListener(this, 4);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; dropping a pending 0x1 changes nothing, because
            // executeBindings never tests that bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setItem((SettingsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SettingsItemViewModel item) {
        // Registering the item in slot 0 routes its property-change callbacks to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, item);
        // mViewState is a base-class field; onItemClick reads it when a click happens.
        this.mViewState = item;
        synchronized(this) {
            // Sets bit 0x1, but executeBindings only tests 0x2, so a new item changes no view; the
            // next click picks it up.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((SettingsItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(SettingsItemViewModel Item, int fieldId) {
        // Field id 0 is the whole-object change; any other property id returns false and marks
        // nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so a change that arrives during binding
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            GradientBackgroundTransitionBindingAdapter.setGradientStartEnd(this.browseLayout, getColorFromResource(browseLayout, R.color.about_gradient_start), getColorFromResource(browseLayout, R.color.about_gradient_end));
            this.firstButton.setOnClickListener(termsClickListener);
            this.addButton.setOnClickListener(rowClickListener);
            // Authentication is read once at bind time and not observed, so a later sign-in or
            // sign-out shows here only after another invalidateAll.
            ViewBindingAdapterKt.setVisible(this.addButton, NBCAuthManager.getInstance().isAuthenticated());
            this.playButton.setOnClickListener(iconClickListener);
            this.controlsLayout.setOnClickListener(updateClickListener);
            // Ties controlsLayout's focus to titleText, metaText and heroImage; what is done with
            // them is up to TermsFocusBindings.
            TermsFocusBindings.bindTermsFocus(this.controlsLayout, this.titleText, this.metaText, this.heroImage);
            this.shareButton.setOnClickListener(titleClickListener);
            this.watchButton.setOnClickListener(arrowClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int handlerId, android.view.View callbackArg_0) {
        // The item is read at click time, so a setItem after binding takes effect at once, and a
        // null item makes the click do nothing. Ids map to views as 1 playButton, 2 watchButton, 3
        // shareButton, 4 controlsLayout, 5 addButton, 6 firstButton.
        switch(handlerId) {
            case 1: {
                SettingsItemViewModel item = mViewState;
                boolean itemNonNull = (null != item) ;
                if (itemNonNull) {
                    item.onIconClick();
                }
                break;
            }
            case 2: {
                SettingsItemViewModel item = mViewState;
                if (null != item) {
                    item.onArrowClick();
                }
                break;
            }
            case 3: {
                SettingsItemViewModel item = mViewState;
                if (null != item) {
                    item.onTitleClick();
                }
                break;
            }
            case 4: {
                SettingsItemViewModel item = mViewState;
                if (null != item) {
                    item.onUpdateClick();
                }
                break;
            }
            case 5: {
                SettingsItemViewModel item = mViewState;
                if (null != item) {
                    item.onRowClick();
                }
                break;
            }
            case 6: {
                SettingsItemViewModel item = mViewState;
                if (null != item) {
                    item.onTermsClick();
                }
                break;
            }
        }
    }
}
