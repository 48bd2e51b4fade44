package com.cylara.commonui.ui.favorites.view;

import app.resources3.ResourceIds2;
import app.resources3.StyleIds;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Show;

import app.callback.Task2;

import app.favorites.FavoritesApi;
import app.favorites.FavoritesRepository;
import app.favorites.FavoritesRepositoryImpl;

import app.binding5.ShowHeaderBindingBase;

import app.network.provider.HttpClientProviderOwner;

import okhttp3.OkHttpClient;

import app.network.VolleyManager;

import app.feature.FeatureFlags;

import app.watchlist.WatchlistViewModel;

import app.config.listener.ConfigListener;

/**
 * Dialog that shows favorite actions for one show; it is also the Task2 tracker given to its view
 * model, and run() dismisses the dialog.
 */
public class FavoritesActionDialog extends DialogFragment implements Task2 {

  private static final String KEY_IS_DISMISS = "shouldDismiss";
  private static final String FAVORITE_DIALOG_TAG = "favorites dialog key";
  private static final String SHOW_KEY = "show_key";

  private static final String SHOW_FROM_WHICH_WAS_FAVORITED =
      "show_from_which_was_favorited";

  private WatchlistViewModel viewModel;
  private ShowHeaderBindingBase binding;
  private ConfigListener callback;

  private void setupWindow() {
    setTransparentBackground();
    setFullScreenLayout();
  }

  /**
   * Retrieves the {@link Window} associated with the dialog's window.
   *
   * @return The {@link Window} instance associated with this dialog.
   * @throws Exception If {@link #getDialog()} is {@code null} or {@link Dialog#getWindow()} is {@code null}.
   */
  private Window getWindowOrThrow() throws Exception {
    if (!hasWindow()) {
      throw new Exception("Dialog window is not valid");
    }

    return getDialog().getWindow();
  }

  /**
   * Retrieves where the show was favorited from.
   *
   * @return the place the show was favorited from.
   */
  private String getFavoritedFrom() {
    return getArguments().getString(SHOW_FROM_WHICH_WAS_FAVORITED);
  }

  /**
   * Provides show instance which was set in newInstance methods and set to {@link WatchlistViewModel}
   *
   * @return show instance which was set in newInstance method
   */
  private Show getShow() {
    return (Show) getArguments().getSerializable(SHOW_KEY);
  }

  /**
   * Lazy initialization {@link WatchlistViewModel}.
   *
   * @return initialized {@link WatchlistViewModel}.
   */
  private WatchlistViewModel getViewModel() {
    // The view model is set up once per fragment instance, so the tracker, repository, show
    // binding and callback are applied only on first use.
    if (viewModel == null) {
      FavoritesRepository favoritesRepository;

      viewModel = ViewModelProviders.of(this).get(WatchlistViewModel.class);

      viewModel.setTracker(this);

      // The application context must implement HttpClientProviderOwner, otherwise this cast throws
      // ClassCastException.
      Context context = requireContext().getApplicationContext();
      final OkHttpClient httpClient = ((HttpClientProviderOwner) context).getClientProvider().getHttpClient();

      // The feature flag decides the backend: the Volley-based FavoritesApi when on, or the
      // HttpClient-based repository when off; the HttpClient is fetched in both cases.
      if (FeatureFlags.isFavoritesApiEnabled()) {
        favoritesRepository = new FavoritesApi(VolleyManager.getInstance().getRequestQueue(context));
      } else {
        favoritesRepository = new FavoritesRepositoryImpl(httpClient);
      }

      viewModel.setRepository(favoritesRepository);

      // Must run after setRepository so the show binding and callback see a fully configured view
      // model.
      initViewModel();
    }

    return viewModel;
  }

  /**
   * Checks if the window is valid
   *
   * @return {@code true} if window is valid, otherwise {@code false}
   */
  private boolean hasWindow() {
    return getDialog() != null && getDialog().getWindow() != null;
  }

