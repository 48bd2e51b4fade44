/*
 * Holds references to the nine views of the premium shelf layout plus one bindable TalriTor value,
 * whose setter is left abstract for a concrete subclass. Instances come from inflate, which builds
 * the views from the layout resource, or from bind, which wraps a view already inflated from it.
 * All the inflate overloads funnel into the deprecated four-argument one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import app.talritor.TalriTor;
import com.cylara.app.feature.premium.tv.ui.TVTalriTorSectionLayout;

/**
 * Binding for the adapter_section_premium_shelf_tv layout: the premium shelf: its title rows, the item grid and the shelf view that reports how much of the list it occupies.
 */
public abstract class AdapterSectionPremiumShelfTvBinding extends ViewDataBinding {
    /**
     * shelfView and premiumItemView share a type, so mixing them up still compiles; pick the right
     * one by field name.
     */
    @NonNull
    public final TVTalriTorSectionLayout shelfView;

    @NonNull
    public final TVTalriTorSectionLayout premiumItemView;

    @NonNull
    public final LinearLayout upperTitleContainer;

    @NonNull
    public final ImageView sectionTitleImage;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final HorizontalGridView talriTorGridView;

    @NonNull
    public final LinearLayout lowerTitleContainer;

    @NonNull
    public final ImageView sponsorTitleImage;

    @NonNull
    public final TextView sponsorTitle;

    /**
     * Returned by getTalriTor. setTalriTor is abstract, so whether and when this field is stored
     * depends on the subclass.
     */
    @Bindable
    protected TalriTor mTalriTor;

    /**
     * The views arrive positionally and are stored in final fields. super must run first, and
     * _localFieldCount sizes the base class's table of observed fields.
     */
    protected AdapterSectionPremiumShelfTvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TVTalriTorSectionLayout shelfView
        , TVTalriTorSectionLayout premiumItemView
        , LinearLayout upperTitleContainer
        , ImageView sectionTitleImage
        , TextView sectionTitle
        , HorizontalGridView talriTorGridView
        , LinearLayout lowerTitleContainer
        , ImageView sponsorTitleImage
        , TextView sponsorTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shelfView = shelfView;
        this.premiumItemView = premiumItemView;
        this.upperTitleContainer = upperTitleContainer;
        this.sectionTitleImage = sectionTitleImage;
        this.sectionTitle = sectionTitle;
        this.talriTorGridView = talriTorGridView;
        this.lowerTitleContainer = lowerTitleContainer;
        this.sponsorTitleImage = sponsorTitleImage;
        this.sponsorTitle = sponsorTitle;
    }

    public abstract void setTalriTor(@Nullable TalriTor talriTor);

    @Nullable
    public TalriTor getTalriTor() {
        return mTalriTor;
    }

    @NonNull
    public static AdapterSectionPremiumShelfTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, then calls the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterSectionPremiumShelfTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource into root, attaching the view only if
        // attachToRoot is true, and returns the binding for it.
        return ViewDataBinding.<AdapterSectionPremiumShelfTvBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.adapter_section_premium_shelf_tv, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterSectionPremiumShelfTvBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root and false, the view is left unattached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static AdapterSectionPremiumShelfTvBinding bind(@NonNull View view) {
        // Looks up the binding for this layout id; the cast assumes the view was inflated from
        // this layout.
        return (AdapterSectionPremiumShelfTvBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.adapter_section_premium_shelf_tv);
    }
}
