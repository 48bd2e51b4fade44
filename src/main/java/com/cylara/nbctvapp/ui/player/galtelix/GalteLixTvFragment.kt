/*
 * Shows a TV track picker with a captions list and an audio list, both bound to one
 * GalteLixViewModel. onAttach must run first, because it sets featureComponent, the fallback
 * source of the factory the lazy viewModel reads. The view model is first touched in onCreate,
 * which asks it to show the track list. onCreateView binds the layout to it, and onViewCreated
 * gives each list an adapter whose click handler records the tapped track and commits it at once.
 * onStop cancels any selection still in progress.
 */
package com.cylara.nbctvapp.ui.player.galtelix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import activity.ComponentProvider
import app.component.GalteLixDependencies
import app.factory3.GalteLixViewModel
import app.factory3.TrackListAdapter
import app.ids.LayoutIds
import app.ids.ViewAllComponent
import app.ids.ViewModelComponentFactory
import app.viewmodel.ViewModelFactory
import app.viewmodel.ViewModelFactoryProvider
import feature.resolver.resolveFeatureDependencies
import multiccbinding.GalteLixTvBinding

class GalteLixTvFragment : Fragment(), ViewModelFactoryProvider {

    /**
     * Assigned in onCreateView, so it is only valid from then until the view is destroyed.
     */
    private lateinit var binding: GalteLixTvBinding

    // Activity-scoped view model built with this fragment's factory
    private val viewModel by lazy {
        // The cast always succeeds because this class implements ViewModelFactoryProvider, so the
        // factory always comes from the getter below.
        val factoryProvider = checkNotNull(this as? ViewModelFactoryProvider) {
            "$this must implement \"HasViewModelFactory\" interface"
        }
        // Scoped to the activity, so the fragment and anything else in that activity share one
        // GalteLixViewModel across fragment recreation.
        ViewModelProviders.of(requireActivity(), factoryProvider.viewModelFactory)
            .get(GalteLixViewModel::class.java)
    }
    /**
     * Set in onAttach, and read by viewModelFactory only when the host activity supplies no
     * factory.
     */
    private lateinit var featureComponent: ViewAllComponent

    /**
     * Reading this before onAttach fails only when the activity is not a ViewModelFactoryProvider,
     * since featureComponent is still unset then.
     */
    override val viewModelFactory: ViewModelFactory
        get() =
            ((activity as? ViewModelFactoryProvider)?.viewModelFactory)
                ?: featureComponent.viewModelFactory

    override fun onAttach(context: Context) {
        // Reuses the host's component when it is a ViewAllComponent; otherwise builds a fresh one
        // from GalteLixDependencies resolved through the context.
        featureComponent =
            if (context is ComponentProvider && context.getComponent() is ViewAllComponent) {
                context.getComponent() as ViewAllComponent
            } else {
                ViewModelComponentFactory.builder()
                    .dependencies(
                        context.resolveFeatureDependencies()
                            .getDependencies(GalteLixDependencies::class.java)
                    ).build()
            }
        // featureComponent is assigned before the superclass call, so it is ready for anything
        // that runs during attach.
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of viewModel, so the lazy block runs here, after onAttach has set
        // featureComponent.
        viewModel.showTrackList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = LayoutIds.tv_track_changer_fragment
        binding = DataBindingUtil.inflate(
            inflater, layoutId, container, false
        )
        // Lets LiveData expressions in the layout observe with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onStop() {
        // Runs on every stop, before the superclass handles it.
        viewModel.cancelSelection()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the captions adapter gets the third argument true, and its click goes through
        // setSelectedTrack. Because confirmSelection follows straight away, one click commits the
        // choice.
        binding.ccTracksView.setAdapter(
            TrackListAdapter(
                viewModel.getInteractor().getCcTracks(),
                // The selector's "audio" language is the saved captions track's name (its select/get
                // names are swapped, as GalteLixViewModel calls them).
                viewModel.getInteractor().getSelectedAudioLanguage(),
                true
            ) {
                viewModel.setSelectedTrack(it)
                viewModel.confirmSelection()
            })

        // This mirrors the captions list, but the click goes through setPendingTrack and the
        // adapter is built without the extra flag.
        binding.audioTracksView.setAdapter(
            TrackListAdapter(
                viewModel.getInteractor().getAudioTracks(),
                viewModel.getInteractor().getSelectedCcLanguage()
            ) {
                viewModel.setPendingTrack(it)
                viewModel.confirmSelection()
            })
    }

    companion object {
        /**
         * Takes no arguments and sets no bundle.
         */
        fun create(): GalteLixTvFragment {
            return GalteLixTvFragment()
        }
    }
}
