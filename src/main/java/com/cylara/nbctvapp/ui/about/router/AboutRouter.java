/*
 * Navigation contract for the About screen, with one method for each policy or information page
 * the screen can open.
 */
package com.cylara.nbctvapp.ui.about.router;

import com.cylara.commonui.components.base.router.Router;

public interface AboutRouter extends Router {
    void showDoNotSell();

    void showCaNotice();

    void showVideoViewingPolicy();

    void showNielsenInfo();

    void showPrivacyPolicy();

    void showTermsOfUse();
}
