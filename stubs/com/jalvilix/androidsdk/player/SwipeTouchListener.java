// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): a
// touch listener that tells a fling across the view as a swipe in its main direction.
package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {
    public enum SwipeDirection { SWIPE_DOWN, SWIPE_LEFT, SWIPE_RIGHT, SWIPE_UP }

    private final GestureDetector detector;

    public SwipeTouchListener(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                if (start == null) {
                    return false;
                }
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                if (Math.abs(dx) > Math.abs(dy)) {
                    onSwipe(dx > 0 ? SwipeDirection.SWIPE_RIGHT : SwipeDirection.SWIPE_LEFT);
                } else {
                    onSwipe(dy > 0 ? SwipeDirection.SWIPE_DOWN : SwipeDirection.SWIPE_UP);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public void onSwipe(SwipeDirection direction) {
    }
}
