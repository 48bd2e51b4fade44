/*
 * Reads the selected MVPD from the CloudPathManager auth manager and returns its display name or
 * logo URL, or null when not authenticated, no MVPD is selected or the logo image is absent.
 */
package app.device3;

import app.config2.EnvConfig;
import com.cylara.cloudpathwrapper.AuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;

public class CloudPathUtils {

    public static String getCloudPath() {
        AuthManager authManager = CloudPathManager.getInstance().getAuthManager();
        if (authManager.isAuthenticated() && authManager.getSelectedMvpd() != null) {
            return authManager.getSelectedMvpd().getMvpdDisplayName();
        }

        return null;
    }

    public static String getFullPath() {
        AuthManager authManager = CloudPathManager.getInstance().getAuthManager();
        if (authManager.isAuthenticated() && authManager.getSelectedMvpd() != null && authManager.getSelectedMvpd().getAppLoggedInImage() != null) {
            // Joins the service domain and image path with a slash, so domain "D" and image
            // "logo.png" give "D/logo.png".
            return EnvConfig.getInstance().getMvpdServiceDomain() + "/" + CloudPathManager.getInstance().getAuthManager().getSelectedMvpd().getAppLoggedInImage();
        }

        return null;
    }

}
