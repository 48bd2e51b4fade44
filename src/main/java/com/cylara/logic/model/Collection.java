/*
 * Holds one content collection: its name, label and title, plus lists of slides, shows, videos and
 * nested child collections, on top of what it inherits from Resource. The fields are
 * package-private, so the parcel wrapper in the same package reads and writes them directly. The
 * lookup methods filter the child collections by name or by title.
 */
package com.cylara.logic.model;

import com.cylara.logic.jsonapi.Resource;

import java.util.ArrayList;
import java.util.List;

import app.di.qualifiers.FieldKey;
import org.parceler.Parcel;

@Parcel
public class Collection extends Resource {
    @FieldKey("collections")
    List<Collection> collections;

    String label;
    String name;
    @FieldKey("shows")
    List<Show> shows;

    @FieldKey("slides")
    List<Slide> slides;
    String title;

    @FieldKey("videos")
    List<Video> videos;

    public Collection() {

    }

    /**
     * Builds a new list with the given collection first and the current children after it, then
     * swaps that list in. A list obtained earlier from getCollections is left unchanged.
     */
    public void addCollectionAtBeginningOfCollections(Collection collection) {
        List<Collection> collections = new ArrayList<>();
        collections.add(collection);
        collections.addAll(getCollections());

        setCollections(collections);
    }

    public List<Collection> getCollections() {
        return collections;
    }

    /**
     * A child matches when its name contains the argument as a case-sensitive substring; for
     * example, searching "Kids" matches "Kids Picks". When nothing matches, the result is an empty
     * list.
     */
    public List<Collection> getCollectionsByName(String name) {
        List<Collection> foundCollections = new ArrayList<>();

        for (Collection collection : collections) {
            if (collection.getName().contains(name)) {
                foundCollections.add(collection);
            }
        }

        return foundCollections;
    }

    /**
     * Unlike getCollectionsByName, this requires an exact, case-sensitive title match.
     */
    public List<Collection> getCollectionsByTitle(String title) {
        List<Collection> foundCollections = new ArrayList<>();

        for (Collection collection : collections) {
            if (collection.getTitle().equals(title)) {
                foundCollections.add(collection);
            }
        }

        return foundCollections;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public List<Show> getShows() {
        return shows;
    }

    public List<Slide> getSlides() {
        return slides;
    }

    public String getTitle() {
        return title;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public void setCollections(List<Collection> collections) {
        this.collections = collections;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShows(List<Show> shows) {
        this.shows = shows;
    }

    public void setSlides(List<Slide> slides) {
        this.slides = slides;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    /**
     * Prints only the scalar fields and the inherited type, leaving out the nested lists.
     */
    @Override
    public String toString() {
        return "Collection{" +
                "label='" + label + '\'' +
                ", title='" + title + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
