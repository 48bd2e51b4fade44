/*
 * Shows the settings list bound to SettingsViewModel and adapts the host activity's chrome to it.
 * onCreateView binds the view model and fragment, then either runs the OneTrustPrivacyPageImpl
 * page, whose callbacks feed the do-not-sell label back into the view model, or sets a default
 * label. onViewCreated styles the host toolbar, opens a deep-linked fragment when arguments are
 * present, and installs an insets listener that onDestroyView removes. onResume rebuilds the list
 * each time, so sign-in changes made elsewhere appear on return. The static binding adapter
 * renders HTML text in a WebView with a stylesheet chosen by screen size.
 */
package com.cylara.commonui.components.ui.settings;

import app.resources3.ColorIds;
import app.resources3.LayoutIds;
import app.resources3.RawIds;
import app.resources3.StringResources;
import app.resources3.ViewIds;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.commonui.components.base.fragment.BaseBindingFragment;
import com.cylara.commonui.components.ui.main.view.MainActivity;
import com.cylara.commonui.components.ui.networks.view.NetworksFragment;
import com.cylara.cpc.core.launchdarkly.LaunchDarklyManager;
import com.cylara.lib.onetrust.OneTrustPrivacyPageImpl;

import app.analytics.AnalyticsTracker;
import app.analytics.OmnitureManager;

import app.config2.EnvConfig;

import app.config5.DeviceType;

import analytics3.AppPrefs;

import app.logging.Log2;

import app.binding5.SettingsFragmentBinding;

import app.core.manager.LaunchDarklyManager2;
import app.core.manager.NavigationManager;

import app.device3.WindowUtils;

import app.cta.SettingsActions;

import settings.ui.SettingsAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.Unit;

public class SettingsFragment extends BaseBindingFragment<SettingsFragmentBinding, com.cylara.commonui.components.ui.settings.SettingsViewModel> {

    protected RecyclerView recyclerView;
    /**
     * While set, the next rebind opens the contact-us action once and then clears the flag.
     */
    private boolean needsAdapterRefresh = false;

    /**
     * The bound "url" value is inserted as the page's body markup, not loaded as an address; a
     * null value leaves the WebView untouched.
     */
    @BindingAdapter("url")
    public static void loadHtmlPage(WebView view, String url) {
        if (url != null) {
            view.setVerticalScrollBarEnabled(false);
            view.setHorizontalScrollBarEnabled(false);

            final BufferedReader reader = new BufferedReader(new InputStreamReader(view.getContext().getResources().openRawResource(getSettingsLayoutId(view.getContext()))));

            final StringBuilder sb = new StringBuilder();

            try {
                String curLine;
                // readLine drops line terminators, so the stylesheet is joined into one line. A
                // read error is printed, and whatever was read so far is still used.
                while ((curLine = reader.readLine()) != null) {
                    sb.append(curLine);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Wraps the stylesheet in a STYLE block in the head and places the bound text in the
            // body, with a UTF-8 content-type meta tag.
            final String htmlBody = new StringBuilder()
                    .append("<HTML><HEAD>")
                    .append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/> ")
                    .append("<STYLE type=\"text/css\">")
                    .append(sb.toString())
                    .append("</STYLE></HEAD><BODY>")
                    .append(url + "</BODY></HTML>")
                    .append("<br/><br/><br/>")
                    .toString();

            // Base64 encoding stops loadData from treating characters such as '#' and '%' in the
            // markup as URL escapes. The bytes come from the platform default charset, which is
            // UTF-8 on Android.
            view.loadData(Base64.encodeToString(htmlBody.getBytes(), Base64.DEFAULT),
                    "text/html; charset=utf-8",
                    "base64");
        }
    }

    /**
     * Handles #deeplink navigation to the networks or peacock fragment passed in the arguments bundle.
     */
    private void handleDeepLink() {
        // The "" defaults keep the equals checks below free of null. getArguments is non-null here
        // because onViewCreated calls this method only when hasArguments is true.
        String deepLinkToPt1 = getArguments().getString("DEEPLINK_TO", "");
        String deepLinkToPt2 = getArguments().getString("DEEPLINK_TO_PT_2", "");

        Log2.debug("SettingsFragment", "[deeplinkHandle] #deepLink; linkPart1: '%s', linkPart2: '%s'", deepLinkToPt1, deepLinkToPt2);

        if (deepLinkToPt1.equals("networks")) {
            final TextView toolbarTitle = getActivity().findViewById(ViewIds.toolbar_title);
            // When the preview flag is on and the second part matches, the toolbar title is
            // cleared and a brand fragment opens. Any other second part falls back to the networks
            // list, which receives the same arguments bundle.
            if (deepLinkToPt2.equals("peacock") && LaunchDarklyManager2.isPeacockPreviewEnabled()) {
                toolbarTitle.setText("");
                openDeeplinkFragment(NavigationManager.getInstance().getFragmentBuilder().brandFragment("peacock", "Peacock", -1, -1, true), "peacock");
            } else {
                toolbarTitle.setText(getResources().getString(StringResources.top_navigation_networks));
                NetworksFragment fragment = new NetworksFragment();
                fragment.setArguments(getArguments());
                openDeeplinkFragment(fragment, "networks");
            }
        }
    }

    /**
     * Picks the settings stylesheet raw resource for the screen size of the phone or tablet.
     */
    private static int getSettingsLayoutId(Context context) {
        // Masking screenLayout keeps only the size bucket. Small and normal screens share one
        // stylesheet, large and xlarge share another, and any other bucket returns 0.
        final int screenLayoutSize = context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenLayoutSize) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return RawIds.settings_detail;

            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return RawIds.settings_detail;

            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return RawIds.settings_detail_large;
        }
        return 0;
    }

