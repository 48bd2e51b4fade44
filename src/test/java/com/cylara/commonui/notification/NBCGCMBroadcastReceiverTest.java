/*
 * Starts the app through AppRun against the local StandInServer and sends the c2dm RECEIVE
 * broadcast with an mp_message extra, plus mp_cta in the first test. It then waits until
 * notification id 0 is posted. The first test checks the title, the text, and that the first
 * action's PendingIntent holds an ACTION_VIEW intent for the link. The second test checks that,
 * without a link, the action targets the launcher activity's component. Each test starts its own
 * server, and the @After method stops it.
 */
package com.cylara.commonui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import launcher.AppRun;
import standin.server.StandInServer;

/**
 * A GCM message that reaches the running app is shown as a notification whose action opens the message's link, or
 * the app when the message has none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NBCGCMBroadcastReceiverTest {

    /**
     * Runs after each test, pass or fail, so one test's server is not left running into the next.
     */
    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void aReceivedMessageIsShownAsANotification() throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        AppRun run = new AppRun();
        // The app is started first because the message is expected to reach the running app.
        run.startApp();

        // mp_message supplies the notification text and mp_cta the link its action opens.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        message.putExtra("mp_message", "New episodes tonight");
        message.putExtra("mp_cta", "bravotv://live");
        // Delivery and posting can happen later than this call, so the test settles until a
        // notification appears instead of asserting at once.
        application.sendBroadcast(message);
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        // settleUntil keeps advancing the run until the condition holds, and id 0 is where the
        // test expects the notification.
        run.settleUntil(() -> shadowOf(manager).getNotification(0) != null);

        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull("no notification", notification);
        // Without a title the app's label stands as the title.
        assertEquals(application.getPackageManager().getApplicationLabel(application.getApplicationInfo()).toString(),
                String.valueOf(shadowOf(notification).getContentTitle()));
        assertEquals("New episodes tonight", String.valueOf(shadowOf(notification).getContentText()));
        // The shadow PendingIntent exposes the intent saved inside it, which a real PendingIntent
        // does not hand back.
        Intent link = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("bravotv://live", String.valueOf(link.getData()));
    }

    @Test
    public void aMessageWithoutALinkOpensTheApp() throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        AppRun run = new AppRun();
        run.startApp();

        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        message.putExtra("mp_message", "New episodes tonight");
        application.sendBroadcast(message);
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        run.settleUntil(() -> shadowOf(manager).getNotification(0) != null);

        // This is the same lookup as in the first test: the saved intent behind the notification's
        // first action.
        Intent open = shadowOf(shadowOf(manager).getNotification(0).actions[0].actionIntent).getSavedIntent();
        // The launch intent for the app's own package names its launcher activity, and the
        // assertNotNull below guards against there being none.
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertNotNull("no launcher intent", launcher);
        // Only the component is compared; the action, data and flags of the two intents are not
        // checked.
        assertEquals(launcher.getComponent(), open.getComponent());
    }
}