  /**
   * Set transparent background.
   */
  private void setTransparentBackground() {
    try {
      getWindowOrThrow().setBackgroundDrawableResource(android.R.color.transparent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Try to set whole screen layout. Notify if can't call appropriate methods.
   */
  private void setFullScreenLayout() {
    try {
      getWindowOrThrow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Provides new FavoritesActionDialog instance with arguments.
   *
   * @param id                 the show id.
   * @param imageUrl           show imageUrl
   * @param showTitle          show the title
   * @param favoriteId         favorite show id.
   * @param whereFavoritedFrom where the show was favorited from
   * @param isMovie            whether the show is a movie
   * @return FavoritesActionDialog instance
   */
  public static FavoritesActionDialog newInstance(final String id, final String imageUrl, final String showTitle, final String favoriteId, final String whereFavoritedFrom, Boolean isMovie) {
    final FavoritesActionDialog actionDialog = new FavoritesActionDialog();
    final Bundle bundle = new Bundle();
    final Show show = new Show();
    show.setId(id);
    show.setShortTitle(showTitle);

    final ImageDerivative showImage = new ImageDerivative();
    showImage.setImage(imageUrl);
    show.setImage(showImage);
    show.setFavoriteId(favoriteId);
    // A non-null favoriteId is what marks the show as already on the watchlist; null means not yet
    // favorited.
    show.setResourceOnWatchlist(favoriteId != null);
    show.setIsMovie(isMovie);

    bundle.putSerializable(SHOW_KEY, show);
    bundle.putString(SHOW_FROM_WHICH_WAS_FAVORITED, whereFavoritedFrom);
    actionDialog.setArguments(bundle);

    return actionDialog;
  }

  /**
   * Notify if cannot apply window animation
   */
  private void applyWindowAnimation() {
    try {
      // Each window step catches its own failure, so a missing dialog or window only prints a
      // stack trace and the later steps still run.
      getWindowOrThrow().getAttributes().windowAnimations = StyleIds.favorite_dialog_animation;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Applies full screen style for getDialog.
   */
  private void applyFullScreenStyle() {
    // Runs in onCreate, before the dialog is created, so the fullscreen style applies to it.
    setStyle(STYLE_NORMAL, StyleIds.favorite_dialog_fullscreen);
  }

  /**
   * Attaches callback for watchlist view model.
   */
  private void attachCallback() {
    // A callback set after the view model is first built is not passed on, because attachCallback
    // only runs inside that first initialization.
    if (callback != null) {
      getViewModel().setCallback2(callback);
    }
  }

  /**
   * Binds the show to the view model unless it already has one.
   */
  private void loadShowIfNeeded() {
    // The view model can outlive the fragment, for example across rotation, so an already bound
    // show is not rebound from the arguments.
    if (getViewModel().hasShow()) {
      // no need to do anything - data has been loaded already
      return;
    }

    getViewModel().bind(getShow(), getFavoritedFrom());
  }

  /**
   * Initializes show data and other critical setups
   */
  private void initViewModel() {
    loadShowIfNeeded();
    attachCallback();
  }

  /**
   * API for other components to show this dialog.
   *
   * @param fm FragmentManager
   */
  public void showDialog(FragmentManager fm) {
    show(fm, FAVORITE_DIALOG_TAG);
  }

  /**
   * API for other components.
   * This method sets up the callback that is passed to the view model.
   *
   * @param callback callback to be notified
   */
  public void setCallback(final ConfigListener callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    // Dismissing is skipped when the dialog is already gone, so a late tracker call does nothing.
    if (getDialog() != null) {
      getDialog().dismiss();
    }
  }

  @Override
  public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Window tweaks are made here because the dialog window exists by this point; earlier,
    // getWindowOrThrow would throw.
    applyWindowAnimation();
    setupWindow();
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyFullScreenStyle();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, ResourceIds2.dialog_favorite_show_action, container, false);
    binding.setViewModel(getViewModel());

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    // With a retained instance, clearing the dismiss message stops the dialog from being dismissed
    // when its view is destroyed.
    if (getDialog() != null && getRetainInstance()) {
      getDialog().setDismissMessage(null);
    }

    super.onDestroyView();
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    outState.putBoolean(KEY_IS_DISMISS, true);
    super.onSaveInstanceState(outState);
  }
}
