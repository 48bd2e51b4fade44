/*
 * Holds the ordered home-screen shelves as a list of HomeCategoryItem and manages where they sit.
 * createHomeCollections builds the list with an optional continue-watching shelf first, then one
 * shelf per editorial collection. Lookups find shelves by index, name or item type. The reorder
 * methods compute a target index on the current list, then remove the continue-watching or
 * my-shows shelf and insert it at that index. The list starts empty but can be replaced through
 * setItems.
 */
package com.cylara.logic.model;

import com.cylara.logic.jsonapi.Resource;

import java.util.ArrayList;
import java.util.List;

import app.resources10.PropertyIds;
import org.parceler.Parcel;

@Parcel
public class HomeCategoryCollection extends Resource {
    public static final int POSITION_INVALID = -1;

    List<HomeCategoryItem> items = new ArrayList<>();

    public HomeCategoryCollection() {

    }

    /**
     * Clamps a requested slot to the editorial block, counting from its start. A request at or
     * past the block size (the second argument) lands on the block's last slot, a positive request
     * moves back one, and zero or a negative request stays at 0. For example, with size 3, request
     * 5 gives 2 and request 2 gives 1.
     */
    private static int computeContinueWatchingShelfPosition(int moveToPosition, int editorialCollectionEndingPosition) {
        int continueWatchingPosition = 0;

        if (moveToPosition >= editorialCollectionEndingPosition) {
            continueWatchingPosition = editorialCollectionEndingPosition - 1;
        } else if (moveToPosition > 0) {
            continueWatchingPosition = moveToPosition - 1;
        }

        return continueWatchingPosition;
    }

    /**
     * A request at or past the list size goes to the last index, and a positive request moves back
     * one. A request of zero or less goes to 0, unless a continue-watching shelf exists; then the
     * result comes from getMyShowsPositionRelativeToContinueWatching. For example, with five
     * shelves, request 7 gives 4 and request 3 gives 2.
     */
    private int computeMyShowsShelfPosition(int moveToPosition, int continueWatchingShelfPosition) {
        int myShowsPosition = 0;

        if (moveToPosition >= getItems().size()) {
            myShowsPosition = getItems().size() - 1;
        } else if (moveToPosition <= 0 && getItemByType(HomeCategoryItem.ItemType.ContinueWatching) != null) {
            myShowsPosition = getMyShowsPositionRelativeToContinueWatching(continueWatchingShelfPosition);
        } else if (moveToPosition <= 0) {
            myShowsPosition = 0;
        } else {
            myShowsPosition = moveToPosition - 1;
        }

        return myShowsPosition;
    }

    public static HomeCategoryCollection createHomeCollections(List<Collection> editorialCollections,
                                                               Collection continueWatchingCollection,
                                                               String nodeServiceUrl,
                                                               String apiServiceUrl) {
        HomeCategoryCollection homeCategoryCollection = new HomeCategoryCollection();

        // The continue-watching shelf is added only when that collection has at least one show. It
        // passes false to createByCollection, while every editorial shelf below passes true.
        if (continueWatchingCollection != null && continueWatchingCollection.getShows() != null && continueWatchingCollection.getShows().size() > 0) {
            homeCategoryCollection.items.add(HomeCategoryItem.createByCollection(continueWatchingCollection, false));
        }

        for (Collection editorialCollection: editorialCollections) {
            homeCategoryCollection.items.add(HomeCategoryItem.createByCollection(editorialCollection, true));
        }

        return homeCategoryCollection;
    }

    /**
     * Scans from the end for the last shelf whose isEditorialCollection is true, returning its
     * index, or -1 if there is none.
     */
    private int getEditorialCollectionEndingPosition() {
        int position = -1;

        for (int i = getItems().size() - 1; i >= 0; i--) {
            HomeCategoryItem categoryItem = getItems().get(i);

            if (categoryItem.isEditorialCollection()) {
                position = i;
                break;
            }
        }

        return position;
    }

    /**
     * Scans from the start for the first editorial shelf, returning its index, or -1 if there is
     * none.
     */
    private int getEditorialCollectionStartingPosition() {
        int position = -1;

        for (int i = 0; i < getItems().size(); i++) {
            HomeCategoryItem categoryItem = getItems().get(i);

            if (categoryItem.isEditorialCollection()) {
                position = i;
                break;
            }
        }

        return position;
    }

    private int getMyShowsPositionRelativeToContinueWatching(int continueWatchingPosition) {
        // A position of -1 yields 1, and any other value yields 0.
        return continueWatchingPosition == -1 ? 1 : 0;
    }

