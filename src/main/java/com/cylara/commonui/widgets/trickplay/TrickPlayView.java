/*
 * Hosts a layout, named by a styled attribute, that shows a scrubbing speed label and a direction
 * image. Every constructor ends in initAttributes, which inflates that layout and finds the label
 * and the image inside it. setCurrentScrubbingStep writes the label and, for positive steps, picks
 * the image by a name built from the stored direction name and the step. setProgressText writes to
 * the same label. The direction name is only read when the image is picked, so it must be set
 * before a positive step.
 */
package com.cylara.commonui.widgets.trickplay;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylara.commonui.widgets.CommonUiStyleables;
import com.cylara.commonui.widgets.ViewIds;

/**
 * Provide current scrubbing step by calling {@link TrickPlayView#setCurrentScrubbingStep(int)} to display scrubbing
 * step like 3x or you can use {@link TrickPlayView#setProgressText(String)} if you want to set progress string
 * directly.
 */
public class TrickPlayView extends FrameLayout {

  private TextView currentScrubbingStepTextView;
  private ImageView scrubDirectionIndicator;
  private TextView progressText;

  private String scrubDirectionName;
  private int currentScrubbingStep;

  public TrickPlayView(Context context) {
    this(context, null);
  }

  public TrickPlayView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TrickPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initAttributes(attrs);
  }

  private void initAttributes(AttributeSet attrs) {
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, CommonUiStyleables.TrickPlayView);
    // With no layout attribute the id is 0, so nothing is inflated and every view field stays
    // null; the setters then change nothing on screen.
    int layoutId = typedArray.getResourceId(CommonUiStyleables.TrickPlayView_layout, 0);
    // The TypedArray is recycled once the id is read, before any inflation.
    typedArray.recycle();
    if (layoutId > 0) {
      // attachToRoot is false here, so the inflated view is attached by the addView call below
      // instead.
      View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
      if (view != null) {
        this.currentScrubbingStepTextView = view.findViewById(ViewIds.current_scrubbing_step_text_view);
        // The progress text and the step label are one TextView, so whichever setter runs last
        // decides the text shown.
        this.progressText = this.currentScrubbingStepTextView;
        this.scrubDirectionIndicator = view.findViewById(ViewIds.scrub_direction_indicator);
      }
      addView(view);
    }
  }

  private void loadScrubDirectionDrawable() {
    // For example, direction "forward" with step 2 gives
    // "ic_trick_play_scrub_direction_forward_2x".
    String drawableName = "ic_trick_play_scrub_direction_" + scrubDirectionName + "_" + currentScrubbingStep + "x";
    Resources resources = getContext().getResources();
    // getIdentifier returns 0 when no drawable has this name, so a drawable must exist for each
    // direction and step that is set.
    int drawableId =
        resources.getIdentifier(drawableName, "drawable", getContext().getPackageName());

    if (scrubDirectionIndicator != null) {
      scrubDirectionIndicator.setImageDrawable(resources.getDrawable(drawableId));
    }
  }

  public void setCurrentScrubbingStep(int scrubbingSteps) {
    this.currentScrubbingStep = scrubbingSteps;
    // The absolute value keeps the label unsigned: -3 and 3 both show "3x".
    String stepText = Math.abs(scrubbingSteps) + "x";
    if (currentScrubbingStepTextView != null) {
      currentScrubbingStepTextView.setText(stepText);
    }

    // Only positive steps reload the image; zero or negative steps leave the previous image in
    // place.
    if (this.currentScrubbingStep > 0) loadScrubDirectionDrawable();
  }

  public void setProgressText(String progressString) {
    if (progressText != null) {
      progressText.setText(progressString);
    }
  }

  public void setScrubDirectionName(String scrubDirectionName) {
    // Only stores the name; the image changes on the next positive setCurrentScrubbingStep call.
    this.scrubDirectionName = scrubDirectionName;
  }
}
