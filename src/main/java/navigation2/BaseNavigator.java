/*
 * Turns navigation requests into screen changes on a FragmentActivity held by weak reference. Some
 * open methods swap a fragment from NavigationManager's fragment builder into
 * ResourceIds.contentFrame and push that change onto the back stack; the others build an Intent
 * through the feature intent builder and start it. Most open methods first ask ResumedChecker and
 * silently drop the request when the activity is gone or not resumed. setActivity must therefore
 * run first, or those methods do nothing. Video requests can carry a
 * PlayerInputAnalyticsCollection of Algolia, shelf-name and MParticle parts built from the call's
 * arguments.
 */
package navigation2;

import app.core.manager.NavigationManager;
import app.playerinput.PlayerInputAnalyticsAlgolia;
import app.playerinput.PlayerInputAnalyticsCollection;
import app.playerinput.PlayerInputAnalyticsEmpty;
import app.playerinput.PlayerInputAnalyticsShelfMachineName;
import app.playerinput.PlayerInputMParticleAnalytics;
import app.playerinput.PlayerInputPlaylistDefined;
import app.playerinput.PlayerInputVideoDefault;
import app.playerinput.PlayerInputVideoRecord;
import app.playerinput.PlayerInputVideoSequential;
import resources.ResourceIds;
import app.ui.bottomnav.ResumedChecker;

import activity.IntentFactory;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cylara.data.model.api.bff.BrandTile;

import java.lang.ref.WeakReference;

public abstract class BaseNavigator implements Navigator {

    /**
     * A weak reference does not stop the activity from being collected, so get() may return null
     * once it is gone.
     */
    protected WeakReference<FragmentActivity> activityRef = null;
    /**
     * Stored by setFragment as a weak reference and replaced on each call.
     */
    protected WeakReference<Fragment> fragmentRef = null;

    /**
     * activityRef is read here without a resume check, so setActivity must already have stored an
     * activity that is still reachable.
     */
    public void openViewAll(String sectionMachineName,
                            String categoryCustomOrderId,
                            String gridTitle) {

        // An empty section name drops the request; a null one throws NullPointerException at this
        // call.
        if (sectionMachineName.isEmpty()) {
            return;
        }

        Fragment fragment =
                NavigationManager.getInstance()
                        .getFragmentBuilder().searchFragment(sectionMachineName, categoryCustomOrderId, gridTitle);

        FragmentManager manager = activityRef.get().getSupportFragmentManager();

        // The back-stack entry named "viewAll" lets Back undo this replace and restore the
        // fragment that was in contentFrame.
        manager
                .beginTransaction()
                .addToBackStack("viewAll")
                .replace(ResourceIds.contentFrame, fragment)
                .commit();

    }

    /**
     * Starts the player for one video through a PlayerInputVideoRecord, and does nothing unless
     * the activity is resumed.
     */
    @Override
    public void openDetail(String contentId, String customShelfName, int sectionPosition, String smartTileLogic, int ctaPosition, String episodeLabel, String playlistName) {

        if (!ResumedChecker.isResumed(activityRef)) {
            return;
        }

        IntentFactory factory = NavigationManager.getInstance()
                .getFeatureIntentBuilder();

        // Both Algolia ids are null and playlistName fills the shelf machine name; the MParticle
        // part gets six empty strings between smartTileLogic and episodeLabel, where openContent
        // puts secondaryGenre in the first of those slots.
        PlayerInputAnalyticsCollection analytics = new PlayerInputAnalyticsCollection(
                new PlayerInputAnalyticsAlgolia(null, null),
                new PlayerInputAnalyticsShelfMachineName(playlistName),
                new PlayerInputMParticleAnalytics(ctaPosition, sectionPosition, customShelfName, smartTileLogic, "", "", "", "", "", "", episodeLabel)
        );

        Intent intent = factory.createIntent(new PlayerInputVideoRecord(contentId, analytics));
        activityRef.get().startActivity(intent);

    }

    /**
     * Each call replaces the stored reference; passing null stores a reference whose get() returns
     * null, so the checked methods then return early.
     */
    @Override
    public void setActivity(FragmentActivity fragmentActivity) {
        activityRef = new WeakReference<>(fragmentActivity);
    }

