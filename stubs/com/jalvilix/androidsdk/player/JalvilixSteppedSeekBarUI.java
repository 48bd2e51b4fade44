// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): a
// seek bar of a few steps (0 to the given count) whose listener hears each step the user picks.
package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class JalvilixSteppedSeekBarUI extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    public interface StepChangeListener {
        void onStepChanged(JalvilixSteppedSeekBarUI seekbar, int newStep);
    }

    private StepChangeListener listener;

    public JalvilixSteppedSeekBarUI(Context context) {
        super(context);
        setOnSeekBarChangeListener(this);
    }

    public JalvilixSteppedSeekBarUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public void init(int steps) {
        setMax(steps);
    }

    public void setCurrentStep(int step) {
        setProgress(step);
    }

    public void setOnStepChangeListener(StepChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && listener != null) {
            listener.onStepChanged(this, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
