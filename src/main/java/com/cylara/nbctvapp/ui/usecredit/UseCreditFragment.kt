/*
 * Shows the TV version of the use-credit confirmation screen on top of the shared use-credit
 * fragment. newInstance packs the video into the arguments. onCreateView inflates the data-bound
 * layout, hands it the shared view model and video, caches three views and logs a page load.
 * onResume then uses those cached views to start the sign-in cross-fade and, on TV-like devices,
 * to focus the confirm button, so it relies on onCreateView having run first.
 */
package com.cylara.nbctvapp.ui.usecredit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import app.config5.DeviceType
import app.databinding2.VideoActionsBinding
import com.cylara.commonui.ui.usecredit.view.UseCreditFragment as CommonUseCreditFragment
import com.cylara.logic.model.Video
import com.nbcu.tve.bravotv.androidtv.R
import focus.CrossFadeController
import org.parceler.Parcels

class UseCreditFragment : CommonUseCreditFragment() {

    companion object {
        @JvmStatic
        fun newInstance(video: Video): UseCreditFragment {
            val fragment = UseCreditFragment()
            val args = Bundle()
            // The video is wrapped with Parcels so it can travel in the arguments Bundle; the
            // "video" key has to match the one used to read it back.
            args.putParcelable("video", Parcels.wrap(video))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * These are filled by bindViews during onCreateView and read in onResume; they stay null until
     * the view has been created.
     */
    private var rootView: View? = null
    private var contentView: View? = null
    private var confirmButton: Button? = null

    // The binding names the confirm button playButton, the signed-in overlay watchProgress and the
    // content container root.
    private fun bindViews(binding: VideoActionsBinding) {
        confirmButton = binding.playButton
        rootView = binding.watchProgress.root
        contentView = binding.root
    }

    private fun requestInitialFocus() {
        if (DeviceType.getInstance().isTvLikeType) {
            confirmButton?.requestFocus()
        }
    }

    private fun configureCrossFade() {
        // Both view-model flags are set before the cross-fade starts, so the bound layout sees
        // current values; the second flag is true on any device not reported as Android TV.
        viewModel.setCanCrossFade(CrossFadeController.canCrossFadeOnSignIn())
        viewModel.setNotAndroidTv(!DeviceType.getInstance().isAndroidTvType)
        CrossFadeController.crossFadeForSignIn(contentView, rootView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = DataBindingUtil.inflate<VideoActionsBinding>(inflater, R.layout.fragment_nbc_auth_credit_confirmation, container, false)
        binding.setState(viewModel)
        binding.setVideo(video)
        bindViews(binding)

        // The page load is logged each time the view is created, with the video's show title,
        // season number and brand.
        AnalyticsTracker.logPageLoadWithValue(
            requireActivity(),
            "Credit Confirmation",
            "Auth Funnel",
            video.showTitle,
            video.intSeasonNumber,
            video.brand,
        )
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        configureCrossFade()
        requestInitialFocus()
    }
}
