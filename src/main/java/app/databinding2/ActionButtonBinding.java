/*
 * Holds the button view of an action-button layout together with its bindable state: an error, a
 * loading flag, an integer progress and an enabled flag. A subclass passes in the button through
 * the constructor and does the binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.DataError;

public abstract class ActionButtonBinding extends ViewDataBinding {

   @NonNull
   public final AppCompatButton actionButton;
   @Bindable
   protected DataError error;
   @Bindable
   protected boolean loading;
   @Bindable
   protected int progress;
   @Bindable
   protected boolean enabled;

   protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton) {
      super(_bindingComponent, _root, _localFieldCount);
      this.actionButton = actionButton;
   }
}
