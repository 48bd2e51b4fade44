/*
 * Decides whether a video needs an authorization step before playback and launches the matching
 * screen. startAuthzFlow tests preview, fork, MVPD and use-credit eligibility in that order and
 * launches only the first match. It starts the screen either as an activity for result with
 * request code 1500 or through the CloudPathManager auth manager, with a class from
 * NavigationManager's class provider. The MVPD path branches on the device type code, then on
 * whether the video is live and whether the user is signed in without a plan. All members are
 * static and keep no state of their own.
 */
package com.cylara.commonui.components.ui.player.live.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.ui.identity.fork.view.ForkParentActivity;
import com.cylara.commonui.ui.usecredit.view.UseCreditParentActivity;
import com.cylara.logic.model.Video;

import app.config2.EnvConfig;

import app.callback3.VoidAction;

import app.core.manager.LaunchDarklyManager2;
import app.core.manager.NavigationManager;

import org.parceler.Parcels;

import app.device3.TrialUtils;
import app.device3.AuthenticationUtils;
import app.device3.VideoAccessUtils;

import app.resources22.LocationPermissionHelper;

import app.config5.DeviceType;

import kotlin.Unit;

public class VideoPlaybackAuthzHelper {

    /**
     * Yields "mvpdFirst" when the trial user info has a non-null getIdmID or the video is live,
     * else "fork"; e.g. a non-live video for a user with no trial info gives "fork".
     */
    private static String resolveAuthzType(Video video) {
        UserInfo userTrialInfo = NBCAuthManager.getInstance().getUserState().getUserTrialInfo();
        return (userTrialInfo != null && userTrialInfo.getIdmID() != null) || video.isLive() ? "mvpdFirst" : "fork";
    }

    /**
     * The checks can overlap, so their order picks the screen: a non-live premium-only video that
     * is also locked goes to the provider flow, not the fork flow. Returns false only when no
     * check matches and nothing was launched.
     */
    public static boolean startAuthzFlow(Fragment fragment, Video video, Bundle bundle) {
        if (isPreviewEligible(video)) {
            launchProviderFlow(fragment, video);
        } else if (isForkEligible(video)) {
            launchForkFlow(fragment, video);
        } else if (isMvpdEligible(video)) {
            launchMvpdFlow(fragment, video, bundle);
        } else if (isUseCreditEligible(video)) {
            launchCreditFlow(fragment, video);
        } else {
            return false;
        }

        return true;
    }

    public static void showAuthzDialog(Activity currentActivity, VoidAction authZFlow) {
        // The brand label is upper-cased for the permission prompt, and the flow runs through
        // runCallback when the helper invokes the lambda.
        LocationPermissionHelper.requestLocationPermission(currentActivity, EnvConfig.getInstance().getLabelingBrandName().toUpperCase(), () -> runCallback(authZFlow));
    }

    private static Unit runCallback(VoidAction callback) {
        // The live player asks for the permission alone and passes no flow.
        if (callback != null) callback.run();
        // The lambda is taken as a Kotlin function, which must return Unit.
        return Unit.INSTANCE;
    }

    public static boolean needsAuthorization(Video video) {
        // Same as needsBasicAuthorization plus the premium lock check, for which startAuthzFlow
        // launches no screen.
        return isLockedForPremium(video) || isPreviewEligible(video) || isForkEligible(video) || isMvpdEligible(video) || isUseCreditEligible(video);
    }

    public static boolean needsBasicAuthorization(Video video) {
        return isPreviewEligible(video) || isForkEligible(video) || isMvpdEligible(video) || isUseCreditEligible(video);
    }

    private static boolean isUseCreditEligible(Video video) {
        // Expects a non-null video; live videos never qualify, and the user's token must still be
        // unused.
        return !video.isLive()
                && !NBCAuthManager.isUnlocked(video.getGuid())
                && TrialUtils.isLockedForUser(video)
                && !NBCAuthManager.getInstance().getUserState().isTokenUsed();
    }

    private static boolean isForkEligible(Video video) {
        return VideoAccessUtils.isLocked(video);
    }

