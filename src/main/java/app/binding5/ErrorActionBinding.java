/*
 * Abstract data-binding base that exposes one action button and keeps a bindable DataError and
 * enabled flag; concrete subclasses implement both setters.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.DataError;

public abstract class ErrorActionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    // variables
    @Bindable
    protected DataError error;
    @Bindable
    protected boolean enabled;

    protected ErrorActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setError(@Nullable DataError error);
    /**
     * The bindable field behind this setter is named enabled, not actionEnabled, so the two names
     * do not line up.
     */
    public abstract void setActionEnabled(boolean enabled);
}
