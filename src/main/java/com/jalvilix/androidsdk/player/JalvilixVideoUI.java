/*
 * A custom RelativeLayout inflates the video_ui layout and holds the player's on-screen pieces: a
 * surface view or a lazily created VR view, a loading spinner, a channel logo, an overlay button
 * with per-type icons, error text, an ad full-screen button and a sliding debug panel. All three
 * constructors run initialize, which fills every view field, so no other method works before it.
 * Touches, swipes, button clicks and dialog answers go to the one UICallback given to setListener,
 * with a Bundle of extras or null. Dialogs, video sizing and the delayed background change are
 * posted to the main looper. The other methods change views directly on the calling thread.
 */
package com.jalvilix.androidsdk.player;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI.LogoPosition;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI.OverlayButtonTypes;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.UICallback;
import com.google.vr.sdk.widgets.video.VrVideoView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Jalvilix Video UI class
 *
 * This class implements the video UI for the Android SDK.
 *
 */
@SuppressLint("NewApi")
public class JalvilixVideoUI extends RelativeLayout {
    private static final String TAG = JalvilixVideoUI.class.getSimpleName();

    /**
     * Set true on ACTION_DOWN and false on ACTION_UP over the debug text; while it is true,
     * addDebugMessage skips its auto-scroll so a user reading older lines is not pulled to the
     * bottom.
     */
    protected boolean debugTouched = false;
    /**
     * Cap on kept debug lines; the oldest are dropped first. With 0 or less, every add empties the
     * list, including the new message.
     */
    private int maxDebugMessages = 10;
    private UICallback uiCallback;
    /**
     * Held weakly so this view does not keep its context alive; the dialog methods check for a
     * cleared reference before use.
     */
    private WeakReference<Context> contextRef;
    /**
     * Gate for setAdFullScreenButtonVisibility; initialize resets it to false, so the button's
     * visibility cannot be changed until enabled.
     */
    private boolean adFullScreenButtonEnabled;

    private ProgressBar loadingSpinner;
    private ImageView channelLogo;
    private JalvilixSurfaceView surfaceView;
    private View vrView;
    private ImageButton adFullScreenButton;
    private ImageButton overlayButton;
    private TextView errorText;
    private ImageButton debugCloseButton;
    private TextView debugText;
    private ArrayList<String> debugMessages;
    private RelativeLayout debugArea;
    /**
     * Resource ids used by updateFullScreenIcon; -1 until initialize assigns the real drawables.
     */
    private int fullScreenNoneIconId = -1;
    private int fullScreenIconId = -1;
    // inflated root layout of the video UI
    RelativeLayout rootLayout;
    /**
     * Last type passed to showOverlayButton, kept even when that call hid the button; null until
     * the first call, so isOverlayButtonVisible returns false then.
     */
    private OverlayButtonTypes currentOverlayButtonType;
    /**
     * Indexed by OverlayButtonTypes ordinal; initialize fills PLAY, PAUSE and ERROR, and any slot
     * left null makes showOverlayButton ignore that type.
     */
    private Drawable[] overlayButtonIcons;

    public enum SwipeDirection {
        SWIPE_DOWN,
        SWIPE_LEFT,
        SWIPE_RIGHT,
        SWIPE_UP
    }

    /**
     * One builder is reused by every showMessageDialog call; dialog keeps only the most recently
     * created message dialog.
     */
    private AlertDialog.Builder messageDialogBuilder;
    private Dialog dialog;

    /**
     * Default Constructor
     *
     * @param context
     */
    public JalvilixVideoUI(Context context){
        super(context);
        initialize(context);
    }

    /**
     * Show Debug Menu
     */
    private void showDebugMenu() {
        // The panel starts shifted left by its width minus 10 px; e.g. a width of 300 gives startX
        // = -290, sliding to 0 over 500 ms. If the panel was never laid out its width is 0, so
        // startX is +10.
        final float startX = (debugArea.getWidth()-10) * -1;

        Animation animation = new TranslateAnimation(startX,0,0,0);
        animation.setDuration(500);
        // No fill-after, so the panel ends at its layout position, which is offset 0 here anyway.
        animation.setFillAfter(false);
        // Made visible before the animation starts so the slide-in is drawn.
        debugArea.setVisibility(View.VISIBLE);
        debugArea.startAnimation(animation);
    }

