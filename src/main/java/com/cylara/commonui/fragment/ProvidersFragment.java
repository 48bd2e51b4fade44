/*
 * Lists TV providers for a video in a RecyclerView bound to a ProvidersViewModel. It switches
 * between a three-column preferred-provider grid and a single-column full list. The video comes
 * from saved state when present, otherwise from the "video" argument, and it must be set before
 * the first getViewModel call, because the view model receives it only when created. Both the
 * isDataLoaded stream and the toggle views rebuild the list. Selections return through
 * onProviderSelected and go to the host activity. Handlers are subscribed while resumed, and one
 * page-load analytics event is sent per start.
 */
package com.cylara.commonui.fragment;

import resources.ResourceIds;
import app.resources3.ResourceIds2;
import app.resources3.StringResources;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import settings.ui.ProvidersAdapter;

import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.logic.model.Video;

import app.logging.Log2;

import bindings.ProvidersFragmentBinding;

import org.parceler.Parcels;

import app.device3.WindowUtils;

import app.config5.DeviceType;
import app.config5.EventLog;

import app.analytics.AnalyticsTracker;

/**
 * A simple {@link Fragment} subclass.
 */
public class ProvidersFragment extends Fragment implements ProvidersViewModel.ProviderSelectionCallback
{
    private static final String LOG_TAG = "MobileProvidersFragment";

    /**
     * Created lazily by getViewModel. Code that reads this field directly relies on getViewModel
     * having already run.
     */
    private ProvidersViewModel viewModel;

    private Video video;

    private ProvidersFragmentBinding binding;

    /**
     * Reset in onStop, so the page-load event fires once each time the fragment becomes started,
     * not once per fragment.
     */
    private boolean analyticsTracked = false;

    protected ProviderSelectionListener listener;

    public interface ProviderSelectionListener
    {
        void onProviderSelected(String mvpdId, String url, boolean mvpdBypass);
    }

    public ProvidersFragment()
    {
        // empty constructor
    }

    private String getVideoBrand()
    {
        return video != null ? video.getBrand() : null;
    }

    private String getVideoShowTitle()
    {
        return video != null ? video.getShowTitle() : null;
    }

    private void onDataLoaded(Boolean isLoaded)
    {
        Log2.warn(LOG_TAG, "[onDataLoaded] isLoaded): %s", isLoaded);
        // A false value is ignored; only a finished load rebuilds the list.
        if (isLoaded)
        {
            refreshList();
        }
    }

    private void onToggleClicked(View view)
    {
        toggleProvidersList();
    }

    private void onToggleLayoutClicked(View view)
    {
        toggleProvidersList();
    }

    public static ProvidersFragment newInstance()
    {
        return new ProvidersFragment();
    }

    private void toggleProvidersList()
    {
        Log2.warn(LOG_TAG, "[toggleProvidersList] no args");
        // The view model switches modes first, so refreshList then reads the new mode.
        getViewModel().toggleViewsClicked();
        refreshList();
    }

    protected void loadVideoFromArguments()
    {
        setVariablesFromBundle(getArguments());
    }

    /**
     * The first call fixes the video the view model gets, so the video must already be read by
     * then. setCallback routes the view model's selections back to onProviderSelected.
     */
    protected ProvidersViewModel getViewModel()
    {
        if (viewModel == null)
        {
            Log2.debug(LOG_TAG, "[getViewModel] video: %s", video);
            viewModel = new ProvidersViewModel(getActivity());
            viewModel.setCallback(this);
            viewModel.setVideo(video);
        }
        return viewModel;
    }

    public boolean handleBackPressed()
    {
        Log2.debug(LOG_TAG, "[onBackPressed] no args");
        // From the full list, back switches to the preferred view and returns false. From the
        // preferred view, it changes nothing and returns true.
        if (!getViewModel().isPreferredProvider())
        {
            toggleProvidersList();
            return false;
        }
        return true;
    }

