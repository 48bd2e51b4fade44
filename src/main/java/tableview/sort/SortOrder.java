/*
 * The three sort states a column can be in, including UNSORTED.
 */
package tableview.sort;

public enum SortOrder {
    ASCENDING,
    DESCENDING,
    UNSORTED
}
