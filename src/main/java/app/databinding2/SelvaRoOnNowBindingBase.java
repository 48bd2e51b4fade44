/*
 * Exposes the views of one "on now" cell of the live guide, plus the four values its layout reads.
 * Views are fixed at construction. The bindable fields are read through plain getters, and no
 * setters are declared here, so values reach them from a subclass. inflate and bind resolve the
 * guide cell layout through the same ViewDataBinding entry points as the other bindings in this
 * package.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.hdmi.SelectedItemHolder;
import app.ui.components.AlphaVisibilityBinding;
import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.data.model.api.bff.GuideProgramItem;

/**
 * Binding for the live_guide_listing_item layout: live guide "on now" cell (channel logo, texts, progress include).
 */
public abstract class SelvaRoOnNowBindingBase extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View background;

    @NonNull
    public final ConstraintLayout dataContainer;

    @NonNull
    public final ImageView channelLogo;

    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    public final ConstraintLayout guideLayout;

    /**
     * Binding of an included layout. Its own variables are set through it, not through this cell's
     * fields.
     */
    @NonNull
    public final AlphaVisibilityBinding actionBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    /**
     * getViewModel hands back this same reference, not a copy, so changes made through it are
     * visible to every holder.
     */
    @Bindable
    @Nullable
    protected SelectedItemHolder mViewModel;

    @Bindable
    @Nullable
    protected SelvaRoEventsSubject mSelvaRoEvents;

    /**
     * Null until set, so any code reading getItem has to handle a missing program.
     */
    @Bindable
    @Nullable
    protected GuideProgramItem mItem;

    /**
     * An int, so getWidth returns 0 until a width is written, and a caller cannot tell an unset
     * width from a real zero.
     */
    @Bindable
    protected int mWidth;

    /**
     * Nine views arrive in layout order and are each stored once. The base class receives only the
     * component, root and observed-field count.
     */
    protected SelvaRoOnNowBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View background
        , ConstraintLayout dataContainer
        , ImageView channelLogo
        , ConstraintLayout progressLayout
        , ConstraintLayout guideLayout
        , AlphaVisibilityBinding actionBar
        , TextView titleText
        , TextView subtitleText
        , TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.dataContainer = dataContainer;
        this.channelLogo = channelLogo;
        this.progressLayout = progressLayout;
        this.guideLayout = guideLayout;
        this.actionBar = actionBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    @Nullable
    public SelectedItemHolder getViewModel() {
        return mViewModel;
    }

    @Nullable
    public SelvaRoEventsSubject getSelvaRoEvents() {
        return mSelvaRoEvents;
    }

    @Nullable
    public GuideProgramItem getItem() {
        return mItem;
    }

    public int getWidth() {
        return mWidth;
    }

    @NonNull
    public static SelvaRoOnNowBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelvaRoOnNowBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument chooses which binding adapters apply. The three-argument form
        // passes the default component here.
        return ViewDataBinding.<SelvaRoOnNowBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.live_guide_listing_item, root, attachToRoot, component);
    }

    @NonNull
    public static SelvaRoOnNowBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelvaRoOnNowBindingBase bind(@NonNull View view) {
        // The view must have been inflated from the guide cell layout for the cast to this type to
        // hold.
        return (SelvaRoOnNowBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.live_guide_listing_item);
    }
}
