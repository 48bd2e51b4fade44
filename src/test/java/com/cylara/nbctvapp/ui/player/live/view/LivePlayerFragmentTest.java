package com.cylara.nbctvapp.ui.player.live.view;

import static launcher.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.nbctvapp.ui.identity.fork.view.ForkParentActivity;
import com.cylara.nbctvapp.ui.main.view.MainActivity;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPEventType;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPPlaybackStatus;
import com.cylara.cpc.core.PlayerController;
import com.cylara.cpc.core.model.PlayerData;
import com.cylara.playback_auth_base.AuthenticationService;
import com.cylara.playback_auth_base.model.AuthMVPD;
import com.cylara.playback_auth_base.model.RegCodeObject;
import com.evrencoskun.tableview.TableView;
import com.google.gson.Gson;

import app.binding5.SelvaRoItemBinding;
import app.databinding2.ShelfBinding;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import launcher.AppRun;
import livetv.TvLivePlayerViewModel;
import standin.server.LiveStreamStandIn;
import standin.server.StandInServer;
import standin.signin.SignInStandIn;

/**
 * Live: from the start, the menu's Live item opens the live player, whose guide shows the time slots, the channels
 * and their programs from the live schedule of the stand-in BFF (stubs/standin/data/bff/page/default.json);
 * choosing a program of a channel the signed-in viewer's provider carries selects and authorizes it for playback
 * through the sign-in stand-in (stubs/standin/signin), and hands it to the player, whose live module asks the live
 * access service for the channel's stream and plays it (stubs/standin/server/LiveStreamStandIn; the decoders are the
 * stand-in renderers of stubs/com/cylara/cpc/player/bionic/exo). Signed out, the D-pad moves over the guide's programs,
 * and a program on now asks the sign-in fork.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LivePlayerFragmentTest {

    private SignInStandIn signIn;

    @After
    public void stopServers() {
        StandInServer.stopDefault();
        if (signIn != null) signIn.stop();
    }

    /** The viewer signs the device in with a registration code, the way the MVPD screen does, at the given stand-in. */
    public static void signIn(AppRun run, SignInStandIn signIn) throws Exception {
        final String[] code = new String[1];
        final AuthMVPD[] signedIn = new AuthMVPD[1];
        CloudPathManager.getInstance().getAuthManager().authenticate(new AuthenticationService.MvpdAuthCallback() {
            @Override public void onAuthorized(AuthMVPD mvpd) { signedIn[0] = mvpd; }
            @Override public void onMvpdListReceived(List<AuthMVPD> mvpds) {}
            @Override public void onRegCodeReceived(RegCodeObject regCode) { code[0] = regCode.getCode(); }
        });
        run.settleUntil(() -> code[0] != null);
        assertNotNull("a registration code", code[0]);
        // the second-screen step on the provider's site
        HttpsURLConnection connection = (HttpsURLConnection) new URL("https://" + signIn.hostAndPort() + "/api/v1/activate").openConnection();
        connection.setSSLSocketFactory(SignInStandIn.trustingContext().getSocketFactory());
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(("code=" + code[0] + "&mvpd=StandInCable&ttlSeconds=3600").getBytes());
        assertEquals(200, connection.getResponseCode());
        run.settleUntil(() -> signedIn[0] != null);
        assertNotNull("signed in", signedIn[0]);
    }

    @Test
    public void signedOutTheDpadReachesAProgramOnNowWhichAsksTheFork() throws Exception {
        StandInServer.startDefault();
        signIn = new SignInStandIn().addProvider("StandInCable", "Stand-In Cable", "bravo", "oxygen").start(8766);
        SignInStandIn.trustOnThisDevice();
        // the app keeps its provider sign-in for the process, where the other test of this class signs in
        CloudPathManager.getInstance().getAuthManager().unlinkMvpd();
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("bravotv://live"));
        AppRun run = new AppRun();
        run.start(intent);
        // the guide loads off the main thread
        run.settleUntil(() -> run.viewTree().contains("\"Cold Files\""));

        // down into the programs (the first channel's, or the second's when the first had the focus), and down to the
        // second channel's, the last row
        run.press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(run.viewTree(), withText(run.focused(), "River House") != null || withText(run.focused(), "Cold Files") != null);
        run.press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertNotNull(run.viewTree(), withText(run.focused(), "Cold Files"));
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> run.current() instanceof ForkParentActivity);
        assertTrue("current: " + run.current(), run.current() instanceof ForkParentActivity);
    }

    @Test
    public void theChannelLogoIsDescribedByThePlayersLogoDescription() throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("bravotv://live"));
        AppRun run = new AppRun();
        run.start(intent);
        run.settleUntil(() -> run.viewTree().contains("\"Cold Files\""));

        LivePlayerFragment fragment = (LivePlayerFragment) ((FragmentActivity) run.current()).getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        TvLivePlayerViewModel viewModel = new ViewModelProvider(fragment).get(TvLivePlayerViewModel.class);
        viewModel.getPlayerData().setSubtitleText("Cold Files");
        viewModel.getPlayerData().getLogoDescription().set("Oxygen");
        ShelfBinding binding = fragment.getBinding2();
        binding.executePendingBindings();
        assertEquals("Oxygen", String.valueOf(binding.imageFirst.getContentDescription()));
    }

    @Test
    public void aGuideListingShowsTheProgramTitleInItsTitleAndTheRatingInItsRating() {
        Context context = RuntimeEnvironment.getApplication();
        // live_guide_listing_item: the rating (binding_1), the title (binding_2) and the audio description icon
        ConstraintLayout root = new ConstraintLayout(context);
        root.setTag("layout/live_guide_listing_item_0");
        TextView rating = new TextView(context);
        rating.setTag("binding_1");
        TextView title = new TextView(context);
        title.setTag("binding_2");
        ImageView icon = new ImageView(context);
        icon.setTag("binding_3");
        ConstraintLayout container = new ConstraintLayout(context);
        container.setId(R.id.live_guide_item_container);
        View background = new View(context);
        background.setId(R.id.background);
        for (View view : new View[] {rating, title, icon, container, background}) root.addView(view);
        SelvaRoItemBinding binding = new SelvaRoItemBinding(null, root);

        binding.setGuideItem(new Gson().fromJson("{\"data\":{\"programTitle\":\"Cold Files\",\"ratingWithAdvisories\":\"TV-14\"}}",
                GuideProgramItem.class));
        binding.executePendingBindings();
        assertEquals("Cold Files", title.getText().toString());
        assertEquals("TV-14", rating.getText().toString());

        // a program without a rating keeps its title and hides the rating
        binding.setGuideItem(new Gson().fromJson("{\"data\":{\"programTitle\":\"River House\"}}", GuideProgramItem.class));
        binding.executePendingBindings();
        assertEquals("River House", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.GONE, rating.getVisibility());
    }

    @Test
    public void theMenuLiveItemShowsTheGuideAndAProgramPlaysItsChannel() throws Exception {
        StandInServer.startDefault();
        // the sign-in services where the app's player config points them; the device trusts their certificate
        signIn = new SignInStandIn().addProvider("StandInCable", "Stand-In Cable", "bravo", "oxygen").start(8766);
        SignInStandIn.trustOnThisDevice();
        Application application = RuntimeEnvironment.getApplication();
        AppRun run = new AppRun();
        run.startApp();
        Activity activity = run.current();
        assertTrue("current: " + activity, activity instanceof MainActivity);
        signIn(run, signIn);

        activity.findViewById(R.id.live).requestFocus();
        long asked = System.currentTimeMillis();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // the guide loads off the main thread
        run.settleUntil(() -> run.viewTree().contains("\"Cold Files\""));

        String tree = run.viewTree();
        Object fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue(tree, fragment instanceof LivePlayerFragment);
        for (String text : new String[] {"River House", "Kitchen Nights", "Cold Files"}) {
            assertTrue(tree, tree.contains("\"" + text + "\""));
        }
        // the schedule starts at the current half hour (or the next one, if it began meanwhile) with the first slot
        // and ends with the fourth; the program on now has up to an hour left
        // (the guide's columns: the table lays out only those on screen)
        View table = withText(activity.getWindow().getDecorView(), "Cold Files");
        while (!(table instanceof TableView)) {
            table = (View) table.getParent();
        }
        List<?> slots = ((TableView) table).getAdapter().getColumnHeaderItems();
        SimpleDateFormat clock = new SimpleDateFormat("h:mm a", Locale.US);
        long slot = asked - asked % 1800_000;
        for (long at : new long[] {slot, slot + 5400_000}) {
            assertTrue(slots.toString(), slots.contains(clock.format(at)) || slots.contains(clock.format(at + 1800_000)));
        }
        Matcher left = Pattern.compile("\"(-?\\d+) Min left\"").matcher(tree);
        assertTrue(tree, left.find());
        assertTrue(tree, Integer.parseInt(left.group(1)) > 0 && Integer.parseInt(left.group(1)) <= 60);

        List<CPPlaybackStatus> statuses = new ArrayList<>();
        LocalBroadcastManager.getInstance(application).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                Object status = intent.getExtras().get(CPEventType.CPPlaybackStatus.toString());
                if (status instanceof CPPlaybackStatus) statuses.add((CPPlaybackStatus) status);
            }
        }, new IntentFilter(CPEventType.CPPlaybackStatus.toString()));

        // the second channel's program
        View cell = withText(activity.getWindow().getDecorView(), "Cold Files");
        while (cell != null && !cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        assertNotNull(tree, cell);
        cell.requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // the program's channel is authorized off the main thread before it is played
        run.settleUntil(() -> {
            PlayerData data = CloudPathManager.getInstance().getPlayerController().getPlayerData();
            return data != null && "oxygen".equals(data.getChannelId()) && data.getJwtToken() != null
                    && data.getJwtToken().startsWith("oxygen|StandInCable|");
        });

        // the fragment's own view model (the provider hands back the one the fragment made)
        TvLivePlayerViewModel viewModel = new ViewModelProvider((LivePlayerFragment) fragment).get(TvLivePlayerViewModel.class);
        GuideProgramItem selected = viewModel.getGuideEvents().getGuideData().getValue();
        assertEquals("Cold Files", selected.getData().getProgramTitle());
        assertEquals("oxygen", viewModel.getPlayerData().getChannelId());

        // the channel was authorized for the signed-in provider (geo check, resource authorization, verified
        // media token) and handed to the player with its token
        PlayerData played = CloudPathManager.getInstance().getPlayerController().getPlayerData();
        assertNotNull(played);
        assertEquals("oxygen", played.getChannelId());
        assertTrue(played.getJwtToken(), played.getJwtToken().startsWith("oxygen|StandInCable|"));

        // the live module plays the channel's stream; the controller's playback states follow the screen: paused while
        // it is covered, playing again when it is back, and stopped when it goes to the background (after the
        // background pause the player's events are switched off, so the stop is not broadcast)
        PlayerController controller = CloudPathManager.getInstance().getPlayerController();
        run.settleUntil(controller::isPlayerPlaying);
        assertTrue(statuses.toString(), controller.isPlayerPlaying());
        assertEquals(CPPlaybackStatus.CPPlaybackStatusPlaying, statuses.get(statuses.size() - 1));

        run.pause();
        assertTrue(controller.isPaused());
        assertEquals(CPPlaybackStatus.CPPlaybackStatusPaused, statuses.get(statuses.size() - 1));

        run.resume();
        // on a TV the resumed screen starts its channel again (authorized anew)
        run.settleUntil(controller::isPlayerPlaying);
        assertTrue(controller.isPlayerPlaying());
        assertEquals(CPPlaybackStatus.CPPlaybackStatusPlaying, statuses.get(statuses.size() - 1));

        run.pause();
        run.stop();
        assertFalse(controller.isPlayerPlaying());
        assertEquals(CPPlaybackStatus.CPPlaybackStatusPaused, statuses.get(statuses.size() - 1));
    }

    @Test
    public void theScreenTurningOffStopsTheChannel() throws Exception {
        StandInServer.startDefault();
        signIn = new SignInStandIn().addProvider("StandInCable", "Stand-In Cable", "bravo", "oxygen").start(8766);
        SignInStandIn.trustOnThisDevice();
        AppRun run = new AppRun();
        run.startApp();
        Activity activity = run.current();
        signIn(run, signIn);
        chooseColdFiles(run, activity);
        PlayerController controller = CloudPathManager.getInstance().getPlayerController();
        run.settleUntil(controller::isPlayerPlaying);
        assertTrue(controller.isPlayerPlaying());

        // the system's screen-off broadcast (not a local one) stops the playing channel
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        run.settleUntil(() -> !controller.isPlayerPlaying());
        assertFalse(controller.isPlayerPlaying());
    }

    @Test
    public void aChannelTheAccessServiceRestrictsReportsTheRestriction() throws Exception {
        // the access service answers the channel with a restriction (no stream) instead of its stream
        StandInServer.startDefault().route(LiveStreamStandIn.ACCESS_PATH + "oxygen", exchange -> {
            exchange.getRequestBody().readAllBytes();
            StandInServer.sendText(exchange, 200, "application/json", "{\"restricted\":true,"
                    + "\"restrictionDetails\":{\"code\":\"blackout\",\"description\":\"Not available in your area\"}}");
        });
        signIn = new SignInStandIn().addProvider("StandInCable", "Stand-In Cable", "bravo", "oxygen").start(8766);
        SignInStandIn.trustOnThisDevice();
        AppRun run = new AppRun();
        run.startApp();
        Activity activity = run.current();
        signIn(run, signIn);
        List<CloudpathError> errors = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                Object error = intent.getExtras().get("data");
                if (error instanceof CloudpathError) errors.add((CloudpathError) error);
            }
        }, new IntentFilter(CPEventType.CPErrorObserver.toString()));
        chooseColdFiles(run, activity);

        // the live module reports the refused access with the restriction's code
        run.settleUntil(() -> errors.stream().anyMatch(e -> "blackout".equals(e.getErrorSourceCode())));
        assertTrue(errors.toString(), errors.stream().anyMatch(e -> "blackout".equals(e.getErrorSourceCode())));
        assertFalse(CloudPathManager.getInstance().getPlayerController().isPlayerPlaying());
    }

    /** Opens the Live page from the menu and presses the guide's "Cold Files" program. */
    private void chooseColdFiles(AppRun run, Activity activity) throws Exception {
        activity.findViewById(R.id.live).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> run.viewTree().contains("\"Cold Files\""));
        View cell = withText(activity.getWindow().getDecorView(), "Cold Files");
        while (cell != null && !cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        assertNotNull(run.viewTree(), cell);
        cell.requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
    }

}