    /**
     * Add Debug Message
     *
     * @param message
     */
    public void addDebugMessage(String message) {
        // Each line gets a 24-hour time prefix, e.g. "hello" becomes "14:03:07> hello".
        String dateStr = (new SimpleDateFormat("HH:mm:ss", Locale.US)).format(new Date());
        message = dateStr + "> " + message;
        StringBuilder messages = new StringBuilder();

        // Adding, trimming and joining happen under one lock so a concurrent add cannot change the
        // list mid-iteration.
        synchronized (debugMessages) {
            debugMessages.add(message);

            // With the default cap of 10, the eleventh message removes index 0, leaving the newest
            // ten in arrival order.
            while (debugMessages.size() > maxDebugMessages) {
                debugMessages.remove(0);
            }

            for (String msg : debugMessages) {
                // A blank line separates entries in the panel text.
                messages.append(msg + "\n\n");
            }
        }

        // The text is set outside the lock from the snapshot built inside it.
        debugText.setText(messages.toString());
        debugText.setTextColor(Color.parseColor("#AAAAAA"));

        // getLayout() is null before the text view's first layout, so scrolling is skipped then.
        if (!debugTouched && debugText.getLayout() != null) {
            // Scroll to show the last line: e.g. text 800 px tall in a 300 px view gives 500;
            // content shorter than the view gives a negative value and resets to 0.
            int scrollPos = debugText.getLayout().getLineTop(debugText.getLineCount()) - debugText.getHeight();
            if (scrollPos > 0) {
                debugText.scrollTo(0, scrollPos);
            } else {
                debugText.scrollTo(0, 0);
            }
        }
    }

    /**
     * Returns surface view which can be used for video rendering
     *
     * @return
     */
    protected JalvilixSurfaceView getSurfaceView() {
        // The surface and the VR view are shown one at a time: picking the surface hides any VR
        // view.
        if (vrView != null)
            vrView.setVisibility(View.GONE);
        surfaceView.setVisibility(View.VISIBLE);
        return surfaceView;
    }

    /**
     * Create VR View, so that we can set to vrVideoView
     *
     * @return
     */
    protected VrVideoView getVrView() {
        //hide the surface view
        if (null != surfaceView)
            surfaceView.setVisibility(View.GONE);

        //we have VR view already, just return it!
        if (null != vrView) {
            // An existing VR view is reused, so repeated calls never add more than one to the
            // layout.
            vrView.setVisibility(VISIBLE);
            return (VrVideoView)vrView;
        }

        //create new VR view
        vrView = new VrVideoView(contextRef.get());

        //VR view are full screen all time, so set size here!
        LayoutParams imageViewLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageViewLayout.addRule(CENTER_IN_PARENT);
        imageViewLayout.addRule(END_OF);
        vrView.setLayoutParams(imageViewLayout);
        vrView.setBackgroundColor(Color.BLACK);
        //Add into root layout
        rootLayout.addView(vrView);
        // The new view was added last to rootLayout, so it draws above the other children there.
        vrView.setVisibility(View.VISIBLE);

        return (VrVideoView)vrView;
    }

    /**
     * on Resume handler
     */
    public void onResume() {
        // Forces a redraw and re-layout only; no playback or view state is changed.
        invalidate();
        requestLayout();
    }

    /**
     * Set Ad FullScreen Button enabled
     *
     * @param enabled
     */
    public void setAdFullScreenButtonEnabled(boolean enabled) {
        // Only stores the flag; the button's current visibility is left as it is.
        adFullScreenButtonEnabled = enabled;
    }

    /**
     * Set Ad FullScreen Button visibility
     *
     * @param visibility
     */
    public void setAdFullScreenButtonVisibility(int visibility) {
        AnvtLog.d(TAG, "JalvilixVideoUI::setAdFullScreenButtonVisibility: " + visibility);

        // When not enabled the call is only logged.
        if (adFullScreenButtonEnabled) {
            adFullScreenButton.setVisibility(visibility);
        }
    }

