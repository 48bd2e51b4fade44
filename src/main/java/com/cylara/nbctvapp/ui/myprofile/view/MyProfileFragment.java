/*
 * Shows the My Profile screen on TV and confirms sign-out or provider unlink through dialogs. The
 * view model's action helper emits a ProfileAction, startViewModel observes it, and handleAction
 * opens the matching dialog. Confirming logs out through NBCAuthManager or clears the CloudPath
 * session. onResume adds the focus listener and event bus registration and refreshes account
 * state; onPause removes both and releases auth, so the two must stay paired.
 */
package com.cylara.nbctvapp.ui.myprofile.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.analytics.AnalyticsTracker;
import com.cylara.commonui.components.base.fragment.BaseBindingFragment;
import com.cylara.logic.dataaccess.preferences.PreferencesStore;
import com.cylara.logic.dataaccess.user.UserIdProvider;
import com.cylara.logic.managers.EventBusManager;
import app.core.manager.LaunchDarklyManager2;
import com.cylara.logic.managers.timedtask.TimedTask;
import com.cylara.logic.managers.timedtask.TimedTaskManager;
import com.cylara.logic.model.DialogData;
import com.cylara.logic.utils.ViewUtils;
import com.cylara.nbctvapp.base.fragment.BackPressHandler;
import com.cylara.nbctvapp.databinding.LinkProviderBindingBase;
import com.cylara.nbctvapp.receivers.CapabilityRequestReceiver;
import com.cylara.nbctvapp.ui.dialog.NBCDialogTv;
import com.cylara.nbctvapp.ui.main.helper.MenuEvent;
import com.cylara.nbctvapp.ui.myprofile.helper.ProfileAction;
import com.cylara.nbctvapp.ui.myprofile.viewmodel.MyProfileViewModel;
import com.cylara.nbctvapp.utils.ViewFadeHelper;
import com.nbcu.tve.bravotv.androidtv.R;

import io.branch.referral.Branch;

/**
 * Listens to global focus changes to close or refresh the profile, and reports every back press as
 * handled.
 */
public class MyProfileFragment extends BaseBindingFragment<LinkProviderBindingBase, MyProfileViewModel> implements ViewTreeObserver.OnGlobalFocusChangeListener, BackPressHandler {
    private View rootView;
    private View titleView;
    private View bannerView;
    /**
     * Recreated on each unlink confirmation to show the success toast one second later.
     */
    private TimedTaskManager timedTask;
    /**
     * Holds the dialog shown last; both dialog types write here, and dismissDialog closes only
     * this one.
     */
    private NBCDialogTv dialog;

    @Override
    protected Class<MyProfileViewModel> getViewModelClass() {
        return MyProfileViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings_my_profile_tv;
    }

    @Override
    public boolean isBackHandled() {
        return true;
    }

