package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.mediarouter.app.MediaRouteButton;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.util.InteractionListener;
import com.jalvilix.androidsdk.util.UICallback;
import com.google.vr.sdk.widgets.video.VrVideoView;

import java.util.ArrayList;

/**
 * The JalvilixPlayerUI class includes a {@link com.jalvilix.androidsdk.player.JalvilixVpaidView}, a {@link
 * com.jalvilix.androidsdk.player.JalvilixVideoUI}, a {@link com.jalvilix.androidsdk.player.JalvilixControlBarUI} and a {@link
 * com.jalvilix.androidsdk.player.JalvilixCCUI}, inflated from the player_ui layout.
 *
 * <p>You can choose how much information is displayed for debugging by setting the maximum number of debug messages to
 * display or by hiding the debug section.
 */
public class JalvilixPlayerUI extends RelativeLayout {

    /**
     * Each API object is an inner class and reads the child views through this instance, so its
     * methods only work after initViews has run in the constructor.
     */
    public CCAPI cc = new CCAPI();
    public ControlBarAPI controlBar = new ControlBarAPI();
    public PlayerAPI player = new PlayerAPI();

    /**
     * These four children are assigned only in initViews from the inflated player_ui layout; if an
     * id is missing there, the field stays null and the first call that uses it throws.
     */
    protected JalvilixCCUI closedCaptionUI;
    protected JalvilixControlBarUI controlBarUI;
    protected JalvilixVideoUI videoUI;
    protected JalvilixVpaidView vpaidView;

    public enum ControlBarButtons {
        CC,
        CHANNEL_TITLE,
        FULLSCREEN,
        GO_LIVE,
        PLAY,
        SEEKBAR,
        TOTAL_TIME,
        MEDIA_ROUTE
    }

    public enum ControlBarButtonIcons {
        BITRATE,
        BITRATE_ON,
        CC_OFF,
        CC_ON,
        FULLSCREEN_OFF,
        FULLSCREEN_ON,
        PAUSE,
        PLAY,
        SEEKBAR_PROGRESS,
        SEEKBAR_THUMB
    }

    public enum OverlayButtonTypes {
        PLAY,
        PAUSE,
        ERROR
    }

    public enum TitleBarPosition {BOTTOM, TOP}

    public enum LogoPosition {BOTTOM_LEFT, BOTTOM_RIGHT, TOP_LEFT, TOP_RIGHT}

    public enum ClosedCaptionEdgeType {NONE, DROP_SHADOW, UNIFORM}

