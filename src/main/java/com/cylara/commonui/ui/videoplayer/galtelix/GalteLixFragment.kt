/*
 * Shows a track picker with an audio list and a CC list. It is backed by a GalteLixViewModel
 * shared with the host activity. onAttach builds the feature component, and getViewModelFactory
 * falls back to that component when the activity supplies no factory. The view model must
 * therefore be reached only after attach. Clicks in either list set a pending track on the view
 * model instead of switching at once. The fragment removes itself whenever it pauses.
 */
package com.cylara.commonui.ui.videoplayer.galtelix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylara.app.feature.evtedex.common.EvtedexPlayerGateway
import com.cylara.app.feature.evtedex.mobile.EvtedexMobileComponent
import com.cylara.app.feature.evtedex.mobile.R
import com.cylara.app.feature.evtedex.mobile.GalteLixComponentImpl
import com.cylara.app.feature.evtedex.mobile.databinding.GalteLixLayoutBinding
import com.cylara.app.mvvm.HasViewModelFactory
import com.cylara.app.mvvm.ViewModelFactory
import com.cylara.base.android.getFeatureDependencies
import com.cylara.base.feature.AnalyticsSource
import com.cylara.commonui.ui.videoplayer.galtelix.adapter.TrackListAdapter
import com.cylara.lib.kotlin.lazy

class GalteLixFragment : Fragment(), HasViewModelFactory {
    private lateinit var featureComponent: EvtedexMobileComponent
    // View model is scoped to the host activity
    private val viewModel: GalteLixViewModel by lazy {
        val fragment: Fragment = this
        // The cast always succeeds, since this class implements HasViewModelFactory.
        val factoryProvider = fragment as? HasViewModelFactory
            ?: throw IllegalStateException("$fragment must implement \"HasViewModelFactory\" interface")
        val factory = factoryProvider.getViewModelFactory()
        ViewModelProviders.of(fragment.requireActivity(), factory).get(GalteLixViewModel::class.java)
    }

    override fun getViewModelFactory(): ViewModelFactory {
        val hostActivity = activity
        return if (hostActivity is HasViewModelFactory) {
            hostActivity.getViewModelFactory()
        } else {
            featureComponent.viewModel
        }
    }

    override fun onAttach(context: Context) {
        // The host's analytics object is used as the component when it already is an
        // EvtedexMobileComponent. Otherwise one is built from the feature dependencies'
        // EvtedexPlayerGateway.
        featureComponent = if (context is AnalyticsSource && context.analytics is EvtedexMobileComponent) {
            context.analytics as EvtedexMobileComponent
        } else {
            GalteLixComponentImpl.builder().playerGateway(getFeatureDependencies(context).get(EvtedexPlayerGateway::class.java)).build()
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every fragment creation, so a recreated fragment calls showSheet on the
        // shared view model again.
        viewModel.showSheet()
    }

    private lateinit var binding: GalteLixLayoutBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching (false), so the fragment manager adds the root to
        // the container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.track_changer_fragment, container, false
        )
        // Bound values in the layout then follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.galteLix = viewModel
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        val fragment = this
        // Pausing, for example sending the app to the background, drops the picker instead of
        // keeping it for later.
        activity?.supportFragmentManager?.beginTransaction()?.remove(fragment)?.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The audio tracks go into captionsList, and the CC tracks go into audioTracksList below.
        val audiotrack = viewModel.interactor.audioTracks
        binding.captionsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The selected audio track name is passed with the audio list so the current audio track
        // is highlighted.
        binding.captionsList.adapter = TrackListAdapter(audiotrack, viewModel.interactor.selectedAudioTrackName(), R.id.done_text) { clickedTrack ->
            viewModel.setPendingAudioTrack(clickedTrack)
        }
        binding.audioTracksList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val captionTracks = viewModel.interactor.ccTracks
        // When CC is unavailable, this is null, so the adapter gets no current CC name.
        val selectedCcTrackName = viewModel.interactor.selectedCcTrackName().takeIf { viewModel.interactor.isCcAvailable }
        // With audio tracks present, only the audio list gets R.id.done_text and this one gets -1.
        // With no audio tracks, this list gets it.
        binding.audioTracksList.adapter = TrackListAdapter(captionTracks, selectedCcTrackName, if (audiotrack.isNotEmpty()) -1 else R.id.done_text) { clickedTrack ->
            viewModel.setPendingCcTrack(clickedTrack)
        }
        binding.root.requestFocus()
    }

    companion object
}
