/*
 * Combines an androidx ViewModel with the data-binding Observable contract, so bound layouts can
 * register for property changes on an object that outlives configuration changes; BaseViewModel
 * builds on it. Each instance keeps its callbacks in one PropertyChangeRegistry: the add and
 * remove methods register and unregister them, and notifyPropertyChanged sends a change to every
 * registered callback.
 */
package com.cylara.commonui.components.base.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

/**
 * A ViewModel, implementing Observable to allow automatic binding to an activity or fragment,
 * utilizing androidx.lifecycle.ViewModel.
 */
public class ObservableViewModel extends ViewModel implements Observable {
    private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.add(callback);
    }

    /**
     * Pass the generated binding field id; the registry is notified with a null argument, so
     * listeners receive only this sender and the id.
     */
    public void notifyPropertyChanged(int fieldId) {
        propertyChangeRegistry.notifyCallbacks(this, fieldId, null);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.remove(callback);
    }
}
