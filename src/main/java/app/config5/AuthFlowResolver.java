/*
 * Maps an auth flow name, ignoring case, to "mvpdFirst", "fork" or "nbcFirst".
 * "videoAuthentication" becomes "mvpdFirst" when the auth manager prefers that flow and "fork"
 * otherwise; any unknown name gives "nbcFirst".
 */
package app.config5;

import com.cylara.authentication.managers.NBCAuthManager;

public class AuthFlowResolver {
    public static String resolveAuthFlow(String authFlow) {
        if (NBCAuthManager.getInstance().isMvpdFirstPreferred() && authFlow.equalsIgnoreCase("videoAuthentication")) {
            return "mvpdFirst";
        }

        if (authFlow.equalsIgnoreCase("fork") || authFlow.equalsIgnoreCase("videoAuthentication")) {
            return "fork";
        }

        if (authFlow.equalsIgnoreCase("mvpdFirst")) {
            return "mvpdFirst";
        }

        return "nbcFirst";
    }
}
