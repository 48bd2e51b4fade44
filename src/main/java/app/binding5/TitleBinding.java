/*
 * Abstract data-binding base holding final references to an action button, title and caption text
 * views, a separator, two TextSwitchers, two ViewSwitchers and an optional view. Its two @Bindable
 * variables, an MvpdFunnelViewModel handler and a Video, are set through abstract setters that
 * subclasses must implement. The constructor only stores the views, so both variables start null.
 */
package app.binding5;

import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.auth.flow.MvpdFunnelViewModel;

import com.cylara.logic.model.Video;

public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView captionView;
    @Bindable
    protected MvpdFunnelViewModel handler;
    /**
     * This view may be null, so any use of it needs a null check.
     */
    @Nullable
    public final View optionalView;
    @NonNull
    public final ViewSwitcher primaryViewSwitcher;
    @NonNull
    public final ViewSwitcher secondaryViewSwitcher;
    @NonNull
    public final View separatorView;
    @NonNull
    public final TextSwitcher subtitleSwitcher;
    @NonNull
    public final TextSwitcher titleSwitcher;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected Video video;

    public abstract void setHandler(@Nullable MvpdFunnelViewModel mvpdFunnelViewModel);

    /**
     * The views arrive in this order: button, optional view, title switcher, separator, title
     * text, subtitle switcher, caption, then the primary and secondary view switchers. Callers
     * passing them by position must match it, since it differs from the field order.
     */
    protected TitleBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton actionButton, View optionalView, TextSwitcher titleSwitcher, View separatorView, TextView titleView, TextSwitcher subtitleSwitcher, TextView captionView, ViewSwitcher primarySwitcher, ViewSwitcher secondarySwitcher) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.optionalView = optionalView;
        this.titleSwitcher = titleSwitcher;
        this.separatorView = separatorView;
        this.titleView = titleView;
        this.subtitleSwitcher = subtitleSwitcher;
        this.captionView = captionView;
        this.primaryViewSwitcher = primarySwitcher;
        this.secondaryViewSwitcher = secondarySwitcher;
    }

    public abstract void setVideo(@Nullable Video video);
}
