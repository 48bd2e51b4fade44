/*
 * Logs each fragment lifecycle callback it overrides at verbose level, printing the fragment and,
 * where a saved-state bundle is passed, only whether it is non-null. ActivityLifecycleLogger
 * creates one with its main-looper handler and registers it on each FragmentActivity's fragment
 * manager. For saved state it logs the entry count at once, then posts a debug line with the byte
 * size from BundleUtils to that handler, so the measurement runs after the callback has returned.
 */
package app.lifecycle.tracking

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.logging.Log2

/**
 * The handler is passed in rather than created, so posted measurements run on the owner's looper;
 * every other callback logs synchronously.
 */
internal class FragmentLifecycleLogger(private val handler: Handler) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Callbacks that receive a Bundle log only its presence, not its contents, which keeps these
     * lines cheap.
     */
    override fun onFragmentActivityCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) = Log2.verbose(TAG, "[onFragmentActivityCreated] fragment: %s, hasSavedInstanceState: %s", f, savedInstanceState != null)

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) = Log2.verbose(TAG, "[onFragmentAttached] fragment: %s, context: %s", f, context)

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) = Log2.verbose(TAG, "[onFragmentCreated] fragment: %s, hasSavedInstanceState: %s", f, savedInstanceState != null)

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) = Log2.verbose(TAG, "[onFragmentDestroyed] fragment: %s", f)

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) = Log2.verbose(TAG, "[onFragmentDetached] fragment: %s", f)

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = Log2.verbose(TAG, "[onFragmentPaused] fragment: %s", f)

    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) = Log2.verbose(TAG, "[onFragmentPreAttached] fragment: %s, context: %s", f, context)

    override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) = Log2.verbose(TAG, "[onFragmentPreCreated] fragment: %s, hasSavedInstanceState: %s", f, savedInstanceState != null)

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = Log2.verbose(TAG, "[onFragmentResumed] fragment: %s", f)

    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        Log2.verbose(TAG, "[onFragmentSaveInstanceState] fragment: %s, outState.size: %d", f, outState.size())
        // The entry count above is taken immediately, while the parcel-based size is taken later,
        // so the two can disagree if the bundle changes before the posted block runs.
        handler.post { logSavedState(f, outState) }
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) = Log2.verbose(TAG, "[onFragmentStarted] fragment: %s", f)

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) = Log2.verbose(TAG, "[onFragmentStopped] fragment: %s", f)

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) = Log2.verbose(TAG, "[onFragmentViewCreated] fragment: %s, hasSavedInstanceState: %s", f, savedInstanceState != null)

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) = Log2.verbose(TAG, "[onFragmentViewDestroyed] fragment: %s", f)

    /**
     * Logs the class simple name, entry count and byte size; BundleUtils returns -1 when the
     * bundle cannot be written to a Parcel, and that -1 is logged as is.
     */
    private fun logSavedState(f: Fragment, outState: Bundle) {
        Log2.debug(
                TAG,
                "[onFragmentSaveInstanceState] %s.onSaveInstanceState completed; outState.entries: %d, outState.sizeInBytes: %d",
                f.javaClass.simpleName,
                outState.size(),
                BundleUtils.getBundleSize(outState)
        )
    }

    /**
     * Same tag as ActivityLifecycleLogger, so activity and fragment lines can be filtered
     * together.
     */
    private companion object {
        private const val TAG = "LifecycleTracker"
    }
}
