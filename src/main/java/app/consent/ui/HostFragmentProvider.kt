/*
 * Returns the fragment given at construction, unchanged, on every call.
 */
package app.consent.ui

import androidx.fragment.app.Fragment

internal class HostFragmentProvider(
  private val fragment: Fragment,
) : () -> Fragment {
  public override fun invoke(): Fragment = fragment
}
