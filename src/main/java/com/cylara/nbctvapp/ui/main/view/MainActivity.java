/*
 * Hosts the main TV screen: a top menu of seven item views, each tied to a menu key, and a content
 * frame that shows the fragment for the selected key. The view model's live data drives the menu.
 * Menu events collapse, expand, hide or retitle it, the selected key swaps the content fragment
 * through the router, and the focused key moves focus. Focus search listeners move D-pad focus
 * between the content and the menu. Deep links arrive through the launch intent after post-create
 * or through onNewIntent. Each one either starts another activity or stores a bundle and selects a
 * menu key, so the next fragment built receives that bundle as its arguments.
 */
package com.cylara.nbctvapp.ui.main.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.Process;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.messages.AuthenticationStatusMessage;
import com.cylara.commonui.analytics.AnalyticsTracker;
import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.commonui.components.base.fragment.BaseFragment;
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import app.binding5.DialogForceUpdateBinding;
import app.deeplink.DeepLinkPayload;
import com.cylara.commonui.deeplinks.DeepLinkIntent;
import com.cylara.commonui.deeplinks.DeepLinkIntentForResult;
import com.cylara.commonui.deeplinks.DeepLinkManager;
import com.cylara.commonui.dialog.NBCDialog;
import app.device3.AppLaunchPrefs;
import app.device3.AuthenticationUtils;
import app.device3.StoreIntentHelper;
import app.device3.FontUtils;
import app.logging.Log2;
import app.config2.EnvConfig;
import com.cylara.logic.dataaccess.preferences.PreferencesStore;
import app.core.manager.NavigationManager;
import com.cylara.logic.model.DialogModel;
import com.cylara.logic.model.ForceUpdateModel;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.activity.DeepLinkActivity;
import com.cylara.nbctvapp.base.fragment.BackPressHandler;
import com.cylara.nbctvapp.databinding.MainScreenBinding;
import com.cylara.nbctvapp.ui.about.view.AboutFragment;
import com.cylara.nbctvapp.ui.faq_contactUs.view.FAQContactUsFragment;
import com.cylara.nbctvapp.ui.home.view.HomeFragment;
import com.cylara.nbctvapp.ui.language.view.LanguageFragment;
import app.dralerel.MenuEvent;
import com.cylara.nbctvapp.ui.main.helper.MenuItem2;
import com.cylara.nbctvapp.ui.main.helper.MenuItemView;
import com.cylara.nbctvapp.ui.main.viewmodel.MainViewModel2;
import com.cylara.nbctvapp.ui.myprofile.view.MyProfileFragment;
import com.cylara.nbctvapp.ui.networks.view.NetworksFragment;
import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment;
import com.cylara.nbctvapp.ui.search.view.TVSearchFragment;
import com.cylara.nbctvapp.ui.settings.SettingsFragment;
import com.cylara.nbctvapp.ui.shows.view.ShowsFragment;
import com.cylara.nbctvapp.utils.ViewStateBindings;
import app.wiring.AppFragmentFactory;
import com.nbcu.tve.bravotv.androidtv.R;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends ToolbarBindingActivity<MainScreenBinding, MainViewModel2> {
  /**
   * Request code compared in onActivityResult; a RESULT_OK result for it opens the deep-link error
   * dialog.
   */
  public static int exitRequestCode = 1;
  private static final String TAG = "MainActivity";
  private static final String APP_EXIT_TAG = "APP_EXIT_TAG";
  private static final String DIALOG_EXIT_TAG = "DIALOG_EXIT_TAG";
  private static final String DEEP_LINK_EXTRA = "deep_link_extra";
  private static final String PROCESS_ID = "process_id";
  /**
   * Static, so it is shared by every instance: it is set true once post-create runs and reset in
   * exitApp.
   */
  private static boolean isPostCreated = false;
  /**
   * Guards the collapse and expand animations. collapseAllMenuItems sets it true, and it becomes
   * false only when the delayed expand callback runs.
   */
  public boolean isMenuCollapsed;
  /**
   * onKeyDown offers each key to this first; a true return consumes the key.
   */
  KeyDownPressedEvent keyDownPressedEvent;
  /**
   * Held only when onPostCreateExtra receives a non-null bundle; initAppServices tracks a launch
   * only while this is null.
   */
  private Bundle savedInstanceState;
  private String deepLinkExtra = "";
  private NBCDialog appExitDialog;
  /**
   * List order matters: an item's index sets its stagger in the collapse and expand animations.
   */
  private List<MenuItemView> menuItems = new ArrayList<>();
  /**
   * Set by prepareMenuItemSwitch on each selection; the focus listener and the expand callback
   * read it to put focus back on the selected item.
   */
  private MenuItemView currentMenuItem;
  /**
   * True between an in-app deep link choosing a menu key and its fragment being shown;
   * openDeepLink ignores new links while it is set.
   */
  private transient boolean isDeepLinkPending = false;
  /**
   * Arguments waiting for the next fragment built in selectFragmentForMenuItem, which uses them
   * once and then sets the field to null.
   */
  private Bundle deepLinkBundle;
  private NBCDialog deepLinkErrorDialog;
  private AlertDialog forceUpdateDialog;

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The deep-link extra survives recreation and is read back in onPostCreateExtra.
    outState.putString(DEEP_LINK_EXTRA, deepLinkExtra);
    outState.putInt(PROCESS_ID, Process.myPid());
  }

  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Initial navigation waits until post-create, so it runs after onCreate has finished its
    // setup.
    isPostCreated = true;
    handleInitialNavigation(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // While the stored flag is true, each resume shows the sign-out dialog.
    if (PreferencesStore.getSharedPreferences().getBoolean("signOutDialog", false)) {
      AuthenticationUtils.showSignOutDialog(this);
    }
    AnalyticsTracker.INSTANCE.trackActivity(this);
    // Checked on every resume, so a required update blocks the screen again whenever the user
    // returns.
    showForceUpdateDialog();
    // The view model may not exist yet on resume; when it does, the logo state is refreshed and
    // pending in-app messages are handled.
    if (viewModel != null) {
      viewModel.updateImage(true);
      viewModel.handleInAppBlastMessages();
    }
  }

  @Override
  protected void onViewModelReady() {
    // Observers attach only once the view model exists, because each one reads live data from it.
    subscribeToObservers();
  }

  private void dismissDeepLinkErrorDialog() {
    if (deepLinkErrorDialog != null) {
      deepLinkErrorDialog.dismiss();
      // Clearing the field lets showDeepLinkErrorDialog create a new dialog next time.
      deepLinkErrorDialog = null;
    }
  }

  private void dismissAppExitDialog() {
    if (appExitDialog != null) {
      appExitDialog.dismiss();
    }
  }

  private void handleInitialNavigation(final Bundle savedInstanceState) {
    Log2.debug(TAG, "[selectHomeOrFollowDeeplink] #deepLink; savedInstance: %s", savedInstanceState);
    // A launch intent with link data is routed through onNewIntent, unless an update is required.
    // A fresh start without a link selects HOME. A recreation without a link selects nothing here,
    // and the restored state stays as it is.
    if (DeepLinkManager.hasData(getIntent()) && !isForceUpdateNeeded()) {
      Log2.debug(TAG, "[selectHomeOrFollowDeeplink] #deepLink; intent data is available");
      onNewIntent(getIntent());
    } else if (savedInstanceState == null) {
      Log2.debug(TAG, "[selectHomeOrFollowDeeplink] #deepLink; select home");
      viewModel.selectMenuItem(MenuItem2.HOME, false);
    }
  }

  @Override
  protected void onAuthRefresh(boolean isSignedIn) {
    super.onAuthRefresh(isSignedIn);
    // The sign-in state is passed straight to updateImage.
    viewModel.updateImage(isSignedIn);
  }


  private void showAppExitDialog() {
    boolean isBackPressed = false;
    // The flag ends up holding the answer of the last BackPressHandler found in the manager's
    // list. With no such fragment it stays false and no dialog is shown. Example: with fragments
    // [handler answering true, plain fragment], the flag is true and the dialog opens.
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      if (fragment instanceof BackPressHandler) {
        isBackPressed = ((BackPressHandler) fragment).isBackHandled();
      }
    }
    if (isBackPressed) {
      appExitDialog = new NBCDialog(createAppExitDialogModel());
      // Retaining the dialog fragment keeps it alive across configuration changes.
      appExitDialog.setRetainInstance(true);
      appExitDialog.show(getSupportFragmentManager(), APP_EXIT_TAG);
    }
  }

  private void showForceUpdateDialog() {
    // Showing only when no dialog exists or the last one is hidden stops repeated resumes from
    // stacking dialogs.
    if (isForceUpdateNeeded() && (forceUpdateDialog == null || !forceUpdateDialog.isShowing())) {
      ViewGroup content = findViewById(android.R.id.content);
      // The first child of the content view serves only as the parent for layout parameters;
      // attachToRoot is false, so nothing is added to it.
      ViewGroup rootView = (ViewGroup) content.getChildAt(0);
      DialogForceUpdateBinding dialogBinding = DataBindingUtil.inflate(
        LayoutInflater.from(this),
        R.layout.dialog_force_update,
        rootView,
        false
      );
      // The layout binds the same session config that isForceUpdateNeeded checks.
      dialogBinding.setModel(EnvConfig.getInstance().getSessionConfig());
      dialogBinding.setClickListener(this::onForceUpdateClicked);
      // The forced-update dialog cannot be cancelled, and it is shown on resume when none is
      // already showing while the update is still needed.
      forceUpdateDialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).setCancelable(false).create();
      forceUpdateDialog.show();
    }
  }

  private DialogModel createAppExitDialogModel() {
    // Title, no message, cancel and confirm labels, and a callback that either dismisses the
    // dialog or shuts the app down.
    return new DialogModel(
      getResources().getString(R.string.app_exit_title),
      null,
      getResources().getString(R.string.app_exit_cancel),
      getResources().getString(R.string.app_exit_confirm),
      createAppExitCallback()
    );
  }

  private DialogModel createDeepLinkErrorDialogModel() {
    // Only one button label is given and the fourth slot is null; both callbacks just dismiss the
    // dialog.
    return new DialogModel(
      getResources().getString(R.string.deep_link_video_not_available_title),
      getResources().getString(R.string.deep_link_video_not_available_message),
      getResources().getString(R.string.deep_link_video_not_available_button_title),
      null,
      createDeepLinkErrorCallback()
    );
  }

  private void subscribeToObservers() {
    // All three observers use this activity as the lifecycle owner, so they stop delivering when
    // it is destroyed.
    subscribeToMenuEvents();
    subscribeToMenuItemChange();
    subscribeToMenuFocus();
  }

  private void subscribeToMenuEvents() {
    viewModel.getMenuEvents().getMenuEvents().observe(this, this::onMenuEvent);
  }

  private void subscribeToMenuFocus() {
    viewModel.getMenuItemKeyLiveData().observe(this, this::onMenuFocusChanged);
  }

  @Override
  protected void initAppServices() {
    super.initAppServices();
    // Recreations skip launch tracking; only a run without a held saved state counts as a launch.
    if (savedInstanceState == null) {
      trackAppLaunch();
    }
  }

  private void subscribeToMenuItemChange() {
    viewModel.getSelectedMenuItemLiveData().observe(this, this::onMenuItemChanged);
  }

  private MenuItemView findMenuItemByKey(MenuItem2 menuItem) {
    // Linear search by enum identity; a null key or one not in the list returns null.
    for (MenuItemView menuItemView : menuItems) {
      if (menuItemView.getMenuItem() == menuItem) {
        return menuItemView;
      }
    }
    return null;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The request code of a for-result deep link (see launchDeepLinkIntent) comes back here;
    // RESULT_OK for exitRequestCode means the linked video could not be shown.
    if (requestCode == exitRequestCode && resultCode == Activity.RESULT_OK) {
      showDeepLinkErrorDialog();
    }
    // Request codes 30 or 10 with result code 20 and a non-null video extra replay that video
    // through the router.
    if ((requestCode == 30
      || requestCode == 10)
      && resultCode == 20
      && data != null
      && data.getParcelableExtra("video") != null) {
      playDeepLinkVideo(data);
    }
  }

  @Override
  public void onBackPressed() {
    // Any fragment that has not handled back consumes the press, and nothing else happens.
    if (hasUnfinishedFragment()) {
      return;
    }
    // Order of cases: a settings sub-screen is popped and the menu restored. With no selection or
    // on HOME, the exit dialog is offered. On any other key the app returns to HOME. Example: on
    // SHOWS with the menu hidden, back restores the menu and selects HOME; a second back on HOME
    // opens the exit dialog.
    if (isPrimaryFragmentShown()) {
      popFragmentBackStack();
      resetMenuState();
    } else if (viewModel.getSelectedKey() == null) {
      showAppExitDialog();
    } else {
      switch (viewModel.getSelectedKey()) {
        case HOME:
          showAppExitDialog();
          break;
        default:
          if (viewModel.getMenuEvents().getCurrentEvent() == MenuEvent.HIDE_MENU) {
            viewModel.getMenuEvents().restoreMenu();
          }
          viewModel.selectMenuItem(MenuItem2.HOME, false);
          break;
      }
    }
  }

  private void resetMenuState() {
    viewModel.getMenuEvents().restoreMenu();
  }

  private boolean isPrimaryFragmentShown() {
    // True only when the content frame holds one of the four settings sub-screens and that
    // fragment is added. An empty frame fails every instanceof test, so isAdded is never called on
    // null.
    return (
      getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof LanguageFragment
        || getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof MyProfileFragment
        || getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof FAQContactUsFragment
        || getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof AboutFragment
    )
      && getSupportFragmentManager().findFragmentById(R.id.contentFrame).isAdded();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    Intent intent = getIntent();
    Log2.debug(TAG, "[onCreate] #deepLink; intent: %s, savedInstanceState: %s,\n    extras: %s, data: %s",
      intent, savedInstanceState, (intent != null ? intent.getExtras() : null), (intent != null ? intent.getData() : null));
    // The factory must be set before super.onCreate so fragments restored during recreation are
    // built by it.
    getSupportFragmentManager().setFragmentFactory(new AppFragmentFactory());
    super.onCreate(savedInstanceState);
    // The menu list wraps binding views, so it is built after the base onCreate has run.
    buildMenuItems();
    // In leanback's BrowseFrameLayout, a returned view receives focus and null lets the default
    // focus search go on.
    getBinding().mainFrame.setOnFocusSearchListener(new BrowseFrameLayout.OnFocusSearchListener() {
      @Override
      public View onFocusSearch(View focused, int direction) {
        // Moving down while the menu is shown hides and collapses it. On HOME focus stays where it
        // is. Other keys fall through to the checks below, which return null for down, so default
        // search picks the target.
        if (direction == View.FOCUS_DOWN && viewModel.getNavigationVisible().get()) {
          resetMenuFocusState();
          if (viewModel.getSelectedKey() == MenuItem2.HOME) {
            return focused;
          }
        } else if (direction == View.FOCUS_UP && focused.getId() == R.id.content_container && !viewModel.getNavigationVisible().get()) {
          MenuItemView itemView = findMenuItemByKey(viewModel.getSelectedKey());
          if (itemView != null) {
            return itemView.getView();
          }
          return focused;
        }
        View menuContainer = focused.getRootView().findViewById(R.id.menu_container);
        // The menu counts as visible only when it both holds focus and is VISIBLE.
        boolean isMenuVisible = menuContainer.findFocus() != null && menuContainer.getVisibility() == View.VISIBLE;
        // Moving up from elsewhere opens the menu when shouldInterceptFocus allows it. This relies
        // on currentMenuItem having been set by an earlier selection.
        if (!isMenuVisible && direction == View.FOCUS_UP && shouldInterceptFocus(focused)) {
          if (!viewModel.isMenuOpened()) {
            viewModel.getMenuEvents().expandMenu();
          }
          viewModel.setNavigationVisible(true);
          focusMenuItemView(currentMenuItem.getMenuItem());
          return currentMenuItem.getView();
        }
        return null;
      }
    });
    getBinding().menuContainer.setOnFocusSearchListener(new BrowseFrameLayout.OnFocusSearchListener() {
      @Override
      public @Nullable
      View onFocusSearch(View focused, int direction) {
        // Left on the first menu item returns the item itself, so focus cannot leave the menu's
        // left edge.
        if (focused.getId() == com.cylara.cpc.core.R.id.home && direction == View.FOCUS_LEFT) {
          return focused;
        }
        return null;
      }
    });
    getBinding().menuContainer.setOnChildFocusListener(new BrowseFrameLayout.OnChildFocusListener() {
      @Override
      public void onRequestChildFocus(View focused, View child) {
        Log.d("focusDebug", "onRequestChildFocus");
      }

      @Override
      public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // Returning false leaves the default descendant focus handling in place.
        return false;
      }
    });
  }

  private void buildMenuItems() {
    // Clearing first keeps a rebuild from adding the seven items twice.
    menuItems.clear();
    menuItems.add(new MenuItemView(getBinding().home, MenuItem2.HOME));
    menuItems.add(new MenuItemView(getBinding().shows, MenuItem2.SHOWS));
    menuItems.add(new MenuItemView(getBinding().live, MenuItem2.LIVE));
    menuItems.add(new MenuItemView(getBinding().networks, MenuItem2.NETWORKS));
    menuItems.add(new MenuItemView(getBinding().more, MenuItem2.MORE));
    menuItems.add(new MenuItemView(getBinding().peacock, MenuItem2.PEACOCK));
    menuItems.add(new MenuItemView(getBinding().search, MenuItem2.SEARCH));
  }

  private void onMenuExpandFinished() {
    isMenuCollapsed = false;
    // Runs 400 ms after expandAllMenuItems starts. Focus returns to the current item only if the
    // menu is still meant to be visible.
    MenuItem2 menuItemKey = currentMenuItem.getMenuItem();
    if (menuItemKey != null && viewModel.getNavigationVisible().get()) {
      focusMenuItemView(menuItemKey);
    }
  }

  // Outside the live screen focus always moves up into the menu; on it, the guide decides.
  private boolean shouldInterceptFocus(View focused) {
    // On LIVE, or with no selection, this returns (guide sheet focused and visible while the guide
    // title is hidden) or (guide title visible and focused). Example: sheet focused and title
    // hidden gives true. Title visible but unfocused with the sheet focused gives false. Neither
    // view present gives false.
    if (viewModel.getSelectedKey() == null || viewModel.getSelectedKey().equals(MenuItem2.LIVE)) {
      View guideTitleContainer = focused.getRootView().findViewById(R.id.guide_title_container);
      View guideSheet = focused.getRootView().findViewById(R.id.guide_sheet);
      boolean isGuideTitleVisible = guideTitleContainer != null && guideTitleContainer.getVisibility() == View.VISIBLE;
      boolean isGuideTitleContainerFocused =
        isGuideTitleVisible && guideTitleContainer.findFocus() != null;
      boolean isGuideSheetVisibleAndFocused =
        guideSheet != null && guideSheet.findFocus() != null && guideSheet.getVisibility() == View.VISIBLE;
      boolean isGuideSheetShow = !(isGuideSheetVisibleAndFocused && !isGuideTitleVisible);
      return !isGuideSheetShow || isGuideTitleContainerFocused;
    }
    return true;
  }

  public void exitApp() {
    // The static flag is reset so post-create state is not carried into another instance.
    isPostCreated = false;
    Intent exitIntent = new Intent(getApplicationContext(), DeepLinkActivity.class);
    // CLEAR_TOP with the exit extra hands exiting to DeepLinkActivity, and this activity then
    // finishes itself.
    exitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    exitIntent.putExtra("exit", true);
    Log2.debug(TAG, "[exitApp] #appConfig; intent: %s", exitIntent);
    startActivity(exitIntent);
    finish();
  }

  private boolean isForceUpdateNeeded() {
    ForceUpdateModel forcedUpdate = EnvConfig.getInstance().getSessionConfig();
    // An update is needed only when a session config exists and it reports the current version as
    // too old.
    return forcedUpdate != null && forcedUpdate.isUpdateNeeded(EnvConfig.getInstance().getVersion());
  }

  private boolean isMenuItemSelected(MenuItemView menuItem) {
    // Enum identity; a null selected key matches no item.
    return viewModel.getSelectedKey() == menuItem.getMenuItem();
  }

  @Override
  protected Class getViewModelClass() {
    return MainViewModel2.class;
  }

  private void requestViewFocus(View innerBox) {
    innerBox.requestFocus();
  }

  @NonNull
  private DialogModel.DialogCallback createAppExitCallback() {
    // Cancel only dismisses. Confirm dismisses first, then destroys the config and cloud-path
    // singletons before exitApp finishes the activity.
    return new DialogModel.DialogCallback() {
      @Override
      public void nbcDialogCancelCallback() {
        dismissAppExitDialog();
      }

      @Override
      public void nbcDialogConfirmCallback() {
        dismissAppExitDialog();
        EnvConfig.getInstance().destroy();
        CloudPathManager.getInstance().destroy();
        exitApp();
      }
    };
  }

  @NonNull
  private DialogModel.DialogCallback createDeepLinkErrorCallback() {
    return new DialogModel.DialogCallback() {
      @Override
      public void nbcDialogCancelCallback() {
        dismissDeepLinkErrorDialog();
      }

      @Override
      public void nbcDialogConfirmCallback() {
        dismissDeepLinkErrorDialog();
      }
    };
  }

  private void handleMenuEvent(MenuEvent event) {
    // The title events set or clear the toolbar's secondary title. Events not listed are ignored.
    switch (event) {
      case FOCUS_MENU:
        focusSelectedMenuItem();
        break;
      case COLLAPSE_MENU:
        // The refresh acts only when the menu is already collapsed. On a first collapse
        // collapseAllMenuItems does the work; on later collapse events the refresh reapplies the
        // current selection.
        refreshCollapsedMenuSelection();
        collapseAllMenuItems(false);
        break;
      // Same as COLLAPSE_MENU, except that true is passed on to updateImage.
      case COLLAPSE_MENU_SHOW_MVPD_LGOO:
        refreshCollapsedMenuSelection();
        collapseAllMenuItems(true);
        break;
      case EXPAND_MENU:
        expandAllMenuItems();
        break;
      case HIDE_MENU:
        // Hides the menu container; the search header appears only while the search fragment is
        // shown.
        updateMenuVisibility();
        break;
      case SHOW_MENU:
        showMenuContainer();
        break;
      case LANGUAGE_TITLE:
        setToolbarTitle(getResources().getString(R.string.settings_item_app_language));
        break;
      case MY_PROFILE_TITLE:
        setToolbarTitle(getResources().getString(R.string.settings_my_profile));
        break;
      case FAQ_TITLE:
        setToolbarTitle(getResources().getString(R.string.settings_faq));
        break;
      case CONTACT_US_TITLE:
        setToolbarTitle(getResources().getString(R.string.settings_contact_us_title));
        break;

      case ABOUT_TITLE:
        setToolbarTitle(getResources().getString(R.string.settings_about));
        break;
      case CLEAR_SECONDARY_TITLE:
        clearToolbarTitle();
        break;
      default:
        break;
    }
  }

  private void handleMenuItemSelected(MenuItem2 menuItem) {
    // A null key from the live data is ignored.
    if (menuItem == null) {
      return;
    }
    // The previous item must be restyled before currentMenuItem is replaced, so this runs before
    // the fragment is created.
    prepareMenuItemSwitch(menuItem);
    selectFragmentForMenuItem(menuItem);
  }

  // 287 is the data binding variable id of the secondary title
  private void setToolbarTitle(String title) {
    getBinding().setVariable(287, title);
  }

  private boolean hasUnfinishedFragment() {
    // Any BackPressHandler answering false counts as unfinished, so the press goes no further.
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      if (fragment instanceof BackPressHandler && !((BackPressHandler) fragment).isBackHandled()) {
        return true;
      }
    }
    return false;
  }

  private void clearToolbarTitle() {
    getBinding().setVariable(287, null);
  }

  private void focusMenuItemView(MenuItem2 menuItem) {
    // Null keys, and keys without a case, leave focus unchanged.
    if (menuItem == null) {
      return;
    }
    switch (menuItem) {
      case HOME:
        requestViewFocus(getBinding().home);
        break;
      case SHOWS:
        requestViewFocus(getBinding().shows);
        break;
      case LIVE:
        requestViewFocus(getBinding().live);
        break;
      case NETWORKS:
        requestViewFocus(getBinding().networks);
        break;
      case MORE:
        requestViewFocus(getBinding().more);
        break;
      case PEACOCK:
        requestViewFocus(getBinding().peacock);
        break;
      case SEARCH:
        requestViewFocus(getBinding().search);
        break;
      default:
        break;
    }
  }

  private void updateMenuVisibility() {
    if (isSearchFragmentShown()) {
      getBinding().searchHeader.setVisibility(View.VISIBLE);
    } else {
      getBinding().searchHeader.setVisibility(View.GONE);
    }
    // The menu container is hidden in every case.
    getBinding().menuContainer.setVisibility(View.GONE);
  }

  private boolean isSearchFragmentShown() {
    return getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof TVSearchFragment
      && getSupportFragmentManager().findFragmentById(R.id.contentFrame).isAdded();
  }

  private void updateMenuItemTitleStyle(MenuItem2 menuItem) {
    MenuItemView menuItemView = findMenuItemByKey(menuItem);
    // Only text items are restyled: a focused one becomes bold, and otherwise setTextStyle is
    // applied with true.
    if (menuItemView != null && menuItemView.getView() != null && menuItemView.getView() instanceof TextView) {
      if (menuItemView.getView() instanceof ImageView) {
        return;
      }
      TextView textView = (TextView) menuItemView.getView();
      if (textView == null) return;
      if (textView.isFocused()) {
        ViewStateBindings.setTextBold(textView);
      } else {
        ViewStateBindings.setTextStyle(textView, true);
      }
    }
  }

  private void trackAppLaunch() {
    // Only launches without a data URI are logged here; launches with a URI are logged in
    // onNewIntent with the deep-link label.
    if (!hasLaunchData()) {
      app.analytics.AnalyticsTracker.setOpenAppType(AppLaunchPrefs.LAUNCH_LABEL);
      app.analytics.AnalyticsTracker.logLaunch(getApplicationContext());
    }
  }

  private boolean hasLaunchData() {
    return getIntent() != null && getIntent().getData() != null;
  }

  private void openAppUpdateStore() {
    StoreIntentHelper.openStore(this);
  }

  private void openDeepLink(String deepLinkPart1, String deepLinkPart2, String getDeepLinkPart3, boolean fromAlexa, boolean fromBranch) {
    // While an earlier in-app link waits for its fragment, new links are dropped.
    if (isDeepLinkPending) {
      return;
    }
    Log2.debug(TAG, "[openDeepLink] #deepLink; linkPart1: '%s', linkPart2: '%s', linkPart3: '%s', fromAlexa: %s, fromBranch: %s",
      deepLinkPart1, deepLinkPart2, getDeepLinkPart3, fromAlexa, fromBranch);
    // Only the first two parts and the source flags decide whether the link opens another
    // activity; the third part is used only in the bundle below.
    DeepLinkIntent deeplinkIntent = DeepLinkManager
      .getInstance()
      .createIntentForDeepLink(deepLinkPart1, deepLinkPart2, fromAlexa, fromBranch, this);
    if (deeplinkIntent != null) {
      Log2.info(TAG, "[openDeepLink] #deepLink; deeplinkIntent: %s, data: %s, component: %s",
        deeplinkIntent, deeplinkIntent.getIntent().getData(), deeplinkIntent.getIntent().getComponent());
      launchDeepLinkIntent(deeplinkIntent);
    } else {
      // With no activity to start, the link stays in-app. The bundle is stored, the flag set, and
      // the key derived from the first part selected. That selection reaches
      // selectFragmentForMenuItem through the selected-key live data, which attaches the bundle
      // and clears the flag.
      deepLinkBundle = DeepLinkManager.createDeepLinkBundle(deepLinkPart1, deepLinkPart2, getDeepLinkPart3);
      Log2.debug(TAG, "[openDeepLink] #deepLink; deepLinkBundle: %s", deepLinkBundle);
      isDeepLinkPending = true;
      MenuItem2 menuItemKey = MenuItem2.getMenuItemKeyFromLink(deepLinkPart1);
      viewModel.selectMenuItem(menuItemKey, false);
    }
  }

  private void onMenuFocusChanged(MenuItem2 menuItem) {
    Log2.debug(TAG, "top nav focus subscribeToMenuItemEvents (Focused) : %s, state of menu: %s", menuItem, viewModel.getMenuEvents().getCurrentEvent());
    focusMenuItemView(menuItem);
  }

  private void onForceUpdateClicked(View view) {
    openAppUpdateStore();
  }

  private void onMenuEvent(MenuEvent menuEvent) {
    handleMenuEvent(menuEvent);
  }

  private void onMenuItemChanged(MenuItem2 menuItem) {
    handleMenuItemSelected(menuItem);
  }

  private void showFragment(Fragment fragment) {
    viewModel.getRouter().showFragment(fragment);
  }

  private void selectFragmentForMenuItem(MenuItem2 menuItem) {
    // The in-app message flag is reset on every switch and set again only for NETWORKS.
    viewModel.setInAppBlastShown(false);
    Fragment fragment;
    switch (menuItem) {
      case HOME:
        fragment = new HomeFragment();
        break;
      case SHOWS:
        fragment = new ShowsFragment();
        break;
      case LIVE:
        fragment = new LivePlayerFragment();
        break;
      case NETWORKS:
        viewModel.setInAppBlastShown(true);
        fragment = new NetworksFragment();
        break;
      case MORE:
        fragment = new SettingsFragment();
        break;
      case PEACOCK:
        // The brand entry is built by the shared fragment builder with fixed arguments instead of
        // a constructor.
        fragment = NavigationManager.getInstance().getFragmentBuilder().brandFragment("peacock", "Peacock", -1, -1, true);
        break;
      case SEARCH:
        fragment = new TVSearchFragment();
        break;
      default:
        fragment = new HomeFragment();
        break;
    }

    // Argument order: a pending deep-link bundle is attached first. A bundle held by the selected
    // menu item replaces it. Otherwise the attached arguments keep their reason, DEEP_LINK when a
    // link bundle was used. Fragments with no arguments get fresh NAVIGATION arguments. Example: a
    // link bundle with no item bundle gives the link bundle tagged DEEP_LINK.
    boolean isDeepLinkOpen = deepLinkBundle != null;
    if (deepLinkBundle != null) {
      Log2.info(TAG, "[openFragmentFromMenuItemKey] #nav; #deepLink; menuItemKey: %s, fragment: %s, deepLinkBundle: %s", menuItem, fragment, deepLinkBundle);
      BaseFragment.withOpenReason(deepLinkBundle, BaseFragment.OpenReason.DEEP_LINK);
      fragment.setArguments(deepLinkBundle);
      deepLinkBundle = null;
    }
    if (viewModel.getSelectedMenuItem().hasBundle()) {
      Bundle selectedBundle = viewModel.getSelectedMenuItem().getBundle();
      BaseFragment.withOpenReason(selectedBundle, BaseFragment.OpenReason.DEEP_LINK);
      Log2.info(TAG, "[openFragmentFromMenuItemKey] #nav; menuItemKey: %s, fragment: %s, selectedBundle: %s", menuItem, fragment, selectedBundle);
      fragment.setArguments(selectedBundle);
      // The item's bundle is cleared so it is used once only.
      viewModel.getSelectedMenuItem().clear();
    } else if (fragment.getArguments() != null) {
      Bundle bundle = fragment.getArguments();
      BaseFragment.withOpenReason(bundle, isDeepLinkOpen ? BaseFragment.OpenReason.DEEP_LINK : BaseFragment.OpenReason.NAVIGATION);
      Log2.info(TAG, "[openFragmentFromMenuItemKey] #nav; menuItemKey: %s, fragment: %s, selectedBundle: %s", menuItem, fragment, bundle);
      fragment.setArguments(bundle);
    } else {
      Log2.info(TAG, "[openFragmentFromMenuItemKey] #nav; menuItemKey: %s, fragment: %s", menuItem, fragment);
      fragment.setArguments(BaseFragment.createArguments(BaseFragment.OpenReason.NAVIGATION));
    }
    updateMenuItemTitleStyle(menuItem);
    showFragment(fragment);
    // The pending flag is cleared only after the fragment goes to the router, so a link arriving
    // mid-switch is dropped.
    isDeepLinkPending = false;
  }

  private void popFragmentBackStack() {
    // popBackStack queues the pop; it does not run synchronously.
    getSupportFragmentManager().popBackStack();
  }

  private void refreshCollapsedMenuSelection() {
    if (isMenuCollapsed) {
      // Runs only when already collapsed: the selected item is bolded if it is text, and every
      // item fades over 300 ms to alpha 1 if selected or 0 otherwise.
      for (int i = 0; i < menuItems.size(); i++) {
        MenuItemView menuItem = menuItems.get(i);
        if (isMenuItemSelected(menuItem)) {
          if (menuItem.getView() instanceof TextView) {
            ViewStateBindings.setTextBold(((TextView) menuItem.getView()));
          }
        }
        float alpha = isMenuItemSelected(menuItem) ? 1 : 0;
        Log2.verbose(TAG, "[refreshCollapsedSelectedMenuItem] menuItem: %s, isMenuItemSelected: %s, alpha: %s",
          menuItem.getMenuItem(), isMenuItemSelected(menuItem), alpha);
        menuItem.getView().animate().alpha(isMenuItemSelected(menuItem) ? 1 : 0).setDuration(300);
      }
    }
  }

  private void resetMenuFocusState() {
    // The menu is marked hidden before the collapse event is sent.
    viewModel.setNavigationVisible(false);
    viewModel.getMenuEvents().collapseMenu();
  }

  private void focusSelectedMenuItem() {
    // If the menu is already shown, focus is left where it is.
    if (viewModel.getNavigationVisible().get()) {
      return;
    }
    showMenuContainer();
    viewModel.setNavigationVisible(true);
    // Focus moves to the view whose key matches the selected key.
    for (MenuItemView menuItem : menuItems) {
      if (menuItem.getMenuItem() == viewModel.getSelectedKey()) {
        menuItem.getView().requestFocus();
      }
    }
  }

  private void resetMenuItemPosition(MenuItemView menuItem, int duration) {
    Log2.verbose(TAG, "[resetMenuItemPosition] menuItem: %s, duration: %s", menuItem.getMenuItem(), duration);
    float dx = 0;
    // Setting translationX back to 0 undoes the x shift from collapseMenuItem, so each item
    // returns to its layout position and full alpha.
    menuItem.getView().animate().translationX(dx).alpha(1).setDuration(duration);
  }

  private void prepareMenuItemSwitch(MenuItem2 menuItem) {
    // The menu is marked hidden on every selection change.
    viewModel.setNavigationVisible(false);
    resetPreviousMenuItemView();
    currentMenuItem = findMenuItemByKey(menuItem);
  }

  private void resetPreviousMenuItemView() {
    // Nothing changes when there is no previous item or it is still the selected key. A text item
    // gets the light font, and the two icon items get their unselected drawables.
    if (currentMenuItem == null || currentMenuItem.getMenuItem() == viewModel.getSelectedKey()) {
      return;
    }
    View menuItemView = currentMenuItem.getView();
    if (menuItemView instanceof TextView) {
      FontUtils.applyLightFont((TextView) menuItemView);
    } else if (menuItemView instanceof ImageView && currentMenuItem.getMenuItem() == MenuItem2.PEACOCK) {
      ((ImageView) menuItemView).setImageResource(R.drawable.peacock_preview_unselected);
    } else if (menuItemView instanceof ImageView && currentMenuItem.getMenuItem() == MenuItem2.SEARCH) {
      ((ImageView) menuItemView).setImageResource(R.drawable.ic_search_unselected);
    }
  }

  private void playDeepLinkVideo(@NonNull Intent data) {
    Parcelable videoParcel = data.getParcelableExtra("video");
    if (videoParcel != null) {
      // The video is unwrapped with Parceler, and its content position is passed for both position
      // arguments.
      Video video = Parcels.unwrap(videoParcel);
      int videoPosition = video.getContentPosition();
      viewModel.getRouter().openItem(video.getGuid(), null, videoPosition, video.getContentPosition(),
        video.getSponsorName(), video.getPlaylistMachineName(), video.getMachineName());
    }
  }

  @Subscribe
  public void handleAuthenticationStatusMessage(AuthenticationStatusMessage message) {
    onAuthRefresh(message.isAuthenticated());
  }

  @Override
  protected void onPostCreateExtra(Bundle savedInstanceState) {
    super.onPostCreateExtra(savedInstanceState);
    // A fresh start keeps the default empty extra and a null saved state.
    if (savedInstanceState != null) {
      this.savedInstanceState = savedInstanceState;
      deepLinkExtra = savedInstanceState.getString(DEEP_LINK_EXTRA);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.main_activity;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Keys the event consumes stop here; the rest go to the default handling.
    if (keyDownPressedEvent.dispatchKey(keyCode)) return true;
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    Log2.debug(TAG, "[onNewIntent] #deepLink; intent: %s\n    extras: %s, data: %s", intent,
      (intent != null ? intent.getExtras() : null), (intent != null ? intent.getData() : null));
    // Only intents with a data URI are handled, and none while an update is required.
    if (intent != null && intent.getData() != null && !isForceUpdateNeeded()) {
      String deepLinkPart1 = intent.getStringExtra("deep_link_part_1");
      String deepLinkPart2 = intent.getStringExtra("deep_link_part_2");
      String deepLinkPart3 = intent.getStringExtra("deep_link_part_3");
      boolean fromAlexa = intent.getBooleanExtra("from_alexa", false);
      boolean fromBranch = intent.getBooleanExtra("BRANCH LINK", false);
      // A link that came as the intent's data alone (no parts in the extras) is split into its parts here.
      DeepLinkPayload payload = deepLinkPart1 == null ? app.deeplink.DeepLinkManager.INSTANCE.parseDeepLink(intent) : null;
      // The parsed parts replace all three extras, including null ones.
      if (payload != null) {
        deepLinkPart1 = payload.getPart1();
        deepLinkPart2 = payload.getPart2();
        deepLinkPart3 = payload.getPart3();
      }
      Log2.verbose(TAG, "[onNewIntent] #deepLink; linkPart1: '%s', linkPart2: '%s', linkPart3: '%s', fromAlexa: %s, fromBranch: %s",
        deepLinkPart1, deepLinkPart2, deepLinkPart3, fromAlexa, fromBranch);
      // Without a first part nothing is opened, but the launch is still logged below.
      if (deepLinkPart1 != null) {
        app.analytics.AnalyticsTracker.setOpenAppType(AppLaunchPrefs.DEEP_LINK_LABEL);
        openDeepLink(deepLinkPart1, deepLinkPart2, deepLinkPart3, fromAlexa, fromBranch);
      }
      app.analytics.AnalyticsTracker.logLaunch(getApplicationContext());
    }
  }

  private void collapseAllMenuItems(boolean showMVPDLogo) {
    Log2.debug(TAG, "[collapseAllMenuItems] showMVPDLogo: %s, isMenuCollapsed: %s", showMVPDLogo, isMenuCollapsed);
    // Repeated collapse events are ignored until an expand finishes.
    if (isMenuCollapsed) {
      Log2.verbose(TAG, "[collapseAllMenuItems] rejected (already collapsed)");
      return;
    }
    // The flag is set before the animations start, so overlapping calls see the menu as collapsed.
    isMenuCollapsed = true;
    viewModel.updateImage(showMVPDLogo);
    showMenuContainer();
    for (int i = 0; i < menuItems.size(); i++) {
      // Staggered durations of i*20+300 ms: the seven items take 300, 320, … 420 ms.
      collapseMenuItem(menuItems.get(i), (i * 20) + 300);
    }
  }

  private void showMenuContainer() {
    // Any time the menu is shown, the search header is hidden.
    getBinding().searchHeader.setVisibility(View.GONE);
    if (getBinding().menuContainer.getVisibility() != View.VISIBLE) {
      getBinding().menuContainer.setVisibility(View.VISIBLE);
    }
  }

  private void collapseMenuItem(MenuItemView menuItem, int duration) {
    // Each item slides to home's current x, so home itself does not move. Only the selected item
    // stays visible.
    float homeX = getBinding().home.getX();
    float alpha = isMenuItemSelected(menuItem) ? 1 : 0;
    Log2.verbose(TAG, "[collapseMenuItem] menuItem: %s, duration: %s, homeX: %s, isMenuItemSelected: %s, alpha: %s",
      menuItem.getMenuItem(), duration, homeX, isMenuItemSelected(menuItem), alpha);
    menuItem.getView().animate().x(homeX).alpha(isMenuItemSelected(menuItem) ? 1 : 0).setDuration(duration);
  }

  private void expandAllMenuItems() {
    Log2.debug(TAG, "[expandAllMenuItems] isMenuCollapsed: %s", isMenuCollapsed);
    // Expanding an already expanded menu is ignored.
    if (!isMenuCollapsed) {
      Log2.verbose(TAG, "[expandAllMenuItems] rejected (already expanded)");
      return;
    }
    viewModel.updateImage(true);
    showMenuContainer();
    for (int i = 0; i < menuItems.size(); i++) {
      // The reverse stagger of 380 - i*20 ms gives 380 for the first item and 260 for the seventh.
      resetMenuItemPosition(menuItems.get(i), 380 - (i * 20));
    }
    // The 400 ms delay outlasts the longest 380 ms animation, so the collapsed flag clears and
    // focus returns only once every item is in place.
    new Handler().postDelayed(this::onMenuExpandFinished, 400);
  }

  private void launchDeepLinkIntent(DeepLinkIntent deepLinkIntent) {
    // A for-result link passes its own request code, so its result reaches onActivityResult.
    if (deepLinkIntent instanceof DeepLinkIntentForResult) {
      startActivityForResult(deepLinkIntent.getIntent(), ((DeepLinkIntentForResult) deepLinkIntent).getRequestCode());
    } else {
      startActivity(deepLinkIntent.getIntent());
    }
  }

  private void showDeepLinkErrorDialog() {
    // The deep-link error dialog is created only when none is currently tracked; the field is set
    // back to null when the dialog is dismissed.
    if (deepLinkErrorDialog == null) {
      deepLinkErrorDialog = new NBCDialog(createDeepLinkErrorDialogModel());
      deepLinkErrorDialog.setRetainInstance(true);
      deepLinkErrorDialog.show(getSupportFragmentManager(), DIALOG_EXIT_TAG);
    }
  }
}
