/*
 * Gson factory that reads each JSON section object into the concrete BffSection subclass named by
 * its component value, and writes a section back through the adapter of a registered class that
 * fits it. create builds a table from component string to TypeAdapterEntry and hands it to the
 * inner adapter. Reading goes from JSON tree to ComponentReader.getComponent, then to a table
 * lookup, the entry's adapter and a post-check. Shelf sections with no non-null item become null.
 * Slideshow items of FER programming type are dropped when
 * LaunchDarklyManager2.isFerContentEnabled() is false. Missing or unknown component values also
 * read as null, so callers must expect null sections.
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
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.ValsaLioSection;
import com.cylara.data.model.api.bff.CtaHeroSection;
import com.cylara.data.model.api.bff.DescriptionSection;
import com.cylara.data.model.api.bff.GridComponent;
import com.cylara.data.model.api.bff.ShowSection;
import com.cylara.data.model.api.bff.GuideSection;
import com.cylara.data.model.api.bff.HeroSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.LazyLinks;
import com.cylara.data.model.api.bff.LazyShelfSection;
import com.cylara.data.model.api.bff.LinksSection;
import com.cylara.data.model.api.bff.MessageSection;
import com.cylara.data.model.api.bff.PlaceholderSection;
import com.cylara.data.model.api.bff.PotentialShelfSection;
import com.cylara.data.model.api.bff.ShelfGroupSection;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideshowSection;
import com.cylara.data.model.api.bff.SmartTileSection;
import com.cylara.data.model.api.bff.StackSection;
import com.cylara.data.model.api.bff.TabsSelectableGroup;
import com.cylara.data.model.api.bff.VideoType;
import com.cylara.data.model.api.bff.BrandDimOverlayBinding;
import com.cylara.data.model.api.bff.CategoryTabItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.events.EventSchedule;
import app.core.manager.LaunchDarklyManager2;
import marketing2.MarketingModuleSection;

/**
 * Answers for BffSection and every subtype of it; for any other type it returns null so Gson tries
 * its other factories.
 */
