/*
 * Binds a watchlist toggle button. The label text and button drawable follow the in-watchlist
 * flag; the tint, text color and container background follow the selected flag; the click and
 * focus listeners come from the supplied subject and focus listener. Each setter records a dirty
 * bit and requests a rebind, and executeBindings takes and clears the bits, resolves resources
 * only for the groups whose bits are set, then applies them. Clicks go through a cached
 * WatchlistClickListener that forwards the clicked view to the current ClickEventSubject.
 */
package app.databinding2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding4.ViewBindings;

import com.nbcu.tve.bravotv.androidtv.R;

import subjects.ClickEventSubject;

public class WatchlistButtonBinding extends WatchlistButtonBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the
     * full-rebind bit 0x10.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private WatchlistClickListener mClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WatchlistButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views and no includes: container at slot 0, button at 1, label at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WatchlistButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
        );
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // field enabled
        boolean inWatchlist = enabled;
        // field mFocusListener
        View.OnFocusChangeListener focusListener = mFocusListener;
        // field mSelected
        boolean selected = mSelected;
        // field mClickHandler
        ClickEventSubject<View> clickSubject = mClickHandler;
        String labelText = null;
        // selected ? @android:color/white : @color/white50
        int buttonColor = 0;
        Drawable buttonBackground = null;
        int containerColor = 0;
        // Label text is resolved when inWatchlist changed or on a full rebind; for example, true
        // picks the remove-from-watchlist string and false the add string.
        if ((dirtyFlags & 0x11L) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {
                if (inWatchlist) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }


            // read label.getResources()
            Resources labelResources = label.getResources();
            // read label.getResources().getString(inWatchlist ? @string/show_detail_title_remove_from_watch_list : @string/show_detail_title_add_to_watch_list)
            labelText = inWatchlist ?
                    labelResources.getString(R.string.show_detail_title_remove_from_watch_list)
                    :
                    labelResources.getString(R.string.show_detail_title_add_to_watch_list);
        }
        if ((dirtyFlags & 0x14L) != 0) {


            if ((dirtyFlags & 0x14L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // AppCompatResources resolves the drawable with the button's own context, which also
        // handles vector drawables on older platform versions.
        if ((dirtyFlags & 0x11L) != 0) {

            // read inWatchlist ? @drawable/ic_remove_from_watchlist : @drawable/ic_add_to_watchlist
            buttonBackground = inWatchlist ?
                    AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.ic_remove_from_watchlist)
                    :
                    AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.ic_add_to_watchlist);
        }
        // Selected gives colorSelected behind the container and plain white for the button;
        // unselected gives button_bg and white50.
        if ((dirtyFlags & 0x14L) != 0) {

            // read selected ? @color/colorSelected : @color/button_bg
            containerColor = ViewDataBinding.getColorFromResource(this.container, selected ? R.color.colorSelected : R.color.button_bg);
            // read selected ? @android:color/white : @color/white50
            buttonColor = ViewDataBinding.getColorFromResource(actionButton, selected ?
                    android.R.color.white
                    :
                    R.color.white50);
        }

        WatchlistClickListener clickListener = null;
        // Rebuilt when the subject changes or on a full rebind; a null subject leaves
        // clickListener null, so the button's click listener is cleared below.
        if ((dirtyFlags & 0x18L) != 0) {

            if (clickSubject != null) {
                // reuse the cached listener, creating it on first use
                WatchlistClickListener cachedClickListener = mClickListener;


                // Created on the first non-null subject and then kept, with only its subject
                // swapped.
                mClickListener = cachedClickListener == null ? new WatchlistClickListener() : cachedClickListener;

                clickListener = mClickListener.setSubject(clickSubject);

            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            ViewBindingAdapter.setBackground(this.actionButton, buttonBackground);
            TextViewBindingAdapter.setText(this.label, labelText);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Background tint lists exist only from API 21, so older builds get just the text
            // color and container background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(Converters.convertColorToColorStateList(buttonColor));
            }
            this.actionButton.setTextColor(buttonColor);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerColor));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
        }
        // Applied when the focus listener changed or on a full rebind; a null listener is passed
        // through as is.
        if ((dirtyFlags & 0x12L) != 0) {

            ViewBindings.setOnFocusChange(this.actionButton, focusListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x10, which every update block tests, so the whole
            // view is reapplied.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each setter stores its value, sets its bit under the lock, notifies property observers, then
     * schedules a rebind.
     */
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    public void setFocusListener(@Nullable View.OnFocusChangeListener FocusListener) {
        this.mFocusListener = FocusListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public void setClickSubject(@Nullable ClickEventSubject<View> ClickSubject) {
        this.mClickHandler = ClickSubject;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    /**
     * Stored in the base-class field named enabled; bit 0x1 drives both the label text and the
     * button drawable.
     */
    public void setInWatchlist(boolean InWatchlist) {
        this.enabled = InWatchlist;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (154 == variableId) {

            setInWatchlist((Boolean) variable);
        } else if (95 == variableId) {

            setFocusListener((View.OnFocusChangeListener) variable);
        } else if (153 == variableId) {

            setSelected((Boolean) variable);
        } else if (94 == variableId) {

            setClickSubject((ClickEventSubject<View>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): inWatchlist
        flag 1 (0x2L): focusListener
        flag 2 (0x4L): selected
        flag 3 (0x8L): clickSubject
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): inWatchlist branches
        flags 9-12 (0x200L-0x1000L): selected branches
    flag mapping end*/

    public static class WatchlistClickListener implements View.OnClickListener {
        /**
         * The subject clicks are sent to; setSubject returns null for a null subject so the caller
         * installs no listener.
         */
        private ClickEventSubject<View> value;

        public WatchlistClickListener setSubject(ClickEventSubject<View> value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Sends the clicked view to the subject most recently set.
         */
        @Override
        public void onClick(View view) {
            this.value.onNext(view);
        }
    }
}
