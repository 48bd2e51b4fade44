/*
 * Abstract data binding for a drawer screen. It holds the DrawerLayout, a menu button, a content
 * frame, an overlay view, a title, a nested content binding and two optional banner views, and it
 * declares a bindable AuthenticationViewModel whose setter concrete subclasses implement.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cylara.commonui.viewmodel.AuthenticationViewModel;

public abstract class DrawerBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawer;
    @NonNull
    public final AppCompatImageButton menuButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final View overlay;
    @NonNull
    public final TextView titleView;
    /**
     * A nested binding for the content area, typed only as ViewDataBinding, so callers must cast
     * it to reach its views.
     */
    @NonNull
    public final ViewDataBinding contentBinding;
    /**
     * bannerCard and bannerContainer are nullable and may be absent from some layout variants, so
     * check them for null before use.
     */
    @Nullable
    public final CardView bannerCard;
    @Nullable
    public final LinearLayout bannerContainer;
    @Bindable
    protected AuthenticationViewModel viewModel;

    /**
     * The caller finds every view; this constructor only forwards the base arguments and stores
     * the references.
     */
    protected DrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DrawerLayout drawer, AppCompatImageButton menuButton, FrameLayout contentFrame, View overlay,
        TextView titleView, ViewDataBinding contentBinding, CardView bannerCard,
        LinearLayout bannerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawer = drawer;
        this.menuButton = menuButton;
        this.contentFrame = contentFrame;
        this.overlay = overlay;
        this.titleView = titleView;
        this.contentBinding = contentBinding;
        this.bannerCard = bannerCard;
        this.bannerContainer = bannerContainer;
    }

    public abstract void setViewModel(@Nullable AuthenticationViewModel viewModel);
}
