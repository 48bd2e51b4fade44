/*
 * Binds an ErrorState to a framed error panel holding an icon, three text views and an action
 * button, and recolors the panel for a light or dark theme. Setters and observable callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and reapplies only the view groups they touch. The state object and its ctaError and loading
 * observables are watched in local slots 2, 0 and 1. Each rebind re-registers the two nested
 * observables from the current state, so replacing the state also moves those listeners. Bit 0x10
 * means a full refresh.
 */
package app.binding5;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.retry.CtaErrorModel;
import app.retry.ErrorState;
import app.retry.CtaBindingAdapters;
import bindingadapters.BindingAdapters;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.DrawableIds;

public class ErrorStateBinding extends SelectionItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final android.widget.ImageView icon;
    @NonNull
    private final android.widget.TextView headline;
    @NonNull
    private final android.widget.TextView body;
    @NonNull
    private final android.widget.TextView caption;
    @NonNull
    private final android.widget.Button actionButton;

    public ErrorStateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 6 tagged views into an array with indexes 0 to 5, matching how
        // the private constructor reads them; no included layouts or id-only views are added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ErrorStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots (0, 1 and 2) that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 3
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag from each view now that mapBindings has found it.
        this.container.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.headline = (android.widget.TextView) bindings[2];
        this.headline.setTag(null);
        this.body = (android.widget.TextView) bindings[3];
        this.body.setTag(null);
        this.caption = (android.widget.TextView) bindings[4];
        this.caption.setTag(null);
        this.actionButton = (android.widget.Button) bindings[5];
        this.actionButton.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x10 falls inside every mask
                // executeBindings tests (0x18, 0x17, 0x16 and 0x15), so a full refresh already
                // covers all the other bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The lightTheme variable id is routed to setSelected; the cast unboxes, so a null
            // value for this id throws NullPointerException.
            if (BR.lightTheme == variableId) {
                setSelected((boolean) variable);
            }
            else if (BR.selection == variableId) {
                setSelection((ErrorState) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSelection(@Nullable ErrorState Selection) {
        // Moves observation slot 2 to the new state before storing it, so later changes to the
        // state object reach onFieldChange.
        updateRegistration(2, Selection);
        this.mSelection = Selection;
        synchronized(this) {
            // 0x4 is inside masks 0x17, 0x16 and 0x15, so ctaError and loading are reread and
            // re-registered; the theme colors are not recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selection);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // 0x8 only reaches the theme group (mask 0x18); the CTA text and visibility are left
            // as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.lightTheme);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true makes the
        // base binding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectionCtaError((ObservableField<CtaErrorModel>) object, fieldId);
            case 1 :
                return onChangeSelectionLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSelection((ErrorState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectionCtaError(ObservableField<CtaErrorModel> SelectionCtaError, int fieldId) {
        // Only whole-object notifications (BR._all) mark the binding dirty; a change reported for
        // a specific property id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectionLoading(ObservableBoolean SelectionLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelection(ErrorState Selection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so any change flagged while this
            // pass runs sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once so the whole pass works from one consistent snapshot.
        boolean selected = mSelected;
        ErrorState selection = mSelection;
        ObservableField<CtaErrorModel> selectionCtaError = null;
        ObservableBoolean selectionLoading = null;
        Drawable iconDrawable = null;
        int selectionErrorModelGetHeadlineTextColor = 0;
        int selectionErrorModelGetCaptionTextColor = 0;
        boolean selectionLoadingGet = false;
        int selectionErrorModelGetBackgroundColor = 0;
        CtaErrorModel selectionCtaErrorGet = null;
        int selectionErrorModelGetButtonTextColor = 0;
        int selectionErrorModelGetBodyTextColor = 0;

        // This is the theme group, run for 0x8 or 0x10. With selected true the container gets the
        // dark icon variant, a white background and a settingsHeaderColor headline. With selected
        // false it gets the standard icon, colorPrimaryDark and a white headline.
        if ((dirtyFlags & 0x18L) != 0) {
            if (selected) {
                if ((dirtyFlags & 0x18L) != 0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            else {
                if ((dirtyFlags & 0x18L) != 0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
            iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), selected ? DrawableIds.ic_video_error_dark : DrawableIds.ic_video_error);
            selectionErrorModelGetCaptionTextColor = getColorFromResource(this.caption, selected ? ColorIds.settingsBodyColor : ColorIds.textDark);
            selectionErrorModelGetBackgroundColor = getColorFromResource(this.container, selected ? ColorIds.white : ColorIds.colorPrimaryDark);
            selectionErrorModelGetBodyTextColor = getColorFromResource(this.body, selected ? ColorIds.settingsBodyColor : ColorIds.textDark);
            selectionErrorModelGetHeadlineTextColor = selected ? getColorFromResource(this.headline, ColorIds.settingsHeaderColor) : getColorFromResource(this.headline, ColorIds.white);
            selectionErrorModelGetButtonTextColor = getColorFromResource(this.actionButton, selected ? ColorIds.settingsBodyColor : ColorIds.textDark);
        }
        // 0x17 covers the state, either observable, or a full refresh; a theme-only change skips
        // rereading the state.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {

                if (selection != null) {
                    // read selection.ctaError
                    selectionCtaError = selection.ctaError;
                }
                // This runs even when selectionCtaError is null, which empties slot 0, so a
                // previous state's ctaError no longer triggers rebinds.
                updateRegistration(0, selectionCtaError);

                // Without a state or field, selectionCtaErrorGet stays null and null is passed to
                // both CTA adapters below.
                if (selectionCtaError != null) {
                    // read selection.ctaError.get()
                    selectionCtaErrorGet = selectionCtaError.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (selection != null) {
                        // read selection.loading
                        selectionLoading = selection.loading;
                    }
                    // Slot 1 is swapped the same way as slot 0, including being emptied when there
                    // is no loading field.
                    updateRegistration(1, selectionLoading);

                    // Without a state or field, selectionLoadingGet stays false.
                    if (selectionLoading != null) {
                        // read selection.loading.get()
                        selectionLoadingGet = selectionLoading.get();
                    }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The container's visibility helper receives the loading value, or false when there is
            // no state.
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.container, selectionLoadingGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // View.setBackground exists only from API 16, so on older SDKs the background color is
            // not applied.
            if (getBuildSdkInt() >= 16) {
                this.container.setBackground(androidx.databinding.adapters.Converters.convertColorToDrawable(selectionErrorModelGetBackgroundColor));
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
            this.headline.setTextColor(selectionErrorModelGetHeadlineTextColor);
            this.body.setTextColor(selectionErrorModelGetBodyTextColor);
            this.caption.setTextColor(selectionErrorModelGetCaptionTextColor);
            // The button outline uses the same color as the button text, so the two always match.
            BindingAdapters.setCtaBackgroundOutline(this.actionButton, selectionErrorModelGetButtonTextColor);
            this.actionButton.setTextColor(selectionErrorModelGetButtonTextColor);
        }
        // 0x15 means ctaError changed, the state changed, or a full refresh.
        if ((dirtyFlags & 0x15L) != 0) {

            CtaBindingAdapters.bindCtaErrorToTextView(this.caption, selectionCtaErrorGet);
            CtaBindingAdapters.bindCtaErrorToButton(this.actionButton, selectionCtaErrorGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
