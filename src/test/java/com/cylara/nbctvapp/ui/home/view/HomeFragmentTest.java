package com.cylara.nbctvapp.ui.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.cylara.commonui.components.ui.home.viewmodel.HomeViewModel;
import com.cylara.showhome.tv.ShowHomeTVFeatureActivity;
import com.nbcu.tve.bravotv.androidtv.R;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import app.binding5.HomeFragmentNewBinding;
import app.binding5.HomeFragmentNewBindingImpl;
import app.binding5.SelectionItemBinding;
import app.retry.ErrorState;
import gardatix.coordinator.Coordinator;
import launcher.AppRun;
import standin.server.BffGraphql;
import standin.server.StandInServer;

/**
 * Home: on a first start from the launcher, CloudPath loads the stations (the stand-in geo service) and the home page
 * then loads the home page of the stand-in BFF and shows its lead carousel and its shelves with their tiles. With the
 * D-pad, down moves into a row's tile (its video preview is at hand), up goes to the row above and from the first
 * row by the carousel to the menu, and a tile opens its show. The lead's WATCH NOW opens the show its call to action
 * names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeFragmentTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void theHomePageShowsTheBffHomePageAndTheDpadMovesThroughIt() throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());

        AppRun run = new AppRun();
        run.start(launcher);
        // the stations and then the page load in the background, and the carousel's featured section after the page
        run.settleUntil(() -> run.viewTree().contains("\"Latest Episodes\"") && run.viewTree().contains("\"New episodes Thursdays\"")
                && run.viewTree().contains("\"Watch Now\""));

        String tree = run.viewTree();
        for (String text : new String[] {"Latest Episodes", "The Storm", "Opening Night", "Popular Shows", "Kitchen Nights",
                "New episodes Thursdays", "Watch Now"}) {
            assertTrue(tree, tree.contains("\"" + text + "\""));
        }

        run.press(KeyEvent.KEYCODE_DPAD_DOWN);
        View tile = focus(run);
        assertEquals(run.viewTree(), R.id.categoryItemListRecyclerView, ((View) tile.getParent()).getId());
        // the focused tile ("The Storm", video 9000205) has its preview from the preview service, a clip to play
        Coordinator previews = ((HomeFragment) ((FragmentActivity) run.current()).getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame)).navigationState;
        run.settleUntil(() -> previews.getResponse("9000205") != null);
        assertNotNull(previews.getResponse("9000205"));
        assertTrue(previews.getResponse("9000205").getVideoUrl().endsWith("/vod/9000205/preview.ts"));

        // up goes to the row above (a tile of another row), then by the carousel to the menu
        run.press(KeyEvent.KEYCODE_DPAD_UP);
        View above = focus(run);
        assertEquals(run.viewTree(), R.id.categoryItemListRecyclerView, ((View) above.getParent()).getId());
        assertNotEquals(run.viewTree(), tile.getParent(), above.getParent());
        run.press(KeyEvent.KEYCODE_DPAD_UP);
        run.press(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(run.viewTree(), R.id.home, focus(run).getId());

        run.press(KeyEvent.KEYCODE_DPAD_DOWN);
        run.press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(run.viewTree(), above, focus(run));
        run.press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(run.viewTree(), tile, focus(run));
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(run.viewTree(), run.current() instanceof ShowHomeTVFeatureActivity);
    }

    @Test
    public void theLeadsWatchNowOpensTheShowItsCallToActionNames() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();
        run.settleUntil(() -> run.viewTree().contains("\"Latest Episodes\"") && run.viewTree().contains("\"Watch Now\""));

        // up moves to the lead carousel's button; its slide's call to action names the show river-house
        run.press(KeyEvent.KEYCODE_DPAD_UP);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> run.current() instanceof ShowHomeTVFeatureActivity && run.viewTree().contains("\"Watch S2 E5\""));
        assertTrue(run.viewTree(), run.current() instanceof ShowHomeTVFeatureActivity && run.viewTree().contains("\"Watch S2 E5\""));
    }

    @Test
    public void aHomePageThatFailedToLoadLoadsWhenTheHomeIsShownAgain() throws Exception {
        // the stand-in BFF answers the home page with HTTP 500 until the test lets it through
        AtomicBoolean homeFails = new AtomicBoolean(true);
        BffGraphql bff = new BffGraphql(StandInServer.defaultDataDir());
        StandInServer.startDefault().route(BffGraphql.PATH, exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (homeFails.get() && (exchange.getRequestURI() + new String(body, StandardCharsets.UTF_8)).contains("homepage")) {
                StandInServer.send(exchange, 500, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            exchange.setStreams(new ByteArrayInputStream(body), null);
            bff.handle(exchange);
        });
        AppRun run = new AppRun();
        run.startApp();
        run.settleUntil(() -> run.viewTree().contains("\"Retry\""));
        assertFalse(run.viewTree(), run.viewTree().contains("\"Latest Episodes\""));

        // the BFF answers again; the home, covered and shown again, loads its page
        homeFails.set(false);
        run.pause();
        run.resume();
        run.settleUntil(() -> run.viewTree().contains("\"Latest Episodes\""));
        assertTrue(run.viewTree(), run.viewTree().contains("\"Latest Episodes\""));
    }

    @Test
    public void theNewHomeLayoutShowsItsLoadingLayerOnlyUntilThePageHasLoaded() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.home_fragment_new, null, false);
        ViewGroup loading = (ViewGroup) root.getChildAt(2);
        // the includes' bindings: the loading content, and in place of the phone's error view (this build has its layout,
        // bff_error_data_view, in the TV form only) one that binds nothing
        SelectionItemBinding error = new SelectionItemBinding(null, new FrameLayout(context), 0) {
            @Override public void setSelection(ErrorState selection) {}
            @Override public void setSelected(boolean selected) {}
            @Override protected void executeBindings() {}
            @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
            @Override public boolean setVariable(int variableId, Object variable) { return false; }
            @Override public boolean hasPendingBindings() { return false; }
            @Override public void invalidateAll() {}
        };
        Object[] views = {root, root.getChildAt(0), root.getChildAt(1), loading, DataBindingUtil.bind(loading.getChildAt(0)),
                error, root.findViewById(R.id.carouselBackgroundView), root.findViewById(R.id.carousel)};
        Constructor<HomeFragmentNewBindingImpl> bind = HomeFragmentNewBindingImpl.class.getDeclaredConstructor(
                DataBindingComponent.class, View.class, Object[].class);
        bind.setAccessible(true);
        HomeFragmentNewBinding binding = bind.newInstance(null, root, views);
        Constructor<HomeViewModel> create = HomeViewModel.class.getDeclaredConstructor();
        create.setAccessible(true);
        HomeViewModel viewModel = create.newInstance();
        binding.setHomeViewModel(viewModel);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, loading.getVisibility());

        // the published page turns the view model's loading flag on
        viewModel.setLoading(true);
        binding.executePendingBindings();
        assertEquals(View.GONE, loading.getVisibility());
    }

    private static View focus(AppRun run) {
        return run.current().getWindow().getDecorView().findFocus();
    }
}
