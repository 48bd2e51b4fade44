/*
 * Holds the views of a settings profile list item and the HomeViewModel bound to them, and offers
 * the static entry points that create the binding. A subclass passes every view into the protected
 * constructor, which stores them in public final fields. That subclass also implements
 * setViewModel to fill mViewModel and update the views, since this class reads nothing from the
 * model itself. inflate and bind go through DataBindingUtil and ViewDataBinding with the
 * view_settings_profile_list_item layout id, so the object they return is whichever subclass the
 * data binding library pairs with that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import viewmodel.HomeViewModel;

/**
 * Binding for the view_settings_profile_list_item layout: the profile: the sign-in and link buttons, the provider and the tokens left.
 */
public abstract class ProfileBindingBase extends ViewDataBinding {
    /**
     * btnSignIn and signInButton are two separate fields; each holds whichever view the subclass
     * passes in that constructor position.
     */
    @NonNull
    public final AppCompatButton btnSignIn;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final AppCompatButton btnUnlockContent;

    @NonNull
    public final TextView disclaimer;

    @NonNull
    public final TextView emailSignedText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final RelativeLayout trialLayout;

    @NonNull
    public final ImageView mvpdLogo;

    @NonNull
    public final TextView mvpdTitle;

    @NonNull
    public final TextView nbcHeader;

    @NonNull
    public final TextView nbcProfile;

    @NonNull
    public final TextView nbcProfileView;

    @NonNull
    public final TextView nbcSignedSubtitle;

    @NonNull
    public final TextView nbcSubtitle;

    @NonNull
    public final ImageView profileIcon;

    @NonNull
    public final AppCompatButton linkButton;

    @NonNull
    public final AppCompatButton signInButton;

    @NonNull
    public final AppCompatButton finishButton;

    @NonNull
    public final TextView subtitleOnTrial;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tokensText;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView tokensTextFinish;

    @NonNull
    public final TextView tokensTextFinishRemaining;

    @NonNull
    public final TextView mvpdNameText;

    @NonNull
    public final TextView mvpdLinkedText;

    @NonNull
    public final TextView mvpdUnlinkedText;

    /**
     * The last four parameters are typed as plain View, so the subclass can pass views of any
     * class for them.
     */
    @NonNull
    public final View upFocusSource;

    @NonNull
    public final View signedOutUpTarget;

    @NonNull
    public final View trialUpTarget;

    @NonNull
    public final View signedInUpTarget;

    @Bindable
    @Nullable
    protected HomeViewModel mViewModel;

    /**
     * The parameter order must match the order in which the subclass casts its binding slots.
     * Swapping two views of the same type would still compile but bind the wrong view.
     */
    protected ProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnSignIn
        , LinearLayout buttonContainer
        , AppCompatButton btnUnlockContent
        , TextView disclaimer
        , TextView emailSignedText
        , TextView emailText
        , RelativeLayout trialLayout
        , ImageView mvpdLogo
        , TextView mvpdTitle
        , TextView nbcHeader
        , TextView nbcProfile
        , TextView nbcProfileView
        , TextView nbcSignedSubtitle
        , TextView nbcSubtitle
        , ImageView profileIcon
        , AppCompatButton linkButton
        , AppCompatButton signInButton
        , AppCompatButton finishButton
        , TextView subtitleOnTrial
        , TextView title
        , TextView tokensText
        , TextView userNameText
        , TextView tokensTextFinish
        , TextView tokensTextFinishRemaining
        , TextView mvpdNameText
        , TextView mvpdLinkedText
        , TextView mvpdUnlinkedText
        , View upFocusSource
        , View signedOutUpTarget
        , View trialUpTarget
        , View signedInUpTarget
    ) {
        // _localFieldCount sizes the base class's table of observed fields, with one entry per
        // field the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSignIn = btnSignIn;
        this.buttonContainer = buttonContainer;
        this.btnUnlockContent = btnUnlockContent;
        this.disclaimer = disclaimer;
        this.emailSignedText = emailSignedText;
        this.emailText = emailText;
        this.trialLayout = trialLayout;
        this.mvpdLogo = mvpdLogo;
        this.mvpdTitle = mvpdTitle;
        this.nbcHeader = nbcHeader;
        this.nbcProfile = nbcProfile;
        this.nbcProfileView = nbcProfileView;
        this.nbcSignedSubtitle = nbcSignedSubtitle;
        this.nbcSubtitle = nbcSubtitle;
        this.profileIcon = profileIcon;
        this.linkButton = linkButton;
        this.signInButton = signInButton;
        this.finishButton = finishButton;
        this.subtitleOnTrial = subtitleOnTrial;
        this.title = title;
        this.tokensText = tokensText;
        this.userNameText = userNameText;
        this.tokensTextFinish = tokensTextFinish;
        this.tokensTextFinishRemaining = tokensTextFinishRemaining;
        this.mvpdNameText = mvpdNameText;
        this.mvpdLinkedText = mvpdLinkedText;
        this.mvpdUnlinkedText = mvpdUnlinkedText;
        this.upFocusSource = upFocusSource;
        this.signedOutUpTarget = signedOutUpTarget;
        this.trialUpTarget = trialUpTarget;
        this.signedInUpTarget = signedInUpTarget;
    }

    public abstract void setViewModel(@Nullable HomeViewModel mViewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ProfileBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProfileBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_settings_profile_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ProfileBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ProfileBindingBase bind(@NonNull View view) {
        // Binds a view already inflated from the same layout; the cast assumes that the binding
        // made for that layout is a ProfileBindingBase subclass.
        return (ProfileBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_settings_profile_list_item);
    }
}
