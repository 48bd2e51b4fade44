/*
 * Assigns ready-made analytics and view-model objects directly into the matching fields of a
 * DeleteProfileFragmentTV, one field per static method, so the two calls can run in either order.
 */
package app.deleteprofile.di;

import com.cylara.commonui.components.ui.deleteprofile.analytics.DeleteProfileAnalytics;
import com.cylara.commonui.components.ui.deleteprofile.viewmodal.DeleteProfileViewModel;
import com.cylara.nbctvapp.ui.deleteprofile.view.DeleteProfileFragmentTV;

public final class DeleteProfileFragmentInjector {
  public static void injectAnalytics(final DeleteProfileFragmentTV instance,
      final DeleteProfileAnalytics analytics) {
    // A plain field write, so a second call replaces the first value and a null argument is stored
    // as given.
    instance.analytics = analytics;
  }

  public static void injectViewModel(final DeleteProfileFragmentTV instance,
      final DeleteProfileViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
