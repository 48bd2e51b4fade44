/*
 * Declares the abstract data-binding base for a detail actions layout: it exposes an action button
 * and a container view as final fields fixed in the constructor, and holds two bindable variables,
 * an auth view model and a video, whose setters are left abstract so a subclass decides how they
 * are applied.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.auth.flow.VodAuthViewModel;
import com.cylara.logic.model.Video;

public abstract class DetailActionsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final android.widget.LinearLayout container;
    @Bindable
    protected VodAuthViewModel item;
    @Bindable
    protected Video video;

    /**
     * The views arrive already located by the caller; localFieldCount is passed straight to
     * ViewDataBinding, which sizes its observable-field slots from it.
     */
    protected DetailActionsBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatButton actionButton, android.widget.LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
    }

    public abstract void setItem(@Nullable VodAuthViewModel Item);
    public abstract void setVideo(@Nullable Video Video);
}
