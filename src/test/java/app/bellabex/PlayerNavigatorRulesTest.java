package app.bellabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import com.cylara.app.feature.vodplayer.tv.VodPlayerTVFeatureActivity;
import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.ui.usecredit.UseCreditParentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import app.config5.DeviceType;
import app.core.manager.NavigationManager;
import app.vod.input.VodInputAnalyticsEmpty;
import app.vod.input.VodInputDetailsDefault;
import launcher.AppRun;
import standin.server.StandInServer;

/**
 * Playback gating (job 13), the other branches of the VOD validator's rules as the navigator routes them, on an
 * Android TV device for a locked episode (stand-in page bff/page/9000206.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PlayerNavigatorRulesTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    /**
     * The rules for a signed-in NBC profile without a TV provider on a TV (the VOD validator's credit rules, and
     * the navigator's screens for them): with credits left the locked video asks for the credit screen; with
     * none left it is out of credit, for which the navigator opens the class provider's player class.
     */
    @Test
    public void aSignedInProfileIsRoutedByItsCredits() throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        DeviceType.getInstance().detect(application);
        AppRun run = new AppRun();
        run.start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        run.settle(10000);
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
        from.startActivity(VodPlayerTVFeatureActivity.Companion.newIntent(from,
                new VodInputDetailsDefault("9000206", VodInputAnalyticsEmpty.INSTANCE)));
        run.settle(10000);
        return run.current();
    }
}
