/*
 * Table view holder that tracks a three-state selection and mirrors it to the item view's selected
 * flag. It also offers overridable hooks for shadowing, reset and background colour.
 */
package ui.selection;

import android.view.View;

import androidx.annotation.ColorInt;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public abstract class SelectableViewHolder extends AbstractViewHolder {
    private SelectionState selectionState = SelectionState.UNSELECTED;

    /**
     * Defaults to false, and onReset defaults to doing nothing.
     */
    public boolean canShadow() {
        return false;
    }

    public void onReset() {
        return;
    }

    public void setItemBackgroundColor(@ColorInt int color) {
        itemView.setBackgroundColor(color);
    }

    public SelectableViewHolder(View itemView) {
        super(itemView);
    }


    /**
     * SHADOWED is stored but leaves the view's selected flag as it was.
     */
    public void setSelectionState(SelectionState state) {
        this.selectionState = state;

        if (state == SelectionState.SELECTED) {
            itemView.setSelected(true);
        } else if (state == SelectionState.UNSELECTED) {
            itemView.setSelected(false);
        }
    }

    private boolean pendingUpdate = false;

    public enum SelectionState {
        SELECTED,
        UNSELECTED,
        SHADOWED
    }

}
