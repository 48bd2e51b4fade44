/*
 * Inflates the player layout into the given canvas and exposes the container that holds the
 * player, while managing a full-screen slate image and a QoS panel on top of it. The QoS panel is
 * handed to the callback listener once, during construction, and each later visibility change is
 * passed on to that listener as well.
 */
package com.solroria.adinsertion.exoplayer

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.solroria.adinsertion.PlayerCallbackListener
import com.solroria.adinsertion.exoplayeradapter.R
import com.solroria.adinsertion.qos.QosPanel
import com.squareup.picasso.Picasso

class RePlayerView(
  canvas: FrameLayout,
  private val callbackListener: PlayerCallbackListener,
  private val picasso: Picasso
) {
  private val slateImage: ImageView
  private val qosPanel: QosPanel

  val playerContainer: FrameLayout

  init {
    val inflatedView = View.inflate(canvas.context, R.layout.re_player_view, null)
    // If the inflated view already has a parent, that parent is emptied first, since addView
    // throws for a child that is still attached elsewhere.
    inflatedView.parent?.let { (it as ViewGroup).removeAllViews() }
    canvas.addView(inflatedView)

    // requireViewById throws if the id is missing from the layout, so a layout without these views
    // fails at construction.
    slateImage = inflatedView.requireViewById(R.id.fullscreen_image)
    qosPanel = inflatedView.requireViewById<QosPanel>(R.id.qos_panel).also {
      callbackListener.initializeQosPanel(it)
    }

    playerContainer = inflatedView.requireViewById(R.id.main_player_container)
  }

  fun removeStaticImage() {
    // Clearing the drawable drops the loaded image instead of only hiding it.
    slateImage.setImageDrawable(null)
    slateImage.visibility = View.GONE
  }

  fun showStaticImage(url: String) {
    // Picasso loads asynchronously, so the view becomes visible before the image arrives.
    picasso.load(url).into(slateImage)
    slateImage.visibility = View.VISIBLE
  }

  fun toggleQosPanel(show: Boolean) {
    qosPanel.visibility = if (show) View.VISIBLE else View.GONE
    callbackListener.toggleQosPanel(show)
  }
}