    protected void refreshList()
    {
        Log2.debug(LOG_TAG, "[setList] no args");
        // Example: the preferred mode gives a three-column grid, and the full list gives one
        // column.
        final int spanCount = getViewModel().isPreferredProvider() ? 3 : 1;
        // The viewModel field is used directly because getViewModel on the line above has set it.
        // binding comes from onCreateView, so this method works only once the view exists.
        ProvidersAdapter adapter = new ProvidersAdapter(viewModel, viewModel.isPreferredProvider());
        binding.providersList.setHasFixedSize(false);
        binding.providersList.setNestedScrollingEnabled(false);
        GridLayoutManager mgr = new GridLayoutManager(getActivity(), spanCount);
        binding.providersList.setLayoutManager(mgr);
        binding.providersList.setAdapter(adapter);
        // On tablets, the full list gets bottom padding equal to the action bar height. Every
        // other case sets the padding back to zero, because the same RecyclerView is reused across
        // toggles.
        if (!getViewModel().isPreferredProvider() && DeviceType.getInstance().isTabletType())
        {
            binding.providersList.setPadding(0, 0, 0, WindowUtils.getActionBarHeight(requireActivity()));
        }
        else
        {
            binding.providersList.setPadding(0, 0, 0, 0);
        }

    }

    protected void setVariablesFromBundle(Bundle arguments)
    {
        if (arguments != null)
        {
            Parcelable v = arguments.getParcelable("video");
            if (v != null)
            {
                // The assignment sits inside the log call, so video changes only when a "video"
                // parcel is present. A bundle without one keeps the previous value.
                Log2.debug(LOG_TAG, "[setVariablesFromBundle] video: %s", video = Parcels.unwrap(v));
            }
        }
    }

    @Override
    public void onProviderSelected(final String mvpdId, final String url, final boolean mvpdBypass)
    {
        Log2.debug(LOG_TAG, "[onProviderSelected] mvpdId: %s, url: %s, mvpdBypass: %s", mvpdId, url, mvpdBypass);
        if (listener != null)
        {
            listener.onProviderSelected(mvpdId, url, mvpdBypass);
        }
    }

    @Override
    public void onAttach(@NonNull final Context context)
    {
        super.onAttach(context);

        listener = (ProviderSelectionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        Log2.debug(LOG_TAG, "[onCreate] savedInstanceState: %s", savedInstanceState);
        super.onCreate(savedInstanceState);
        // Saved state takes priority over arguments; onSaveInstanceState writes the same "video"
        // key.
        if (savedInstanceState != null)
        {
            setVariablesFromBundle(savedInstanceState);
        }
        else
        {
            loadVideoFromArguments();
        }

        // Creates the view model here with the video read just above, before any view exists.
        getViewModel().onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, ResourceIds2.fragment_providers, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(getViewModel());
        if (DeviceType.getInstance().isTabletType())
        {
            // Tablets replace the layout's message with a tablet-specific string, while phones
            // keep the layout's text.
            binding.messageView.setText(getResources().getString(StringResources.providers_select_tv_provider_tablet));
        }

        return binding.getRoot();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Clears the subscriptions that onResume makes, so each resume is matched by one pause.
        if (viewModel != null)
        {
            viewModel.clearSubscriptions();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        EventLog.getInstance().logView(getClass().getName());
        getViewModel().subscribeHandlers();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putParcelable("video", Parcels.wrap(video));
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (!analyticsTracked)
        {
            analyticsTracked = true;
            // The event name depends on the mode at start time: "MVPD Picker" for preferred
            // providers and "MVPD Picker: Full List" otherwise.
            if (!getViewModel().isPreferredProvider())
            {
                AnalyticsTracker.logPageLoadWithShow(getActivity(), "MVPD Picker: Full List", "Auth Funnel", getVideoShowTitle(), getVideoBrand());
            }
            else
            {
                AnalyticsTracker.logPageLoadWithShow(getActivity(), "MVPD Picker", "Auth Funnel", getVideoShowTitle(), getVideoBrand());
            }
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        analyticsTracked = false;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // onDataLoaded uses binding, which onCreateView has already set by the time this
        // subscription is made.
        getViewModel().isDataLoaded.subscribe(this::onDataLoaded);

        // toggle_providers must exist in the layout, since its lookup is used without a check,
        // whereas toggle_providers_layout is optional.
        view.findViewById(ResourceIds.toggle_providers).setOnClickListener(this::onToggleClicked);
        View toggle = view.findViewById(ResourceIds.toggle_providers_layout);
        if (toggle != null)
        {
            toggle.setOnClickListener(this::onToggleLayoutClicked);
        }
    }
}
