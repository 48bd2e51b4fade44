/*
 * Declares the live player controls binding: fourteen view references fixed at construction plus
 * six bindable variables, each with an abstract setter and a plain getter. A concrete subclass
 * supplies the setters and the binding logic. The static inflate and bind helpers resolve the
 * layout through the data binding library and return that subclass typed as this base. The getters
 * only read the protected fields, so they reflect whatever the last assignment stored.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.commonui.components.ui.player.live.viewmodel.LivePlayerViewModel;

/**
 * Binding for the live_player_controls layout: the mobile live player controls (logos, titles, play/pause and option toggles, guide button).
 */
public abstract class LivePlayerBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView badge;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout chromeCast;

    @NonNull
    public final ImageView closeButton;

    /**
     * Typed as plain View, so callers that need a specific widget type must cast it themselves.
     */
    @NonNull
    public final View playerEventsButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView actionButton;

    @NonNull
    public final ImageView secondaryLogoImage;

    @NonNull
    public final TextView subtitleLabel;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final ToggleButton optionToggle;

    @NonNull
    public final ToggleButton playPauseToggle;

    @NonNull
    public final ConstraintLayout controlsLayout;

    @NonNull
    public final FrameLayout guideButton;

    /**
     * All six variables start null, and nothing in this class writes them, so every getter returns
     * null until a subclass setter runs.
     */
    @Bindable
    @Nullable
    protected LivePlayerData playerData;

    @Bindable
    @Nullable
    protected SelvaRoEventsSubject guideEventsSubject;

    @Bindable
    @Nullable
    protected String titleText;

    @Bindable
    @Nullable
    protected LivePlayerEventsSubject playerEventsSubject;

    /**
     * Held as an ordinary variable reference; this class registers no listener on it.
     */
    @Bindable
    @Nullable
    protected ObservableBoolean flagObservable;

    @Bindable
    @Nullable
    protected LivePlayerViewModel viewModel;

    /**
     * The super call comes first and sets up the local field slots for observation; the views are
     * then stored exactly as passed, in parameter order.
     */
    protected LivePlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView badge
        , ImageView logoImage
        , LinearLayout chromeCast
        , ImageView closeButton
        , View playerEventsButton
        , ConstraintLayout rootLayout
        , ImageView actionButton
        , ImageView secondaryLogoImage
        , TextView subtitleLabel
        , TextView titleLabel
        , ToggleButton optionToggle
        , ToggleButton playPauseToggle
        , ConstraintLayout controlsLayout
        , FrameLayout guideButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.logoImage = logoImage;
        this.chromeCast = chromeCast;
        this.closeButton = closeButton;
        this.playerEventsButton = playerEventsButton;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.secondaryLogoImage = secondaryLogoImage;
        this.subtitleLabel = subtitleLabel;
        this.titleLabel = titleLabel;
        this.optionToggle = optionToggle;
        this.playPauseToggle = playPauseToggle;
        this.controlsLayout = controlsLayout;
        this.guideButton = guideButton;
    }

    /**
     * Each abstract setter is where a concrete binding records the new value; the matching getter
     * only reads the field and triggers no binding pass.
     */
    public abstract void setPlayerData(@Nullable LivePlayerData playerData);

    @Nullable
    public LivePlayerData getPlayerData() {
        return playerData;
    }

    public abstract void setGuideEventsSubject(@Nullable SelvaRoEventsSubject guideEventsSubject);

    @Nullable
    public SelvaRoEventsSubject getGuideEventsSubject() {
        return guideEventsSubject;
    }

    public abstract void setTitleText(@Nullable String titleText);

    @Nullable
    public String getTitleText() {
        return titleText;
    }

    public abstract void setPlayerEventsSubject(@Nullable LivePlayerEventsSubject playerEventsSubject);

    @Nullable
    public LivePlayerEventsSubject getPlayerEventsSubject() {
        return playerEventsSubject;
    }

    public abstract void setFlagObservable(@Nullable ObservableBoolean flagObservable);

    @Nullable
    public ObservableBoolean getFlagObservable() {
        return flagObservable;
    }

    public abstract void setViewModel(@Nullable LivePlayerViewModel viewModel);

    @Nullable
    public LivePlayerViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Supplies the default component from DataBindingUtil, making this the usual entry point.
     */
    @NonNull
    public static LivePlayerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the live_player_controls layout through inflateInternal; a component passed here
     * replaces the default and is typed as Object.
     */
    @NonNull
    @Deprecated
    public static LivePlayerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LivePlayerBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.live_player_controls, root, attachToRoot, component);
    }

    /**
     * With a null parent and attachToRoot false, the controls come back unattached, and the
     * inflater applies no parent layout parameters to their root.
     */
    @NonNull
    public static LivePlayerBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * For a view that already holds this layout; the cast result is not annotated NonNull, unlike
     * the inflate overloads.
     */
    public static LivePlayerBindingBase bind(@NonNull View view) {
        return (LivePlayerBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.live_player_controls);
    }
}