    public SettingsFragment() {
        Log2.verbose("SettingsFragment", "/init/ no args");
    }

    @Override
    protected void createViewModel() {
        // Settings page tracking is skipped on TV-like devices.
        super.createViewModel();
        final DeviceType deviceType = DeviceType.getInstance();
        if (!deviceType.isTvLikeType()) {
            OmnitureManager.INSTANCE.trackSettings(null);
        }

    }

    @Override
    protected int getLayoutRes() {
        return LayoutIds.fragment_settings;
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected Class<com.cylara.commonui.components.ui.settings.SettingsViewModel> getViewModelClass() {
        return com.cylara.commonui.components.ui.settings.SettingsViewModel.class;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public com.cylara.commonui.components.ui.settings.SettingsViewModel getSettingsViewModel() {
        return viewModel;
    }

    boolean hasArguments() {
        return getArguments() != null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root.
        final SettingsFragmentBinding binding = DataBindingUtil.inflate(
                inflater, LayoutIds.fragment_settings, container, false);

        binding.setSettingsViewModel(this.viewModel);
        binding.setFragment(this);

        bindRecyclerView(binding.getRoot());
        binding.addOnRebindCallback(new OnRebindCallback() {
            @Override
            public void onBound(ViewDataBinding binding) {
                super.onBound(binding);
                if (needsAdapterRefresh) {
                    // Builds SettingsActions from the items already in the adapter before opening
                    // contact us, so by then the adapter must be a SettingsAdapter holding items.
                    new SettingsActions(((SettingsAdapter) recyclerView.getAdapter()).getItems());
                    SettingsActions.openContactUs(container.getContext());
                    needsAdapterRefresh = false;
                }
            }
        });

        // The privacy page reports consent toggles and do-not-sell status through the two
        // callbacks; without it, the view model gets the default localized label.
        if (LaunchDarklyManager.isOneTrustEnabled()) {
            OneTrustPrivacyPageImpl instance = new OneTrustPrivacyPageImpl(getActivity(), EnvConfig.getInstance().getOnetrustAppId(), true, AppPrefs.getUserPreferredLanguage(), (toggleStatus, categoryNumber) -> onConsentChanged(toggleStatus, categoryNumber), doNotSellStatus -> onDoNotSellChanged(doNotSellStatus));
            instance.run();
        } else {
            viewModel.doNotSellText = getString(StringResources.settings_do_not_sell_my_personal_info);
        }

        return binding.getRoot();
    }

    /**
     * Returns Unit.INSTANCE because the privacy page's callbacks are Kotlin function types.
     */
    private Unit onConsentChanged(String toggleStatus, String categoryNumber) {
        AnalyticsTracker.logSettingToggle(getContext(), categoryNumber, toggleStatus);
        Log2.debug("SettingsFragment", "OneTrustPrivacyPageImpl: onConsentChanged: toggleStatus: %s, categoryNumber: %s", toggleStatus, categoryNumber);
        return Unit.INSTANCE;
    }

    /**
     * Rebuilding the list lets the do-not-sell row pick up the new label and its matching icon.
     */
    private Unit onDoNotSellChanged(String doNotSellStatus) {
        viewModel.doNotSellText = doNotSellStatus;
        viewModel.refreshSettings();
        return Unit.INSTANCE;
    }

    @Override
    public void onPause() {
        Log2.debug("SettingsFragment", "[onPause] unregister catStatusReceiver");

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume so that sign-in and provider changes made on other screens show.
        viewModel.refreshSettings();

        // Deep-linked screens set their own title, so the title is set only when there are no
        // arguments. Navigation index 4 gets the "more" title, and any other index gets the
        // "profile" title.
        if (!hasArguments()) {
            final TextView toolbarTitle = getActivity().findViewById(ViewIds.toolbar_title);
            toolbarTitle.setText(getString(NavigationManager.getInstance().getCurrentIdx() == 4 ? StringResources.top_navigation_more : StringResources.top_navigation_profile));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsTracker.logPageLoadSimple(requireActivity(), "Settings", "Settings");


        // Clears the show and video data held by the user data manager each time the screen
        // starts.
        clearShowVideoData2();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The theme is applied first, then the deep link replaces the content frame, then the
        // insets listener is installed, since it needs only the host toolbar root.
        applyDarkTheme();

        if (hasArguments()) {
            handleDeepLink();
        }

        installInsetsListener();
    }

    private void openDeeplinkFragment(Fragment fragment, String key) {
        Log2.debug("SettingsFragment", "[openDeeplinkFragment] #deepLink; fragment: %s, fragmentName: %s", fragment, key);
        // The replacement is committed without being added to the back stack.
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(ViewIds.contentFrame, fragment)
                .commit();
    }

    private void bindRecyclerView(View root) {
        recyclerView = root.findViewById(ViewIds.item_list);
    }

    private void clearShowVideoData2() {
        NBCAuthManager.getInstance().getUserDataManager().clearShowVideoData();
    }

    /**
     * Returns null when the host is not a ToolbarBindingActivity, in which case no insets listener
     * is installed or removed.
     */
    private View getToolbarRoot() {
        final FragmentActivity activity = getActivity();
        if (activity instanceof ToolbarBindingActivity) {
            return ((ToolbarBindingActivity) activity).getBinding().getRoot();
        }
        return null;
    }

    /**
     * Uses the action bar height from WindowUtils, or 0 when detached from an activity.
     */
    private int getStatusBarHeight() {
        return getActivity() != null ? WindowUtils.getActionBarHeight(getActivity()) : 0;
    }

    private WindowInsetsCompat onApplyInsets(View root, WindowInsetsCompat insets) {
        if (getActivity() == null) {
            return insets;
        }

        // The top margin is the system top inset plus the action bar height; for example, 24 px
        // plus 56 px gives 80 px. The cast requires the list's parent to be a FrameLayout. Insets
        // are returned unconsumed so other views still receive them.
        final int statusBarHeight = insets.getSystemWindowInsetTop() + getStatusBarHeight();

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;

        return insets;
    }

    private void installInsetsListener() {
        final View toolbarRoot = getToolbarRoot();
        if (toolbarRoot == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(toolbarRoot, (v, insets) -> onApplyInsets(v, insets));
    }

    @Override
    public void onDestroyView() {
        // Removing the listener stops the toolbar, which outlives this view, from calling back
        // into a fragment whose list view is gone.
        final View toolbarRoot = getToolbarRoot();
        if (toolbarRoot != null) {
            ViewCompat.setOnApplyWindowInsetsListener(toolbarRoot, null);
        }
        super.onDestroyView();
    }

    private void applyDarkTheme() {
        // Assumes the host is MainActivity, since each cast fails otherwise. Makes the toolbar
        // scrollable, gives the toolbar, status bar and bottom navigation dark backgrounds, and
        // hides up navigation.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setToolbarScrollable(true);
            MainActivity activity = (MainActivity) getActivity();
            activity.setToolbarBackground(ColorIds.bonanza_dark_gray_background);
            WindowUtils.setStatusBarColorRes(getActivity(), false, ColorIds.bonanza_dark_gray_background);
            ((MainActivity) getActivity()).setBottomNavigationBackgroundColor(ContextCompat.getColor(getActivity(), ColorIds.bottom_nav_black));
            ((MainActivity) getActivity()).hideHomeUpNavigation();
        }
    }
}
