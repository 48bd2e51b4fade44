/*
 * Data binding adapters for the side navigation menu. One adapter picks a text colour from the
 * focused and selected flags. The others attach focus listeners to menu text, Peacock, profile and
 * search views. When a view gains focus, its listener applies the focused look through FocusUtils
 * and writes the view's MenuItemKey into the shared MutableLiveData. When a view loses focus, the
 * listener compares the current item of the MenuNavigationState with its own key to choose between
 * the selected and the plain unfocused look. The listeners capture the objects passed at bind
 * time, so a later rebind replaces the old listener.
 */
package app.dralerel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.nbcu.tve.bravotv.androidtv.R;

import focus.FocusUtils;

public class MenuBindingAdapters {

    /**
     * Focus takes priority over selection: focused and selected gives the focused colour,
     * unfocused and selected gives the unfocused white, and neither gives white50.
     */
    @BindingAdapter({"isFocused", "isSelected"})
    public static void bindTextFocusColor(AppCompatTextView view, boolean focused, boolean selected) {
        if (focused) {
            view.setTextColor(view.getResources().getColor(R.color.nav_focused_black));
        } else if (selected) {
            view.setTextColor(view.getResources().getColor(R.color.nav_unfocused_white));
        } else {
            view.setTextColor(view.getResources().getColor(R.color.white50));
        }
    }

    /**
     * All three attributes are needed on the view. The LiveData records the key of whichever item
     * last gained focus, and the navigation state answers whether this item is the selected one.
     */
    @BindingAdapter({"updateOnMenuItemFocusChange", "selectedMenuItem", "menuItemKey"})
    public static void bindMenuItemFocusChange(TextView textView, MutableLiveData<MenuItemKey> menuItemKeyMutableLiveData, MenuNavigationState menuNavigationState, MenuItemKey menuItemKey) {
        textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    FocusUtils.showFocusedMenuItem(textView);
                    // The key is written after the focused look is applied; setValue delivers at
                    // once to active observers and must run on the main thread, which focus
                    // callbacks do.
                    menuItemKeyMutableLiveData.setValue(menuItemKey);
                } else {
                    // Compared by identity, which holds for enum constants, so the item keeps its
                    // selected look after focus moves elsewhere.
                    FocusUtils.showUnfocusedMenuItem(textView, menuNavigationState.getMenuItem() == menuItemKey);
                }
            }
        });
    }

    @BindingAdapter({"updateOnMenuPeacockFocusChange", "selectedMenuItem", "menuItemKey"})
    public static void bindPeacockFocusChange(ImageView imageView, MutableLiveData<MenuItemKey> menuItemKeyMutableLiveData, MenuNavigationState menuNavigationState, MenuItemKey menuItemKey) {
        // Behaves like the text adapter, but uses the Peacock visuals from FocusUtils.
        imageView.setOnFocusChangeListener((view, hasFocus) -> applyPeacockFocus(imageView, menuItemKeyMutableLiveData, menuItemKey, menuNavigationState, view, hasFocus));
    }

    @BindingAdapter({"updateOnMenuProfileFocusChange", "selectedMenuItem", "menuItemKey"})
    public static void bindProfileFocusChange(ImageView imageView, MutableLiveData<MenuItemKey> menuItemKeyMutableLiveData, MenuNavigationState menuNavigationState, MenuItemKey menuItemKey) {
        // Behaves like the text adapter, but uses the profile visuals from FocusUtils.
        imageView.setOnFocusChangeListener((view, hasFocus) -> applyProfileFocus(imageView, menuItemKeyMutableLiveData, menuItemKey, menuNavigationState, view, hasFocus));
    }

    @BindingAdapter({"updateOnMenuSearchFocusChange", "selectedMenuItem", "menuItemKey"})
    public static void bindSearchFocusChange(ImageView imageView, MutableLiveData<MenuItemKey> menuItemKeyMutableLiveData, MenuNavigationState menuNavigationState, MenuItemKey menuItemKey) {
        // Same focus rules as the text items, but uses the search visuals from FocusUtils.
        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    FocusUtils.showFocusedSearch(imageView);
                    menuItemKeyMutableLiveData.setValue(menuItemKey);
                } else {
                    FocusUtils.showUnfocusedSearch(imageView, menuNavigationState.getMenuItem() == menuItemKey);
                }
            }
        });
    }

    /**
     * Shared by the Peacock lambda; peacock is the bound view whose look changes, and the
     * listener's view argument is not read.
     */
    private static void applyPeacockFocus(ImageView peacock, MutableLiveData<MenuItemKey> menuItemKeyMutableLiveData, MenuItemKey menuItemKey, MenuNavigationState menuNavigationState, View view, boolean hasFocus) {
        if (hasFocus) {
            FocusUtils.showFocusedPeacock(peacock);
            menuItemKeyMutableLiveData.setValue(menuItemKey);
        } else {
            FocusUtils.showUnfocusedPeacock(peacock, menuNavigationState.getMenuItem() == menuItemKey);
        }
    }

    /**
     * Same pattern as applyPeacockFocus, but for the profile image.
     */
    private static void applyProfileFocus(ImageView profile, MutableLiveData<MenuItemKey> menuItemKeyMutableLiveData, MenuItemKey menuItemKey, MenuNavigationState menuNavigationState, View view, boolean hasFocus) {
        if (hasFocus) {
            FocusUtils.showFocusedProfile(profile);
            menuItemKeyMutableLiveData.setValue(menuItemKey);
        } else {
            FocusUtils.showUnfocusedProfile(profile, menuNavigationState.getMenuItem() == menuItemKey);
        }
    }
}
