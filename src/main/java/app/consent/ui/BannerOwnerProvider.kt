/*
 * Each call runs ownerProducer again, so this class caches no owner between calls.
 */
package app.consent.ui

import androidx.lifecycle.ViewModelStoreOwner

internal class BannerOwnerProvider(
  private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
  public override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
