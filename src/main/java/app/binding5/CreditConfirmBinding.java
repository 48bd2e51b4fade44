/*
 * Abstract binding holding references to a credit-confirmation screen's views plus three bindable
 * values: whether credits are available, the video, and the credit view model. The protected
 * constructor receives every view from the subclass and stores it in a public final field, so
 * callers reach widgets directly through the binding. No getters, setters or factory methods are
 * declared here. Reading and writing the bindable values is left to subclasses.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

import credit.UseCreditViewModel;

/**
 * Base for the credit confirmation layout (fragment_nbc_auth_credit_confirmation): the credits
 * left, the video with its included episode item, and the watch / cancel / confirm buttons.
 * Layouts without a confirm button pass null for it.
 */
public abstract class CreditConfirmBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout buttonsContainer;

    @NonNull
    public final ImageView creditsImage;

    @NonNull
    public final TextView creditsAvailableText;

    @NonNull
    public final TextView confirmTitleText;

    @NonNull
    public final TextView creditsDescriptionText;

    @NonNull
    public final TextView videoDescriptionText;

    @NonNull
    public final ConstraintLayout episodeContainer;

    /**
     * Nullable and typed as plain View, unlike the other views, so callers must null-check it and
     * cast it before using any button methods.
     */
    @Nullable
    public final View confirmButton;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final TextView tvProviderText;

    @NonNull
    public final AppCompatButton watchButton;

    /**
     * A primitive boolean, so it reads false rather than null before any value is bound.
     */
    @Bindable
    protected boolean mCreditsAvailable;

    @Bindable
    @Nullable
    protected Video mVideo;

    @Bindable
    @Nullable
    protected UseCreditViewModel mCreditsViewModel;

    /**
     * The arguments must come in this order: views of the same type, such as the two
     * AppCompatButtons or the several TextViews, would still compile if swapped but would wire the
     * wrong widgets.
     */
    protected CreditConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout buttonsContainer, ImageView creditsImage, TextView creditsAvailableText,
        TextView confirmTitleText, TextView creditsDescriptionText, TextView videoDescriptionText,
        ConstraintLayout episodeContainer, View confirmButton, AppCompatButton cancelButton,
        TextView tvProviderText, AppCompatButton watchButton) {
        // _localFieldCount tells the runtime how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsContainer = buttonsContainer;
        this.creditsImage = creditsImage;
        this.creditsAvailableText = creditsAvailableText;
        this.confirmTitleText = confirmTitleText;
        this.creditsDescriptionText = creditsDescriptionText;
        this.videoDescriptionText = videoDescriptionText;
        this.episodeContainer = episodeContainer;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.tvProviderText = tvProviderText;
        this.watchButton = watchButton;
    }
}
