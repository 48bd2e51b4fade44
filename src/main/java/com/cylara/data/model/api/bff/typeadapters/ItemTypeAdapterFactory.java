/*
 * Gson factory that reads JSON tile objects into the concrete Item subclass named by their
 * component value, and writes items back through a registered class that fits. create maps each
 * ComponentType string to a TypeAdapterEntry and wraps the inner adapter in nullSafe. read buffers
 * the element, gets the key from ComponentReader.getComponent and delegates to the matching entry.
 * Unlike the section factory it does no post-filtering, and it returns null for a missing or
 * unknown component value.
 */
package com.cylara.data.model.api.bff.typeadapters;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.cylara.data.model.api.bff.BffEndCard;
import com.cylara.data.model.api.bff.BffPlaylistItem;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.CategoryItem;
import com.cylara.data.model.api.bff.EndCardAlternateItem;
import com.cylara.data.model.api.bff.EndCardItem;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.data.model.api.bff.GuideSchedule;
import com.cylara.data.model.api.bff.GuideStream;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.MovieTile;
import com.cylara.data.model.api.bff.OnAirNowItem;
import com.cylara.data.model.api.bff.PeacockNotification;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SmartTile;
import com.cylara.data.model.api.bff.SmartTileCta;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.cylara.data.model.api.bff.AboutOverlay;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.model.events.EventTile;
import app.core.manager.LaunchDarklyManager2;
import replay.ReplayItem;

public class ItemTypeAdapterFactory implements TypeAdapterFactory {


    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        // Any subtype of Item also gets this adapter, so asking Gson for SlideItem returns the
        // dispatcher, not a reflective adapter.
        if (!Item.class.isAssignableFrom(type.getRawType())) {
            return null;
        }

        // Left without nullSafe because the whole TileTypeAdapter is wrapped at the return, which
        // handles a JSON null on read and a null item on write before this adapter sees them.
        TypeAdapter<JsonElement> jsonElementAdapter = gson.getAdapter(JsonElement.class);
        //noinspection unchecked
        Map<String, TypeAdapterEntry<Item>> typeAdapterItems = new HashMap<>();
        // SLIDE and SLIDE_TILE both map to SlideItem, as BRAND_TILE and BRAND_ITEM_LABEL both map
        // to BrandItem; the key only matters when reading.
        typeAdapterItems.put(Item.ComponentType.SLIDE.toString(), new TypeAdapterEntry<>(SlideItem.class, gson, this));
        typeAdapterItems.put(Item.ComponentType.SLIDE_TILE.toString(), new TypeAdapterEntry<>(SlideItem.class, gson, this));

        typeAdapterItems.put(Item.ComponentType.SERIES_TILE.toString(), new TypeAdapterEntry<>(SeriesItem.class,gson,this));
        typeAdapterItems.put(Item.ComponentType.VIDEO_TILE.toString(), new TypeAdapterEntry<>(VideoItem.class,gson,this));
        typeAdapterItems.put(Item.ComponentType.BRAND_TILE.toString(), new TypeAdapterEntry<>(BrandItem.class,gson,this));
        typeAdapterItems.put(Item.ComponentType.VIDEO_STORY_TILE.toString(), new TypeAdapterEntry<>(VideoStoryItem.class,gson,this));
        typeAdapterItems.put(Item.ComponentType.MOVIE_TILE.toString(), new TypeAdapterEntry<>(MovieTile.class,gson,this));
        typeAdapterItems.put(Item.ComponentType.SMART_TILE.toString(), new TypeAdapterEntry<>(SmartTile.class,gson,this));
        typeAdapterItems.put(Item.ComponentType.BRAND_ITEM_LABEL.toString(), new TypeAdapterEntry<>(BrandItem.class, gson, this));

