/*
 * Turns the notification screen's layout into typed view references. inflate builds the view tree
 * and hands it to bind, which looks up each required child by id. bind either returns a binding
 * holding all of them or throws, naming the first one absent. The fields are final and set once in
 * the private constructor, so a binding only exists with every view present.
 */
package modalbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nbcu.tve.bravotv.androidtv.R;

/**
 * View binding for the Peacock notification screen (layout activity_peacock_notification): the
 * logo or its alt text, the headline and message, and the action and dismiss buttons. No data
 * binding mapper claims this layout, so the views are found by id when the binding is made.
 */
public final class PeacockNotificationActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so a root of another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final Button dismissButton;

  /**
   * Reached only from bind, after every lookup has returned a non-null view, which is what lets
   * each field be marked NonNull.
   */
  private PeacockNotificationActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull TextView logoAltText, @NonNull TextView headlineText, @NonNull TextView messageText,
      @NonNull Button actionButton, @NonNull Button dismissButton) {
    this.rootView = rootView;
    this.logo = logo;
    this.logoAltText = logoAltText;
    this.headlineText = headlineText;
    this.messageText = messageText;
    this.actionButton = actionButton;
    this.dismissButton = dismissButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeacockNotificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeacockNotificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when asked to attach, so the parent still supplies layout
    // params while the root is added by hand below; when attachToParent is true, parent must not
    // be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_peacock_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with the name of the first view the layout lacks.
   */
  @NonNull
  public static PeacockNotificationActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Any missing view breaks out of this labeled block, skipping the return inside it; only a
    // complete set of views reaches that return.
    missingId: {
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
      id = R.id.dismissButton;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }
      return new PeacockNotificationActivityBinding((LinearLayout) rootView, logo, logoAltText,
          headlineText, messageText, actionButton, dismissButton);
    }
    // Example: if logo, logoAltText and headlineText are found but messageText is not, id is
    // R.id.messageText here, and the message ends with that resource's full name in the
    // package:type/entry form getResourceName gives; an id the resources lack would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