    @Override
    protected void onViewModelReady() {
        // not needed
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded whatever the request code, and the view model
        // receives only the result code.
        viewModel.onSignOutResult(resultCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.Companion.trackScreen(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The binding must exist first: bindViews caches views that applyGradients animates, and
        // setupFocusSearch attaches to the binding.
        bindViews(getBinding());
        startViewModel();
        setupFocusSearch();

        return view;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Runs for any focus change in the window while registered. Focus inside this view closes
        // the profile and resets the title, and focus elsewhere closes and refreshes.
        if (this.getView().hasFocus()) {
            viewModel.closeProfile();
            setTitle();
        } else {
            viewModel.closeAndRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Navigates home, then removes the focus listener and event bus registration added in
        // onResume, stops auth polling and releases the auth manager.
        viewModel.navigateHome();
        this.getView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
        EventBusManager.getBus().unregister(viewModel);
        NBCAuthManager.getInstance().stopPolling();
        CloudPathManager.getInstance().getAuthManager().release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the profile and title before listening for focus, and registers the view model on
        // the event bus before refreshing account state.
        viewModel.closeProfile();
        setTitle();
        this.getView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        applyGradients();
        EventBusManager.getBus().register(viewModel);
        viewModel.refreshAccountState();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, before onResume.
        viewModel.navigateToPlans();
    }

    private void handleAction(ProfileAction action) {
        // Returning early on null matters because a switch on a null enum throws a
        // NullPointerException.
        if (action == null) {
            return;
        }
        switch (action) {
            case UNLINK_MVPD:
                showUnlinkDialog();
                break;
            case SIGN_OUT:
                showSignOutDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Starts logout; on success it resets the profile without the flag, marks the view model
     * unauthenticated, reports the logout and clears the account flag, then pushes the returned
     * user id to each identity consumer and clears the stored user data.
     */
    private void refreshProfile() {
        // Local auth state is reset only after logout succeeds, so a failed logout leaves the
        // screen signed in.
        NBCAuthManager.getInstance().logout(new NBCAuthManager.LogoutListener() {
            @Override
            public void onSuccess(long userId) {
                NBCAuthManager.getInstance().getAuthData().refreshNBCProfile(false);
                viewModel.setAuthenticated(false);
                viewModel.onLogoutSuccess(String.valueOf(userId));
                clearAccountFlag();
                // The returned id goes as a string to the id provider, Branch and LaunchDarkly,
                // and as a long to CloudPath; for example, 42 becomes "42".
                UserIdProvider.getInstance().setUserId(String.valueOf(userId));
                CloudPathManager.getInstance().setUserId(userId);
                Branch.getInstance().setIdentity(Long.toString(userId));
                UserIdProvider.getInstance().setUserData(null);
                LaunchDarklyManager2.identifyUser(Long.toString(userId));
            }

            @Override
            public void onFailure() {
                // not needed
            }
        });
    }

    private void bindViews(LinkProviderBindingBase binding) {
        // Caches the root and two views from the binding; applyGradients animates them against the
        // root.
        this.rootView = binding.e.getRoot();
        this.titleView = binding.f;
        this.bannerView = binding.d;
    }

    private void setupFocusSearch() {
        // Only an upward search from one specific view is redirected, to one of three targets
        // chosen by the authenticated and trial-available flags, which together cover every
        // combination. Any other search returns null.
        binding.c.setOnFocusSearchListener((focused, direction) -> {
            if (focused == binding.e.p && direction == View.FOCUS_UP) {
                if (!viewModel.isAuthenticated()) {
                    return binding.e.t;
                } else if (viewModel.isAuthenticated() && viewModel.isTrialAvailable()) {
                    return binding.e.c;
                } else if (viewModel.isAuthenticated() && !viewModel.isTrialAvailable()) {
                    return binding.e.u;
                }
            }
            return null;
        });
    }

    private void setTitle() {
        viewModel.setOnNavigationListener(MenuEvent.MY_PROFILE_TITLE);
    }

    private void applyGradients() {
        // Stores both prompt flags on the view model before the fade animations start.
        viewModel.setNbcSignedIn(ViewFadeHelper.shouldShowOnboarding());
        viewModel.setMvpdSignedIn(ViewFadeHelper.shouldShowAuthPrompt());
        ViewFadeHelper.animateOnboardingPrompt(rootView, bannerView);
        ViewFadeHelper.animateAuthPrompt(rootView, titleView);
    }

    private void startViewModel() {
        // Observes with the view lifecycle as owner, so actions arrive only while the view is
        // started.
        viewModel.getProfileHelper().getActions().observe(getViewLifecycleOwner(), new Observer<ProfileAction>() {
            @Override
            public void onChanged(ProfileAction action) {
                handleAction(action);
            }
        });
    }

    private void clearSignedInFlag() {
        PreferencesStore.setAmazonssoProviderLinkedSuccessScreenShownFirstTime(false);
    }

    private void clearAccountFlag() {
        PreferencesStore.setAmazonssoSignedInSuccessScreenShownFirstTime(false);
    }

    private void dismissDialog() {
        // Does nothing when no dialog has been shown yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @NonNull
    private DialogData.DialogCallback createSignOutCallback() {
        return new DialogData.DialogCallback() {
            @Override
            public void nbcDialogCancelCallback() {
                dismissDialog();
            }

            @Override
            public void nbcDialogConfirmCallback() {
                // The dialog is dismissed right after logout is started, whatever its result.
                refreshProfile();
                dismissDialog();
            }
        };
    }

    @NonNull
    private DialogData.DialogCallback createUnlinkCallback() {
        return new DialogData.DialogCallback() {
            @Override
            public void nbcDialogCancelCallback() {
                dismissDialog();
            }

            @Override
            public void nbcDialogConfirmCallback() {
                // Clears the stored flag, marks the provider unlinked, clears the auth session and
                // disables the capability receiver before the delayed toast is scheduled.
                clearSignedInFlag();
                viewModel.setMvpdLinked(false);
                CloudPathManager.getInstance().getAuthManager().clearAuthSession();
                CapabilityRequestReceiver.setEnabled(getContext(), false);
                timedTask = new TimedTaskManager();
                // The toast appears 1000 ms later, only while the fragment is attached. Its left
                // offset is half the closed drawer width; for example, a width of 160 px gives 80.
                timedTask.schedule("signout_timer", 1000, new TimedTaskManager.TimedTaskCallback() {
                    @Override
                    public void onTimeout(TimedTask task) {
                        if (isAdded() && getActivity() != null) {
                            float paddingFromLeft = (float) (getResources().getDimension(
                                R.dimen.navigation_drawer_width_closed) / 2.0f);
                            ViewUtils.showToast(getActivity(), R.id.custom_toast_container,
                                R.layout.custom_toast, getResources().getString(R.string.sign_out_success_message),
                                (int) paddingFromLeft);
                        }
                    }
                });
                dismissDialog();
            }
        };
    }

    /**
     * Built on each show, with the unlink message, null, the cancel and unlink labels, the unlink
     * callback and the two profile gradient colours.
     */
    private DialogData createUnlinkDialog() {
        return new DialogData(getResources().getString(R.string.sign_out_mvpd_dialogue), null,
            getResources().getString(R.string.app_exit_cancel), getResources().getString(R.string.unlink), createUnlinkCallback(),
            getResources().getColor(R.color.my_profile_gradient_start),
            getResources().getColor(R.color.my_profile_gradient_end));
    }

    /**
     * Same shape as the unlink dialog, with the sign-out text and callback.
     */
    private DialogData createSignOutDialog() {
        return new DialogData(getResources().getString(R.string.sign_out_dialogue), null,
            getResources().getString(R.string.app_exit_cancel), getResources().getString(R.string.sign_out), createSignOutCallback(),
            getResources().getColor(R.color.my_profile_gradient_start),
            getResources().getColor(R.color.my_profile_gradient_end));
    }

    public void showUnlinkDialog() {
        // Overwrites the dialog field; setRetainInstance keeps the dialog fragment across
        // configuration changes, and the tag is shared with the sign-out dialog.
        dialog = new NBCDialogTv(createUnlinkDialog());
        dialog.setRetainInstance(true);
        dialog.show(getFragmentManager(), "SIGN_OUT_TAG");
    }

    public void showSignOutDialog() {
        // Mirrors showUnlinkDialog with the sign-out dialog data and the same tag.
        dialog = new NBCDialogTv(createSignOutDialog());
        dialog.setRetainInstance(true);
        dialog.show(getFragmentManager(), "SIGN_OUT_TAG");
    }
}
