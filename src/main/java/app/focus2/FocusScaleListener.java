/*
 * Animates a view's scale over 200 ms with a LinearOutSlowIn interpolator whenever its focus
 * changes. It can also recolour the background, and it passes the focus state down to the children
 * of a ViewGroup.
 */
package app.focus2;

import android.view.View;
import android.view.ViewGroup;

import android.animation.TimeInterpolator;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import ui.animation.AnimationHelper;
import viewfocus.ChildFocusHelper;

public class FocusScaleListener implements View.OnFocusChangeListener {
    private static float DEFAULT_FOCUS_SCALE = 1.11f;
    private static float DEFAULT_UNFOCUS_SCALE = 1.0f;

    private float focusScale;
    private float unfocusScale;
    private int unfocusedColor;
    private  int focusedColor;
    private final TimeInterpolator interpolator = new LinearOutSlowInInterpolator();
    public FocusScaleListener(){
        focusScale = DEFAULT_FOCUS_SCALE;
        unfocusScale =  DEFAULT_UNFOCUS_SCALE;
        // -1 means no colour is set. Both constructors use it, and onFocusChange recolours the
        // background only when unfocusedColor is not -1.
        unfocusedColor = -1;
        focusedColor = -1;
    }
    public FocusScaleListener(float focusScale, float unfocusScale){
        this.focusScale = focusScale;
        this.unfocusScale = unfocusScale;
        unfocusedColor = -1;
        focusedColor = -1;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus){
            AnimationHelper.INSTANCE.scaleView(view, focusScale, interpolator, 200L);
        }else{
            AnimationHelper.INSTANCE.scaleView(view, unfocusScale, interpolator, 200L);
        }
        if(unfocusedColor != -1  ) {
            int color = hasFocus?focusedColor:unfocusedColor;
            // The stored colours are treated as colour resource ids and resolved through the
            // view's resources.
            view.setBackgroundColor(view.getContext().getResources().getColor(color));
        }
        if(view instanceof ViewGroup){
            ChildFocusHelper.propagateFocus((ViewGroup) view, hasFocus);
        }
    }

}
