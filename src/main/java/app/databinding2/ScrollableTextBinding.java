/*
 * Declares the base for a scrollable text panel binding: title text, body text, a scroll container
 * and a dismiss button, plus one bindable PlaybackMarker input. A concrete subclass supplies the
 * views and implements setContent.
 */
package app.databinding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content2.PlaybackMarker;

public abstract class ScrollableTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final AppCompatButton dismissButton;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected PlaybackMarker mContent;

  /**
   * Views are stored in the order given, with no checks; _localFieldCount sizes the base class's
   * observer slots.
   */
  protected ScrollableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyText, AppCompatButton dismissButton, ScrollView scroll, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.dismissButton = dismissButton;
    this.scroll = scroll;
    this.titleText = titleText;
  }

  /**
   * Null is accepted as content.
   */
  public abstract void setContent(@Nullable PlaybackMarker content);
}
