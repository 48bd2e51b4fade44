/*
 * Declares the navigation actions a screen can request, such as opening videos, playlist screens,
 * brand pages, deep links and external URLs, plus setters for the activity and fragment they act
 * on. BaseNavigator overrides every one of them on top of a weakly held FragmentActivity.
 */
package navigation2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cylara.data.model.api.bff.BrandTile;

public interface Navigator {

    void openDetail(String videoId, String customShelfName, int sectionPosition, String smartTileLogic, int contentPosition, String episodeLabel, String brandName);
    void openScreen(String screenId, String screenTitle);
    void openContent(String contentId, String customShelfName, int sectionPosition, int contentPosition, String episodeLabel, String categoryCustomOrderId, String algoliaQueryId, String algoliaHitObjectId, String sectionMachineName, String smartTileLogic, String secondaryGenre);
    void openItem(String contentId, String customShelfName, int sectionPosition, int contentPosition, String episodeLabel, String categoryCustomOrderId, String sectionMachineName);
    void openBriveTec(BrandTile brandTile, int selectedTab, int selectedPosition);
    void openUrl(String url);
    /**
     * Call before any open method; BaseNavigator reads the stored activity in each of them.
     */
    void setActivity(FragmentActivity fragmentActivity);
    void openDeepLink(String deeplinkUrl);
    void setFragment(Fragment fragment);
}
