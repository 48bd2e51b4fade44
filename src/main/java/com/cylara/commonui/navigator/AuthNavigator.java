/*
 * Declares the callbacks a screen uses to report auth messages and navigation.
 */
package com.cylara.commonui.navigator;

import com.cylara.logic.model.AuthMessage;

public interface AuthNavigator {
    void onAuthMessage(AuthMessage message);
    void onNavigateBack();
    void onNavigateHome();
}
