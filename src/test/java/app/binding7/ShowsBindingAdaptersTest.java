/*
 * Binds the network row first with a few brand items and then with more than fit across the
 * screen, and checks the row's width after each bind. With few tiles the width is both side
 * margins plus one tile size and spacing per item. Once the count reaches one more than the whole
 * tiles that fit in the screen width, the row becomes MATCH_PARENT. Each bind also swaps the
 * adapter's items, so the item count follows the list given.
 */
package app.binding7;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;

import com.cylara.data.model.api.bff.BrandItem;
import com.nbcu.tve.bravotv.androidtv.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.config5.ScreenUtils;
import events.EventHandler;

/** The shows screen's network row, bound as the shows layout's binding binds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShowsBindingAdaptersTest {

    /**
     * Default-built items are enough, since only the count is asserted on.
     */
    private static List<BrandItem> brands(int count) {
        List<BrandItem> brands = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            brands.add(new BrandItem());
        }
        return brands;
    }

    @Test
    public void networkRowIsAsWideAsItsTilesUntilItFillsTheScreen() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        Resources res = context.getResources();
        HorizontalGridView row = new HorizontalGridView(context);
        // The row starts as WRAP_CONTENT, so any width asserted later was set by the binding
        // adapter.
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // One tile's share of the row is its item size plus the spacing next to it.
        int tile = res.getDimensionPixelSize(R.dimen.all_shows_network_item_size)
                + res.getDimensionPixelSize(R.dimen.shows_horizontal_spacing);
        // Margin on both sides of the row.
        int margins = 2 * res.getDimensionPixelSize(R.dimen.shows_horizontal_margin);

        ShowsBindingAdapters.bindNetworkItems(row, brands(3), new EventHandler<>());
        // For example, a 100 px tile and 20 px margins give 40 + 3 * 100 = 340 px.
        assertEquals(margins + 3 * tile, row.getLayoutParams().width);
        assertEquals(3, row.getAdapter().getItemCount());

        // Integer division counts the whole tiles that fit in the screen width, and one more makes
        // sure they don't fit; a 960 px screen with 120 px tiles gives 8 + 1 = 9.
        int many = ScreenUtils.getScreenWidth(context) / tile + 1;
        ShowsBindingAdapters.bindNetworkItems(row, brands(many), new EventHandler<>());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.getLayoutParams().width);
        assertEquals(many, row.getAdapter().getItemCount());
    }
}
