/*
 * Selection holder built with a null item view that only stores the SortOrder passed to
 * setDelegate.
 */
package ui.selection;

import tableview.sort.SortOrder;

public class BoundSelectionHolder extends SelectableViewHolder {
    public void setDelegate(SortOrder delegate) {
        this.delegate = delegate;
    }

    private SortOrder delegate;

    protected BoundSelectionHolder() {
        super(null);
    }
}
