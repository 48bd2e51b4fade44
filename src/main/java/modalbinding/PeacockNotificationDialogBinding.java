/*
 * Gives the dialog fragment typed references to its views. inflate builds the layout and passes
 * the root to bind, which checks the children in a fixed order, heroImage first and closeButton
 * last. bind throws, naming the first child that is absent. Because the constructor is private and
 * called only after every lookup succeeds, each public field of a binding is non-null.
 */
package modalbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nbcu.tve.bravotv.androidtv.R;

/**
 * View binding for the Peacock notification dialog (layout peacock_notification_dialog_fragment), written from
 * PeacockNotificationDialogFragment, its one caller: the hero image and its overlay, the logo or its alt text, the
 * headline and message, the action and close buttons. No data binding mapper claims this layout, so the views are
 * found by id when the binding is made.
 */
public final class PeacockNotificationDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever root it is given to FrameLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView heroImage;

  /**
   * Held as a plain View, so the lookup accepts any view class under this id; the same holds for
   * closeButton, which need not be a Button.
   */
  @NonNull
  public final View imageOverlay;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView logoAltText;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View closeButton;

  private PeacockNotificationDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView heroImage, @NonNull View imageOverlay, @NonNull ImageView logo, @NonNull TextView logoAltText, @NonNull TextView headlineText, @NonNull TextView messageText, @NonNull Button actionButton, @NonNull View closeButton) {
    this.rootView = rootView;
    this.heroImage = heroImage;
    this.imageOverlay = imageOverlay;
    this.logo = logo;
    this.logoAltText = logoAltText;
    this.headlineText = headlineText;
    this.messageText = messageText;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeacockNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; the addView below does the
    // attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.peacock_notification_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with the name of the first view the layout lacks.
   */
  @NonNull
  public static PeacockNotificationDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id that failed.
    int id;
    // Breaking out skips the return, which sits inside this block, and lands on the error path
    // below.
    missingId: {
      id = R.id.heroImage;
      // The generic result is assigned to the declared type, so a view of an unrelated class under
      // this id fails here with a ClassCastException rather than reaching the missing-view path.
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }
      id = R.id.imageOverlay;
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.logoAltText;
      TextView logoAltText = ViewBindings.findChildViewById(rootView, id);
      if (logoAltText == null) {
        break missingId;
      }
      id = R.id.headlineText;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      return new PeacockNotificationDialogBinding((FrameLayout) rootView, heroImage, imageOverlay, logo, logoAltText, headlineText, messageText, actionButton, closeButton);
    }
    // Example: if every view through messageText is found but actionButton is not, id is
    // R.id.actionButton and the exception text ends with that resource's name; getResourceName
    // itself throws Resources.NotFoundException for an id the resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
