package com.cylara.admwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.cylara.nbctvapp.ui.main.view.MainActivity;
import com.cylara.nbctvapp.ui.search.view.TVSearchFragment;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.time.Duration;

import app.vod.VodAction;
import app.vod.VodActionSeek;
import app.vod3.VideoActionGateway;
import io.reactivex.Scheduler;
import io.reactivex.subscribers.TestSubscriber;
import launcher.AppRun;
import scheduling.Schedulers;
import standin.server.StandInServer;

/**
 * Alexa's directives reach the app as ADM messages: a content type or the search action opens its page through the
 * deep-link trampoline, and a playback action goes on the event bus to the VOD player's action source.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NBCADMMessageHandlerTest {

    @After
    public void stopServer() {
        // Runs after each test, so a server started by one test does not carry into the next.
        StandInServer.stopDefault();
    }

    /**
     * The extra keys are read from string resources, so they match whatever keys the app defines
     * there. The amount is always a string, such as "-30" in the seek test.
     */
    private static Intent directive(String action, String amount) {
        Application application = RuntimeEnvironment.getApplication();
        Intent message = new Intent();
        message.putExtra(application.getString(R.string.json_data_action), action);
        message.putExtra(application.getString(R.string.json_amount), amount);
        return message;
    }

    @Test
    public void aSearchDirectiveOpensTheSearchPageOfTheMainScreen() throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        AppRun run = new AppRun();
        run.startApp();

        // create() runs the service's onCreate before onMessage is called.
        NBCADMMessageHandler handler = Robolectric.buildService(NBCADMMessageHandler.class).create().get();
        handler.onMessage(directive("search", "chef"));
        // The instanceof check comes before the cast, because other activities can be current
        // while the app settles.
        run.settleUntil(() -> run.current() instanceof FragmentActivity && ((FragmentActivity) run.current())
                .getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof TVSearchFragment);

        Activity activity = run.current();
        assertTrue("current: " + activity, activity instanceof MainActivity);
        assertTrue(run.viewTree(), ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame) instanceof TVSearchFragment);
    }

    @Test
    public void aSeekDirectiveReachesThePlayerAsASeekByItsAmount() {
        // Every scheduler is the trampoline, so work runs on the thread that submits it and no
        // background thread needs waiting on.
        Schedulers immediate = new Schedulers() {
            public Scheduler io() { return io.reactivex.schedulers.Schedulers.trampoline(); }
            public Scheduler computation() { return io(); }
            public Scheduler single() { return io(); }
            public Scheduler mainThread() { return io(); }
        };
        // The subscription is made before the message is sent, so the seek action it produces is
        // recorded.
        TestSubscriber<VodAction> actions = new VideoActionGateway(immediate).getActions().test();

        NBCADMMessageHandler handler = Robolectric.buildService(NBCADMMessageHandler.class).create().get();
        handler.onMessage(directive("seek", "-30"));
        // Advances the main looper's clock by 600 ms and runs the tasks that fall due, including
        // any posted from onMessage.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        actions.assertValueCount(1);
        // The amount string "-30" must arrive as an offset of -30 seconds.
        assertEquals(-30, ((VodActionSeek) actions.values().get(0)).getPositionOffsetInSeconds());
    }
}
