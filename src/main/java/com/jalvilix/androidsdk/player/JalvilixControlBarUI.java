package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI.ControlBarButtonIcons;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI.ControlBarButtons;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI.TitleBarPosition;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.InteractionListener;
import com.jalvilix.androidsdk.util.UICallback;
import com.jalvilix.androidsdk.util.UtilityDateFunctions;

import java.util.ArrayList;
import java.util.Date;

public class JalvilixControlBarUI extends RelativeLayout implements View.OnClickListener, JalvilixSeekBar.SeekBarListener {

    private static final String logTag = "JalvilixControlBar";

    /**
     * Maximum length for video title
     */
    private static final int maxTitleLength = 50;

    protected boolean isSeeking = false;

    private String liveText = "LIVE"; // text for "live" indicator when the video is live
    private String liveTextColor = "#FFFFFF"; // live text color (web pattern like "#FF34FF")
    private String delayedLiveText = "Go LIVE"; // text for the "go live" button
    private String delayedLiveTextColor = "#FFFFFF"; // delayed live text color (web pattern like "#FF34FF")

    private View topBarBackground; // Background for the top bar
    private View bottomBarBackground; // Background for the bottom bar

    private Context context; // Context used to build views
    private RelativeLayout controlBar; // root control bar container
    private RelativeLayout topBarHolder; //  holds elements at the top of the video
    private RelativeLayout bottomBarHolder; // holds elements at the bottom of the video

    private TextView videoTitleView; // Title displayed in controlBar when playing

    /**
     * Play/pause button is active
     */
    private boolean playing;

    /**
     * Array of control bar buttons and indicators. Used to make setting properties easy
     */
    private View[] buttonViews;

    /**
     * Drawable for the control bar buttons
     */
    private Drawable[] buttonIcons;

    /**
     * Keeps track of control bar button states.
     * This is important for if we want to change the drawables for a button rather than just set a color tint
     */
    private boolean[] buttonActive;

    /**
     * Own listener for control bar events.
     */
    private UICallback uiCallback;

    /**
     * List of buttons on the Left side of the bottom bar
     */
    private ArrayList<JalvilixPlayerUI.ControlBarButtons> leftButtons;

    /**
     * List of buttons on the right side of the bottom bar
     */
    private ArrayList<JalvilixPlayerUI.ControlBarButtons> rightButtons;

    private InteractionListener interactionListener;
    private long duration;
    private boolean autoHide;

