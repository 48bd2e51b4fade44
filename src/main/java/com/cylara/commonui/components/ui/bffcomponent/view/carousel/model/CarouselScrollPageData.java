package com.cylara.commonui.components.ui.bffcomponent.view.carousel.model;

import android.view.View;

import androidx.annotation.Px;

/**
 * Per-page scroll state for one carousel child: its center, how far it still is from settling, and
 * which page and adapter position it stands for.
 */
public class CarouselScrollPageData {

	/**
	 * Tells us the corresponding view's center X
	 */
	@Px
	private int centerX;

	/**
	 * The amount of pixels needed to settle the page view to the center
	 */
	@Px
	private int settleDistancePixels;

	/**
	 * The corresponding page index
	 */
	private int pageIndex;

	/**
	 * The corresponding adapter position
	 */
	private int adapterPosition;

	/**
	 * Set through setSettled but never read here, so nothing in this class acts on it.
	 */
	private boolean settled;

	/**
	 * The view object of the current View during transformation
	 */
	private View pageView;

	private int lastIndex = -1;

	/**
	 * Unlike settleDistancePixels this is a float, and it only shows up in toString.
	 */
	private float settleDistance;

	@Px public int getSettleDistancePixels() {
		return settleDistancePixels;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public int getAdapterPosition() {
		return adapterPosition;
	}

	public View getPageView() {
		return pageView;
	}

	@Px public int getCenterX() {
		return centerX;
	}

	public void setSettleDistance(float settleDistance) {
		this.settleDistance = settleDistance;
	}

	public void setSettleDistancePixels(@Px int settleDistancePixels) {
		this.settleDistancePixels = settleDistancePixels;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setAdapterPosition(int adapterPosition) {
		this.adapterPosition = adapterPosition;
	}

	public void setSettled(boolean settled) {
		this.settled = settled;
	}

	public void setPageView(View pageView) {
		this.pageView = pageView;
	}

	public void setCenterX(int centerX) {
		this.centerX = centerX;
	}

	@Override public String toString() {
		// There is no separator before settleDistance, so it prints hard against the label.
		return "Carousel Scroll Page Data : index " + pageIndex + " : center X " + centerX + " : settle distance pixels "
				+ settleDistancePixels + " : settle Distance" + settleDistance;
	}
}
