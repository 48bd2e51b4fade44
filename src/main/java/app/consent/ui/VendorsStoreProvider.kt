/*
 * Returns the owner's ViewModelStore. Reading owner.value initializes the Lazy owner on first use.
 */
package app.consent.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class VendorsStoreProvider(
  private val owner: kotlin.Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
  public override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
