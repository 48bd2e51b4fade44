/*
 * Runs the TV settings screen. It binds SettingsViewModel2 to the layout and answers the view
 * model's SettingsNavigator calls for sign-out and the closed-captions warning. It also moves
 * focus between the settings list and the menu. onViewCreated records the sign-in state and sets
 * up focus. onResume rebuilds the items, registers the view model on the event bus and compares
 * the sign-in state against that record, while onPause unregisters it. Sign-out runs through
 * SignOutActivity, and its result code is handed back to the view model.
 */
package com.cylara.nbctvapp.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.base.fragment.BaseBindingFragment;
import com.cylara.commonui.dialog.NBCDialog;
import com.cylara.logic.model.DialogModel;
import com.cylara.nbctvapp.activity.SignOutActivity;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;
import com.nbcu.tve.bravotv.androidtv.R;

import app.analytics.AnalyticsTracker;
import app.analytics.OmnitureManager;

import app.databinding2.SettingsFragmentBinding;

import app.logging.Log2;

import app.core.manager.EventManager;

import app.gate.FeatureGate;

import events.AuthStatusEvent;

public class SettingsFragment extends BaseBindingFragment<SettingsFragmentBinding, SettingsViewModel2>
        implements SettingsViewModel2.SettingsNavigator, FeatureGate {

    /**
     * Warning dialog most recently shown; each showClosedCaptionsDialog call replaces it, and both
     * dialog callbacks dismiss whichever one it holds.
     */
    private NBCDialog dialog;
    private HorizontalRecyclerView settingsList;
    /**
     * Sign-in state captured in onViewCreated. It is not updated in onResume, so a changed state
     * posts the event on every resume until the view is recreated.
     */
    private boolean lastAlexaState;

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();        }
    }

    private boolean isListUnfocused() {
        return !  binding.container.hasFocus();
    }

    @NonNull
    private DialogModel.DialogCallback createDialogCallback() {
        return new DialogModel.DialogCallback() {

            @Override
            public void nbcDialogCancelCallback() {
                dismissDialog();
            }

            @Override
            public void nbcDialogConfirmCallback() {
                dismissDialog();
            }
        };
    }

    /**
     * Only the message is set; the other three fields are left null.
     */
    private DialogModel createWarningDialogInfo() {
        return new DialogModel(
                null,
                getResources().getString(R.string.settings_closed_captions_warning),
                null, null,
                createDialogCallback()
        );
    }

    /**
     * On an UP search, focus is handed to the menu, and returning the focused view keeps the
     * search from choosing another target; other directions return null.
     */
    private View onFocusSearch(View focused, int direction) {

        if (isUpKey(direction)) {
            viewModel.listController.focusMenu();
            return focused;
        }
        return null;
    }

    private void installFocusSearchListener() {
        getBinding2().container.setOnFocusSearchListener((focused, direction) -> onFocusSearch(focused, direction));
    }

    private boolean isUpKey(int direction) {
        return direction == View.FOCUS_UP;
    }

    @Override
    protected void createViewModel() {
        super.createViewModel();
        // Runs each time the view model is created, tracking a settings page view with no label.
        OmnitureManager.INSTANCE.trackSettings(null);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_settings_tv;
    }

    @Override
    protected void setUpViews() {
    }

    @Override
    protected Class<SettingsViewModel2> getViewModelClass() {
        return SettingsViewModel2.class;
    }

    /**
     * Reports true when the container has no focus. Otherwise it pulls focus to the menu and
     * reports false, so callers see the gate closed while the list is focused.
     */
    @Override
    public boolean isAvailable() {
        if (isListUnfocused()) {
            return true;
        }
        viewModel.listController.focusMenu();
        return false;
    }

    @Override
    public void signOut() {
        Intent intent = new Intent(getContext(), SignOutActivity.class);
        // onActivityResult does not check this request code, so every activity result reaches
        // onSignOutResult.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onSignOutResult(resultCode);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registerBus in onResume, so the view model's @Subscribe handler only receives
        // events between resume and pause.
        EventManager.unregisterBus(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Items are rebuilt before bus registration, so selections arriving afterwards see the
        // fresh list.
        viewModel.onResume();
        EventManager.registerBus(viewModel);

        // Posts an auth status event when the sign-in state changed since the view was created.
        Handler handler = new Handler();
        // The Handler is bound to the current thread's looper, so the check runs after onResume
        // returns. Example: the user was signed in at onViewCreated and signed out in
        // SignOutActivity, so the check reads false, and an event carrying false is posted.
        handler.post(new Runnable() {

            @Override
            public void run() {
                if (lastAlexaState != CloudPathManager.getInstance().getAuthManager().isUserAuthenticated()) {
                    AuthStatusEvent authStatusEvent = new AuthStatusEvent(CloudPathManager.getInstance().getAuthManager().isUserAuthenticated(), null);
                    Log2.debug("SettingsFragment", "[onResume.run] #alexa; message: %s", authStatusEvent);
                    EventManager.getBus().post(authStatusEvent);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsTracker.logPageLoadSimple(getContext(), "Settings Page", "Settings");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be read before onResume's posted check, which compares against it.
        lastAlexaState = CloudPathManager.getInstance().getAuthManager().isUserAuthenticated();
        settingsList = getBinding2().recyclerView;

        binding.setSettings(viewModel);

        // The menu is expanded first, then the list takes focus, and only then does the UP-key
        // handler take over focus searches.
        viewModel.requestInitialFocus();
        settingsList.requestFocus();
        installFocusSearchListener();
    }

    @Override
    public void showClosedCaptionsDialog() {
        dialog = new NBCDialog(createWarningDialogInfo());
        dialog.show(getFragmentManager(), "SETTINGS_FRAGMENT_DIALOG_TAG");
    }
}
