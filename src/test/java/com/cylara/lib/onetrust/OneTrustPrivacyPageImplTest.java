/*
 * Checks that OneTrustPrivacyPageImpl, after run and then a pause and resume, still receives a
 * "USP" broadcast and saves its OTT_EVENT_STATUS in OneTrustPrefs as the do-not-sell value.
 */
package com.cylara.lib.onetrust;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import kotlin.Unit;
import privacy.OneTrustPrefs;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneTrustPrivacyPageImplTest {

    @Test
    public void theDoNotSellChoiceIsSavedAfterTheActivityPausesAndResumes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OneTrustPrefs prefs = new OneTrustPrefs(activity);
        prefs.setFirstLaunch(true);
        OneTrustPrivacyPageImpl page = new OneTrustPrivacyPageImpl(activity, "app-id", true, "en",
                (status, action) -> Unit.INSTANCE, text -> Unit.INSTANCE);
        page.run();
        // The pause and resume is the step under test: the broadcast is sent only after it, so the
        // page must be listening again after onResume.
        page.onPause(activity);
        page.onResume(activity);

        // setPackage keeps the broadcast inside the app's own package, and idling the main looper
        // delivers it; the int status 0 must be read back as the string "0".
        activity.sendBroadcast(new Intent("USP").putExtra("OTT_EVENT_STATUS", 0).setPackage(activity.getPackageName()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("0", prefs.getDoNotSell());
    }
}