    /**
     * Set Channel Logo on player overlay
     *
     * @param logo
     * @param logoPosition
     * @param scale
     */
    public void setChannelLogo(Bitmap logo, LogoPosition logoPosition, float scale) {
        AnvtLog.d(TAG, "JalvilixVideoUI::setChannelLogo: ");
        // Reuses the logo's existing params from the inflated layout, which must be RelativeLayout
        // params for this cast.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)channelLogo.getLayoutParams();
        // clear previous positioning rules
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        channelLogo.setImageBitmap(logo);

        // align position per logoPosition
        if (logoPosition == LogoPosition.TOP_LEFT) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        else if (logoPosition == LogoPosition.TOP_RIGHT) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        else if (logoPosition == LogoPosition.BOTTOM_LEFT) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        else if (logoPosition == LogoPosition.BOTTOM_RIGHT) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        // If logoPosition matches none of the four cases, e.g. null, every alignment rule stays
        // cleared and the logo sits at the parent's top-left. Scaling is a draw-time transform
        // around the view's pivot, so the laid-out bounds do not change.
        channelLogo.setScaleX(scale);
        channelLogo.setScaleY(scale);
        channelLogo.setLayoutParams(layoutParams);
        // Setting a logo always makes it visible.
        setChannelLogoVisibility(VISIBLE);
    }

    /**
     * Set Channel Logo visibility
     *
     * @param visibility
     */
    public void setChannelLogoVisibility(int visibility) {
        AnvtLog.d(TAG, "JalvilixVideoUI::setChannelLogoVisibility: " + visibility);
        channelLogo.setVisibility(visibility);
    }

    /**
     * Set Listener
     *
     * @param listener
     */
    protected void setListener(UICallback listener) {
        uiCallback = listener;
    }

    /**
     * Set max number of debug messages to be displayed
     *
     * @param max
     */
    public void setMaxNumDebugMessages(int max) {
        AnvtLog.d(TAG, "JalvilixVideoUI::setMaxNumDebugMessages: " + max);
        // Takes effect on the next addDebugMessage, which trims the list down to the new cap.
        maxDebugMessages = max;
    }

    /**
     * Set Overlay Button Icon
     *
     * @param type
     * @param drawable
     */
    public void setOverlayButtonIcon(OverlayButtonTypes type, Drawable drawable) {
        AnvtLog.d(TAG, "JalvilixVideoUI::setOverlayButtonIcon: ");
        // Only the stored icon changes; a button already on screen keeps its image until
        // showOverlayButton runs again. Passing null disables that type.
        overlayButtonIcons[type.ordinal()] = drawable;
    }

    /**
     * Set Progress Bar Icon
     *
     * @param drawable
     */
    public void setProgressBarIcon(Drawable drawable) {
        AnvtLog.d(TAG, "JalvilixControlBarUI::setCustomProgress: " + (drawable == null));
        // Indeterminate mode makes the spinner draw the given drawable as its animation.
        loadingSpinner.setIndeterminate(true);
        loadingSpinner.setIndeterminateDrawable(drawable);
    }

    /**
     * Set the video view size (width/height)
     *
     * @param width
     * @param height
     */
    public void setVideoViewSize(final int width, final int height) {
        AnvtLog.d(TAG, "JalvilixVideoUI::setVideoViewSize: " + width + " x " + height);

        // Specify that handler's callback should run on the UI thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Posted so it may be called from any thread; the size is applied later on the main
        // thread, not before this method returns.
        mainHandler.post(new Runnable(){
            @Override
            public void run() {
                surfaceView.setVideoSize(width, height);
            }

        });
    }

