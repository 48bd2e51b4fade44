package com.cylara.nbctvapp.ui.brand.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;

import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.nbctvapp.ui.main.view.MainActivity;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;
import com.cylara.showhome.tv.ShowHomeTVFeatureActivity;
import com.nbcu.tve.bravotv.androidtv.R;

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
 * A brand's page: from the start, a brand of the networks grid opens its page with the rows of the stand-in BFF's
 * brand page with the focus on its first tile, and the menu's Peacock item opens the Peacock brand page, whose
 * first tile opens its show home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BriveTecTvFragmentTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void aNetworksBrandAndTheMenuPeacockItemOpenTheirBrandPages() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();
        Activity activity = run.current();
        assertTrue("current: " + activity, activity instanceof MainActivity);

        activity.findViewById(R.id.networks).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // the pages load off the main thread: the screen is settled until they are shown
        run.settleUntil(() -> find(activity.findViewById(R.id.contentFrame), VerticalGridView.class) != null
                && find(activity.findViewById(R.id.contentFrame), VerticalGridView.class).getChildCount() > 0);
        // the grid's first brand is Bravo
        find(activity.findViewById(R.id.contentFrame), VerticalGridView.class).getChildAt(0).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> rows(activity, "bravo") == 2);

        String tree = run.viewTree();
        Fragment content = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue(tree, content instanceof BriveTecTvFragment);
        assertEquals(tree, "bravo", content.getArguments().getString(BriveTecTvFragment.BRAND));
        // the Bravo page's two rows
        assertEquals(tree, 2, find(content.getView(), ShelfRecyclerView.class).getAdapter().getItemCount());
        assertTrue(tree, tree.contains("\"Latest Episodes\""));
        // the first tile of the first shelf has the focus
        run.settleUntil(() -> find(activity.findViewById(R.id.contentFrame), ShelfRecyclerView.class).hasFocus());
        assertTrue(run.viewTree(), find(activity.findViewById(R.id.contentFrame), ShelfRecyclerView.class).hasFocus());

        activity.findViewById(R.id.peacock).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> rows(activity, "peacock") == 1);

        tree = run.viewTree();
        content = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue(tree, content instanceof BriveTecTvFragment);
        assertEquals(tree, "peacock", content.getArguments().getString(BriveTecTvFragment.BRAND));
        // the Peacock page's one row
        assertEquals(tree, 1, find(content.getView(), ShelfRecyclerView.class).getAdapter().getItemCount());
        assertTrue(tree, tree.contains("\"Popular on Peacock\""));

        // CENTER on the focused tile, the shelf's first show, opens its show home
        run.settleUntil(() -> find(activity.findViewById(R.id.contentFrame), ShelfRecyclerView.class).hasFocus());
        assertTrue(run.viewTree(), find(activity.findViewById(R.id.contentFrame), ShelfRecyclerView.class).hasFocus());
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> run.current() instanceof ShowHomeTVFeatureActivity && run.viewTree().contains("\"Watch S2 E5\""));
        assertTrue(run.viewTree(), run.current() instanceof ShowHomeTVFeatureActivity);
    }

    @Test
    public void aShelfRowBoundBeforeItsViewModelIsLeftWithoutAnAdapter() {
        ViewDataBinding row = DataBindingUtil.inflate(LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme)), R.layout.bff_section, null, false);
        // the shelf section (variable 275) is set, the view model not yet
        row.setVariable(275, new ShelfSection());
        row.executePendingBindings();
        assertNull(find(row.getRoot(), HorizontalRecyclerView.class).getAdapter());
    }

    /** The rows of the shown page of the brand, or -1 while it is not shown with its rows. */
    private static int rows(Activity activity, String brand) {
        Fragment content = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (!(content instanceof BriveTecTvFragment) || content.getView() == null
                || !brand.equals(content.getArguments().getString(BriveTecTvFragment.BRAND))) {
            return -1;
        }
        ShelfRecyclerView shelf = find(content.getView(), ShelfRecyclerView.class);
        return shelf == null || shelf.getAdapter() == null ? -1 : shelf.getAdapter().getItemCount();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
