/*
 * Show details screen bound to ShowDetailsViewModel. It reads deep-link extras on create, reloads
 * the view model on resume, and maps view-model click streams to share, scroll-to-end and
 * favorites actions. One app bar offset listener drives every scroll effect: fading header, logo,
 * body and container views out, fading the toolbar title in, and switching toolbar and status bar
 * colours at 45% collapse.
 */
package com.cylara.commonui.components.ui.showdetails.view;

import app.resources3.ColorIds;
import app.resources3.ResourceIds2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel;
import com.cylara.commonui.ui.favorites.helper.FavoritesActionBuilder;
import com.cylara.data.model.api.bff.SeriesItem;

import favorites.SessionEvent;

import app.binding5.ShowDetailsActivityBinding;

import app.device3.WindowUtils;

public class ShowDetailsActivity extends ToolbarBindingActivity<ShowDetailsActivityBinding, ShowDetailsViewModel> {

	/**
	 * When set, the next onResume only clears the flag instead of reloading the view model.
	 */
	private boolean skipNextResume = false;

	private void handleResumeState() {
		if (skipNextResume) {
			skipNextResume = false;
		} else {
			viewModel.reload();
		}
	}

	@Override
	public int getLayoutId() {
		return ResourceIds2.show_details_activity;
	}

	@Override
	protected Class<ShowDetailsViewModel> getViewModelClass() {
		return ShowDetailsViewModel.class;
	}

	@Override
	protected void onViewModelReady() {
		observeScrollClicks();
		observeFavoriteClicks();
		observeShareClicks();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android calls onCreate before onStart, onPostCreate and onResume, so the extras are in
		// the view model before the first reload.
		viewModel.readDeepLinkExtras(getIntent());
	}

	@Override
	protected void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		setupHomeUpNavigation();
		addAppBarListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		handleResumeState();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private void addAppBarListener() {
		getBinding().detailsPanel.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
	}

	/**
	 * The app bar offset is 0 when expanded and negative while collapsing, so it is made positive
	 * first. For example, a range of 400 and an offset of -200 give a factor of 0.5, which is at
	 * least 0.45, so the toolbar and status bar turn black. An offset of -100 gives 0.25, which is
	 * transparent. A range of 0 gives 0f/0, which is NaN; NaN fails the comparison, so the
	 * transparent branch runs.
	 */
	private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		verticalOffset = Math.abs(verticalOffset);
		int scrollRange = appBarLayout.getTotalScrollRange();

		updateScrollAnimations(scrollRange, verticalOffset);

		final float scrollFactor = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();

		if (scrollFactor >= 0.45) {
			setToolbarBackground(ColorIds.black100);
			WindowUtils.setStatusBarColorRes(this, false, ColorIds.black);
		} else {
			setToolbarBackground(ColorIds.transparent);
			WindowUtils.setStatusBarPrimary(this, true);
		}
	}

	private void observeShareClicks() {
		getDisposables().add(viewModel.getShareClicks().subscribe(this::shareContent));
	}

	private void observeScrollClicks() {
		getDisposables().add(viewModel.getScrollClicks().subscribe(this::scrollToLastEpisode));
	}

	private void observeFavoriteClicks() {
		getDisposables().add(viewModel.getSeriesTiles().getFavoriteClicks().subscribe(this::showFavoritesDialog));
	}

	private void shareContent(View view) {
		viewModel.trackFavoriteAction(getApplicationContext());
		SessionEvent.show(viewModel.getFavoriteState().get(), getBinding().getRoot(), viewModel.getBackHandler());
	}

	/**
	 * Collapses the app bar, then jumps to the last adapter position; without an adapter it only
	 * collapses.
	 */
	private void scrollToLastEpisode(View view) {
		getBinding().detailsPanel.appBar.setExpanded(false);
		if (getBinding().itemsList.getAdapter() != null) {
			getBinding().itemsList.scrollToPosition(getBinding().itemsList.getAdapter().getItemCount() - 1);
		}
	}

	private void showFavoritesDialog(SeriesItem series) {

		FavoritesActionBuilder.Companion.showFavoritesDialog(getSupportFragmentManager(), getLifecycle(), series, getBinding().getRoot(), viewModel.getAnalyticsTitle());

	}

	private void updateScrollAnimations(int scrollRange, int verticalOffset) {

		fadeOptionalView(scrollRange, verticalOffset);
		fadeHeaderOnScroll(scrollRange, verticalOffset);
		fadeLogos(scrollRange, verticalOffset);
		fadeBackgroundOnScroll(scrollRange, verticalOffset);
		fadeContainers(scrollRange, verticalOffset);
	}

	/**
	 * Alpha falls as the offset grows relative to the view's Y. For example, Y 100 with offset 100
	 * gives 1 - 100/200 = 0.5. Full collapse forces 0, which hides the view.
	 */
	private void fadeView(int scrollRange, int verticalOffset, View view) {
		if (view == null) {
			return;
		}

		if (verticalOffset == scrollRange) {
			setViewAlpha(view, 0);
			return;
		}

		float alpha = 1f - (verticalOffset / (view.getY() + verticalOffset));
		setViewAlpha(view, alpha);
	}

	private void fadeContainers(int scrollRange, int verticalOffset) {
		// Linear fade over the range: an offset of 100 out of 400 gives 0.75. A range of 0 keeps
		// full alpha instead of dividing by zero.
		float alpha = scrollRange == 0 ? 1f : 1f - ((float) verticalOffset / scrollRange);

		getBinding().detailsPanel.appBar.setAlpha(alpha);
		getBinding().titleText.setAlpha(alpha);
		getBinding().posterImage.setAlpha(alpha);
	}

	private void fadeHeaderOnScroll(int scrollRange, int verticalOffset) {
		fadeView(scrollRange, verticalOffset, getBinding().descriptionText);
	}

	private void fadeOptionalView(int scrollRange, int verticalOffset) {
		if (viewModel.hasSmartTile()) {
			fadeView(scrollRange, verticalOffset, getBinding().bodyFrame);
		}
	}

	private void fadeLogos(int scrollRange, int verticalOffset) {
		fadeView(scrollRange, verticalOffset, getBinding().heroImage);
		// Only loaded metadata with no title logo fades the subtitle text. In every other case,
		// including metadata not yet loaded, the title logo image fades.
		if (viewModel.getPageMetaDataLive().getValue() != null &&
				viewModel.getPageMetaDataLive().getValue().getTitleLogo() == null) {
			fadeView(scrollRange, verticalOffset, getBinding().subtitleText);
		} else {
			fadeView(scrollRange, verticalOffset, getBinding().titleLogoImage);
		}
	}

	private void fadeBackgroundOnScroll(int scrollRange, int verticalOffset) {
		// The inverse of fadeContainers: the toolbar title rises from 0 (hidden) when expanded to
		// 1 when collapsed. An offset of 100 out of 400 gives 0.25.
		float alpha = (float) verticalOffset / scrollRange;

		setViewAlpha(getToolbarTitleView(), alpha);
	}

	private void setViewAlpha(View view, float alpha) {
		if (view == null) {
			return;
		}

		// Exactly 0 makes the view GONE; any other alpha makes it VISIBLE again.
		if (alpha == 0f) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
		}

		view.setAlpha(alpha);
	}
}
