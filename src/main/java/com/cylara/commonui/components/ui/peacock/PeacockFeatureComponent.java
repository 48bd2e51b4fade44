/*
 * Declares the Peacock feature component, which exposes a ViewModelFactory, and the builder that
 * needs a module and dependencies before build.
 */
package com.cylara.commonui.components.ui.peacock;

import activity.FeatureComponent;

import app.viewmodel.ViewModelFactory;

public interface PeacockFeatureComponent extends FeatureComponent {

    ViewModelFactory getViewModelFactory();

    interface Builder{
        Builder setModule(PeacockFeatureModule module);
        Builder setDependencies(PeacockFeatureDependencies dependencies);
        PeacockFeatureComponent build();
    }
}