    public JalvilixPlayerUI(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Resets the error text, the control bar and CEA-608 captioning in that order; it does not
     * remove the views, so the same instance can be used again.
     */
    protected void releaseViews() {
        videoUI.hideErrorText();
        controlBarUI.reset();
        closedCaptionUI.deactivateCc608();
    }

    /**
     * Forwards the host's resume to the video and caption views only; the control bar gets no
     * resume call here.
     */
    public void onResume(){
        videoUI.onResume();
        closedCaptionUI.onResume();
    }

    /**
     * One listener is shared by the video, caption and control bar views, so callbacks from all
     * three arrive at the same UICallback.
     */
    protected void setListener(UICallback listener) {
        videoUI.setListener(listener);
        closedCaptionUI.setListener(listener);
        controlBarUI.setListener(listener);
    }

    /**
     * Inflates with a null parent, so layout params from the root of player_ui are not applied
     * until addView attaches it to this layout.
     */
    private void initViews(Context context) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.player_ui, null);
        videoUI = view.findViewById(R.id.jalvilixVideo);
        // The debug section starts capped at 30 messages; PlayerAPI.setMaxNumDebugMessages can
        // change this later.
        videoUI.setMaxNumDebugMessages(30);
        controlBarUI = view.findViewById(R.id.jalvilixControlBar);
        closedCaptionUI = view.findViewById(R.id.jalvilixCC);
        vpaidView = view.findViewById(R.id.adVpaidView);
        // The children are found before the inflated tree is attached; findViewById on the
        // detached root works because the lookup only walks its subtree.
        this.addView(view);
    }

    /**
     * Every constructor calls initViews, so each one produces the same inflated children whatever
     * the attributes are.
     */
    public JalvilixPlayerUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public JalvilixPlayerUI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Manages the video view of the player.
     */
    public class PlayerAPI {

        /**
         * Retrieves the VR Video View for the player.
         *
         * @return A reference to the VR Video View for the player.
         */
        protected VrVideoView getVrVideoView() {
            return videoUI.getVrView();
        }
        
        /**
         * Adds a new debug message to the debug section of the player.
         *
         * @param message The value of the new debug message.
         */
        public void addDebugMessage(String message) {
            videoUI.addDebugMessage(message);
        }

        /**
         * Makes the background of the video surface transparent.
         */
        protected void prepareVideo() {
            videoUI.makeSurfaceBackgroundTransparent();
        }

        /**
         * Hides the spinner indicating that a video is loading.
         */
        protected void startVideo() {
            videoUI.hideLoadingSpinner();
        }

        /**
         * Makes the background of the video surface solid black.
         */
        protected void stopVideo() {
            videoUI.setSurfaceBackgroundBlack();
        }

        /**
         * Shows the spinner indicating that a video is loading.
         */
        protected void releaseVideo() {
            // The name suggests release, but the only effect is to show the loading spinner again,
            // which is the reverse of startVideo.
            videoUI.showLoadingSpinner();
        }

        /**
         * The height of the player.
         *
         * @return The height of the player.
         */
        public final int getHeightVideo() {
            // Reports the size of the video child view, not of this layout; before layout has run
            // it returns 0.
            return videoUI.getHeight();
        }

        /**
         * Retrieves the Surface View for the player.
         *
         * @return A reference to the Surface View for the player.
         */
        public JalvilixSurfaceView getSurfaceView() {
            return videoUI.getSurfaceView();
        }

        /**
         * The width of the player.
         *
         * @return The width of the player.
         */
        public final int getWidthVideo() {
            return videoUI.getWidth();
        }

        /**
         * Sets whether or not users can view an ad in full screen.
         *
         * @param enabled The value that indicates whether or not users can view an ad in full screen.
         */
        public void setAdFullScreenButtonEnabled(boolean enabled) {
            videoUI.setAdFullScreenButtonEnabled(enabled);
        }

        /**
         * Sets the visibility of the ad full screen button displayed in the ad.
         *
         * @param visibility The visibility value of the ad full screen button, such as {@code View.VISIBLE} or
         * {@code View.INVISIBLE}.
         */
        public void setAdFullScreenButtonVisibility(int visibility) {
            videoUI.setAdFullScreenButtonVisibility(visibility);
        }

        /**
         * Sets an image for the channel logo and configures how that image appears in the player.
         *
         * You can change the visibility of the logo by calling {@link #setChannelLogoVisibility(int)}.
         */
        public void setChannelLogo(Bitmap logo, LogoPosition position, float alpha) {
            videoUI.setChannelLogo(logo, position, alpha);
        }

        /**
         * Sets the visibility of the channel logo.
         *
         * @param visibility The visibility value of the channel logo, such as {@code View.VISIBLE} or
         * {@code View.INVISIBLE}.
         */
        public void setChannelLogoVisibility(int visibility) {
            videoUI.setChannelLogoVisibility(visibility);
        }

        /**
         * Sets the maximum number of debug messages to display in the player UI.
         *
         * <p>You can add a debug message by calling {@link #addDebugMessage(String)}.
         *
         * @param maxNumDebugs The value of the maximum number of debug messages to display in the player UI.
         */
        public void setMaxNumDebugMessages(int maxNumDebugs) {
            videoUI.setMaxNumDebugMessages(maxNumDebugs);
        }

        /**
         * Sets the icon for a single overlay button in the player.
         *
         * <b>buttonType</b> can have the following values:
         *
         * <p><b>PLAY</b>: Set the icon for the play button.
         *
         * <p><b>PAUSE</b>: Set the icon for the pause button.
         *
         * <p><b>ERROR</b>: Set the icon for the error button.
         *
         * @param buttonType The value that determines which button to set the icon for.
         * @param buttonIcon The value of the button image object.
         */
        public void setOverlayButtonIcon(OverlayButtonTypes buttonType, Drawable buttonIcon) {
            videoUI.setOverlayButtonIcon(buttonType, buttonIcon);
        }

        /**
         * Sets the icon for the progress bar in the player.
         *
         * @param progressIcon The value of the image object for the progress bar.
         */
        public void setProgressBarIcon(Drawable progressIcon) {
            videoUI.setProgressBarIcon(progressIcon);
        }


        /**
         * Sets the dimensions of the video view.
         * @param height An integer that represents the height of the video view.
         * @param width An integer that represents the width of the video view.
         */
        public void setVideoViewSize(int height, int width) {
            // Height comes before width in the parameter order, which is the reverse of the usual
            // Android order.
            videoUI.setVideoViewSize(height, width);
        }

        /**
         * Opens a modal message window and displays a message to the user.
         *
         * <p><b>Note:</b> You must call this API from the UI thread.
         *
         * @param message The string that controls what appears in the modal window body.
         *
         * @param title The string that controls what appears in the modal window title.
         *
         * @param buttons A bundle object that sets the dialog buttons for the modal window.
         */
        public void showMessageDialog(String message, String title, Bundle buttons) {
            videoUI.showMessageDialog(message, title, buttons);
        }

        /**
         * Opens a modal window with two buttons and a message.
         *
         * <p><b>Note:</b> You must call this API from the UI thread.
         *
         * @param message The string that controls what appears in the modal window body.
         *
         * @param callbacks A bundle object that holds the callbacks of the buttons.
         */
        public void showYesNoDialog(String message, Bundle callbacks) {
            videoUI.showYesNoDialog(message, callbacks);
        }

        /**
         * Toggles the debug menu on or off.
         *
         * <p><b>Note:</b> You must call this API from the UI thread.
         */
        public void toggleDebugMenu() {
            videoUI.toggleDebugMenu();
        }

        /**
         * The visible check is delegated per button type, so PLAY, PAUSE and ERROR are checked
         * independently.
         */
        protected boolean isOverlayButtonShown(OverlayButtonTypes buttonType) {
            return videoUI.isOverlayButtonVisible(buttonType);
        }

        protected void setOverlayButtonVisibility(OverlayButtonTypes buttonType, int vis) {
            videoUI.showOverlayButton(buttonType, vis);
        }

        /**
         * Enabling VPAID only updates the full screen icon of the video view; the VPAID view is
         * not touched here.
         */
        protected void setVpaidEnabled(boolean isEnabled) {
            videoUI.updateFullScreenIcon(isEnabled);
        }

    }

    /**
     * The ControlBarAPI manages the control bar for a player.
     *
     * Many of the methods in the ControlBarAPI work similarly to each other. These methods let you either turn a
     * feature of the bar on or off or get or set property values and state.
     *
     */
    public class ControlBarAPI {

        protected boolean isAutoHide() {
            return controlBarUI.getAutoHide();
        }

        protected int getHideTimeout() {
            return controlBarUI.getHideTimeoutDur();
        }

        protected MediaRouteButton getMediaRouteButton() {
            return controlBarUI.getMediaRouteButton();
        }

        /**
         * Returns whether the control bar has been inflated, not whether it is visible on screen.
         */
        protected boolean isControlBarShown() {
            return controlBarUI.isInflated();
        }

        /**
         * Retrieves the player's bottom portion of the control bar.
         *
         * @return A reference to the bottom portion of the player's control bar.
         */
        public View getBottomView() {
            return controlBarUI.getBottomView();
        }
        
        /**
         * Retrieves the player's top portion of the control bar.
         *
         * @return A reference to the top portion of the player's control bar.
         */
        public View getTopView(){ return controlBarUI.getTopView(); }
    
        /**
         * Retrieves whether or not a specific section of the control bar is active.
         *
         * <p>You can activate a section of the control bar by calling {@link #setButtonActive(ControlBarButtons, boolean)}.
         *
         * @param buttonName The value of the section of the control bar to check.
         *
         * @return The value that indicates whether or not a section of the control bar is active.
         */
        public boolean isButtonActive(ControlBarButtons buttonName) {
            return controlBarUI.isButtonActive(buttonName);
        }

        /**
         * Sets whether or not the control bar automatically hides after the hide timeout elapses.
         *
         * @param autoHide The value for autoHide.
         */
        public void setAutoHide(boolean autoHide) { controlBarUI.setAutoHide(autoHide); }

        /**
         * Sets whether or not the title bar automatically hides.
         *
         * @param autoTitle The value for autoTitle.
         */
        public void setAutoTitle(boolean autoTitle) {
            controlBarUI.setAutoTitle(autoTitle);
        }

        /**
         * Sets the control bar's background color and transparency.
         *
         * @param colorCode The value of the color hex code to set as the control bar's background color.
         *
         * @param alpha The value for the transparency used for the control bar's background color.
         */
        public void setBackgroundColor(String colorCode, float alpha) {
            controlBarUI.setBackgroundColor(colorCode, alpha);
        }

        /**
         * Toggles the active status of a specific section of the control bar.
         *
         * <p>To determine whether or not a section is active, call {@link #isButtonActive(ControlBarButtons)}.
         *
         * @param buttonName The value of the section of the control bar to set.
         *
         * @param enable The value that indicates whether or not a section of the control bar is active.
         */
        public void setButtonActive(ControlBarButtons buttonName, boolean enable) {
            controlBarUI.setButtonActive(buttonName, enable);
        }

        /**
         * Sets the drawable image for a specified button.
         *
         * @param buttonName The value of the button for which to set the icon.
         *
         * @param image The value of the button's drawable image to use for the display.
         */
        public void setButtonIcon(ControlBarButtonIcons buttonName, Drawable image) {
            controlBarUI.setButtonIcon(buttonName, image);
        }

        /**
         * Sets the left and right side order of the buttons in the ControlBar.
         *
         * @param leftBtns The buttons of the left side, as values of the {@link ControlBarButtons} enum.
         *
         * @param rightBtns The buttons of the right side, as values of the {@link ControlBarButtons} enum.
         */
        public void setButtonOrder(ArrayList<ControlBarButtons> leftBtns, ArrayList<ControlBarButtons> rightBtns) {
            controlBarUI.setButtonOrder(leftBtns, rightBtns);
        }

        /**
         * Sets the text color of a button in the ControlBar.
         *
         * @param textFeature The button whose text color is set.
         *
         * @param textStyleType The string that specifies the text color.
         */
        public boolean setButtonTextColor(ControlBarButtons textFeature, String textStyleType) {
            return controlBarUI.setButtonTextColor(textFeature, textStyleType);
        }

        /**
         * Sets the visibility of a specific control bar section.
         *
         * <p>To activate a section, call {@link #setButtonActive(ControlBarButtons, boolean)}.
         *
         * <p><b>Note:</b> You must call this API from the UI thread.
         *
         * @param buttonName The value of the section of the control bar to set.
         *
         * @param state The value of the section's visibility, such as {@code View.VISIBLE}, {@code View.INVISIBLE}
         * or {@code View.GONE}.
         */
        public void setButtonVisibility(ControlBarButtons buttonName, int state) {
            controlBarUI.setButtonVisibility(buttonName, state);
        }

        /**
         * Sets the channel title in the control bar of the player.
         *
         * @param title The string that sets the channel title.
         */
        public void setChannelTitle(String title) {
            controlBarUI.setChannelTitle(title);
        }

        /**
         * Sets the time to wait before the control bar auto hides.
         *
         * @param duration The time to wait before the control bar hides.
         */
        public void setHideTimeoutDur(int duration) {
            controlBarUI.setHideTimeoutDur(duration);
        }

        public void setInteractionListener(InteractionListener listener) {
            controlBarUI.setInteractionListener(listener);
        }

        /**
         * Sets the text for the live stream, ad, and after live indicators.
         *
         * @param abrTxt The value for the ABR indicator text.
         *
         * @param adTxt The value for the Ad indicator text.
         *
         * @param afterLiveTxt The value for the after live indicator text.
         *
         * @param liveTxt The value for the live stream indicator text.
         */
        public void setLiveIndicatorSettings(String abrTxt, String adTxt, String afterLiveTxt, String liveTxt) {
            controlBarUI.setLiveIndicatorSettings(abrTxt, adTxt, afterLiveTxt, liveTxt);
        }

        /**
         * Sets the chromecast MediaRouteButton for the player.
         *
         * @param button The MediaRouteButton for the chromecast the player displays.
         */
        public void setMediaRouteButton(MediaRouteButton button) {
            controlBarUI.setMediaRouteButton(button);
        }

        /**
         * Sets the style of the title text.
         *
         * @param titleHexColor The hex color value for the title.
         *
         * @param titleAlpha The integer style value for the title.
         */
        public void setTitleTextStyle(String titleHexColor, int titleAlpha) {
            controlBarUI.setTitleTextStyle(titleHexColor, titleAlpha);
        }

        /**
         * Sets the video's current time and the video's total time displayed in the control bar.
         *
         * <p><b>Note:</b> You must call this API from the UI thread.
         *
         * @param playbackTime The video's current time.
         *
         * @param videoDuration The video's total time.
         */
        public void setVideoTime(long playbackTime, long videoDuration) {
            controlBarUI.setVideoTime(playbackTime, videoDuration);
        }

        /**
         * Sets the title for the video in the title bar of the player.
         *
         * @param title The string value that sets the video title.
         *
         * @param autoplay The flag passed along with the title to the control bar.
         */
        public void setVideoTitle(String title, boolean autoplay) {
            controlBarUI.setVideoTitle(title, autoplay);
        }

        /**
         * Sets the position of the video title inside the control bar, relative to either TOP or BOTTOM.
         *
         * @param position The value of the position for the video title inside the control bar.
         */
        public void setVideoTitlePosition(TitleBarPosition position) {
            controlBarUI.setVideoTitlePosition(position);
        }

        /**
         * Sets the visibility of the control bar.
         *
         * <p><b>Note:</b> You must call this API from the UI thread.
         *
         * @param visibilityState The value of the control bar's visibility. The control bar is hidden when this value
         * is {@code View.INVISIBLE} and shown otherwise.
         */
        public void setVisibility(int visibilityState) {
            // Only View.INVISIBLE hides the bar; View.GONE and View.VISIBLE both show it.
            controlBarUI.setHidden(visibilityState == View.INVISIBLE);
        }

        protected void setAdMarkers(double[] adMarkers) { controlBarUI.setAdMarkers(adMarkers); }

        protected void setPlaying(boolean isPlaying) {
            controlBarUI.setPlaying(isPlaying);
        }

        protected void setDelayedLive(boolean isDelayedLive) {
            controlBarUI.setDelayedLive(isDelayedLive);
        }

        protected void setPlaybackMode(JalvilixControlBarUI.Mode playbackMode) {
            controlBarUI.setPlaybackMode(playbackMode);
        }

        protected void setSeekProgress(int progress) {
            controlBarUI.setSeekProgress(progress);
        }
    }

    /**
     * The CCAPI manages the Closed Captioning support in the player.
     *
     * <p>Many of the methods in the CCAPI work similarly to each other. These methods let you either turn a feature
     * of the Closed Captioning support on or off or get or set property values and state.
     */
    public class CCAPI {

        protected void refreshCaptions() {
            closedCaptionUI.resetCaptions();
        }

        /**
         * Reports the caption view's visible state without changing it.
         */
        protected boolean isClosedCaptionVisible() {
            return closedCaptionUI.isCaptionVisible();
        }

        /**
         * Reports whether captions are currently shown, without changing their visibility.
         */
        protected boolean isClosedCaptionActive() {
            return closedCaptionUI.isCaptionVisible();
        }

        /**
         * The coordinates are passed in and the result is discarded; the method gives nothing back
         * to the caller.
         */
        public void getClosedCaptionPosition(float x, float y) {
            closedCaptionUI.getClosedCaptionPosition(x, y);
        }

        public float getClosedCaptionX() {
            return closedCaptionUI.getClosedCaptionX();
        }

        public float getClosedCaptionY() {
            return closedCaptionUI.getClosedCaptionY();
        }

        /**
         * Sets the Closed Captioning window's background color.
         *
         * @param closed_caption_background_color The value that specifies the Closed Captioning background window color.
         */
        public void setClosedCaptionBackgroundColor(String closed_caption_background_color) {
            closedCaptionUI.setClosedCaptionBackgroundColor(closed_caption_background_color);
        }

        /**
         * Sets the Closed Captioning window's background opacity.
         *
         * @param opacity The value that specifies the Closed Captioning background window opacity.
         */
        public void setClosedCaptionBackgroundOpacity(int opacity) {
            closedCaptionUI.setClosedCaptionBackgroundOpacity(opacity);
        }

        /**
         * Sets the Closed Captioning text edge properties, including the style and color of the text edge.
         *
         * @param closed_caption_edge_type The value the specifies the Closed Captioning text edge style. Use one of the following text edge styles: {@code UNIFORM, DROP_SHADOW, NONE}
         *
         * @param closed_caption_edge_color The value the specifies the Closed Captioning text edge color.
         */
        public void setClosedCaptionEdgeStyle(ClosedCaptionEdgeType closed_caption_edge_type, String closed_caption_edge_color) {
            closedCaptionUI.setClosedCaptionEdgeStyle(closed_caption_edge_type, closed_caption_edge_color);
        }

        /**
         * Sets the Closed Captioning text highlight color.
         *
         * @param closed_caption_highlight_color The value that specifies the highlighting color for Closed Captioning text.
         *
         * After you set the Closed Captioning highlight color, call {@link #setClosedCaptionHighlightOpacity(int)} to set the transparency of the Closed Captioning highlight color.
         */
        public void setClosedCaptionHighlightColor(String closed_caption_highlight_color) {
            closedCaptionUI.setClosedCaptionHighlightColor(closed_caption_highlight_color);
        }

        /**
         * Sets the Closed Captioning text highlight opacity.
         *
         * @param closed_caption_highlight_opacity The value that sets the Closed Captioning highlight opacity.
         */
        public void setClosedCaptionHighlightOpacity(int closed_caption_highlight_opacity) {
            closedCaptionUI.setClosedCaptionHighlightOpacity(closed_caption_highlight_opacity);
        }

        /**
         * Sets the Closed Captioning text's color.
         *
         * @param closed_caption_text_color The value that sets the Closed Caption text color.
         *
         * After you set the Closed Captioning text's color, call {@link #setClosedCaptionTextOpacity(int)} to set the transparency of the Closed Captioning text's color.
         */
        public void setClosedCaptionTextColor(String closed_caption_text_color) {
            closedCaptionUI.setClosedCaptionTextColor(closed_caption_text_color);
        }

        /**
         * Sets the Closed Captioning text opacity.
         *
         * @param closed_caption_text_opacity The value of the captions opacity.
         */
        public void setClosedCaptionTextOpacity(int closed_caption_text_opacity) {
            closedCaptionUI.setClosedCaptionTextOpacity(closed_caption_text_opacity);
        }

        /**
         * Sets the Closed Captioning window text size.
         *
         * @param closed_caption_text_size The value that specifies the Closed Captioning text size.
         */
        public void setClosedCaptionTextSize(int closed_caption_text_size) {
            closedCaptionUI.setClosedCaptionTextSize(closed_caption_text_size);
        }

        /**
         * Sets the Closed Captioning text typeface.
         *
         * @param closed_caption_typeface The value for the Closed Captioning text font.
         */
        public void setClosedCaptionTypeFace(Typeface closed_caption_typeface) {
            closedCaptionUI.setClosedCaptionTypeFace(closed_caption_typeface);
        }

        /**
         * Sets the visibility of the Closed Captioning window.
         *
         * <p><b>Note:</b> You must call this API from the UI thread.
         *
         * @param state The value of the Closed Caption's visibility, such as {@code View.VISIBLE}, {@code View.INVISIBLE} or {@code View.GONE}.
         */
        public void setClosedCaptionVisibitility(int state) {
            closedCaptionUI.setClosedCaptionVisibitility(state);
        }

        public void setClosedCaptionX(float x) {
            closedCaptionUI.setClosedCaptionX(x);
        }

        public void setClosedCaptionY(float y) {
            closedCaptionUI.setClosedCaptionY(y);
        }

        /**
         * Toggles the visibility of the closed captions on or off.
         */
        public void toggle() {
            closedCaptionUI.toggle();
        }

        protected void setClosedCaptionText(String closed_caption_text) {
            closedCaptionUI.setCaptionText(closed_caption_text);
        }

        /**
         * Raw bytes go to the CEA-608 decoder of the caption view; releaseViews later turns that
         * decoder off with deactivateCc608.
         */
        protected void setClosedCaptionData(byte[] closed_caption_data) {
            closedCaptionUI.displayCea608Data(closed_caption_data);
        }

    }
}
