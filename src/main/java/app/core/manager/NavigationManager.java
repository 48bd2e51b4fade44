/*
 * Drives menu navigation. loadMenu parses a JSON menu asset with Gson, resolves each item's title
 * and icons from resources by name, and selects the first item. The index and id entry points both
 * run through selectItemAtIndex. That method updates the selection, tells the NavigationListener,
 * and, if the listener agrees and the item names a class, either replaces a fragment in a
 * container or starts an activity. passedArguments is shared state that carries a bundle into an
 * activity launch and is cleared after a load.
 */
package app.core.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import activity.IntentFactory;

import app.config5.AssetTextLoader;
import app.logging.Log2;

import com.google.gson.Gson;
import com.cylara.logic.model.NavigationItemCollection;
import com.cylara.logic.model.NavigationItemCollection.NavigationItem;
import com.cylara.logic.model.StringResources;

public class NavigationManager {

    /**
     * Created on the first getInstance, which synchronizes on the class.
     */
    private static NavigationManager instance;
    /**
     * Parsed menu, null until loadMenu runs, so every caller of getNavigationItems depends on
     * loadMenu having run first.
     */
    private NavigationItemCollection navigationItems;

    /**
     * Pending bundle, set by setPassedArguments or navigateToScreen and used by navigateToIndex
     * and loadActivity; it is cleared after an activity start or after a fragment load on an
     * AppCompatActivity.
     */
    private Bundle passedArguments;

    private ScreenClassProvider classProvider;
    private FragmentBuilder fragmentBuilder;
    private IntentFactory featureIntentBuilder;
    private String selectedId;
    /**
     * Position of the last allowed item chosen through selectItemAtIndex; an item that refuses
     * selection leaves it unchanged.
     */
    private int currentIdx = 0;
    private NavigationListener listener;
    /**
     * Reset to false after a fragment commit; other code sets it through setLoading.
     */
    private boolean loadingFragment;
    /**
     * Last value given to setAuthenticated2.
     */
    private boolean authenticated;

    //<editor-fold desc="Private Methods">

    private int getDrawableId(String text, Context context) {
        // getIdentifier returns 0 when no drawable has this name, so the item then stores resource
        // id 0.
        return context.getResources().getIdentifier(text, "drawable", context.getPackageName());
    }

    private String getTranslatedString(String translationId, Context context) {
        String packageName = context.getPackageName();
        // With no matching string, resId is 0 and context.getString throws
        // Resources.NotFoundException, which aborts loadMenu.
        int resId = context.getResources().getIdentifier(translationId, "string", packageName);
        return context.getString(resId);
    }

    private void translateItems(NavigationItemCollection items, Context context) {
        // Changes the parsed items in place: translation ids become display titles and icon names
        // become drawable ids.
        for (NavigationItem item : items.getNavigationItems()) {
            item.setTitle(getTranslatedString(item.getTranslationId(), context));
            item.setIconOnResourceId(getDrawableId(item.getIconOn(), context));
            item.setIconOffResourceId(getDrawableId(item.getIconOff(), context));
        }
    }

    //</editor-fold>

    //<editor-fold desc="Public Methods">
    public static synchronized NavigationManager getInstance() {
        if (instance == null) {
            instance = new NavigationManager();
        }
        return instance;
    }

    public void setLoading(boolean loading) {
        this.loadingFragment = loading;
    }

    public void loadMenu(Context context) {
        // The asset text must deserialize into a NavigationItemCollection; translation and
        // first-item selection then act on that same object.
        String data = AssetTextLoader.readAssetTextFromContext("menu/menu.json", context);
        this.navigationItems = new Gson().fromJson(data, NavigationItemCollection.class);
        translateItems(navigationItems, context);
        // Marks index 0 only if that item allows selection; selectedId and currentIdx are not
        // touched here.
        selectFirstItem(navigationItems);
    }


    public void selectItemAtIndex(
            int idx, Context context, int containerResourceId, Bundle bundle) {
        Log2.verbose("NavigationManager", "[selectNavigationItemByIdx] #nav; "
                + "idx: %s, containerResourceId: %s, bundle: %s", idx, containerResourceId, bundle);

        // idx is looked up among visible items only.
        NavigationItem navigationItem = getNavigationItems().getVisibleItemByIdx(idx);

        // An item that refuses selection still reaches the listener below, but currentIdx and the
        // selection stay as they were.
        if (navigationItem.isAllowedToSelect()) {
            currentIdx = idx;
            selectItemById(navigationItem.getId());
        }

        // Loading happens only when a listener is set, shouldNavigate approves, and the item names
        // a class; with no listener, the call only changes the selection.
        final NavigationListener curListener = listener;
        if (curListener != null) {
            curListener.onItemSelected(navigationItem);
            if (listener.shouldNavigate(navigationItem)) {
                if (navigationItem.hasClassName()) {
                    navigateToScreen(navigationItem, context, containerResourceId, bundle);
                }
            }
        }
    }

