package adapters;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.vod.VodItems;
import view.animation.ItemsSink;

/**
 * Data binding entry point that hands the player's playlist to the playlist row of the VOD player.
 */
public class PlaylistBindingAdapter {

    /**
     * A null state leaves the list as it is. The items go to the list's adapter when it takes a
     * whole playlist ({@link ItemsSink}); the list then scrolls to the playing item, if any.
     */
    @BindingAdapter("items")
    public static void bindItems(RecyclerView list, VodItems playlist) {
        if (playlist == null) return;
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter instanceof ItemsSink) {
            ((ItemsSink) adapter).submitItems(playlist.getItems());
        }
        if (playlist.getPlayingIndex() >= 0 && playlist.getPlayingIndex() < playlist.getItems().size()) {
            list.scrollToPosition(playlist.getPlayingIndex());
        }
    }
}
