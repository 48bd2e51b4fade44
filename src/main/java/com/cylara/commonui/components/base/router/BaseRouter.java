/*
 * Routes navigation requests from screens to the host activity held weakly by setActivity. Each
 * launcher either starts an intent from the NavigationManager factories, starts a plain
 * ACTION_VIEW intent, or swaps in a brand fragment. Every launcher except launchPage first asks
 * ResumedChecker whether the activity is resumed and returns if not.
 */
package com.cylara.commonui.components.base.router;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import activity.IntentFactory;
import app.core.manager.NavigationManager;
import app.playerinput.PlayerInputAnalyticsAlgolia;
import app.playerinput.PlayerInputAnalyticsCollection;
import app.playerinput.PlayerInputAnalyticsEmpty;
import app.playerinput.PlayerInputAnalyticsShelfMachineName;
import app.playerinput.PlayerInputMParticleAnalytics;
import app.playerinput.PlayerInputPlaylistDefined;
import app.playerinput.PlayerInputVideoDefault;
import app.playerinput.PlayerInputVideoSequential;
import app.ui.bottomnav.ResumedChecker;
import com.cylara.commonui.ViewIds;
import com.cylara.data.model.api.bff.BrandTile;

import java.lang.ref.WeakReference;

public abstract class BaseRouter implements Router {
    /**
     * Weak references let the activity and fragment be garbage collected while the router still
     * holds them, so get() may return null.
     */
    protected WeakReference<FragmentActivity> activityRef = null;
    protected WeakReference<Fragment> fragmentRef = null;

    @Override
    public void setActivity(FragmentActivity activity) {
        // Each call replaces the reference, so the router follows the latest activity it was
        // given.
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void showBriveTec(BrandTile model, int trayIndex, int trayCount) {

        // Calls made while the activity is not resumed are ignored, not queued.
        if(!ResumedChecker.isResumed(activityRef)){
            return;
        }
        // The new fragment replaces the content frame and is added to the back stack under
        // "briveTec", so back returns to the previous screen.
        Fragment tag = NavigationManager.getInstance().getFragmentBuilder().brandFragment(model.getMachineName(), model.getDisplayTitle(), trayIndex, trayCount, false);
        FragmentManager fragmentManager = activityRef.get().getSupportFragmentManager();
        // commit() schedules the transaction to run later rather than running it immediately.
        fragmentManager.beginTransaction().addToBackStack("briveTec").replace(ViewIds.contentFrame, tag).commit();
    }

    @Override
    public void launchPage(String machineName, String pageTitle) {
        // Unlike the other launchers this does not require the resumed state; it only returns when
        // activityRef is null or cleared.
        final FragmentActivity activity = activityRef == null ? null : activityRef.get();
        if (activity == null) {
            return;
        }
        final IntentFactory intentFactory = NavigationManager.getInstance().getFeatureIntentBuilder();
        // The title goes first and the machine name second, the reverse of this method's
        // parameters.
        final Intent customShelfIntent = intentFactory.createIntent(new PlayerInputPlaylistDefined(pageTitle, machineName));
        activity.startActivity(customShelfIntent);
    }

    @Override
    public void launchDetail(String videoId, String shelfTitle, int trayIndex, int trayCount, String machineName, String playlist, String algoliaQueryId, String algoliaHitObjectId, String shelfTrayPlacement, String trendingOrderId, String genreName) {
        if(!ResumedChecker.isResumed(activityRef)){
            return;
        }
        final IntentFactory intentFactory = NavigationManager.getInstance().getFeatureIntentBuilder();
        // Built on every call, though only the middle branch below uses it. Because && binds
        // tighter than ||, that branch needs both Algolia ids set or a placement set. With an
        // empty playlist, a query id, no hit id and no placement, the video opens with empty
        // analytics.
        final PlayerInputAnalyticsCollection trackingData = new PlayerInputAnalyticsCollection(
                new PlayerInputAnalyticsAlgolia(algoliaQueryId, algoliaHitObjectId),
                new PlayerInputAnalyticsShelfMachineName(shelfTrayPlacement),
                new PlayerInputMParticleAnalytics(trayCount, trayIndex, shelfTitle, trendingOrderId, genreName, "", "", "", "", "", machineName)
        );
        // a playlist wins; tracking data is only attached when search or placement info exists
        final Intent intent = intentFactory.createIntent(playlist != null && !playlist.isEmpty()
                ? new PlayerInputVideoSequential(videoId, playlist, PlayerInputAnalyticsEmpty.INSTANCE)
                : algoliaQueryId != null && algoliaHitObjectId != null || shelfTrayPlacement != null
                ? new PlayerInputVideoDefault(videoId, trackingData)
                : new PlayerInputVideoDefault(videoId, PlayerInputAnalyticsEmpty.INSTANCE));
        activityRef.get().startActivity(intent);
    }

    @Override
    public void launchIntent(String url) {
        if(!ResumedChecker.isResumed(activityRef)){
            return;
        }
        // The intent comes from the feature intent factory, not from the plain ACTION_VIEW that
        // openUrl builds.
        final IntentFactory intentFactory = NavigationManager.getInstance().getFeatureIntentBuilder();
        final Intent customShelfIntent = intentFactory.createUrlIntent(url);
        activityRef.get().startActivity(customShelfIntent);
    }

    @Override
    public void navigateDetail(String videoId, String shelfTitle, int trayIndex, int trayCount, String machineName, String playlist, String shelfTrayPlacement) {
        // Passes null for the Algolia ids, trending order and genre. Tracking data is then
        // attached only when shelfTrayPlacement is non-null and the playlist is null or empty.
        launchDetail(videoId, shelfTitle, trayIndex, trayCount, machineName, playlist, null, null, shelfTrayPlacement, null, null);
    }

    @Override
    public void openUrl(String url) {
        if(!ResumedChecker.isResumed(activityRef)){
            return;
        }

        // Guards against the activity having been collected since the resumed check.
        if (activityRef.get() != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Whatever app is registered for the parsed URI may open it.
            intent.setData(Uri.parse(url));
            try {
                activityRef.get().startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // No app can handle this link.
            }
        }
    }

    @Override
    public void setFragment(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }
}
