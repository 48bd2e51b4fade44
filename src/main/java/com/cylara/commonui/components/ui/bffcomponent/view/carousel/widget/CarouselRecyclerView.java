/*
 * A horizontal carousel list that snaps one page at a time and can advance itself once after a
 * delay. Each constructor installs a horizontal CarouselLayoutManager and a PagerSnapHelper.
 * setAutoLoopingEnabled or restartAutoLoop starts a single RxJava timer. When it fires on the main
 * thread, autoSelectNext reads the first visible position and asks setCurrentItem for the next
 * one, which clamps it into range. currentPosition is shared by those two methods, and detaching
 * from the window disposes of any pending timer.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.bffcomponent.view.carousel.layout.CarouselLayoutManager;

import app.logging.Log2;

import logging.ErrorLogger;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.util.functional.ValueConsumer;

public class CarouselRecyclerView extends RecyclerView implements RecyclerView.OnChildAttachStateChangeListener {

	private Disposable loopDisposable = null;
	private boolean autoLooping = false;
	private boolean loopingEnabled = false;
	int currentPosition;

	public CarouselRecyclerView(Context context) {
		super(context);
		setUpRecyclerView();
	}

	public CarouselRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		setUpRecyclerView();
	}

	public CarouselRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setUpRecyclerView();
	}

	/**
	 * Reads the current page back from the layout manager rather than trusting currentPosition,
	 * since the user may have scrolled. With 5 items on page 4, next is min(5, 5) = 5, which
	 * setCurrentItem clamps to 4; that equals currentPosition with a smooth scroll, so the
	 * carousel stays on the last item.
	 */
	private void autoSelectNext() {
		if (getAdapter() != null) {
			currentPosition = getCurrentItem();
			int next = Math.min(currentPosition + 1, getAdapter().getItemCount());
			Log2.info("HVM", "autoSelectNext : %s", next);
			this.setCurrentItem(next, true);
		}
	}

	private void setUpRecyclerView() {
		this.setHasFixedSize(true);
		this.setLayoutManager(new CarouselLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		this.addOnChildAttachStateChangeListener(this);
		PagerSnapHelper snapHelper = new PagerSnapHelper();
		snapHelper.attachToRecyclerView(this);
	}

	@Override public void onChildViewAttachedToWindow(View view) {
	}

	@Override public void onChildViewDetachedFromWindow(View view) {
	}

	/**
	 * Disposing here stops a pending timer from scrolling a view that is no longer shown.
	 */
	@Override public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		this.cancelAutoLoop();
	}

	public void cancelAutoLoop() {
		if (loopDisposable != null) {
			loopDisposable.dispose();
		}
	}

	/**
	 * Does nothing unless auto-looping is on. Any earlier timer is cancelled first so only one is
	 * pending. The timer fires once, and autoLooping is checked again on delivery because it may
	 * have been switched off during the wait.
	 */
	public void scheduleAutoLoop(long scheduleAfterInSeconds) {
		if (autoLooping) {
			cancelAutoLoop();
			loopDisposable = Observable.timer(scheduleAfterInSeconds, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ValueConsumer<Long>() {
						@Override public void accept(Long aLong) {
							if (autoLooping) {
								autoSelectNext();
							}
						}
					}, new ValueConsumer<Throwable>() {
						@Override public void accept(Throwable throwable) {
							ErrorLogger.error(throwable);
						}
					});
		}
	}

	/**
	 * Turning it on schedules the first advance 10 seconds out.
	 */
	public void setAutoLoopingEnabled(boolean autoLooping) {
		this.autoLooping = autoLooping;
		if (autoLooping) {
			scheduleAutoLoop(10);
		} else {
			cancelAutoLoop();
		}
	}

	public void setLoopingEnabled(boolean loopingEnabled) {
		this.loopingEnabled = loopingEnabled;
	}

	public boolean isLoopingEnabled() {
		return loopingEnabled;
	}

	/**
	 * Casts the layout manager to LinearLayoutManager and returns the first visible position,
	 * which is RecyclerView.NO_POSITION when nothing is laid out.
	 */
	public final int getCurrentItem() {

		LinearLayoutManager layoutManager = (LinearLayoutManager) this.getLayoutManager();
		return layoutManager.findFirstVisibleItemPosition();
	}

	public void restartAutoLoop(long scheduleAfterInSeconds) {
		cancelAutoLoop();
		scheduleAutoLoop(scheduleAfterInSeconds);
	}

	/**
	 * Clamps the position into 0..count-1, so 7 with 5 items becomes 4; a missing or empty adapter
	 * makes this a no-op. A smooth request for the position already recorded returns early, while
	 * an instant jump always scrolls.
	 */
	public final void setCurrentItem(int position, boolean smoothScroll) {
		Log2.debug("CarouselRecyclerView", "[setCurrentItem] position: %s, smoothScroll: %s", position, smoothScroll);
		RecyclerView.Adapter<?> adapter = this.getAdapter();
		if (adapter != null && adapter.getItemCount() > 0) {
			position = Math.max(position, 0);
			position = Math.min(position, adapter.getItemCount() - 1);
			if (position == currentPosition && smoothScroll) {
				return;
			}
			currentPosition = position;
			if (!smoothScroll) {
				// if we need to jump instantly
				this.scrollToPosition(position);
			} else {
				this.smoothScrollToPosition(position);
			}
		}
	}
}
