/*
 * Binds an error panel (container, icon, header, body and action button) to a DataError and a
 * boolean. The DataError is observed as local field 0, so a whole-object change or a change to its
 * visible property sets a bit and triggers a rebind. actionEnabled is a plain value set through
 * setActionEnabled. executeBindings picks the icon and three colours from actionEnabled and shows
 * or hides the container from error.visible. On the first pass it also wires the button to
 * handleClick, which calls retryTapped on the current error.
 */
package app.binding5;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.DrawableIds;

/**
 * Dirty bits: 0x1 means the error was set or changed as a whole, 0x2 actionEnabled, 0x4 a change
 * to error.visible, and 0x8 a full invalidation.
 */
public class ViewDataLoadErrorBindingImpl extends ErrorActionBinding implements ClickListener.ClickHandler  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final android.widget.ImageView icon;
    @NonNull
    private final android.widget.TextView headerText;
    @NonNull
    private final android.widget.TextView bodyText;
    @Nullable
    private final android.view.View.OnClickListener retryListener;

    public ViewDataLoadErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings collects 5 views, from the container at index 0 to the button at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewDataLoadErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // There is one local field, the observed DataError.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.headerText = (android.widget.TextView) bindings[2];
        this.headerText.setTag(null);
        this.bodyText = (android.widget.TextView) bindings[3];
        this.bodyText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        retryListener = new app.clicks.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks 0xa and 0xd and alone guards the button listener, so the
                // first pass binds everything.
                dirtyFlags = 0x8L;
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
        // Only BR.actionEnabled and BR.error are accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.actionEnabled == variableId) {
            setActionEnabled((boolean) variable);
        }
        else if (BR.error == variableId) {
            setError((com.cylara.logic.model.DataError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setError(@Nullable com.cylara.logic.model.DataError Error) {
        // The observer on field 0 is moved to the new error before it is stored; with a null
        // error, nothing is observed.
        updateRegistration(0, Error);
        this.error = Error;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.error);
        super.requestRebind();
    }
    @Override
    public void setActionEnabled(boolean ActionEnabled) {
        // The value is kept in the base class field enabled; it is not observable, so only this
        // setter changes it.
        this.enabled = ActionEnabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actionEnabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorChanged((com.cylara.logic.model.DataError) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all and BR.visible cause a rebind; a change to any other DataError property returns
     * false and leaves the views alone.
     */
    private boolean onErrorChanged(com.cylara.logic.model.DataError Error, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        else if (fieldId == BR.visible) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean actionEnabled = this.enabled;
        int actionEnabledR2ColorWhiteR2ColorColorPrimaryDark = 0;
        android.graphics.drawable.Drawable actionEnabledDrawableIcVideoError = null;
        boolean errorIsVisible = false;
        int actionEnabledR2ColorSettingsBodyColorR2ColorTextDark = 0;
        int actionEnabledR2ColorSettingsHeaderColorR2ColorWhite = 0;
        com.cylara.logic.model.DataError Error = this.error;

        // 0xa means actionEnabled changed or a full invalidation happened.
        if ((dirtyFlags & 0xaL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {
                if (actionEnabled) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                if (actionEnabled) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // If actionEnabled is true, the panel gets the dark icon, a white background,
                // settingsHeaderColor for the header and settingsBodyColor for the body. If false,
                // it gets the plain icon, a colorPrimaryDark background, a white header and a
                // textDark body. Each colour id is resolved against the context of the view it
                // colours.
                actionEnabledDrawableIcVideoError = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), actionEnabled ? DrawableIds.ic_video_error_dark : DrawableIds.ic_video_error);
                actionEnabledR2ColorSettingsBodyColorR2ColorTextDark = getColorFromResource(this.bodyText, actionEnabled ? ColorIds.settingsBodyColor : ColorIds.textDark);
                actionEnabledR2ColorWhiteR2ColorColorPrimaryDark = getColorFromResource(this.container, actionEnabled ? ColorIds.white : ColorIds.colorPrimaryDark);
                actionEnabledR2ColorSettingsHeaderColorR2ColorWhite = getColorFromResource(this.headerText, actionEnabled ? ColorIds.settingsHeaderColor : ColorIds.white);
        }

        // 0xd covers a new or whole-changed error, a visible change and a full invalidation; with
        // no error, errorIsVisible stays false.
        if ((dirtyFlags & 0xdL) != 0) {

                if (Error != null) {
                    // read error.visible
                    errorIsVisible = Error.isVisible();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.container, errorIsVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // setBackground exists only from API 16, so older builds keep their background colour,
            // while the icon and text colours are always applied.
            if (getBuildSdkInt() >= 16) { this.container.setBackground(androidx.databinding.adapters.Converters.convertColorToDrawable(actionEnabledR2ColorWhiteR2ColorColorPrimaryDark));}
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, actionEnabledDrawableIcVideoError);
            this.headerText.setTextColor(actionEnabledR2ColorSettingsHeaderColorR2ColorWhite);
            this.bodyText.setTextColor(actionEnabledR2ColorSettingsBodyColorR2ColorTextDark);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is set only on a full invalidation; since handleClick reads this.error
            // at click time, it follows later setError calls without being rewired.
            this.actionButton.setOnClickListener(this.retryListener);
        }
    }
    /**
     * With no error set, a click does nothing; sourceId and view are not read.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View view) {
        // Error
        com.cylara.logic.model.DataError Error = this.error;
        // Error != null
        boolean errorNotNull = false;

        errorNotNull = (Error) != (null);
        if (errorNotNull) {

            Error.retryTapped();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
