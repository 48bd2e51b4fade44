/*
 * Holds an icon view and a title view plus three bindable values (a Fragment, a page number and a
 * SettingsActions) for a subclass to bind.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.cta.SettingsActions;

public abstract class PageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @Bindable
    protected Fragment mFragment;
    @Bindable
    protected Integer mPageNumber;
    @Bindable
    protected SettingsActions mPageViewModel;

    /**
     * The two views are fixed at construction; the bindable fields are not assigned here and stay
     * null until set.
     */
    protected PageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = imageView;
        this.title = textView;
    }
}