    /**
     * brandTile must be non-null, since its getters run after the resume check; the brand fragment
     * opens at the given tab and position.
     */
    @Override
    public void openBriveTec(BrandTile brandTile, int selectedTab, int selectedPosition) {

        if (!ResumedChecker.isResumed(activityRef)) {
            return;
        }

        Fragment fragment =
                NavigationManager.getInstance()
                        .getFragmentBuilder()
                        .brandFragment(brandTile.getMachineName(), brandTile.getDisplayTitle(), selectedTab, selectedPosition, false);

        FragmentManager manager = activityRef.get().getSupportFragmentManager();

        // The back-stack entry named "briveTec" lets Back restore the fragment this one replaced.
        manager
                .beginTransaction()
                .addToBackStack("briveTec")
                .replace(ResourceIds.contentFrame, fragment)
                .commit();

    }

    /**
     * The URL goes to the feature intent builder's createUrlIntent rather than to an ACTION_VIEW
     * intent as in openUrl.
     */
    @Override
    public void openDeepLink(String deeplinkUrl) {

        if (!ResumedChecker.isResumed(activityRef)) {
            return;
        }

        Intent intent =
                NavigationManager.getInstance()
                        .getFeatureIntentBuilder()
                        .createUrlIntent(deeplinkUrl);
        activityRef.get().startActivity(intent);

    }

    /**
     * PlayerInputPlaylistDefined takes the title before the id, the reverse of this method's
     * parameters; activityRef is read without a resume check.
     */
    @Override
    public void openScreen(String screenId, String screenTitle) {

        Intent intent =
                NavigationManager.getInstance()
                        .getFeatureIntentBuilder()
                        .createIntent(new PlayerInputPlaylistDefined(screenTitle, screenId));
        activityRef.get().startActivity(intent);

    }

    @Override
    public void openContent(String contentId, String customShelfName, int sectionPosition, int ctaPosition, String episodeLabel, String playlistId, String algoliaQueryId, String algoliaHitObjectId, String sectionMachineName, String smartTileLogic, String secondaryGenre) {

        if (!ResumedChecker.isResumed(activityRef)) {
            return;
        }

        IntentFactory factory =
                NavigationManager.getInstance()
                        .getFeatureIntentBuilder();

        // Built on every call but used only by the middle branch below. Example: playlistId "" and
        // sectionMachineName "home" give PlayerInputVideoDefault with this collection; playlistId
        // null, algoliaQueryId "q", algoliaHitObjectId null and sectionMachineName null give the
        // empty analytics, because both Algolia ids must be non-null.
        PlayerInputAnalyticsCollection analytics = new PlayerInputAnalyticsCollection(
                new PlayerInputAnalyticsAlgolia(algoliaQueryId, algoliaHitObjectId),
                new PlayerInputAnalyticsShelfMachineName(sectionMachineName),
                new PlayerInputMParticleAnalytics(ctaPosition, sectionPosition, customShelfName, smartTileLogic, secondaryGenre, "", "", "", "", "", episodeLabel)
        );

        // A playlist id selects sequential playback; otherwise analytics are attached only when some are present
        Intent intent = factory.createIntent(playlistId != null && !playlistId.isEmpty()
                ? new PlayerInputVideoSequential(contentId, playlistId, PlayerInputAnalyticsEmpty.INSTANCE)
                : (algoliaQueryId != null && algoliaHitObjectId != null) || sectionMachineName != null
                        ? new PlayerInputVideoDefault(contentId, analytics)
                        : new PlayerInputVideoDefault(contentId, PlayerInputAnalyticsEmpty.INSTANCE));
        activityRef.get().startActivity(intent);

    }

    @Override
    public void openItem(String contentId, String customShelfName, int sectionPosition, int ctaPosition, String episodeLabel, String playlistId, String sectionMachineName) {

        // Passes null for both Algolia ids, smartTileLogic and secondaryGenre, so analytics are
        // attached only when sectionMachineName is non-null and playlistId is null or empty.
        openContent(contentId, customShelfName, sectionPosition, ctaPosition, episodeLabel, playlistId, null, null, sectionMachineName, null, null);

    }

    /**
     * Hands the raw URL to a plain ACTION_VIEW intent instead of the feature intent builder used
     * by openDeepLink.
     */
    @Override
    public void openUrl(String url) {

        if (!ResumedChecker.isResumed(activityRef)) {
            return;
        }

        if (activityRef.get() != null) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // Any scheme is passed to the system, which picks the handling app; when no app
            // matches, the link is ignored.
            i.setData(Uri.parse(url));
            try {
                activityRef.get().startActivity(i);
            } catch (ActivityNotFoundException ignored) {
                // No app can handle this link.
            }
        }

    }

    /**
     * Replaces any earlier fragment reference; the old one is dropped.
     */
    @Override
    public void setFragment(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }
}
