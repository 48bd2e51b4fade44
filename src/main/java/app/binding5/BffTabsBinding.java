/*
 * Holds the typed references for a layout with a TabLayout and a RecyclerView: two bindable
 * inputs, the section data and its view model, plus six views passed in by a concrete subclass.
 * Nothing here reacts to changes; the subclass that calls the constructor does the binding.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.LinksSection;

public abstract class BffTabsBinding extends ViewDataBinding {
    /**
     * Protected and bindable so subclass setters can assign them and raise change notifications.
     * Both are null until set.
     */
    @Bindable
    protected LinksSection data;
    @Bindable
    protected BffViewModel bffViewModel;

    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView errorText;

    protected BffTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView itemList, TextView titleText, TabLayout tabLayout, ConstraintLayout rootLayout, TextView emptyText, TextView errorText) {
        // Each view is stored once in a final field, so a different layout instance needs a new
        // binding object.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.errorText = errorText;
    }
}
