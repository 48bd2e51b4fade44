/*
 * Lets a lifecycle ViewModel act as a data binding Observable. It keeps registered callbacks in a
 * PropertyChangeRegistry and fires them when notifyPropertyChanged is called.
 */
package viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

public class ObservableViewModel extends ViewModel implements Observable {
    private PropertyChangeRegistry registry = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        registry.add(onPropertyChangedCallback);
    }

    public void notifyPropertyChanged(int fieldId) {
        // Callbacks receive this object and the field id, with null passed as the registry's extra
        // argument.
        registry.notifyCallbacks(this, fieldId, null);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        registry.remove(onPropertyChangedCallback);
    }
}