    /**
     * The target index is computed on the list before removal. After the remove, the list is one
     * shorter, so an index equal to the old last index still inserts at the end.
     */
    private void reorderCategoryInHomeShelves(HomeCategoryItem categoryItem, int newPosition) {
        getItems().remove(categoryItem);
        getItems().add(newPosition, categoryItem);
    }

    /**
     * Does nothing when the list is null. Otherwise it inserts the item and signals a change to
     * the items property.
     */
    public void addItemToIndex(int index, HomeCategoryItem item) {
        if (items != null) {
            items.add(index, item);
            notifyPropertyChanged(PropertyIds.items);
        }
    }

    public int getCategoryPositionByType(HomeCategoryItem.ItemType categoryType) {
        int position = -1;

        for (int i = 0; i < getItems().size(); i++) {
            HomeCategoryItem item = getItems().get(i);

            if (item.getItemType() == categoryType) {
                position = i;
                break;
            }
        }

        return position;
    }

    public HomeCategoryItem getItemByIndex(int index) {
        return items.get(index);
    }

    public HomeCategoryItem getItemByName(String name) {
        HomeCategoryItem categoryItem = null;

        for (HomeCategoryItem item: items) {
            if (item.getName().equals(name)) {
                categoryItem = item;
                break;
            }
        }

        return categoryItem;
    }

    public HomeCategoryItem getItemByType(HomeCategoryItem.ItemType itemType) {
        HomeCategoryItem categoryItem = null;

        for (HomeCategoryItem item: items) {
            if (item.getItemType() == itemType) {
                categoryItem = item;
                break;
            }
        }

        return categoryItem;
    }

    public List<HomeCategoryItem> getItems() {
        return items;
    }

    public boolean hasItemByName(String name) {
        boolean hasItem = false;

        for (HomeCategoryItem item: items) {
            if (item.getName().equals(name)) {
                hasItem = true;
                break;
            }
        }

        return hasItem;
    }

    public boolean hasItemByType(HomeCategoryItem.ItemType itemType) {
        boolean hasItem = false;

        for (HomeCategoryItem item: items) {
            if (item.getItemType() == itemType) {
                hasItem = true;
                break;
            }
        }

        return hasItem;
    }

    public boolean hasItems() {
        // True only when the first shelf has both a title and its own item list, not merely when
        // the list is non-empty.
        return items != null && items.size() > 0 && items.get(0).getTitle() != null && items.get(0).getItems() != null;
    }

    public void removeItemByName(String name) {
        HomeCategoryItem item = getItemByName(name);
        if (item != null) {
            items.remove(item);
        }
    }

    public void reorderContinueWatchingShelfPosition(int moveToPosition, int existingPosition) {
        HomeCategoryItem continueWatchingCategory = getItemByType(HomeCategoryItem.ItemType.ContinueWatching);

        // Nothing moves when there is no continue-watching shelf or when the requested and current
        // positions are equal.
        if (continueWatchingCategory != null && moveToPosition != existingPosition) {
            int continueWatchingPosition = computeContinueWatchingShelfPosition(moveToPosition);

            reorderCategoryInHomeShelves(continueWatchingCategory, continueWatchingPosition);
        }
    }

    public void reorderMyShowsShelfPosition(int moveToPosition, int existingPosition, int continueWatchingPosition) {
        HomeCategoryItem myShowsCategory = getItemByType(HomeCategoryItem.ItemType.MyShows);

        // Nothing moves when there is no my-shows shelf or when the requested and current
        // positions are equal.
        if (myShowsCategory != null && moveToPosition != existingPosition) {
            int myShowsPosition = computeMyShowsShelfPosition(moveToPosition, continueWatchingPosition);

            reorderCategoryInHomeShelves(myShowsCategory, myShowsPosition);
        }
    }

    public void setItems(List<HomeCategoryItem> items) {
        this.items = items;
    }

    private int computeContinueWatchingShelfPosition(int moveToPosition) {
        int editorialCollectionStartingPosition = getEditorialCollectionStartingPosition();
        int editorialCollectionEndingPosition = getEditorialCollectionEndingPosition();
        int editorialCollectionsSize = editorialCollectionEndingPosition - editorialCollectionStartingPosition + 1;

        // Offsets the clamped slot by the start of the editorial block, treating -1 as 0. For
        // example, shelves [continue watching, E1, E2, E3] give start 1, end 3 and size 3. A
        // request of 5 clamps to 2 and becomes index 3, which is the end of the list after
        // removal.
        return computeContinueWatchingShelfPosition(moveToPosition, editorialCollectionsSize) +
                Math.max(editorialCollectionStartingPosition, 0);
    }
}
