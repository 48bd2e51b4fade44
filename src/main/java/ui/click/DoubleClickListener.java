/*
 * Callbacks through which DoubleClickHandler reports a single or a double click on a view.
 */
package ui.click;

import android.view.View;

public interface DoubleClickListener {

    void onSingleClick(View v);

    void onDoubleClick(View v);
}