    public JalvilixControlBarUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate2(context);
    }

    public JalvilixControlBarUI(Context context) {
        super(context);
        inflate2(context);
    }

    public JalvilixControlBarUI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate2(context);
    }

    private boolean autoTitle;


    private void layoutButtons() {

        // Update the constraints for the Buttons which are visible
        // Start at the corner and make a chain

        // Setup button constraints
        View prevView = null;
        for (JalvilixPlayerUI.ControlBarButtons anchor : rightButtons) {

            View thisButton = buttonViews[anchor.ordinal()];

            // Only VISIBLE buttons join the chain. Buttons that are GONE or INVISIBLE keep their
            // old rules but are never used as an anchor.
            if (thisButton.getVisibility() == VISIBLE) {

                LayoutParams params = (LayoutParams) thisButton.getLayoutParams();

                // LayoutParams are reused across calls, so every rule from an earlier pass is
                // cleared first. A button may have moved lists, or its previous neighbour may now
                // be gone.
                params.addRule(ALIGN_PARENT_LEFT, 0);  // Remove any left constraint
                params.addRule(ALIGN_PARENT_RIGHT, 0); // Remove any right constraint

                params.addRule(RelativeLayout.RIGHT_OF, 0);
                params.leftMargin = 0;

                // getDimension returns pixels, which are used directly as the margin.
                // For example, 8dp at density 2.0 gives 16px, which becomes a margin of 16px.
                params.rightMargin = (int) getResources().getDimension(R.dimen.control_bar_margin_between_views);

                // rightButtons is ordered from the right edge inward. The first visible entry is
                // pinned to the parent's right edge and uses the corner margin.
                if (prevView == null) { // This jalvilixButton is at the end of the chain (far right)
                    params.addRule(RelativeLayout.LEFT_OF, 0);
                    params.addRule(ALIGN_PARENT_RIGHT);

                    // Set margin
                    params.rightMargin = (int) getResources().getDimension(R.dimen.control_bar_margin_between_corner);
                }
                else {
                    // Each later right-side button sits to the left of the previous visible one,
                    // which builds the chain leftward.
                    params.addRule(RelativeLayout.LEFT_OF, prevView.getId());
                }
                thisButton.setLayoutParams(params);
                thisButton.requestLayout();
                prevView = thisButton;
            }
        }

        prevView = null;

        // The same chaining is applied to the left list, mirrored: the first visible entry is
        // pinned to the left edge and the rest are placed to the right of their predecessor.
        for (JalvilixPlayerUI.ControlBarButtons anchor : leftButtons) {

            View thisButton = buttonViews[anchor.ordinal()];

            if (thisButton.getVisibility() == VISIBLE) {

                LayoutParams params = (LayoutParams) thisButton.getLayoutParams();

                params.addRule(ALIGN_PARENT_LEFT, 0);  // Remove any left constraint
                params.addRule(ALIGN_PARENT_RIGHT, 0); // Remove any right constraint

                params.addRule(RelativeLayout.LEFT_OF, 0);
                // The right margin from a previous right-side placement is cleared so that only
                // the left margin applies.
                params.rightMargin = 0;

                params.leftMargin = (int) getResources().getDimension(R.dimen.control_bar_margin_between_views);

                if (prevView == null) { // This jalvilixButton is at the end of the chain (far left)
                    params.addRule(RelativeLayout.RIGHT_OF, 0);
                    params.addRule(ALIGN_PARENT_LEFT);
                    params.leftMargin = (int) getResources().getDimension(R.dimen.control_bar_margin_between_corner);
                }
                else {
                    // Point from right side to left side
                    params.addRule(RelativeLayout.RIGHT_OF, prevView.getId());
                }
                thisButton.setLayoutParams(params);
                thisButton.requestLayout();
                prevView = thisButton;
            }
        }

        // The container is re-laid out once after all the individual param changes.
        controlBar.requestLayout();
    }

    /**
     * Will change the go live Button with "Live" or "Delayed live" depending if user is watching in
     * live mode
     *
     * @param delay true if watching in delayed live
     */
    protected void setDelayedLive(boolean delay) {
        // Set color of button to indicate if delayed live or normal live

        if (delay) {
            // The color strings go through Color.parseColor, which throws IllegalArgumentException
            // for an unrecognised format.
            setLiveButtonText(delayedLiveText, Color.parseColor(delayedLiveTextColor));
        }
        else {
            setLiveButtonText(liveText, Color.parseColor(liveTextColor));
        }
    }

    private void setLiveButtonText(String text, int liveTextColor) {
        SpannableString spanString = new SpannableString(text);
        // The bold span covers the whole label.
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, spanString.length(), 0);
        ((Button) buttonViews[ControlBarButtons.GO_LIVE.ordinal()]).setText(spanString);
        ((Button) buttonViews[ControlBarButtons.GO_LIVE.ordinal()]).setTextColor(liveTextColor);
    }

    /**
     * Change button icon colors based on state. If new states are added, add a corresponding drawable
     */
    private void updateButtonIcons() {
        // PLAY button
        if (playing) {
            ((ImageButton) buttonViews[ControlBarButtons.PLAY.ordinal()]).setImageDrawable(buttonIcons[ControlBarButtonIcons.PAUSE.ordinal()]);
        }
        else {
            ((ImageButton) buttonViews[ControlBarButtons.PLAY.ordinal()]).setImageDrawable(buttonIcons[ControlBarButtonIcons.PLAY.ordinal()]);
        }

        // CC Button
        if (buttonActive[ControlBarButtons.CC.ordinal()]) {
            ((ImageButton) buttonViews[ControlBarButtons.CC.ordinal()]).setImageDrawable(buttonIcons[ControlBarButtonIcons.CC_ON.ordinal()]);
        }
        else {
            ((ImageButton) buttonViews[ControlBarButtons.CC.ordinal()]).setImageDrawable(buttonIcons[ControlBarButtonIcons.CC_OFF.ordinal()]);
        }

        // FULLSCREEN_ON is shown while the fullscreen button is active. It starts active.
        if (buttonActive[ControlBarButtons.FULLSCREEN.ordinal()]) {
            ((ImageButton) buttonViews[ControlBarButtons.FULLSCREEN.ordinal()]).setImageDrawable(buttonIcons[ControlBarButtonIcons.FULLSCREEN_ON.ordinal()]);
        }
        else {
            ((ImageButton) buttonViews[ControlBarButtons.FULLSCREEN.ordinal()]).setImageDrawable(buttonIcons[ControlBarButtonIcons.FULLSCREEN_OFF.ordinal()]);
        }

        // SEEK BAR
        JalvilixSeekBar seekBar = (JalvilixSeekBar) buttonViews[ControlBarButtons.SEEKBAR.ordinal()];
        // A null progress or thumb drawable leaves the seek bar's current drawable in place.
        if (buttonIcons[ControlBarButtonIcons.SEEKBAR_PROGRESS.ordinal()] != null) {
            seekBar.setProgressDrawable(buttonIcons[ControlBarButtonIcons.SEEKBAR_PROGRESS.ordinal()]);
        }

        if (buttonIcons[ControlBarButtonIcons.SEEKBAR_THUMB.ordinal()] != null) {
            seekBar.setThumbDrawable(buttonIcons[ControlBarButtonIcons.SEEKBAR_THUMB.ordinal()]);
        }
    }

    /**
     * View has been inflated and is in view hierarchy
     *
     * @return true if inflated
     */
    protected boolean isInflated() {
        // controlBar is set during construction, so this only reports false if the layout lacked
        // that id.
        return controlBar != null;
    }

    /**
     * Reset to default state
     */
    protected void reset() {
        setDelayedLive(false);
        videoTitleView.setText("");
        // This becomes GONE via setButtonVisibility, which also re-chains the right-side buttons.
        setButtonVisibility(ControlBarButtons.CC, View.INVISIBLE);
    }

    /**
     * Is auto hide on(default on)
     *
     * @return true auto hide on, false auto hide off
     */
    protected boolean getAutoHide() {
        return autoHide;
    }

    /**
     * Get bottom bar root view
     *
     * @return bottom view
     */
    public View getBottomView() {
        AnvtLog.d(logTag, "JalvilixControlBarUI::getBottomView: " + (bottomBarHolder == null));
        return bottomBarHolder;
    }

    /**
     * Amount of time to wait for initial hide
     * Default is 2500ms
     */
    protected int getHideTimeoutDur() {
        return hideTimeoutDuration;
    }

    /**
     * The initial hide delay is in milliseconds.
     */
    private int hideTimeoutDuration = 2500; // Initial hide timer after inflation

    /**
     * The Chromecast route button
     *
     * @return media route button
     */
    protected MediaRouteButton getMediaRouteButton() {
        MediaRouteButton mediaButton = (MediaRouteButton) buttonViews[ControlBarButtons.MEDIA_ROUTE.ordinal()];

        // The media route button is created lazily on first request and stored in buttonViews, so
        // later calls return the same instance. It starts INVISIBLE, pinned to the top-right of
        // the top bar.
        if (mediaButton == null) {
            // Create a new media button

            mediaButton = new MediaRouteButton(context);

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not scaled by density.
            params.topMargin = 10;
            params.rightMargin = 10;
            params.addRule(ALIGN_PARENT_RIGHT);
            params.addRule(ALIGN_PARENT_TOP);

            mediaButton.setLayoutParams(params);
            mediaButton.setVisibility(View.INVISIBLE);
            mediaButton.setBackgroundColor(Color.WHITE);
            topBarHolder.addView(mediaButton);

            buttonViews[ControlBarButtons.MEDIA_ROUTE.ordinal()] = mediaButton;
        }

        return mediaButton;
    }

    /**
     * Get top view, this layer is above the video
     *
     * @return top view
     */
    public View getTopView() {
        AnvtLog.d(logTag, "JalvilixControlBarUI::getTopView: " + (topBarHolder == null));
        return topBarHolder;
    }

    /**
     * Is button jalvilixButton active(is button shown?)
     *
     * @param buttons Control bar jalvilixButton to ask if visible
     * @return true is button visible, otherwise false
     */
    public boolean isButtonActive(JalvilixPlayerUI.ControlBarButtons buttons) {
        AnvtLog.d(logTag, "JalvilixControlBarUI::isButtonActive: " + buttons);
        return buttonActive[buttons.ordinal()];
    }

    @Override
    public void onClick(View view) {

        // Used to handle clicks on sub views

        UICallback.UIEvent event = null;
        Bundle data = null;

        // Click sources are matched by view identity against buttonViews. Clicks from any other
        // view produce no event.
        if (view == buttonViews[JalvilixPlayerUI.ControlBarButtons.PLAY.ordinal()]) {
            // Trigger play toggle
            event = UICallback.UIEvent.PLAY_BUTTON_CLICK;
        }
        else if (view == buttonViews[JalvilixPlayerUI.ControlBarButtons.GO_LIVE.ordinal()]) {
            // Go-live clicks are throttled to one per 4000 ms. lastGoLiveRequest starts at -1, so
            // the first click always passes. For example, a click at t=10000 is accepted, a click
            // at t=13000 is ignored, and one at t=14001 is accepted again. An ignored click yields
            // a null event, which notifyUiEvent drops.
            if (new Date().getTime() - lastGoLiveRequest > 4000) {
                // The go live button event
                event = UICallback.UIEvent.GO_LIVE_REQUEST;
                // The window restarts only when a request is accepted. Ignored clicks do not
                // extend it.
                lastGoLiveRequest = new Date().getTime();
            }
            else {
                AnvtLog.d(logTag, "Go live request ignored.");
            }

        }
        else if (view == buttonViews[JalvilixPlayerUI.ControlBarButtons.CC.ordinal()]) {
            // Show closed caption view
            data = new Bundle();
            // The fromUser flag marks this caption request as coming from a manual tap.
            data.putBoolean("fromUser", true); // Indicate that CC request came from user manually triggering.

            event = UICallback.UIEvent.CC_BUTTON_CLICK;
        }
        else if (view == buttonViews[JalvilixPlayerUI.ControlBarButtons.FULLSCREEN.ordinal()]) {
            event = UICallback.UIEvent.FULLSCREEN_BUTTON_CLICK;
        }

        // Notify the UI callback
        notifyUiEvent(event, data);

        // The interaction listener is told about every click, including ignored go-live clicks and
        // unmatched views.
        if (null != interactionListener) {
            interactionListener.onTouchUp();
        }
    }

    @Override
    public void onProgressChangeEvent(float progress) {

        // Called during tracking when seek bar is moved

        setVideoTime((int) progress * duration / 100, duration);

        // Trigger UI interaction so don't auto hide.
        notifyUiEvent(UICallback.UIEvent.UI_INTERRACT, null);
    }

    @Override
    public void onStartTrackTouchEvent() {
        // isSeeking stays true from the start of the touch until onStopTrackTouchEvent.
        isSeeking = true;
        notifyUiEvent(UICallback.UIEvent.UI_INTERRACT, null);
    }

    @Override
    public void onStopTrackTouchEvent(float progress) {
        // Never seek past 99.5 percent
        if (progress >= 99.5) {
            // Seek requests are capped at 99.5 percent, so a drag to the very end never asks for
            // the final instant.
            progress = 99.5f;
        }

        // The seeking flag is cleared before the request is sent, so listeners reacting to
        // SEEK_REQUEST see isSeeking as false.
        isSeeking = false;
        Bundle payload = new Bundle();
        // The position is a fraction of the stored duration. With a duration of 200000 and
        // progress of 99.5, the request is 199000.
        payload.putLong("seekPosition", (long) (duration * (progress / 100)));

        notifyUiEvent(UICallback.UIEvent.SEEK_REQUEST, payload);

    }

    protected void setAdMarkers(double[] adMarks) {
        ((JalvilixSeekBar) buttonViews[ControlBarButtons.SEEKBAR.ordinal()]).setAdMarkers(adMarks);
    }

    /**
     * Enable auto hide feature(default=enabled)
     *
     * @param autoHide Enable auto hide when true
     */
    public void setAutoHide(boolean autoHide) {

        AnvtLog.d(logTag, "JalvilixControlBarUI::setAutoHide: " + autoHide);

        this.autoHide = autoHide;

        notifyUiEvent(UICallback.UIEvent.CONTROL_BAR_AUTO_HIDE_CHANGED, null);

    }

    /**
     * Enable auto title
     * When enabled controller will change the title after every video that is played.
     *
     * @param autoTitle Title enabled on every video
     */
    public void setAutoTitle(boolean autoTitle) {
        AnvtLog.d(logTag, "JalvilixControlBarUI::setAutoTitle: " + autoTitle);

        this.autoTitle = autoTitle;
    }

    /**
     * Set control bar background color
     *
     * @param backgroundColor Background color for control bar
     */
    public void setBackgroundColor(String backgroundColor, float alpha) {
        AnvtLog.d(logTag, "JalvilixControlBarUI::setBackgroundColor: " + backgroundColor + "|" + alpha);

        bottomBarBackground.setBackgroundColor(Color.parseColor(backgroundColor));
        topBarBackground.setBackgroundColor(Color.parseColor(backgroundColor));

        bottomBarBackground.setAlpha(alpha);
        topBarBackground.setAlpha(alpha);
    }

    /**
     * Set active control bar jalvilixButton
     *
     * @param buttonId Control bar jalvilixButton to set visiblity of
     * @param active Visible when true
     */
    public void setButtonActive(JalvilixPlayerUI.ControlBarButtons buttonId, boolean active) {
        AnvtLog.d(logTag, "JalvilixControlBarUI::setButtonActive: " + buttonId + " | " + active);

        buttonActive[buttonId.ordinal()] = active;
        updateButtonIcons();
    }

    /**
     * Set button icon
     *
     * @param buttonIconId Control bar jalvilixButton icon id
     * @param drawable Drawable for control bar jalvilixButton
     */
    public void setButtonIcon(JalvilixPlayerUI.ControlBarButtonIcons buttonIconId, Drawable drawable) {
        AnvtLog.d(logTag, "JalvilixControlBarUI::setButtonIcon: " + buttonIconId + "|" + (drawable == null));
        this.buttonIcons[buttonIconId.ordinal()] = drawable;

        updateButtonIcons();
    }

    /**
     * Set button order
     *
     * @param leftAnchorList List of buttons anchored to the left side of bar
     * @param rightAnchorList List of buttons anchored to the right side of bar
     */
    public void setButtonOrder(ArrayList<JalvilixPlayerUI.ControlBarButtons> leftAnchorList, ArrayList<JalvilixPlayerUI.ControlBarButtons> rightAnchorList) {

        AnvtLog.d(logTag, "JalvilixControlBarUI::setButtonOrder: ");

        // The lists are kept by reference, so later changes by the caller take effect on the next
        // layoutButtons call.
        leftButtons = leftAnchorList;
        rightButtons = rightAnchorList;

        layoutButtons();
    }

    /**
     * Sets button text color if button is a textview(Eg Live, title, time)
     *
     * @param button Button to set text color on
     * @param color Web color(Eg #FF0000)
     * @return true if success, false otherwise
     */
    public boolean setButtonTextColor(ControlBarButtons button, String color) {

        AnvtLog.d(logTag, "JalvilixControlBarUI::setButtonTextColor: ");

        try {
            ((TextView) buttonViews[button.ordinal()]).setTextColor(Color.parseColor(color));
            return true;
        } catch (Exception ex) {
            AnvtLog.d(logTag, "Unable to set the text color for this button: " + button);
        }
        return false;
    }

    /**
     * Set control bar jalvilixButton visibility. This could override the visibility you specified in an xml layout file
     *
     * @param buttonId Control bar jalvilixButton Id(See documentation)
     * @param visibility Visibility(Either View.Visible, View.Invisible, or View.Gone)
     */
    public void setButtonVisibility(JalvilixPlayerUI.ControlBarButtons buttonId, int visibility) {
        // Buttons that have no view, such as the media route button before it is created, are
        // ignored.
        View button = buttonViews[buttonId.ordinal()];
        if (null == button) {
            return;
        }

        if (visibility == View.INVISIBLE) {
            // INVISIBLE is turned into GONE so that layoutButtons skips the view. The next visible
            // button then anchors to the previous visible one and closes the gap.
            visibility = View.GONE; // Use gone rather than invisible since using layout constrains anchor the visible views.
        }

        button.setVisibility(visibility);
        layoutButtons();
    }

    /**
     * Set the channel title text
     *
     * @param channelTitle Title of channel this video belongs to
     */
    public void setChannelTitle(String channelTitle) {

        AnvtLog.d(logTag, "JalvilixControlBarUI::setChannelTitle: " + channelTitle);

        ((TextView) buttonViews[ControlBarButtons.CHANNEL_TITLE.ordinal()]).setText(channelTitle);

        // A null or empty title hides the channel title. INVISIBLE is used here directly, and the
        // chain is rebuilt afterwards.
        if (channelTitle != null && channelTitle.length() > 0) {
            buttonViews[ControlBarButtons.CHANNEL_TITLE.ordinal()].setVisibility(View.VISIBLE);
        }
        else {
            buttonViews[ControlBarButtons.CHANNEL_TITLE.ordinal()].setVisibility(View.INVISIBLE);
        }
        layoutButtons();

    }

    /**
     * Set the amount of time to wait for the initial hide
     *
     * @param showTimeoutDur Timeout in milliseconds
     */
    public void setHideTimeoutDur(int showTimeoutDur) {
        AnvtLog.d(logTag, "JalvilixControlBarUI::setHideTimeoutDur: " + showTimeoutDur);
        hideTimeoutDuration = showTimeoutDur;
    }

    /**
     * Inform the control bar what constitutes an interaction for sake of timeouts
     *
     * @param interactionListener The view on top of the controller
     */
    public void setInteractionListener(InteractionListener interactionListener) {
        AnvtLog.d(logTag, "JalvilixControlBarUI::setInteractionListener: " + (interactionListener == null));

        this.interactionListener = interactionListener;
    }

    /**
     * -1 makes the first go-live click always exceed the 4000 ms window.
     */
    private long lastGoLiveRequest = -1;

    /**
     * Use our own callback to hook into events
     *
     * @param uiCallback Listener to hook into control bar events
     */
    protected void setListener(UICallback uiCallback) {
        this.uiCallback = uiCallback;
    }

    /**
     * Set live indicator text
     *
     * @param liveText Text to show when playing in live mode
     * @param liveTextColor Web color of live text
     * @param delayedLiveText Text to show when playing in delayed live
     * @param delayedLiveTextColor Web color of the delayed live text
     */
    public void setLiveIndicatorSettings(String liveText, String liveTextColor, String delayedLiveText, String delayedLiveTextColor) {

        AnvtLog.d(logTag, "JalvilixControlBarUI::setLiveIndicatorSettings: " + liveText);

        this.liveText = liveText;
        this.liveTextColor = liveTextColor;

        this.delayedLiveText = delayedLiveText;
        this.delayedLiveTextColor = delayedLiveTextColor;
    }

    /**
     * Set route button for use in control bar
     *
     * @param mediaRouteButton Chromecast button
     */
    public void setMediaRouteButton(MediaRouteButton mediaRouteButton) {
        // The supplied button is only stored. It is not added to any layout, not given a click
        // listener, and not re-chained.
        this.buttonViews[ControlBarButtons.MEDIA_ROUTE.ordinal()] = mediaRouteButton;
    }

    /**
     * Set current playback mode
     *
     * @param mode LIVE or VOD
     */
    protected void setPlaybackMode(Mode mode) {
        if (mode == Mode.VOD) {
            // GO_LIVE, SEEKBAR and TOTAL_TIME are swapped between modes. Each call re-runs
            // layoutButtons.
            setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.GO_LIVE, View.INVISIBLE);
            setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.SEEKBAR, View.VISIBLE);
            setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.TOTAL_TIME, View.VISIBLE);
        }
        else {
            setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.GO_LIVE, View.VISIBLE);
            setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.SEEKBAR, View.INVISIBLE);
            setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.TOTAL_TIME, View.INVISIBLE);
        }

        setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.PLAY, View.VISIBLE);
    }

    /**
     * Update player button state. If this is true then we will render the pause button
     *
     * @param isPlaying true if the player is playing
     */
    protected void setPlaying(boolean isPlaying) {
        playing = isPlaying;

        updateButtonIcons();
    }

    /**
     * Set progress of video time(between 0-100)
     *
     * @param percent Percentage of video that's been viewed
     */
    protected void setSeekProgress(int percent) {
        ((JalvilixSeekBar) buttonViews[ControlBarButtons.SEEKBAR.ordinal()]).setProgress(percent);
    }

    /**
     * Change title text color and style
     *
     * @param color Web color of the title text
     * @param style Text style, bold or italic (See Typeface fields)
     */
    public void setTitleTextStyle(String color, int style) {
        AnvtLog.d(logTag, "JalvilixControlBarUI::setTitleTextStyle: " + color + "|" + style);
        videoTitleView.setTextColor(Color.parseColor(color));
        // A null typeface with a style applies that style to the default font family.
        videoTitleView.setTypeface(null, style);
    }

    /**
     * Set playback time and total duration
     *
     * @param curTime Current time
     * @param totalTime Total duration
     */
    public void setVideoTime(long curTime, long totalTime) {

        // duration is stored even for live content (-1). It is used later to turn seek-bar
        // percentages into positions.
        duration = totalTime;


        // Live video totalTime is -1
        if (totalTime <= -1) {
            String currentTime = UtilityDateFunctions.getTimeString(curTime);

            ((TextView) buttonViews[ControlBarButtons.TOTAL_TIME.ordinal()]).setText(currentTime);
        }
        else {
            String currentTime = UtilityDateFunctions.getTimeString(curTime);
            String totalVideoTime = UtilityDateFunctions.getTimeString(totalTime);

            String text = currentTime + "/" + totalVideoTime;

            ((TextView) buttonViews[ControlBarButtons.TOTAL_TIME.ordinal()]).setText(text);
        }
    }

    /**
     * If auto title is disabled, this api call will be the only way to change the video title
     *
     * @param title New video title
     * @param autoMode True if called automatically when video starts
     */
    public void setVideoTitle(String title, boolean autoMode) {

        // Automatic title updates are skipped when auto title is off. Calls with autoMode false
        // always apply.
        if (!autoTitle && autoMode) {
            return;
        }

        String tmpTitle = title;

        // Check if should ellipsize
        if (titlePosition == JalvilixPlayerUI.TitleBarPosition.BOTTOM && tmpTitle.length() > maxTitleLength) {
            tmpTitle = tmpTitle.substring(0, maxTitleLength) + "...";
        }

        // Set the video title
        videoTitleView.setText(tmpTitle);
    }

    private TitleBarPosition titlePosition = TitleBarPosition.TOP;

    /**
     * Set video title position(Top or bottom)
     *
     * @param position Title position(Top | Bottom)
     */
    public void setVideoTitlePosition(TitleBarPosition position) {
        AnvtLog.d(logTag, "JalvilixControlBarUI::setVideoTitlePosition: " + position);

        titlePosition = position;

        LayoutParams params = (LayoutParams) topBarHolder.getLayoutParams();

        if (position == TitleBarPosition.TOP) {
            // A rule value of 0 removes that rule, and 1 (RelativeLayout.TRUE) enables it. This
            // moves the top holder between the top and bottom of the parent.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);

            // Top background only shown when title is at top
            topBarBackground.setVisibility(VISIBLE);
        }
        else if (position == TitleBarPosition.BOTTOM) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);

            // With the title at the bottom, the top background is hidden, so only the bottom
            // background remains.
            topBarBackground.setVisibility(INVISIBLE);
        }

        topBarHolder.setLayoutParams(params);
    }

    private boolean hidden = false; // used to explicitly hide control bar

    /**
     * Set visibility of control bar
     * Keeps track of when control bar wants to be hidden so that even after fullscreen, the control bar
     * retains it's previous status
     *
     * @param visibility Either View.Visible, View.Invisible, or View.Gone
     */
    @Override
    public void setVisibility(int visibility) {
        // While hidden is set, every visibility request becomes INVISIBLE, including VISIBLE. This
        // lets an explicit hide survive later show calls, such as those made after a fullscreen
        // change.
        visibility = hidden ? View.INVISIBLE : visibility;
        super.setVisibility(visibility);
    }

    /**
     * Don't allow animation if the control bar is explicitly hidden
     * @param animation Start animation if control bar is visible
     */
    @Override
    public void startAnimation(Animation animation) {
        // Animations are dropped while hidden, so a show or hide animation cannot make an
        // explicitly hidden bar appear.
        if(hidden){
            return;
        }
        super.startAnimation(animation);
    }

    public void setHidden(boolean hidden) {
        AnvtLog.d(logTag, "JalvilixControlBarUI::setHidden: ");

        this.hidden = hidden;
        // Clearing hidden does not show the bar again. A later setVisibility call is needed to
        // make it visible.
        if (this.hidden) {
            setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Holds references to views and builds views from XML for control bar
     *
     * @param context Context to use for drawing
     */
    private void inflate2(Context context) {
        this.context = context;

        // The inflated root is added to this layout later by addView, after all references are
        // collected.
        View root = LayoutInflater.from(context).inflate(R.layout.control_bar, null);

        // root of everything
        controlBar = (RelativeLayout) root.findViewById(R.id.controlBar);

        // area above the video
        topBarHolder = (android.widget.RelativeLayout) root.findViewById(R.id.topBarHolder);

        // area below the video
        bottomBarHolder = (android.widget.RelativeLayout) root.findViewById(R.id.bottomBarHolder);

        topBarBackground = root.findViewById(R.id.topBarBackground);
        bottomBarBackground = root.findViewById(R.id.bottomBarBackground);

        videoTitleView = (android.widget.TextView) root.findViewById(R.id.videoTitle);

        // Building drawable array

        buttonIcons = new Drawable[ControlBarButtonIcons.values().length];

        buttonIcons[ControlBarButtonIcons.PLAY.ordinal()] = getResources().getDrawable(R.drawable.play);
        buttonIcons[ControlBarButtonIcons.PAUSE.ordinal()] = getResources().getDrawable(R.drawable.pause);
        buttonIcons[ControlBarButtonIcons.CC_ON.ordinal()] = getResources().getDrawable(R.drawable.captions_selected);
        buttonIcons[ControlBarButtonIcons.CC_OFF.ordinal()] = getResources().getDrawable(R.drawable.captions);
        buttonIcons[ControlBarButtonIcons.BITRATE.ordinal()] = getResources().getDrawable(R.drawable.settings);
        buttonIcons[ControlBarButtonIcons.BITRATE_ON.ordinal()] = getResources().getDrawable(R.drawable.settings_selected);
        buttonIcons[ControlBarButtonIcons.FULLSCREEN_ON.ordinal()] = getResources().getDrawable(R.drawable.fullscreen);
        buttonIcons[ControlBarButtonIcons.FULLSCREEN_OFF.ordinal()] = getResources().getDrawable(R.drawable.fullscreen_none);
        // null means no custom seek bar drawable, so updateButtonIcons leaves the seek bar's own
        // drawable alone.
        buttonIcons[ControlBarButtonIcons.SEEKBAR_PROGRESS.ordinal()] = null;
        buttonIcons[ControlBarButtonIcons.SEEKBAR_THUMB.ordinal()] = null;

        // Building control bar jalvilixButton views array

        buttonViews = new View[ControlBarButtons.values().length];

        buttonViews[ControlBarButtons.PLAY.ordinal()] = root.findViewById(R.id.playToggle);
        buttonViews[ControlBarButtons.FULLSCREEN.ordinal()] = root.findViewById(R.id.fullscreenButton);
        buttonViews[ControlBarButtons.GO_LIVE.ordinal()] = root.findViewById(R.id.liveButton);
        buttonViews[ControlBarButtons.CC.ordinal()] = root.findViewById(R.id.closedCaptionButton);
        buttonViews[ControlBarButtons.CHANNEL_TITLE.ordinal()] = root.findViewById(R.id.channelTitle);
        buttonViews[ControlBarButtons.TOTAL_TIME.ordinal()] = root.findViewById(R.id.videoTime);
        buttonViews[ControlBarButtons.SEEKBAR.ordinal()] = root.findViewById(R.id.seekBar);

        // Keep list of the active states of control bar buttons

        buttonActive = new boolean[ControlBarButtons.values().length];

        for (int i = 0; i < buttonActive.length; i++) {
            buttonActive[i] = false;
        }

        // Only fullscreen is active at first
        buttonActive[ControlBarButtons.FULLSCREEN.ordinal()] = true;

        // Setting the default title
        autoTitle = true;

        // Auto hide is on by default
        autoHide = true;

        // The seek bar listener and click listeners are attached after the root is in this view's
        // hierarchy.
        addView(root);

        // Set listener for seek bar UI handling. This will allow us to alter progress
        ((JalvilixSeekBar) buttonViews[ControlBarButtons.SEEKBAR.ordinal()]).setJalvilixSeekBarUIListener(this);

        // Layout the controls buttons(fill in gaps caused by missing buttons)

        // Add buttons

        leftButtons = new ArrayList<ControlBarButtons>();
        leftButtons.add(JalvilixPlayerUI.ControlBarButtons.PLAY);

        rightButtons = new ArrayList<ControlBarButtons>();
        rightButtons.add(JalvilixPlayerUI.ControlBarButtons.FULLSCREEN);
        rightButtons.add(JalvilixPlayerUI.ControlBarButtons.GO_LIVE);
        rightButtons.add(ControlBarButtons.CC);
        rightButtons.add(JalvilixPlayerUI.ControlBarButtons.CHANNEL_TITLE);
        rightButtons.add(JalvilixPlayerUI.ControlBarButtons.TOTAL_TIME);

        // Every view that exists gets this class as its click listener and is made VISIBLE.
        // MEDIA_ROUTE is still null here, so it is skipped.
        for (ControlBarButtons buttons : JalvilixPlayerUI.ControlBarButtons.values()) {
            View tmpButton = buttonViews[buttons.ordinal()];

            if (tmpButton != null) {
                tmpButton.setOnClickListener(this);

                tmpButton.setVisibility(View.VISIBLE);
            }
        }

        // The initial chain uses the default lists: PLAY on the left, and FULLSCREEN through
        // TOTAL_TIME from the right edge inward.
        layoutButtons();

    }
    
    private void notifyUiEvent(UICallback.UIEvent event, Bundle bundle) {
        // A null event means there is nothing to report, either from an ignored click or an
        // unmatched view.
        if (event == null) {
            return;
        }
        
        // The callback is read once into a local, so it cannot change between the null check and
        // the call.
        final UICallback callback = uiCallback;
        if (callback != null) {
            callback.onUIEvent(event, bundle);
        }
    }


    protected static enum Mode {
        LIVE, VOD;

        public static Mode getMode(int number) {
            // number is an ordinal: 0 is LIVE and 1 is VOD. Any other value throws
            // ArrayIndexOutOfBoundsException.
            return Mode.values()[number];
        }
    }
}
