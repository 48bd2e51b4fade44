package com.cylara.commonui.components.ui.showdetails.viewmodel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import showdetails.SmartTileViewModel;

/** The show details view model (as the show detail binding's smart tile view model) set up by its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShowDetailsViewModelTest {

    @Test
    public void aNewViewModelInitializes() {
        new SmartTileViewModel().initialize();
    }
}
