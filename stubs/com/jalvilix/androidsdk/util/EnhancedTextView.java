// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// caption text view, a TextView with an outer shadow; the stroke round its letters is not drawn.
package com.jalvilix.androidsdk.util;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EnhancedTextView extends AppCompatTextView {

    public EnhancedTextView(Context context) {
        super(context);
    }

    public EnhancedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOuterShadow(float radius, float dx, float dy, int color) {
        setShadowLayer(radius, dx, dy, color);
    }

    public void clearOuterShadows() {
        setShadowLayer(0, 0, 0, 0);
    }

    public void setStroke(float width, int color, Paint.Join join, float miter) {
    }

    public void setStroke(float width, int color) {
    }
}
