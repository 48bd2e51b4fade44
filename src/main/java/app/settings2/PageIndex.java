/*
 * Holds an index fixed at construction and a count that nothing here ever assigns, so getCount
 * returns 0.
 */
package app.settings2;

public class PageIndex {
    private int index, count;

    public PageIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }
}
