/*
 * Declares the navigation actions a screen asks for: opening a page, a video detail, a URL or a
 * brand screen. It also declares the setters that bind an implementation to its host activity and
 * fragment.
 */
package com.cylara.commonui.components.base.router;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cylara.data.model.api.bff.BrandTile;

public interface Router {
    void launchPage(String machineName, String pageTitle);

    void launchDetail(String videoId, String shelfTitle, int trayIndex, int trayCount, String machineName, String playlist, String algoliaQueryId, String algoliaHitObjectId, String shelfTrayPlacement, String trendingOrderId, String genreName);

    void openUrl(String url);

    void launchIntent(String url);

    /**
     * Short form of launchDetail; BaseRouter passes null for the parameters it omits.
     */
    void navigateDetail(String id, String shelfTitle, int trayIndex, int trayCount, String machineName, String playlist, String shelfTrayPlacement);

    void showBriveTec(BrandTile model, int trayIndex, int trayCount);

    void setActivity(FragmentActivity activity);

    void setFragment(Fragment fragment);
}