    public void navigateToIndex(int idx, Context context, int containerResourceId) {
        Log2.verbose("NavigationManager", "[selectNavigationItemByIdx] #nav; "
                + "idx: %s, containerResourceId: %s, passedArguments: %s", idx, containerResourceId,
                passedArguments);
        // Uses the pending passedArguments as the bundle, so an earlier setPassedArguments call
        // supplies the arguments for the new screen.
        selectItemAtIndex(idx, context, containerResourceId, passedArguments);
    }

    /**
     * Uses navigationItem id to determine route
     */
    public void navigateToItemId(
            String id, Context context, int containerResourceId, Bundle bundle) {
        Log2.verbose("NavigationManager", "[selectNavigationItemById] #nav; "
                        + "idx: %s, containerResourceId: %s, bundle: %s", id, containerResourceId,
                bundle);
        // Turns the id into an index and reuses the index path, so the selection rules and
        // listener callbacks are the same as for navigateToIndex.
        int idx = getNavigationItems().getItemIndexById(id);
        selectItemAtIndex(idx, context, containerResourceId, bundle);
    }

    private Fragment createFragment(NavigationItem navigationItem) {
        Fragment fragment = null;
        try {
            // Calls the class's no-argument constructor by reflection; on InstantiationException
            // or IllegalAccessException the trace is printed, null is returned, and loadFragment
            // stops.
            fragment = (Fragment) navigationItem.getClazz().newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    private void navigateToScreen(
            NavigationItem navigationItem, Context context, int containerResourceId,
            Bundle bundle) {
        Log2.verbose("NavigationManager", "[navigateToScreen] #nav; item: %s, bundle: %s",
                navigationItem, bundle);
        // A fragment gets the bundle directly; an activity gets it through passedArguments, which
        // loadActivity reads and then clears.
        if (navigationItem.getIsFragment()) {
            loadFragment(navigationItem, context, containerResourceId, bundle);
        } else {
            passedArguments = bundle;
            loadActivity(navigationItem, context);
        }
    }

    private void loadFragment(
            final NavigationItem navigationItem, Context context, int containerResourceId,
            Bundle bundle) {

        Fragment fragment = createFragment(navigationItem);

        Log2.warn("NavigationManager",
                "[loadFragment] #nav; item: NavigationItem(title=%s), bundle: %s, fragment: %s",
                navigationItem.getTitle(), bundle, fragment);

        // if we created a fragment
        if (fragment == null) {
            return;
        }

        // A null bundle leaves the new fragment with no arguments.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        // if the context is an AppCompatActivity
        if (context instanceof AppCompatActivity) {
            // Any other kind of context skips the transaction and also leaves passedArguments as
            // it was.
            AppCompatActivity activity = (AppCompatActivity) context;

            // and it is not finishing
            // and it is not destroyed
            if (activity.isFinishing() == false && activity.isDestroyed() == false) {

                final FragmentManager fm = activity.getSupportFragmentManager();
                // The container's fragment carries its item id as its tag, set by replace below,
                // so the tag shows whether a menu screen is showing.
                final Fragment currentFragment = fm.findFragmentById(containerResourceId);

                // if our new item is a menu item, and
                // if our current fragment is not a menu item
                if (isMenuItem(navigationItem.getId()) && isMenuItem(
                        currentFragment != null ? currentFragment.getTag() : null) == false) {

                    // then pop back stack

                    Log2.warn("NavigationManager", "[loadFragment] #nav; clear back stack; "
                            + "new fragment is a menu Item and existing fragment is not");

                    // The count is read once because each popBackStackImmediate shrinks it; for
                    // example, 3 entries give three pops and an empty stack before the menu
                    // fragment goes in.
                    int bsCount = fm.getBackStackEntryCount();
                    for (int i = 0; i < bsCount; ++i) {
                        fm.popBackStackImmediate();
                    }
                }

                // now show our fragment
                FragmentTransaction ft = fm.beginTransaction();
                // Replacing with the item id as tag is what lets the next load test isMenuItem on
                // the current fragment; the replace is not added to the back stack.
                ft.replace(containerResourceId, fragment, navigationItem.getId());
                // commitAllowingStateLoss also commits after the activity has saved its state, and
                // executePendingTransactions applies it at once, before loading is cleared.
                ft.commitAllowingStateLoss();
                fm.executePendingTransactions();
                setLoading(false);
            }
            // Cleared even when the activity is finishing, so the arguments are not reused by a
            // later navigation.
            passedArguments = null;
        }
    }

    private boolean isMenuItem(String id) {
        return StringResources.isMenuItem(id);
    }

    /**
     * Hands the item to the listener's onItemLogged; with no listener it only writes the log line.
     */
    public void logMParticleEvent(NavigationItem navigationItem) {
        Log2.verbose("NavigationManager", "[logMParticleEventsByIdx] #nav; item: %s",
                navigationItem);
        final NavigationListener curListener = listener;
        if (curListener != null) {
            curListener.onItemLogged(navigationItem);
        }
    }

    private void loadActivity(NavigationItem navigationItem, Context context) {
        // Uses the pending arguments, which navigateToScreen sets to its bundle.
        Bundle bundle = passedArguments;
        Class<?> c = navigationItem.getClazz();
        // Explicit intent for the item's class, with the bundle's extras copied in when a bundle
        // is pending.
        Intent in = new Intent(context, c);
        if (bundle != null) {
            in.putExtras(bundle);
        }

        Log2.warn("NavigationManager", "[loadActivity] #nav; item: %s, bundle: %s, activity: %s",
                navigationItem, bundle, c);
        context.startActivity(in);
        // Cleared after the launch so a later navigateToIndex does not send these arguments again.
        passedArguments = null;
    }

    private void selectFirstItem(NavigationItemCollection items) {
        items.selectIfAllowedByIdx(0);
    }
    //</editor-fold>

    //<editor-fold desc="Getters">
    public NavigationItemCollection getNavigationItems() {
        return this.navigationItems;
    }

    public int getCurrentIdx() {
        return this.currentIdx;
    }

    @NonNull
    public FragmentBuilder getFragmentBuilder() {
        // Throws when setFragmentBuilder was never called, so callers never get null from this
        // @NonNull getter.
        if (this.fragmentBuilder == null) {
            throw new IllegalStateException("fragmentBuilder must not be null");
        }
        return this.fragmentBuilder;
    }

    @NonNull
    public IntentFactory getFeatureIntentBuilder() {
        // Throws when setFeatureIntentBuilder was never called.
        if (this.featureIntentBuilder == null) {
            throw new IllegalStateException("featureIntentBuilder must not be null");
        }
        return this.featureIntentBuilder;
    }

    public String getSelectedId() {
        return this.selectedId;
    }

    public boolean isLoading() {
        return this.loadingFragment;
    }

    public ScreenClassProvider getClassProvider() {
        return classProvider;
    }

    public Bundle getPassedArguments() {
        Log2.verbose("NavigationManager", "[getPassedArguments] #nav; passedArguments: %s",
                passedArguments);
        // Never returns null: with no pending arguments it returns a new empty Bundle, which is
        // not stored.
        return passedArguments == null ? new Bundle() : passedArguments;
    }
    //</editor-fold>

    //<editor-fold desc="Setters">

    public void setPassedArguments(Bundle passedArguments) {
        Log2.verbose("NavigationManager", "[setPassedArguments] #nav; passedArguments: %s",
                passedArguments);
        this.passedArguments = passedArguments;
    }

    public void setAuthenticated2(boolean boolAuthenticated) {
        this.authenticated = boolAuthenticated;
        // Also passes the flag to the item collection, so loadMenu must have run first.
        getNavigationItems().setAuthenticated(this.authenticated);
    }

    public void selectItemById(String id) {
        // An unknown id is ignored and the selection is unchanged.
        NavigationItem currentItem = getNavigationItems().getById(id);
        if (currentItem == null) {
            return;
        }

        if (currentItem.isAllowedToSelect()) {
            this.selectedId = id;
            // Clears every item before selecting this one, so the collection holds only this
            // selection and selectedId matches it.
            getNavigationItems().deselectAll();
            currentItem.selectIfAllowed();
        }
    }

    public void setFragmentBuilder(FragmentBuilder fragmentBuilder) {
        this.fragmentBuilder = fragmentBuilder;
    }

    public void setFeatureIntentBuilder(IntentFactory featureIntentBuilder) {
        this.featureIntentBuilder = featureIntentBuilder;
    }

    public void setClassProvider(ScreenClassProvider provider) {
        this.classProvider = provider;
    }

    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    /**
     * onItemSelected fires on every selectItemAtIndex call, shouldNavigate decides whether a
     * screen loads, and onItemLogged fires from logMParticleEvent.
     */
    public interface NavigationListener {
        void onItemSelected(NavigationItem navigationItem);

        boolean shouldNavigate(NavigationItem navigationItem);

        void onItemLogged(NavigationItem navigationItem);
    }
    //</editor-fold>
}
