package app.bellabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cylara.app.feature.vodplayer.tv.VodPlayerTVFeatureActivity;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.view.OutOfPackageNbcAuthActivity;
import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.ui.usecredit.UseCreditParentActivity;
import com.cylara.playback_auth_base.AuthenticationService;
import com.cylara.playback_auth_base.model.AuthMVPD;
import com.cylara.playback_auth_base.model.RegCodeObject;
import com.launchdarkly.sdk.android.LocalFlagStore;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.net.URL;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import app.core.manager.NavigationManager;
import app.vod.input.VodInputAnalyticsEmpty;
import app.vod.input.VodInputDetailsDefault;
import launcher.AppRun;
import standin.server.StandInServer;
import standin.signin.SignInStandIn;

/**
 * Playback gating, the other branches of the VOD validator's rules as the navigator routes them, on an
 * Android TV device for a locked episode (stand-in page bff/page/9000206.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
// One process runs both (in name order): the sign-in module made at its first start stays, so the test that signs a
// provider in runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlayerNavigatorRulesTest {

    private SignInStandIn signIn;

    @After
    public void stopServer() {
        StandInServer.stopDefault();
        if (signIn != null) {
            signIn.stop();
        }
        System.clearProperty(LocalFlagStore.PROPERTY);
    }

    /**
     * The rules for a signed-in NBC profile without a TV provider on a TV (the VOD validator's credit rules, and
     * the navigator's screens for them): with credits left the locked video asks for the credit screen; with
     * none left it is out of credit, for which the navigator opens the class provider's player class.
     */
    @Test
    public void aSignedInProfileIsRoutedByItsCredits() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();
        Activity main = run.current();

        Activity credit = openLocked(run, main, 2);
        assertTrue("current: " + credit, credit instanceof UseCreditParentActivity);
        assertEquals("9000206", ((Video) Parcels.unwrap(credit.getIntent().getParcelableExtra("video"))).getGuid());

        Activity outOfCredit = openLocked(run, main, 0);
        assertEquals(NavigationManager.getInstance().getClassProvider().playerClass(), outOfCredit.getClass());
        assertEquals("9000206", ((Video) Parcels.unwrap(outOfCredit.getIntent().getParcelableExtra("video"))).getGuid());
    }

    /**
     * Opens the locked episode's player for a signed-in profile with the given credits (the credit screen checks
     * the stand-in token at the IDM, which signs it out again); the screen the gating opens is returned.
     */
    private static Activity openLocked(AppRun run, Activity from, int credits) throws Exception {
        NBCAuthManager.getInstance().saveCredentials(from, "standin-token", "viewer@example.com");
        NBCAuthManager.getInstance().getUserData().setUserTrialInfo(
                new UserInfo("standin-idm", "viewer@example.com", credits, null, null, null, null, null, null));
        Activity before = run.current();
        from.startActivity(VodPlayerTVFeatureActivity.Companion.newIntent(from,
                new VodInputDetailsDefault("9000206", VodInputAnalyticsEmpty.INSTANCE)));
        // the player's gating answers off the main thread
        run.settleUntil(() -> run.current() != before && !(run.current() instanceof VodPlayerTVFeatureActivity));
        return run.current();
    }

    /**
     * Out of package: with LaunchDarkly's "not-in-package-messaging" on, a viewer signed in with a TV provider
     * that does not carry the video's network (the provider's preflight lists bravo as not authorized) and
     * without an NBC profile gets the out-of-package NBC sign-in for the video.
     */
    @Test
    public void aProviderWithoutTheNetworkGetsTheOutOfPackageSignIn() throws Exception {
        StandInServer.startDefault();
        signIn = new SignInStandIn().addProvider("StandInCable", "Stand-In Cable", "oxygen").start(8766);
        SignInStandIn.trustOnThisDevice();
        System.setProperty(LocalFlagStore.PROPERTY, "{\"not-in-package-messaging\": true}");
        AppRun run = new AppRun();
        run.startApp();
        Activity main = run.current();

        // The viewer signs the device in with a registration code, entered on the provider's site; the app then asks
        // the module again (as after its sign-in screen), and the provider's preflight lists bravo as not authorized.
        final String[] code = new String[1];
        CloudPathManager.getInstance().getAuthManager().authenticate(new AuthenticationService.MvpdAuthCallback() {
            @Override public void onAuthorized(AuthMVPD mvpd) {}
            @Override public void onMvpdListReceived(List<AuthMVPD> mvpds) {}
            @Override public void onRegCodeReceived(RegCodeObject regCode) { code[0] = regCode.getCode(); }
        });
        run.settleUntil(() -> code[0] != null);
        HttpsURLConnection connection = (HttpsURLConnection) new URL("https://" + signIn.hostAndPort() + "/api/v1/activate").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(("code=" + code[0] + "&mvpd=StandInCable&ttlSeconds=3600").getBytes());
        assertEquals(200, connection.getResponseCode());
        CloudPathManager.getInstance().getAuthManager().refresh();
        run.settleUntil(() -> CloudPathManager.getInstance().getAuthManager().isAuthenticated());
        run.settle(5000);

        main.startActivity(VodPlayerTVFeatureActivity.Companion.newIntent(main,
                new VodInputDetailsDefault("9000206", VodInputAnalyticsEmpty.INSTANCE)));
        run.settleUntil(() -> run.current() instanceof OutOfPackageNbcAuthActivity);
        Activity outOfPackage = run.current();
        assertTrue("current: " + outOfPackage, outOfPackage instanceof OutOfPackageNbcAuthActivity);
        OutOfPackageData data = (OutOfPackageData) outOfPackage.getIntent().getBundleExtra("data").getSerializable("out_of_package_key");
        assertEquals("9000206", data.getVideo().getGuid());
        // the process (and its sign-in state) stays for the next test: signed out again
        CloudPathManager.getInstance().getAuthManager().updateAuthState(null, null, null);
    }
}
