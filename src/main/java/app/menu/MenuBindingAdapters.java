/*
 * Data binding adapters that install a focus listener on menu TextViews. On focus gain the item is
 * styled as focused and written into one LiveData; on focus loss it is styled as unfocused, marked
 * current only if a second LiveData holds the same item. The favorite variant additionally
 * refreshes the add/remove icon.
 */
package app.menu;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import focus.FocusIconBinder;
import focus.FocusUtils;

public class MenuBindingAdapters {

    /**
     * Chosen by data binding when all four attributes are set; the attribute named
     * updateOnMenuItemFocusChange arrives as currentPageMenuItem and the one named
     * currentPageMenuItem arrives as currentPage.
     */
    @BindingAdapter(
            value = {"updateOnMenuItemFocusChange", "currentPageMenuItem", "menuItemKey", "isShowFavorited"}
    )
    public static void bindMenuFocusWithFavorite(TextView textView, MutableLiveData<MenuItem2> currentPageMenuItem, MutableLiveData<MenuItem2> currentPage, MenuItem2 menuItem, ObservableBoolean isShowFavorited) {
        textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, boolean hasFocus) {
                if (hasFocus) {
                    FocusUtils.showFocusedMenuItem(textView);
                    currentPageMenuItem.setValue(menuItem);
                } else {
                    // Identity comparison suffices for enum constants; a null or different current
                    // page styles the item as not current.
                    boolean isCurrentPage = currentPage.getValue() == menuItem;
                    FocusUtils.showUnfocusedMenuItem(textView, isCurrentPage);
                }

                // Runs on both gain and loss of focus, so the icon follows focus and the favorited
                // flag as read at that moment.
                if(menuItem == MenuItem2.FAVORITE){
                    FocusIconBinder.setAddRemoveIcon(view, hasFocus, isShowFavorited.get());
                }
            }
        });
    }

    @BindingAdapter(
            value = {"updateOnMenuItemFocusChange", "currentPageMenuItem", "menuItemKey"}
    )
    public static void bindMenuFocus(TextView textView, MutableLiveData<MenuItem2> currentPageMenuItem, MutableLiveData<MenuItem2> currentPage, MenuItem2 menuItem) {
        textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    FocusUtils.showFocusedMenuItem(textView);
                    currentPageMenuItem.setValue(menuItem);
                } else {
                    boolean isCurrentPage = currentPage.getValue() == menuItem;
                    FocusUtils.showUnfocusedMenuItem(textView, isCurrentPage);
                }
            }
        });
    }

}
