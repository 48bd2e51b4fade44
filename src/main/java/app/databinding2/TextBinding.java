/*
 * Holds one AppCompatTextView and its bindable state: a plain string, an EventHandler carrying a
 * string, and visibility and enabled flags. The flags are boxed Booleans, so they can be null as
 * well as true or false.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import events.EventHandler;

public abstract class TextBinding extends ViewDataBinding {

   @NonNull
   public final AppCompatTextView textView;
   @Bindable
   protected String text;
   @Bindable
   protected EventHandler<String> liveText;
   @Bindable
   protected Boolean visibleFlag;
   @Bindable
   protected Boolean enabledFlag;

   protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.textView = textView;
   }
}