public class BffSectionTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        // The isAssignableFrom test on the raw type means a request for a subtype such as
        // ShelfSection also gets this dispatching adapter.
        if (!BffSection.class.isAssignableFrom(type.getRawType())) {
            return null;
        }

        // This adapter is wrapped with nullSafe when passed on, so a JSON null reads as Java null
        // and read returns before any lookup.
        TypeAdapter<JsonElement> jsonElementAdapter = gson.getAdapter(JsonElement.class);
        //noinspection unchecked
        Map<String, TypeAdapterEntry<BffSection>> typeAdapterItems = new HashMap<>();
        // Keys are the toString() of each SectionComponent constant and must equal what
        // ComponentReader.getComponent returns for the JSON; each entry gets the class, the Gson
        // instance and this factory. A new table is built on every call to create.
        typeAdapterItems.put(BffSection.SectionComponent.SHELF.toString(), new TypeAdapterEntry<>(ShelfSection.class, gson, this));
        typeAdapterItems.put(BffSection.SectionComponent.SLIDESHOW.toString(), new TypeAdapterEntry<>(SlideshowSection.class, gson, this));
        typeAdapterItems.put(BffSection.SectionComponent.HERO.toString(), new TypeAdapterEntry<>(HeroSection.class, gson, this));
        typeAdapterItems.put(BffSection.SectionComponent.DESCRIPTION_SECTION.toString(), new TypeAdapterEntry<>(DescriptionSection.class, gson, this));
        typeAdapterItems.put(BffSection.SectionComponent.LINKS_SELECTABLE_GROUP.toString(), new TypeAdapterEntry<>(LinksSection.class,gson,this));
        typeAdapterItems.put(BffSection.SectionComponent.SHELF_GROUP.toString(), new TypeAdapterEntry<>(ShelfGroupSection.class,gson,this));
        typeAdapterItems.put(BffSection.SectionComponent.POTENTIAL_SHELF.toString(), new TypeAdapterEntry<>(PotentialShelfSection.class,gson,this));
        typeAdapterItems.put(BffSection.SectionComponent.GRID.toString(), new TypeAdapterEntry<>(ShowSection.class,gson,this));
        typeAdapterItems.put(BffSection.SectionComponent.TABS_SELECTABLE_GROUP.toString(), new TypeAdapterEntry<>(TabsSelectableGroup.class,gson,this));
        typeAdapterItems.put(BffSection.SectionComponent.SMART_TILE.toString(), new TypeAdapterEntry<>(SmartTileSection.class,gson,this));
        typeAdapterItems.put(BffSection.SectionComponent.MESSAGE.toString(), new TypeAdapterEntry<>(MessageSection.class,gson,this));
        typeAdapterItems.put(BffSection.SectionComponent.BRAND_SELECTABLE_GROUP.toString(), new TypeAdapterEntry<>(BrandDimOverlayBinding.class,gson,this));
        typeAdapterItems.put(BffSection.SectionComponent.LAZY_LINKS_SELECTABLE_GROUP.toString(), new TypeAdapterEntry<>(LazyLinks.class,gson,this));
        typeAdapterItems.put(BffSection.SectionComponent.GUIDE.toString(), new TypeAdapterEntry<>(GuideSection.class, gson, this));
        typeAdapterItems.put(BffSection.SectionComponent.EVENT_SCHEDULE.toString(), new TypeAdapterEntry<>(EventSchedule.class, gson, this));
        typeAdapterItems.put(BffSection.SectionComponent.LAZY_SHELF.toString(), new TypeAdapterEntry<>(LazyShelfSection.class,gson,this));
        // ON_AIR_NOW_SHELF shares ShelfSection with SHELF, as VIDEO_PLAYER and CORE_VIDEO_PLAYER
        // share VideoPlayerSection; write ignores the key, so either entry for a shared class may
        // be the one used.
        typeAdapterItems.put(BffSection.SectionComponent.ON_AIR_NOW_SHELF.toString(), new TypeAdapterEntry<>(ShelfSection.class,gson,this));
        typeAdapterItems.put(BffSection.SectionComponent.STACK.toString(), new TypeAdapterEntry<>(StackSection.class, gson, this));
        typeAdapterItems.put(BffSection.SectionComponent.LAZY_GRID.toString(),new TypeAdapterEntry<>(GridComponent.class, gson, this));
        typeAdapterItems.put(BffSection.SectionComponent.MARKETING_MODULE.toString(), new TypeAdapterEntry<>(MarketingModuleSection.class, gson, this));
        typeAdapterItems.put(BffSection.SectionComponent.VIDEO_PLAYER.toString(),new TypeAdapterEntry<>(VideoPlayerSection.class, gson, this));
        typeAdapterItems.put(BffSection.SectionComponent.CORE_VIDEO_PLAYER.toString(), new TypeAdapterEntry<>(VideoPlayerSection.class, gson, this));
        typeAdapterItems.put(BffSection.SectionComponent.PREMIUM_SHELF.toString(), new TypeAdapterEntry<>(com.cylara.data.model.api.bff.talritor.TalriTorSection.class, gson, this));
        typeAdapterItems.put(BffSection.SectionComponent.CTA_HERO.toString(), new TypeAdapterEntry<>(CtaHeroSection.class, gson, this));
        typeAdapterItems.put(BffSection.SectionComponent.CONTINUOUS_SCROLL.toString(), new TypeAdapterEntry<>(ValsaLioSection.class, gson, this));
        typeAdapterItems.put(BffSection.SectionComponent.GROUPED_CONTINUOUS_SCROLL.toString(), new TypeAdapterEntry<>(CategoryTabItem.class, gson,this));
        typeAdapterItems.put(BffSection.SectionComponent.PLACEHOLDER_SECTION.toString(), new TypeAdapterEntry<>(PlaceholderSection.class, gson, this));

        //noinspection unchecked
        return (TypeAdapter<T>) new BffSectionTypeAdapter(jsonElementAdapter.nullSafe(), typeAdapterItems);
    }

    /**
     * Holds the table and does the per-section dispatch in both directions.
     */
    private static class BffSectionTypeAdapter extends TypeAdapter<BffSection> {

        private final TypeAdapter<JsonElement> jsonElementTypeAdapter;
        private final Map<String, TypeAdapterEntry<BffSection>> typeAdapterItems;

        private BffSectionTypeAdapter(
            TypeAdapter<JsonElement> jsonElementTypeAdapter,
            Map<String, TypeAdapterEntry<BffSection>> typeAdapterItems) {

            this.jsonElementTypeAdapter = jsonElementTypeAdapter;
            this.typeAdapterItems = typeAdapterItems;
        }

        @Override
        public void write(JsonWriter out, BffSection section) throws IOException {
            // Null is written explicitly because this adapter itself is not wrapped in nullSafe; a
            // section whose class fits no registered entry writes nothing.
            if (section == null) {
                out.nullValue();
                return;
            }
            for (Map.Entry<String, TypeAdapterEntry<BffSection>> entry : typeAdapterItems.entrySet()) {
                // The test is entry class assignable from the section class, so a subclass
                // instance matches an entry registered for its parent.
                if (entry.getValue().getClazz().isAssignableFrom(section.getClass())) {
                    entry.getValue().getTypeAdapter().write(out, section);
                    break;
                }
            }
        }

        @Override
        public BffSection read(JsonReader in) throws IOException {
            if (in == null) return null;
            // The section is buffered as a tree so its component field can be read before the
            // target class is chosen; getAsJsonObject throws IllegalStateException if the element
            // is an array or a primitive.
            JsonElement json = jsonElementTypeAdapter.read(in);
            if (json == null) return null;
            return deserializeSection(json.getAsJsonObject());
        }

        private BffSection deserializeSection(JsonObject json) {
            // Both failed lookups return null rather than throw: an object with no component
            // value, or a value that is not among the table's keys.
            String type = ComponentReader.getComponent(json);
            if (type == null) {
                return null;
            }

            TypeAdapterEntry<BffSection> entry = typeAdapterItems.get(type);
            if (entry == null) {
                return null;
            }

            // The entry's adapter parses the same tree into the concrete class; a null result
            // skips the post-check.
            final BffSection clazz = entry.getTypeAdapter().fromJsonTree(json);
            if (clazz == null) return null;

            return checkSectionForNullItems(clazz);
        }

        private BffSection checkSectionForNullItems(BffSection section) {
            // The branch is chosen by getComponent(), not by class: only a section reporting SHELF
            // gets the empty check and only SLIDESHOW gets FER filtering. The casts rely on those
            // components having been read into ShelfSection and SlideshowSection, as the table
            // maps them.
            if (section.getComponent() == BffSection.SectionComponent.SHELF) {
                return checkShelfSectionForNullItems((ShelfSection) section);
            } else if (section.getComponent() == BffSection.SectionComponent.SLIDESHOW){
                return filterSectionForNonFerItems((SlideshowSection) section);
            }
            return section;
        }

        private BffSection filterSectionForNonFerItems(SlideshowSection section){
            // The flag is read on every slideshow read. Items that are not SlideItem are always
            // kept, and a SlideItem is dropped only when its slide tile's programming type is
            // VideoType.FER. Example: [FER slide, other slide, video tile] becomes [other slide,
            // video tile], set as a new list.
            if(!LaunchDarklyManager2.isFerContentEnabled()){
                List<Item> filteredItems = new ArrayList<>();
                for(Item item : section.getData().getItems()){
                    if(!(item instanceof SlideItem) || !(VideoType.FER == ((SlideItem) item).getSlideTile().getProgrammingType())){
                        filteredItems.add(item);
                    }
                }
                section.getData().setItems(filteredItems);
            }
            return section;
        }

        private BffSection checkShelfSectionForNullItems(ShelfSection shelfSection) {
            // A shelf survives only if its list has at least one non-null item, and it is then
            // returned with any null entries still in it: [null, tile] keeps the shelf, while
            // null, [] or [null, null] fall through to return null.
            List<Item> items = shelfSection.getData().getItems();
            if (items != null && !items.isEmpty()) {
                for (Item item : items) {
                    if (item != null) {
                        return shelfSection;
                        // Found a non-null item as expected
                    }
                }
            }

            return null;
        }
    }
}
