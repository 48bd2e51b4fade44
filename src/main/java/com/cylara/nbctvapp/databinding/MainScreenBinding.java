package com.cylara.nbctvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.nbcu.tve.bravotv.androidtv.R;

/**
 * Binding of the main screen (main_activity): the content frame and the side menu with its items.
 * The concrete class is MainNavBindingImpl, which the module's mapper creates for the layout.
 */
public abstract class MainScreenBinding extends ViewDataBinding {

    @NonNull
    public final BrowseFrameLayout mainFrame;

    @NonNull
    public final BrowseFrameLayout menuContainer;

    @NonNull
    public final View searchHeader;

    @NonNull
    public final TextView home;

    @NonNull
    public final TextView shows;

    @NonNull
    public final TextView live;

    @NonNull
    public final TextView networks;

    @NonNull
    public final TextView more;

    @NonNull
    public final TextView peacock;

    @NonNull
    public final TextView search;

    protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BrowseFrameLayout mainFrame, BrowseFrameLayout menuContainer, View searchHeader,
            TextView home, TextView shows, TextView live, TextView networks, TextView more,
            TextView peacock, TextView search) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainFrame = mainFrame;
        this.menuContainer = menuContainer;
        this.searchHeader = searchHeader;
        this.home = home;
        this.shows = shows;
        this.live = live;
        this.networks = networks;
        this.more = more;
        this.peacock = peacock;
        this.search = search;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<MainScreenBinding>inflateInternal(inflater, R.layout.main_activity, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MainScreenBinding bind(@NonNull View view) {
        return (MainScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.main_activity);
    }
}
