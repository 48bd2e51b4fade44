/*
 * Fades a view in or out with its property animator and passes the start and end of the animation
 * on to an optional adapter. A call is skipped when the view is already in its target visibility,
 * so repeated calls do not restart a fade. Fading out ends by setting the view to GONE.
 */
package viewfade

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

object ViewFader
{
    @JvmStatic
    fun fadeIn(view: View, adapter: AnimatorListenerAdapter?, duration: Long, startDelay: Long)
    {
        // Both INVISIBLE and GONE views are faded in. A view that is already visible keeps its
        // alpha, and the adapter gets no callbacks.
        if (view.visibility == View.VISIBLE)
        {
            return
        }

        // Starting from 0 means the fade begins fully transparent, whatever alpha the view was
        // left at.
        view.alpha = 0f
        view.visibility = View.VISIBLE

        view
            .animate()
            .alpha(1f)
            .setStartDelay(startDelay)
            .setDuration(duration)
            .setListener(object : AnimatorListenerAdapter()
            {
                override fun onAnimationEnd(animator: Animator)
                {
                    adapter?.onAnimationEnd(animator)
                }

                override fun onAnimationStart(animation: Animator)
                {
                    adapter?.onAnimationStart(animation)
                }
            })
    }

    @JvmStatic
    fun fadeOut(view: View, adapter: AnimatorListenerAdapter?, duration: Long, startDelay: Long)
    {
        // A fade-in that is still running has already set VISIBLE, so a fade-out started then goes
        // ahead and first jumps alpha to 1.
        if (view.visibility != View.VISIBLE)
        {
            return
        }

        view.alpha = 1f

        view
            .animate()
            .alpha(0f)
            .setDuration(duration)
            .setStartDelay(startDelay)
            .setListener(object : AnimatorListenerAdapter()
            {
                override fun onAnimationStart(animation: Animator)
                {
                    adapter?.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animator: Animator)
                {
                    // GONE removes the view from layout. It is set before the adapter hears of the
                    // end, so the adapter sees the final visibility.
                    view.visibility = View.GONE
                    adapter?.onAnimationEnd(animator)
                }
            })
    }
}
