/*
 * Navigation actions reachable from one menu screen. The FAQ and contact-us targets take a Bundle
 * of arguments.
 */
package app.navigation3;

import android.os.Bundle;

import navigation2.Navigator;

public interface MoreScreenNavigator extends Navigator {

    void showAbout();

    void showFaq(Bundle bundle);

    void showContactUs(Bundle bundle);

    void showMyProfile();

    void showLanguage();
}
