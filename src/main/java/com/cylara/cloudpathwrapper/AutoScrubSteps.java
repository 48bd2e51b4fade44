/*
 * Tracks an accelerating scrub. Each increaseStepWithDirection call in the same direction moves
 * through step sizes 10, 30 and 60 and then wraps back to 10, while a change of direction or
 * stop() resets to the first step. Forward steps are returned positive and all others negative.
 * For example, three forward calls give 10, 30 and 60, and a backwards call after them gives -10.
 */
package com.cylara.cloudpathwrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AutoScrubSteps {

    public enum ScrubDirection {
        NONE,
        FORWARD,
        BACKWARDS
    }

    List<Integer> steps = new ArrayList<Integer>();
    /**
     * -1 means not scrubbing, and getCurrentStepWithDirection then returns 0.
     */
    int currentStepIndex = -1;
    ScrubDirection previousStepDirection;
    ScrubDirection currentStepDirection;

    public AutoScrubSteps() {
        buildScrubbingSteps();
    }

    private void buildScrubbingSteps() {
        steps.add(10);
        steps.add(30);
        steps.add(60);
    }

    public ScrubDirection getCurrentDirection() {
        return currentStepDirection;
    }

    public int getCurrentStep() {
        return getCurrentStepWithDirection(currentStepDirection);
    }

    public int getCurrentStepIndex() {
        return currentStepIndex;
    }

    public int getCurrentStepWithDirection(ScrubDirection direction) {
        if (currentStepIndex >= 0) {
            int currentVal = steps.get(currentStepIndex);
            // Any direction other than FORWARD, including NONE, gives a negative step.
            currentVal = direction == ScrubDirection.FORWARD ? currentVal : -currentVal;
            return  currentVal;
        } else {
            return 0;
        }
    }

    public void increaseStepWithDirection(ScrubDirection currentStepDirection) {
        if (previousStepDirection != currentStepDirection) {
            stop();
        }

        if (++currentStepIndex == steps.size()) {
            currentStepIndex = 0;
        }

        previousStepDirection = currentStepDirection;
        this.currentStepDirection = currentStepDirection;
    }

    public boolean isScrubbing() {
        return currentStepIndex > -1;
    }

    public void stop() {
        previousStepDirection = ScrubDirection.NONE;
        currentStepIndex = -1;
    }
}