        typeAdapterItems.put(Item.ComponentType.GUIDE_SCHEDULE.toString(), new TypeAdapterEntry<>(GuideSchedule.class, gson, this));
        typeAdapterItems.put(Item.ComponentType.GUIDE_PROGRAM.toString(), new TypeAdapterEntry<>(GuideProgramItem.class, gson, this));
        typeAdapterItems.put(Item.ComponentType.GUIDE_STREAM.toString(), new TypeAdapterEntry<>(GuideStream.class, gson, this));
        typeAdapterItems.put(Item.ComponentType.END_CARD.toString(), new TypeAdapterEntry<>(EndCardItem.class, gson, this));
        typeAdapterItems.put(Item.ComponentType.END_CARD_ALTERNATE.toString(), new TypeAdapterEntry<>(EndCardAlternateItem.class, gson, this));
        typeAdapterItems.put(Item.ComponentType.LAZY_END_CARD.toString(), new TypeAdapterEntry<>(BffEndCard.class, gson,this));
        typeAdapterItems.put(Item.ComponentType.ON_AIR_NOW.toString(), new TypeAdapterEntry<>(OnAirNowItem.class, gson,this));
        typeAdapterItems.put(Item.ComponentType.BRAND_CATEGORY_TILE.toString(), new TypeAdapterEntry<>(CategoryItem.class, gson, this));
        typeAdapterItems.put(Item.ComponentType.PLAYLIST_TILE.toString(), new TypeAdapterEntry<>(BffPlaylistItem.class, gson, this));
        typeAdapterItems.put(Item.ComponentType.PEACOCK_NOTIFICATION.toString(), new TypeAdapterEntry<>(PeacockNotification.class, gson, this));
        typeAdapterItems.put(Item.ComponentType.PREMIUM_TILE.toString(), new TypeAdapterEntry<>(com.cylara.data.model.api.bff.talritor.PremiumTileItem.class, gson, this));
        typeAdapterItems.put(Item.ComponentType.UPCOMING_LIVE_TILE.toString(), new TypeAdapterEntry<>(com.cylara.data.model.api.bff.items.UpcomingLiveItem.class, gson, this));
        // The flag is read when create builds this table, not on each item, and an adapter already
        // built keeps the table it was given; without the entry, REPLAY_TILE tiles read as null.
        if(LaunchDarklyManager2.isFerContentEnabled()){
            typeAdapterItems.put(Item.ComponentType.REPLAY_TILE.toString(), new TypeAdapterEntry<>(ReplayItem.class, gson, this));
        }
        typeAdapterItems.put(Item.ComponentType.UPCOMING_LIVE_SLIDE.toString(), new TypeAdapterEntry<>(com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem.class, gson,this));
        typeAdapterItems.put(Item.ComponentType.CTA_SMART_TILE.toString(), new TypeAdapterEntry<>(SmartTileCta.class, gson,this));
        typeAdapterItems.put(Item.ComponentType.OVERLAY.toString(), new TypeAdapterEntry<>(AboutOverlay.class, gson, this));
        typeAdapterItems.put(Item.ComponentType.EVENT_TILE.toString(), new TypeAdapterEntry<>(EventTile.class, gson, this));

        //noinspection unchecked
        return (TypeAdapter<T>) new TileTypeAdapter(jsonElementAdapter, typeAdapterItems).nullSafe();
    }

    /**
     * Same dispatch as the section adapter but with no null handling of its own, since the
     * nullSafe wrapper from create covers it.
     */
    private static class TileTypeAdapter extends TypeAdapter<Item> {

        private final TypeAdapter<JsonElement> jsonElementTypeAdapter;
        private final Map<String, TypeAdapterEntry<Item>> adapterItems;

        private TileTypeAdapter(
                TypeAdapter<JsonElement> jsonElementTypeAdapter,
                Map<String, TypeAdapterEntry<Item>> typeAdapterItems) {

            this.jsonElementTypeAdapter = jsonElementTypeAdapter;
            this.adapterItems = typeAdapterItems;
        }

        @Override
        public void write(JsonWriter out, Item item) throws IOException {
            // The first entry in unspecified HashMap order whose class can hold the item's class
            // is used; an item with no match writes nothing.
            for (Map.Entry<String,TypeAdapterEntry<Item>> entry: adapterItems.entrySet()) {
                if (entry.getValue().getClazz().isAssignableFrom(item.getClass())) {
                    entry.getValue().getTypeAdapter().write(out, item);
                    break;
                }
            }
        }

        @Override
        public Item read(JsonReader in) throws IOException {
            if (in == null) return null;

            // Buffering the tile as a tree lets the component field be read before the target
            // class is picked; a non-object element makes getAsJsonObject throw
            // IllegalStateException.
            JsonElement json = jsonElementTypeAdapter.read(in);
            if (json == null) return null;

            return deserializeItem(json.getAsJsonObject());
        }

        private Item deserializeItem(JsonObject json) {
            String type = ComponentReader.getComponent(json);
            if (type == null) {
                return null;
            }

            // A component string with no entry, such as REPLAY_TILE while the flag was off, gives
            // null instead of an exception, so item lists can hold nulls; the section factory
            // drops a SHELF section whose items are all null.
            TypeAdapterEntry<Item> entry = adapterItems.get(type);
            if (entry == null) {
                return null;
            }

            // The parsed item is returned as is, with none of the filtering applied to sections.
            return entry.getTypeAdapter().fromJsonTree(json);
        }
    }
}
