/*
 * Declares the view fields and bindable variables that the upcoming-live modal's layout variants
 * share. A subclass passes the inflated views to the constructor, which stores each one in a final
 * field after handing the binding component, root view and local field count to ViewDataBinding.
 * The two bindable variables, the modal input and a description string, are written only through
 * abstract setters that each variant implements, and read back through plain getters.
 */
package com.cylara.upcoming_live_modal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.resources19.UpcomingModalInput;

/**
 * Abstract binding of the upcoming-live modal (layout upcoming_live_modal), the base of its two
 * variants (app.databinding5.TimerBannerBinding and TimerContentBinding). The close button
 * stands only in the banner variant, so it is null in the other.
 */
public abstract class UpcomingLiveModalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final View backgroundScrim;
    public final ImageView closeButton;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final AppCompatButton ctaButton;
    @NonNull
    public final TextView eventDescription;
    @NonNull
    public final AppCompatButton dismissButton;
    @NonNull
    public final TextView daysValue;
    @NonNull
    public final TextView daysColon;
    @NonNull
    public final TextView daysLabel;
    /**
     * Holds the countdown views: days and hours each have a value, a colon and a label, while
     * minutes has only a value and a label.
     */
    @NonNull
    public final ConstraintLayout timerGroup;
    @NonNull
    public final TextView hoursValue;
    @NonNull
    public final TextView hoursColon;
    @NonNull
    public final TextView hoursLabel;
    @NonNull
    public final TextView minutesValue;
    @NonNull
    public final TextView minutesLabel;
    @NonNull
    public final TextView eventTitle;
    // variables
    @Bindable
    protected UpcomingModalInput model;
    @Bindable
    protected String description;

    protected UpcomingLiveModalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundImage
        , View backgroundScrim
        , ImageView closeButton
        , LinearLayout content
        , AppCompatButton ctaButton
        , TextView eventDescription
        , AppCompatButton dismissButton
        , TextView daysValue
        , TextView daysColon
        , TextView daysLabel
        , ConstraintLayout timerGroup
        , TextView hoursValue
        , TextView hoursColon
        , TextView hoursLabel
        , TextView minutesValue
        , TextView minutesLabel
        , TextView eventTitle
    ) {
        // The base class is set up first, and then each view is stored; every field is final, so
        // this is the only place it is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.backgroundScrim = backgroundScrim;
        this.closeButton = closeButton;
        this.content = content;
        this.ctaButton = ctaButton;
        this.eventDescription = eventDescription;
        this.dismissButton = dismissButton;
        this.daysValue = daysValue;
        this.daysColon = daysColon;
        this.daysLabel = daysLabel;
        this.timerGroup = timerGroup;
        this.hoursValue = hoursValue;
        this.hoursColon = hoursColon;
        this.hoursLabel = hoursLabel;
        this.minutesValue = minutesValue;
        this.minutesLabel = minutesLabel;
        this.eventTitle = eventTitle;
    }

    /**
     * This is abstract, so each layout variant supplies its own implementation; the annotation
     * allows a null model.
     */
    public abstract void setModel(@Nullable UpcomingModalInput model);

    @Nullable
    public UpcomingModalInput getModel() {
        // Returns the protected field as it is, which stays null until something assigns it.
        return model;
    }

    public abstract void setDescription(@Nullable String description);

    @Nullable
    public String getDescription() {
        return description;
    }
}
