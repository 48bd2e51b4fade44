/*
 * Shows a notification call-to-action screen whose state lives in a view model built through a
 * Dagger component. The component is assembled lazily from feature dependencies resolved off the
 * context. onCreate loads the notification and current video into the view model, from saved state
 * when restoring and from the arguments otherwise, and tracks the call-to-action only on first
 * creation. The inflated binding then reads the notification back out of the view model, so
 * onCreate must run before onCreateView. Back presses and activity results with request code 8 are
 * routed to the view model. Its dismiss event makes the host activity publish a fragment result.
 */
package com.cylara.commonui.components.ui.peacock.view;

import app.resources3.ResourceIds2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import app.binding5.PeacockBinding;
import app.logging.Log2;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;

import activity.ComponentProvider;

import com.cylara.commonui.components.ui.peacock.DaggerPeacockFeatureComponent;
import com.cylara.commonui.components.ui.peacock.PeacockFeatureComponent;
import com.cylara.commonui.components.ui.peacock.PeacockFeatureDependencies;
import com.cylara.commonui.components.ui.peacock.PeacockFeatureModule;
import com.cylara.commonui.components.ui.peacock.viewmodel.PeacockViewModel;
import com.cylara.data.model.api.bff.PageAnalytics;
import com.cylara.data.model.api.bff.PeacockNotification;

import feature.resolver.FeatureResolverKt;

public class PeacockFragment extends Fragment implements ComponentProvider, ViewModelFactoryProvider {

    private static final String TAG = "PeacockFragment";
    /**
     * Bundle key shared by the arguments and the saved state for the serialized notification.
     */
    private static final String ARG_PEACOCK_NOTIFICATION = "notification";
    /**
     * Bundle key for the serialized current video; saved state is filled from the arguments under
     * this same key in onSaveInstanceState.
     */
    private static final String ARG_ENDCARD_VIDEO = "endcard_analytics";

    /**
     * Set in onCreateView and bound to the view model there.
     */
    private PeacockBinding binding;
    private PeacockViewModel viewModel;

    /**
     * Built on the first getComponent call and reused afterwards, so every factory and view model
     * lookup goes through one component.
     */
    private PeacockFeatureComponent featureComponent;

    /**
     * Work deferred from onActivityResult until the next onResume, which runs it once and clears
     * it; a second result before resuming replaces the first.
     */
    private Runnable pendingAction;

    /**
     * Needs an attached context, because requireContext throws otherwise. The component gets both
     * the resolved dependencies and a module built from the same context.
     */
    @Override
    public PeacockFeatureComponent getComponent() {
        if (featureComponent == null) {
            PeacockFeatureDependencies featureDependencies = FeatureResolverKt.resolveFeatureDependencies(requireContext())
                    .getDependencies(PeacockFeatureDependencies.class);
            featureComponent = DaggerPeacockFeatureComponent.newBuilder()
                    .setDependencies(featureDependencies)
                    .setModule(new PeacockFeatureModule(requireContext()))
                    .build();
        }
        return featureComponent;
    }

    /**
     * Fetches the view model from this fragment's ViewModelStore through the component's factory,
     * then caches it in the field so later calls skip the provider lookup.
     */
    protected PeacockViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(PeacockViewModel.class);
        }
        return viewModel;
    }

    @Override
    public ViewModelFactory getViewModelFactory() {
        return getComponent().getViewModelFactory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log2.debug(TAG, "[onActivityResult] requestCode: %s, resultCode: %s", requestCode, resultCode);
        // Only request code 8 schedules work, and the reload is queued rather than run, so it
        // happens in onResume once the fragment is resumed again.
        if (requestCode == 8) {
            pendingAction = () -> {
                reloadViewModel();
            };
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Tying the callback to this fragment's lifecycle makes it active only while the fragment
        // is at least started and removes it on destroy. While active, back is handled as a "no
        // thanks" choice instead of the default navigation.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getViewModel().onNoThanksClicked();
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Detaching and re-attaching this fragment destroys and re-creates its view, so the layout
        // is inflated again for the new configuration while the fragment instance and its view
        // model stay.
        requireFragmentManager()
                .beginTransaction()
                .detach(this)
                .attach(this)
                .commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the arguments. onSaveInstanceState writes both the
        // notification and the current video, so both come back after a restore.
        if (savedInstanceState != null) {
            // A key absent from the bundle yields null, which is passed to the view model as it
            // is.
            getViewModel().setNotificationData((PeacockNotification) savedInstanceState.getSerializable(ARG_PEACOCK_NOTIFICATION));
            getViewModel().setCurrentVideo((PageAnalytics) savedInstanceState.getSerializable(ARG_ENDCARD_VIDEO));
        } else {
            if (getArguments() != null) {
                getViewModel().setNotificationData((PeacockNotification) getArguments().getSerializable(ARG_PEACOCK_NOTIFICATION));
                getViewModel().setCurrentVideo((PageAnalytics) getArguments().getSerializable(ARG_ENDCARD_VIDEO));
            }
        }
        // This runs only on the first creation, not on re-creation from saved state, so the
        // tracking call fires once for the same notification.
        if (savedInstanceState == null) {
            getViewModel().trackNotificationCta();
        }

        if (getViewModel() == null) {
            throw new IllegalStateException("notification must not be null");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.peacock_notification_cta, container, false);
        // Needed so LiveData values bound in the layout update only while the fragment is active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(getViewModel());
        // Depends on onCreate having supplied a notification; when neither saved state nor
        // arguments held one, the call on getNotificationData has nothing to read from.
        binding.setItem(getViewModel().getNotificationData().getPeacockNotificationData());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log2.debug(TAG, "[onDestroyView] no args");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the action queued by onActivityResult, for example the reload after request code 8,
        // then clears it so it fires once.
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The notification is taken from the view model, while the video is copied from the
        // arguments and is null when there are none.
        outState.putSerializable(ARG_PEACOCK_NOTIFICATION, getViewModel().getNotificationData());
        outState.putSerializable(ARG_ENDCARD_VIDEO, getArguments() != null ? getArguments().getSerializable(ARG_ENDCARD_VIDEO) : null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // and a re-created view registers a new one.
        getViewModel().getDismissEvent().observe(getViewLifecycleOwner(), this::publishFragmentResult);
    }

    /**
     * Posts an empty bundle under the key "16" to the activity's fragment manager; nothing happens
     * once the fragment is detached and getActivity returns null.
     */
    private void publishFragmentResult(Boolean successful) {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager()
                    .setFragmentResult("16", new Bundle());
        }
    }

    /**
     * Queued by onActivityResult and run from onResume, telling the view model the web view has
     * closed.
     */
    private void reloadViewModel() {
        getViewModel().onWebViewClosed();
    }
}
