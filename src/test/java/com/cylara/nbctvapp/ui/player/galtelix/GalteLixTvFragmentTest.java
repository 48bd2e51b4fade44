package com.cylara.nbctvapp.ui.player.galtelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import activity.ComponentProvider;
import activity.FeatureComponent;
import app.evtedex.EvtedexFeatureDepModule;
import app.factory3.TrackViewHolder;
import app.ids.ViewModelComponentFactory;
import com.cylara.cloudpathwrapper.CloudpathGalteLix;
import com.cylara.cpc.player.helper.PlayerTrack;
import com.cylara.nbctvapp.ui.main.view.MainActivity;
import com.nbcu.tve.bravotv.androidtv.R;
import databinding.TvTrackChangerListItemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import player.track.CaptionsInfoProvider;
import player.track.GalteLixStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import launcher.AppRun;
import standin.server.StandInServer;

/**
 * The captions and audio tracks screen (job 15) over a playing video: it lists the player's captions tracks after
 * its "off" entry and the audio tracks, and a track chosen in either list reaches the player (and is kept as the
 * next preselection); the "off" entry turns the player's captions off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GalteLixTvFragmentTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void aChosenCaptionsOrAudioTrackReachesThePlayer() throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        AppRun run = new AppRun();
        run.start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        run.settle(10000);
        assertTrue("current: " + run.current(), run.current() instanceof MainActivity);

        Player player = new Player();
        EvtedexFeatureDepModule module = new EvtedexFeatureDepModule();
        CaptionsInfoProvider info = module.provideCaptionsInfoProvider(application);
        GalteLixStorage storage = module.providePlayerGalteLixStorage(
                PreferenceManager.getDefaultSharedPreferences(application), info);
        PlayerScreen.component = ViewModelComponentFactory.builder()
                .dependencies(module.provideGalteLixDependencies(module.providePlayerGalteLix(player), storage, info)).build();

        PlayerScreen screen = Robolectric.buildActivity(PlayerScreen.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().replace(1, GalteLixTvFragment.Companion.create()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView captions = screen.findViewById(R.id.ccTracksView);
        RecyclerView audio = screen.findViewById(R.id.audioTracksView);
        assertEquals(Arrays.asList(info.getOffLabel(), "English", "Spanish"), names(captions));
        assertEquals(Arrays.asList("English", "Français"), names(audio));

        click(captions, 2);
        assertEquals("Spanish", player.changed.get(0).getTrackName());
        assertEquals(2, player.changed.get(0).getTrackIndex());
        assertEquals("Spanish", storage.getCcTrackName());

        click(audio, 1);
        assertEquals("Français", player.changed.get(1).getTrackName());
        assertEquals("Français", storage.getAudioTrackName());

        click(captions, 0);
        assertEquals(1, player.ccDisabled);
        assertEquals(2, player.changed.size());
    }

    private static List<String> names(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 960, 540);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TvTrackChangerListItemBinding row = ((TrackViewHolder) list.findViewHolderForAdapterPosition(i)).getBinding();
            row.executePendingBindings();
            names.add(row.trackName.getText().toString());
        }
        return names;
    }

    private static void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The player's track side, as CloudPath's video player gives it: two captions and two audio tracks. */
    private static final class Player implements CloudpathGalteLix {
        final List<PlayerTrack> changed = new ArrayList<>();
        int ccDisabled;

        @Override public void changeTrack(PlayerTrack playerTrack) { changed.add(playerTrack); }
        @Override public void disableCc() { ccDisabled++; }
        @Override public List<PlayerTrack> getAudioTracks() {
            return Arrays.asList(new PlayerTrack(1, 0, 0, 1, "English", "en", true),
                    new PlayerTrack(1, 0, 1, 1, "Français", "fr", true));
        }
        @Override public List<PlayerTrack> getCcTracks() {
            return Arrays.asList(new PlayerTrack(2, 0, 1, 3, "English", "en", true),
                    new PlayerTrack(2, 0, 2, 3, "Spanish", "es", true));
        }
    }

    /** The screen the track changer opens over: it gives the track changer's component, as the VOD player does. */
    public static final class PlayerScreen extends FragmentActivity implements ComponentProvider {
        static FeatureComponent component;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(1);
            setContentView(container);
        }

        @Override
        public FeatureComponent getComponent() {
            return component;
        }
    }
}
