package com.cylara.commonui.ui.endcard.view;

import com.cylara.data.model.api.bff.PeacockNotification;

/**
 * Interface between the EndCardFragment and the EndCardViewModel
 */
public interface EndCardView {
    boolean isReady();
    void openShow(String showUrlAlias);
    void launchPlayer(PeacockNotification peacockNotification);
}