    /**
     * Show dialog with a message
     *
     * @param message
     * @param buttonName
     * @param extras
     */
    public void showMessageDialog(final String message, final String buttonName, final Bundle extras) {
        // If the context is gone the call is only logged and no dialog appears.
        final Context context = contextRef.get();
        if (context == null) {
            AnvtLog.e(TAG, "showMessageDialog() fails as context is freed");
            return;
        }
        AnvtLog.d(TAG, "JalvilixVideoUI::showMessageDialog: " + message);
        // The caller's bundle is required because it is changed here and handed back to the
        // listener when the dialog closes.
        if (extras == null) {
            AnvtLog.e(TAG, "Bundle is null for MessageDialog dialog");
            return;
        }
        // Marks the bundle with id "message" so the DIALOG_DISMISSED receiver can tell this dialog
        // from the Yes/No one.
        extras.putString("id", "message");

        // Built once with the first call's context and made non-cancelable, so the dialog closes
        // only through its button, which is what sends the callback.
        if (messageDialogBuilder == null) {
            messageDialogBuilder = new AlertDialog.Builder(context);
            messageDialogBuilder.setCancelable(false);
        }

        // Closes the dialog, then reports DIALOG_DISMISSED with the marked extras if a listener is
        // set.
        final DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int id) {
                di.dismiss();
                if (uiCallback == null) {
                    return;
                }
                uiCallback.onUIEvent(UICallback.UIEvent.DIALOG_DISMISSED, extras);
            }
        };

        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The shared builder is given this call's message and button right before create, on the
        // main thread; each call makes a new dialog and overwrites the dialog field.
        mainHandler.post(new Runnable(){
            @Override
            public void run() {
                messageDialogBuilder.setMessage(message);
                messageDialogBuilder.setPositiveButton(buttonName, positiveListener);
                dialog = messageDialogBuilder.create();
                dialog.show();
            }

        });
    }

    /**
     * Unlike showMessageDialog, the context and extras checks run inside the posted task, so a
     * failure is logged later on the main thread. The extras get id "YesNo" and, on a button
     * press, an "isPositive" flag.
     */
    public void showYesNoDialog(final String message,final Bundle extras) {
        AnvtLog.d(TAG, "JalvilixVideoUI::showYesNoDialog: " + message);

        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable(){
            @Override
            public void run() {
                final Context context = contextRef.get();
                if (context == null) {
                    AnvtLog.e(TAG, "showMessageDialog() fails as context is freed");
                    return;
                }
                if (extras == null) {
                    AnvtLog.e(TAG, "Bundle is null for YesNoDialog dialog");
                    return;
                }
                extras.putString("id", "YesNo");
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "isPositive" is true for Yes and false for No; only these two buttons
                        // are set, so a press always writes the flag.
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                extras.putBoolean("isPositive", true);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                extras.putBoolean("isPositive", false);
                                break;
                        }
                        if (uiCallback != null) {
                            uiCallback.onUIEvent(UICallback.UIEvent.DIALOG_DISMISSED, extras);
                        }

                    }
                };

                // A new builder each time, cancelable by default: dismissing by back or outside
                // touch closes it without calling the listener.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(message).setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show();
            }

        });
    }

    /**
     * Toggle Debug Menu
     */
    public void toggleDebugMenu() {
        AnvtLog.d(TAG, "JalvilixVideoUI::toggleDebugMenu: " + debugArea.getVisibility());
        // The choice depends only on current visibility; the panel stays VISIBLE until a hide
        // animation ends.
        if (debugArea.getVisibility() == View.VISIBLE) {
            hideDebugMenu();
        }
        else {
            showDebugMenu();
        }
    }

    /**
     * Clear Debug Messages
     */
    private void clearDebugMessages() {
        // The list is replaced with a new one rather than emptied.
        synchronized (debugMessages) {
            debugMessages = new ArrayList<String>();
        }

        // Clearing also slides the panel away.
        debugText.setText("");
        hideDebugMenu();
    }

    /**
     *  Hide Debug Menu
     */
    private void hideDebugMenu() {
        // Mirror of the show slide: it moves left by width minus 10 px over 500 ms.
        final float endX = (debugArea.getWidth() - 10) * -1;

        Animation animation = new TranslateAnimation(0, endX,0,0);
        animation.setDuration(500);
        animation.setFillAfter(false);
        // The listener is attached after start but before the next frame draws the animation, so
        // onAnimationEnd still fires and sets GONE.
        debugArea.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                debugArea.setVisibility(View.GONE);
            }
        });
    }

    /**
     *  Hide Loading Spinner icon
     */
    protected void hideLoadingSpinner() {
        // INVISIBLE keeps the spinner's layout space. Keep-screen-on is left set but only counts
        // while the view is visible.
        loadingSpinner.setVisibility(View.INVISIBLE);
    }

    /**
     * Hide Overlay Error Message
     */
    protected void hideErrorText() {
        errorText.setVisibility(View.INVISIBLE);
    }

    /**
     * Set surface background to black
     */
    protected void setSurfaceBackgroundBlack() {
        // A black background covers the surface's content until makeSurfaceBackgroundTransparent
        // clears it.
        surfaceView.setBackgroundColor(Color.BLACK);
    }

    /**
     * Show Loading Spinner icon
     */
    protected void showLoadingSpinner() {
        // The spinner appears only when enabled in the shared JalvilixConfig UI settings. It also
        // keeps the screen on while it is visible.
        if(JalvilixConfig.getInstance().ui.isLoadingSpinnerActive) {
            loadingSpinner.setIndeterminate(true);
            loadingSpinner.setKeepScreenOn(true);
            // Moves the spinner above its siblings in the layout so the video and overlays do not
            // hide it.
            loadingSpinner.bringToFront();
            loadingSpinner.setVisibility(VISIBLE);
        }
    }

    /**
     * set surface background to transparent
     */
    protected void makeSurfaceBackgroundTransparent() {
        Handler mainHandler = new Handler(Looper.getMainLooper());

        // The background is cleared 500 ms after the call, e.g. a call at t=0 shows video through
        // the surface from about t=500 ms.
        mainHandler.postDelayed(new Runnable(){
            @Override
            public void run() {
                surfaceView.setBackgroundColor(Color.TRANSPARENT);
            }
        }, 500); // wait 500 msec before setting background to transparent
    }

    /**
     * Is Overlay Button currently visible
     *
     * @param overlayButtonTypes
     * @return
     */
    protected boolean isOverlayButtonVisible(OverlayButtonTypes overlayButtonTypes) {
        // A hidden button reports false for every type, even the last one shown.
        if (overlayButton.getVisibility() != View.VISIBLE) {
            return false;
        }

        // True only when the visible button was last shown with this exact type.
        return overlayButtonTypes.equals(currentOverlayButtonType);
    }

    /**
     * Show Overlay Button
     *
     * @param type
     * @param visibility
     */
    protected void showOverlayButton(OverlayButtonTypes type, int visibility) {
        // A type with no icon is ignored entirely, so the error text and current type are left
        // unchanged.
        if (overlayButtonIcons[type.ordinal()] == null) {
            return;
        }

        // The error text appears only when ERROR is being made visible; any other call, including
        // hiding ERROR, hides it.
        if ((type == OverlayButtonTypes.ERROR) && (visibility == View.VISIBLE)) {
            errorText.setVisibility(View.VISIBLE);
        }
        else {
            errorText.setVisibility(View.INVISIBLE);
        }

        // Recorded even when the call hides the button, which is why isOverlayButtonVisible checks
        // visibility first.
        currentOverlayButtonType = type;
        overlayButton.setImageDrawable(overlayButtonIcons[type.ordinal()]);
        overlayButton.setVisibility(visibility);
        // Raised above its siblings so the surface and other views cannot cover it.
        overlayButton.bringToFront();
    }

    /**
     * Additional Constructors
     *
     * @param context
     * @param attributeSet
     */
    public JalvilixVideoUI(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        initialize(context);
    }

    /**
     *
     * @param context
     * @param attributeSet
     * @param defStyle
     */
    public JalvilixVideoUI(Context context, AttributeSet attributeSet, int defStyle){
        super(context, attributeSet, defStyle);
        initialize(context);
    }

    /**
     * Update Full Screen Icon
     *
     * @param enableFullScreen
     */
    protected void updateFullScreenIcon(boolean enableFullScreen) {
        // Uses the ids set in initialize; true selects the full-screen icon, false the other.
        if (enableFullScreen) {
            adFullScreenButton.setImageResource(fullScreenIconId);
        }
        else {
            adFullScreenButton.setImageResource(fullScreenNoneIconId);
        }
    }

    /**
     * Initialize
     *
     * @param context
     */
    private void initialize(final Context context){
        // The rest of the class reads the context through this weak reference.
        contextRef = new WeakReference<>(context);
        adFullScreenButtonEnabled = false;
        debugMessages = new ArrayList<String>();

        // Load the layout
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.video_ui, null);

        loadingSpinner = (ProgressBar)rootLayout.findViewById(R.id.spinningWheel);

        debugArea = (RelativeLayout)rootLayout.findViewById(R.id.debugArea);

        debugText = (TextView)rootLayout.findViewById(R.id.debugText);
        debugText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Jalvilix Debug Message", debugText.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                return false;
            }
        });

        debugCloseButton = (ImageButton)rootLayout.findViewById(R.id.debugCloseButton);
        channelLogo = (ImageView)rootLayout.findViewById(R.id.channelLogo);
        surfaceView = (JalvilixSurfaceView)rootLayout.findViewById(R.id.surfaceView);
        adFullScreenButton = (ImageButton)rootLayout.findViewById(R.id.adFullScreenButton);
        overlayButton = (ImageButton)rootLayout.findViewById(R.id.overlayButton);
        // The overlay button and error text start hidden; the error text is white at 18 (scaled
        // pixels).
        overlayButton.setVisibility(View.INVISIBLE);
        errorText = (TextView)rootLayout.findViewById(R.id.errorText);
        errorText.setVisibility(View.INVISIBLE);
        errorText.setTextColor(Color.rgb(255,255,255));
        errorText.setTextSize(18);

        // Sized to every enum constant so any ordinal is a valid index.
        overlayButtonIcons = new Drawable[OverlayButtonTypes.values().length];
        overlayButtonIcons[OverlayButtonTypes.PLAY.ordinal()] = getResources().getDrawable(R.drawable.play);
        overlayButtonIcons[OverlayButtonTypes.PAUSE.ordinal()] = getResources().getDrawable(R.drawable.pause);
        overlayButtonIcons[OverlayButtonTypes.ERROR.ordinal()] = getResources().getDrawable(R.drawable.error);

        fullScreenIconId = R.drawable.fullscreen;
        fullScreenNoneIconId = R.drawable.fullscreen_none;


        // forward touch events on the root layout to the surface view.
        rootLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The surface's dispatch result decides whether the root consumes the touch.
                return surfaceView.dispatchTouchEvent(event);
            }
        });

        //for the Video view events like Touch, Swipe left/Right...
        surfaceView.setOnTouchListener(new SwipeTouchListener(context){
            @Override
            public boolean onTouch(View v, MotionEvent event){
                // Every touch start, including one that becomes a swipe, sends VIDEO_VIEW_CLICK
                // with an empty bundle; the event still goes to the swipe detector via super.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    if(uiCallback != null) {
                        Bundle extras = new Bundle();
                        uiCallback.onUIEvent(UICallback.UIEvent.VIDEO_VIEW_CLICK, extras);
                    }
                }
                return super.onTouch(v, event);
            }

            @Override
            public void onSwipe(SwipeDirection direction) {
                Bundle extras = new Bundle();
                // The direction is sent as its ordinal under "dir".
                extras.putInt("dir", direction.ordinal());
                if (uiCallback != null) {
                    uiCallback.onUIEvent(UICallback.UIEvent.SWIPE, extras);
                }
            }
        });

        adFullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uiCallback != null) {
                    // Button clicks send null extras, so receivers must not expect a bundle here.
                    uiCallback.onUIEvent(UICallback.UIEvent.FULLSCREEN_BUTTON_CLICK, null);
                }
            }
        });

        overlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uiCallback != null) {
                    uiCallback.onUIEvent(UICallback.UIEvent.OVERLAY_BUTTON_CLICK, null);
                }
            }
        });

        debugCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the panel discards every kept message as well as hiding it.
                clearDebugMessages();
            }
        });

        debugText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The raw action is compared, so only single-pointer down and up change
                // debugTouched.
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN ) {
                    debugTouched = true;
                }
                else if (action == MotionEvent.ACTION_UP) {
                    debugTouched = false;
                }
                return false; // do not consume touch
            }
        });
        // Copies the whole panel text to the clipboard and shows a short toast; returning false
        // leaves the long press reported as not handled.
        debugText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Jalvilix Debug Message", debugText.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                return false;
            }
        });

        // Lets the user scroll the debug text by dragging, which is what debugTouched tracks.
        debugText.setMovementMethod(new ScrollingMovementMethod());

        // The inflated layout was inflated without a parent, so it is attached here and then given
        // full-size params.
        addView(rootLayout);
        LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootLayout.setLayoutParams(layoutParams);
    }
}
