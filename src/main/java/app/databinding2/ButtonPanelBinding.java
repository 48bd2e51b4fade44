/*
 * Abstract data-binding base for a panel with a primary and a secondary button inside a
 * focus-handling BrowseFrameLayout, carrying a bindable VideoErrorMessage for a concrete subclass
 * to apply to those views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.logic.model.VideoErrorMessage;

public abstract class ButtonPanelBinding extends ViewDataBinding {
    protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton primaryButton, BrowseFrameLayout focusLayout, AppCompatButton secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.focusLayout = focusLayout;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Abstract here, so a message reaches the buttons only through a concrete subclass; this class
     * holds views and the model field but no binding logic.
     */
    public abstract void setModel(@Nullable VideoErrorMessage VideoErrorMessage);

    @Bindable
    protected VideoErrorMessage model;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final BrowseFrameLayout focusLayout;
    @NonNull
    public final AppCompatButton secondaryButton;
}