    public static boolean hasLocationAccess(Context context) {
        // TV-like devices count as having access without any permission check; on other devices
        // only coarse location is checked.
        return DeviceType.getInstance().isTvLikeType()
                || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean isMvpdEligible(Video video) {
        // A null video or guid yields false before the unlock lookup.
        return video != null && video.getGuid() != null &&
                !NBCAuthManager.isUnlocked(video.getGuid()) && AuthenticationUtils.isVideoAuthorized(video);
    }

    private static boolean isPreviewEligible(Video video) {
        return video != null && !video.isLive() && TrialUtils.isPremiumOnlyVideo(video);
    }

    private static boolean isAuthenticatedWithoutPlan() {
        return NBCAuthManager.getInstance().isAuthenticated() && !NBCAuthManager.getInstance().hasPlan();
    }

    private static boolean isLockedForPremium(Video video) {
        // Every condition must hold, starting with the feature flag, so with the flag off this
        // lock never applies.
        return LaunchDarklyManager2.isNotInPackageMessagingEnabled()
                && VideoAccessUtils.isEnabled()
                && !VideoAccessUtils.isEntitledFor(video)
                && !NBCAuthManager.isUnlocked(video.getGuid())
                && !NBCAuthManager.getInstance().getUserState().isTokenUsed()
                && video.isLocked();
    }

    private static boolean isNonLiveEligible(Video video) {
        return DeviceType.getInstance().isFireTv() && video != null && !video.isLive();
    }

    private static void launchCreditFlow(Fragment fragment, Video video) {
        // launchCreditFlow is called only from startAuthzFlow after isUseCreditEligible, which
        // already requires a non-live video, so in practice this splits on Fire TV alone.
        if (isNonLiveEligible(video)) {
            startActivityForVideo(fragment, NavigationManager.getInstance().getClassProvider().getNonLiveCreditClass(), video);
        } else {
            startActivityForVideo(fragment, UseCreditParentActivity.class, video);
        }
    }

    private static void launchForkFlow(Fragment fragment, Video video) {
        startActivityForVideo(fragment, ForkParentActivity.class, video);
    }

    private static void launchMvpdFlow(Fragment fragment, Video video, Bundle bundle) {
        // Auth data is updated for this video before any flow is chosen.
        AuthenticationUtils.updateAuthData(video);
        routeByPlanType(fragment, video, bundle);
    }

    private static void launchProviderFlow(Fragment fragment, Video video) {
        startActivityForVideo(fragment, NavigationManager.getInstance().getClassProvider().getMvpdFlowClass(), video);
    }

    private static void startActivityForVideo(Fragment fragment, Class<?> startActivity, Video video) {
        Intent intent = new Intent(fragment.getContext(), startActivity);
        // The video is parcelled with Parceler under the key "video", and the result comes back to
        // the fragment with request code 1500.
        intent.putExtra("video", Parcels.wrap(video));
        fragment.startActivityForResult(intent, 1500);
    }

    private static void launchAuthorizationFlow(Fragment fragment, Video video, Bundle bundle) {
        String authzType = resolveAuthzType(video);
        // Live videos, and users who are not signed in without a plan, get the default flow; e.g.
        // a signed-in non-live viewer with no plan gets the MVPD flow class.
        if (video.isLive() || !isAuthenticatedWithoutPlan()) {
            CloudPathManager.getInstance().getAuthManager().launchFlowWithBundle(fragment, NavigationManager.getInstance().getClassProvider().getDefaultFlowClass(), authzType, video, bundle);
        } else {
            CloudPathManager.getInstance().getAuthManager().launchFlowWithBundle(fragment, NavigationManager.getInstance().getClassProvider().getMvpdFlowClass(), authzType, video, bundle);
        }

    }

    private static void routeByPlanType(Fragment fragment, Video video, Bundle bundle) {
        // Device type codes 3 and 6 share one flow, 4 has its own
        switch (DeviceType.getInstance().getType()) {
            case 3:
            case 6:
                launchAuthorizationFlow(fragment, video, bundle);
                break;

            case 4:
                launchLiveFlow(fragment, video, bundle);
                break;

            // Every other device type code falls through to the default flow.
            default:
                launchDefaultFlow(fragment, video, bundle);
                break;
        }
    }

    private static void launchDefaultFlow(Fragment fragment, Video video, Bundle bundle) {
        String authzType = resolveAuthzType(video);
        // A "fork" type opens the fork flow without the bundle; "mvpdFirst" opens the default flow
        // with it.
        if (authzType.equals("fork")) {
            CloudPathManager.getInstance().getAuthManager().launchFlow(fragment, NavigationManager.getInstance().getClassProvider().getForkFlowClass(), authzType, video);
        } else {
            CloudPathManager.getInstance().getAuthManager().launchFlowWithBundle(fragment, NavigationManager.getInstance().getClassProvider().getDefaultFlowClass(), authzType, video, bundle);
        }
    }

    private static void launchLiveFlow(Fragment fragment, Video video, Bundle bundle) {
        String authzType = resolveAuthzType(video);
        // A live video always resolves to "mvpdFirst" here and opens the fork flow class; only
        // this branch forwards the bundle.
        if (video.isLive()) {
            CloudPathManager.getInstance().getAuthManager().launchFlowWithBundle(fragment, NavigationManager.getInstance().getClassProvider().getForkFlowClass(), authzType, video, bundle);
        } else if (isAuthenticatedWithoutPlan()) {
            CloudPathManager.getInstance().getAuthManager().launchFlow(fragment, NavigationManager.getInstance().getClassProvider().getMvpdFlowClass(), authzType, video);
        } else {
            CloudPathManager.getInstance().getAuthManager().launchFlow(fragment, NavigationManager.getInstance().getClassProvider().getCreditFlowClass(), authzType, video);
        }
    }

}
