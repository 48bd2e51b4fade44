package com.jalvilix.androidsdk.player;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.view.accessibility.CaptioningManager.CaptionStyle;
import android.widget.RelativeLayout;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.EnhancedTextView;
import com.jalvilix.androidsdk.util.UICallback;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * CC UI Module. This will handle the displaying of Closed Captioning. This module will allow you to set
 * edge style, font, font size and color. This will also handle rendering the 708 caption data.
 */
public class JalvilixCCUI extends RelativeLayout {

    private static final String LOG_TAG = JalvilixCCUI.class.getSimpleName();

    /* Listener for UI events */
    private UICallback callback;

    /* Applies and stores the caption styles */
	private StyleApplier styler;
	
	private JalvilixCCSettingsUI settingsUI;
	
	/** Keeps track of the 708 caption layout */
	private RelativeLayout captionLayout;
	/** This keeps track of the 708 text view */
	private EnhancedTextView captionText;
	/** Keeps track of the 608 caption views */
	private JalvilixCC608UI cc608View;
	private boolean cc608Active = false;
	/** Keeps track of the Captions rendering */
	private com.jalvilix.androidsdk.player.captions.CaptionRenderer renderer;
	/** Keeps track of the context */
	private WeakReference<Context> contextRef;

	/**
	 * This is the list of caption properties that can be set.
	 */
	public enum CaptionProperty {
		BACKGROUND_COLOR, FONT_SIZE, FOREGROUND_COLOR, TYPE_FACE
	}

	/**
	 * Sets the captions background color
	 * @param backgroundColor Color string parsed by {@link Color#parseColor(String)}
	 */
	public void setClosedCaptionBackgroundColor(final String backgroundColor)
	{
		AnvtLog.d(LOG_TAG, "JalvilixCCGeneralUI::setClosedCaptionBackgroundColor: " + backgroundColor);
		styler.setBackgroundColor(Color.parseColor(backgroundColor));
	}

	public void setClosedCaptionBackgroundOpacity(int backgroundOpacity)
	{
		AnvtLog.d(LOG_TAG, "JalvilixCCGeneralUI::setClosedCaptionBackgroundOpacity: " + backgroundOpacity);
		if(backgroundOpacity > 100) {
			backgroundOpacity = 100;
		} else if ( backgroundOpacity < 0) {
			backgroundOpacity = 0;
		}

		// Scales a 0..100 percentage to a 0..255 alpha byte with integer division, so 50 becomes
		// 127 and 100 becomes 255. The clamp above keeps the result inside one byte, which the
		// two-digit hex format below relies on.
		backgroundOpacity = (backgroundOpacity*255)/100;
		// Keeps only the RGB bits of the current background colour; the old alpha is dropped so it
		// can be replaced. For example 0x80112233 becomes "112233".
		String opacityTemp = String.format("%06X", 0xFFFFFF & styler.getBackgroundColor());
        // Builds "#AARRGGBB" from the new alpha and the kept RGB, e.g. alpha 127 and "112233" give
        // "#7F112233". Color.parseColor accepts this eight-digit form.
        String colorOpacityString = String.format("#%02X", (backgroundOpacity)) + opacityTemp;
        int newColor = Color.parseColor(colorOpacityString);

        // Goes through the styler setter so the colour is marked as custom and the style is
        // applied again at once.
        styler.setBackgroundColor(newColor);
	}

	public void setClosedCaptionEdgeStyle(final JalvilixPlayerUI.ClosedCaptionEdgeType closedCaptionEdgeType, final String backgroundColor)
	{
		AnvtLog.d(LOG_TAG, "JalvilixCCGeneralUI::setClosedCaptionEdgeStyle: " + backgroundColor);

		if(closedCaptionEdgeType == JalvilixPlayerUI.ClosedCaptionEdgeType.NONE)
		{
			styler.clearEdges();
		}
		else if(closedCaptionEdgeType == JalvilixPlayerUI.ClosedCaptionEdgeType.DROP_SHADOW)
		{
			styler.setShadowColor(Color.parseColor(backgroundColor));
		}
		else if(closedCaptionEdgeType == JalvilixPlayerUI.ClosedCaptionEdgeType.UNIFORM)
		{
			styler.setStrokeColor(Color.parseColor(backgroundColor));
		}
	}

	public void setClosedCaptionHighlightColor(final String highlightColor)
	{
		AnvtLog.d(LOG_TAG, "JalvilixCCGeneralUI::setClosedCaptionHighlightColor: " + highlightColor);
		styler.setHighlightColor(Color.parseColor(highlightColor));
	}

	public void setClosedCaptionHighlightOpacity(int highlightOpacity)
	{
		AnvtLog.d(LOG_TAG, "JalvilixCCGeneralUI::highlightOpacity: " + highlightOpacity);
		if(highlightOpacity > 100) {
			highlightOpacity = 100;
		} else if ( highlightOpacity < 0) {
			highlightOpacity = 0;
		}

		// Same percentage-to-alpha scaling as the background opacity; 100 gives 255 and 0 gives 0.
		highlightOpacity = (highlightOpacity*255)/100;
		// Reads the last stored highlight colour, which starts as 0, so calling this before any
		// highlight colour is set yields a black highlight with the new alpha.
		String opacityTemp = String.format("%06X", 0xFFFFFF & styler.getHighlightColor());
        String colorOpacityString = String.format("#%02X", (highlightOpacity)) + opacityTemp;
        int newColor = Color.parseColor(colorOpacityString);

        styler.setHighlightColor(newColor);
	}

	public void setClosedCaptionTextColor(final String textColor)
	{
		AnvtLog.d(LOG_TAG, "JalvilixCCGeneralUI::setClosedCaptionTextColor: " + textColor);
		styler.setTextColor(Color.parseColor(textColor));
	}

	public void setClosedCaptionTextOpacity(int textOpacity)
	{
		AnvtLog.d(LOG_TAG, "JalvilixCCGeneralUI::setClosedCaptionTextOpacity: " + textOpacity);
		if(textOpacity > 100) {
			textOpacity = 100;
		} else if ( textOpacity < 0) {
			textOpacity = 0;
		}

		// Same percentage-to-alpha scaling; the RGB part is taken from the stored text colour,
		// which starts as opaque white.
		textOpacity = (textOpacity*255)/100;
		String opacityStr = String.format("%06X", 0xFFFFFF & styler.getTextColor());
        String colorOpacityString = String.format("#%02X", (textOpacity)) + opacityStr;
		int newColor = Color.parseColor(colorOpacityString);
		
        styler.setTextColor(newColor);
	}

	public void setClosedCaptionTextSize(final int textSize)
	{
		AnvtLog.d(LOG_TAG, "JalvilixCCGeneralUI::setClosedCaptionTextSize: " + textSize);
		styler.setFontSize(textSize);
	}

	public void setClosedCaptionTypeFace(final Typeface typeFace)
	{
		AnvtLog.d(LOG_TAG, "JalvilixCCGeneralUI::setClosedCaptionTypeFace: ");
		styler.setTypeface(typeFace);
	}

	public void setClosedCaptionVisibitility(final int visibility)
	{
		AnvtLog.d(LOG_TAG, "JalvilixCCGeneralUI::setClosedCaptionVisibitility: " + visibility);
		// Acts only on a real change of visibility; the final branch returns without firing the
		// callback, so repeating the same request sends no event.
		if(visibility != View.VISIBLE && isCaptionVisible())
		{
			captionLayout.setVisibility(View.INVISIBLE);
			cc608View.setVisibility(View.INVISIBLE);
		}
		else if(visibility == View.VISIBLE && !isCaptionVisible())
		{
			// Only one caption layout is shown at a time: the 608 view when 608 data is active,
			// otherwise the 708 layout.
			captionLayout.setVisibility(cc608Active == false ? View.VISIBLE : View.INVISIBLE);
			cc608View.setVisibility(cc608Active == true ? View.VISIBLE : View.INVISIBLE);
		}
		else
		{
			return;
		}
		Bundle bundle = new Bundle();
		// Marks this change as coming from code, not from the user, so the listener can tell it
		// apart from a button press.
		bundle.putBoolean("fromUser", false);
		// The callback must be set through setListener before this runs; it is not checked for
		// null here.
		callback.onUIEvent(UICallback.UIEvent.CC_BUTTON_CLICK, bundle);
	}

	public void setClosedCaptionX(final float xAmt)
	{
		captionLayout.setX(xAmt);
	}

    public void setClosedCaptionY(final float yAmt)
    {
        captionLayout.setY(yAmt);
    }

    /**
     * Despite its name this sets the position, like calling setClosedCaptionX and
     * setClosedCaptionY together.
     */
    public void getClosedCaptionPosition(final float xAmt, final float yAmt)
    {
        captionLayout.setX(xAmt);
        captionLayout.setY(yAmt);
    }

	public float getClosedCaptionX()
	{
		return captionLayout.getX();
	}

	public float getClosedCaptionY()
	{
		return captionLayout.getY();
	}

	/**
	 * Used for resuming the 708 caption view
	 */
	public void onResume()
	{
		invalidate();
		requestLayout();
		
		if (null != styler)
		{
			// Styles are applied again on resume so that system caption settings changed while
			// paused are picked up.
			styler.applyStyle();
		}
	}

	protected void setListener(UICallback callback) {
		this.callback = callback;
	}

	/**
	 * Creation of new Caption View
	 *
	 * @param context {@link Context}
	 * @param attrs   {@link AttributeSet}
	 */
	public JalvilixCCUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * Creation of new Caption View
	 *
	 * @param context  {@link Context}
	 * @param attrs    {@link AttributeSet}
	 * @param defStyle Int
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public JalvilixCCUI(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * Creation of new Caption View
	 *
	 * @param context {@link Context}
	 */
	public JalvilixCCUI(Context context) {
		super(context);
		initViews(context);
	}

    /**
     * Initializes the UI's views
     *
     * @param context {@link Context}
     */
    private void initViews(final Context context) {
        contextRef = new WeakReference<Context>(context);
        // Inflated without a parent and added as a single child below, so the layout root's own
        // layout params are not used.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.cc_ui, null);
        captionLayout = (RelativeLayout) layout.findViewById(R.id.ccText);
        captionText = (EnhancedTextView) layout.findViewById(R.id.ccRawText);
        captionLayout.setOnTouchListener(dragListener);
        cc608View = (JalvilixCC608UI) layout.findViewById(R.id.cc608Holder);
        renderer = new com.jalvilix.androidsdk.player.captions.CaptionRenderer(cc608View);
        // The styler is created last among the caption views because its constructor applies the
        // style straight away and needs both caption views.
        styler = new StyleApplier(context, captionLayout, cc608View);
        settingsUI = (JalvilixCCSettingsUI) layout.findViewById(R.id.cc_settings_ui);
        addView(layout);
    }

	/**
	 * Resetting the closed captions
	 */
	protected void resetCaptions() {
		captionText.setText("");
		captionText.setBackgroundColor(Color.TRANSPARENT);
		captionLayout.setBackgroundColor(Color.TRANSPARENT);
		renderer.clear();
	}

	/**
	 * Indicates whether either CEA-708 or CEA-608 caption layout is visible or not.
	 * @return True if either caption layout is visible; False, otherwise
	 */
	protected boolean isCaptionVisible() {
		return captionLayout.getVisibility() == View.VISIBLE ||
			cc608View.getVisibility() == View.VISIBLE;
	}
	
	/**
	 * Indicates whether either the CEA-708 caption layout exists.
	 * @return True if either the CEA-708 caption layout exists; False, otherwise
	 */
	protected boolean hasCaptionLayout() {
		return captionLayout != null;
	}
	
	/**
	 * Refreshes the visibility of the current active captioning layout.
	 * @return Always True
	 */
	protected boolean refreshVisibility() {
		// Clears old caption text and the renderer before changing visibility, so stale captions
		// never reappear.
		resetCaptions();
		
		// Keeps the current shown or hidden state but moves it to whichever caption type is active
		// now.
		if (isCaptionVisible()) {								// Something active ...
			captionLayout.setVisibility(cc608Active == true ?
				View.INVISIBLE : View.VISIBLE);
			cc608View.setVisibility(cc608Active == true ?
				View.VISIBLE : View.INVISIBLE);
		} else {											// Always hidden
			captionLayout.setVisibility(View.INVISIBLE);
			cc608View.setVisibility(View.INVISIBLE);
		}
		return true;
	}

	/**
	 * Toggles the visibility of the current active caption layout
	 * @return True if the caption layout is now visible; False, otherwise
	 */
	protected boolean toggleVisibility() {
		resetCaptions();
		
		if (! isCaptionVisible()) {								// Previously invisible
			captionLayout.setVisibility(cc608Active == true ?
				View.INVISIBLE : View.VISIBLE);
			cc608View.setVisibility(cc608Active == true ?
				View.VISIBLE : View.INVISIBLE);
			return true;
		} else {												// Previously visible
			captionLayout.setVisibility(View.INVISIBLE);
			cc608View.setVisibility(View.INVISIBLE);
			return false;
		}
	}
	
	protected void deactivateCc608() {
		cc608Active = false;
        if (hasCaptionLayout()) {
            resetCaptions();
        }
	}
	
	/**
	 * Shows the CC settings UI
	 */
	protected void showSettings() {
		settingsUI.show(styler);
	}
	
	/**
	 * Sets the text for closed captioning UI
	 * @param text {@link String}
	 */
	protected void setCaptionText(final String text) {
        if (text == null) return;

		// A 708 text after 608 data switches the active type back and tells the UI thread about
		// the change.
		if (cc608Active == true) {
			cc608Active = false;
			invokeOnUiThread("onCCTypeChanged");
		}
		// Text of length 0 or 1 gets a transparent box, so an empty or near-empty caption does not
		// draw a coloured background.
		if (text.length() > 1) {
			styler.applyStyle();
		} else {
			captionLayout.setBackgroundColor(Color.TRANSPARENT);
		}
		captionText.setText(text);
	}

	/**
	 * Triggers a toggle right now.  If all UI elements where initialized then this should
	 * update the UI elements.
	 */
	public void toggle() {
		renderer.toggle();
	}

    /**
     * Invokes the named method of this class on the UI thread, if it exists.
     */
    private void invokeOnUiThread(String methodName) {
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        final Method method;

        try {
            // Looked up by name through reflection; if no method of that name exists, the call is
            // silently skipped.
            method = JalvilixCCUI.class.getDeclaredMethod(methodName);
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            return;
        }

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    method.invoke(JalvilixCCUI.this);
                } catch (Exception ignore) {}
            }
        });
    }

	/**
	 * Moves the caption visibility to the newly active caption type.
	 */
	private void onCCTypeChanged() {
		refreshVisibility();
	}

	/**
	 * 608 Caption Data
	 *
	 * @param data raw 608 caption bytes
	 */
	protected void displayCea608Data(byte[] data) {
        if (data == null) return;

		// Only the first 608 packet after 708 text flips the mode, so the change notice goes out
		// once per switch.
		if (cc608Active == false) {
			cc608Active = true;
			invokeOnUiThread("onCCTypeChanged");
		}
		renderer.render(data);
	}

	/**
	 * Drag listener to allow the users to move the view
	 */
	private OnTouchListener dragListener = new OnTouchListener() {
		private boolean dragging = false;

		@Override
		public boolean onTouch(View view, MotionEvent event) {

			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dragging = true;
					break;

				case MotionEvent.ACTION_MOVE:
					if (dragging) {
						// Get the new position
						view.setX(view.getX() + event.getX());
						view.setY(view.getY() + event.getY());
					}
					break;

				case MotionEvent.ACTION_CANCEL:
				// ACTION_UP is not handled, so dragging stays true after a single-finger lift
				// until the next ACTION_DOWN resets it.
				case MotionEvent.ACTION_POINTER_UP:
					dragging = false;
					break;
			}
			// Returns true to consume every touch, so the caption box swallows taps meant for
			// views behind it.
			return true;
		}
	};

	/**
	 * When the size changes update the 608 view margins
	 *
	 * @param w    {@link Integer}
	 * @param h    {@link Integer}
	 * @param oldw {@link Integer}
	 * @param oldh {@link Integer}
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		RelativeLayout.LayoutParams params = (LayoutParams) cc608View
				.getLayoutParams();
		// Insets the 608 view by 10% of this view's size; for example, a 1000x500 view gets a left
		// margin of 100 and top and bottom margins of 50.
		params.leftMargin = (int) (w * (0.1));
		params.topMargin = params.bottomMargin = (int) (h * (0.1));
		cc608View.setLayoutParams(params);

		super.onSizeChanged(w, h, oldw, oldh);
	}


	/**
	 * StyleApplier will apply and save all the styles for the caption UI
	 * 
	 */
	protected class StyleApplier {

		private CaptioningManager captioningManager;
		private CaptionStyle userStyle;

		private RelativeLayout container;
		private Context context;
		private EnhancedTextView text;
		private JalvilixCC608UI cc608;

		private Typeface typeface = Typeface.DEFAULT;
		private int fontSize = 20, backgroundColor = 0xff000000,
				shadowColor = 0, textColor = 0xFFFFFFFF, strokeColor = 0,
				highlightColor = 0;

		private boolean hasCustomTypeface = false, hasCustomFontSize = false,
				hasCustomTextColor = false, hasCustomBackground = false,
				hasShadowEdge = false, hasStrokeEdge = false,
				hasCustomHighlight = false, edgeCleared = false;

		public StyleApplier(final Context context,
				final RelativeLayout container, JalvilixCC608UI cc608) {
			this.context = context;

			// The CaptioningManager only exists from KitKat on; before that captioningManager and
			// userStyle stay null, and isCaptionEnabled returns false so they are never read.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				loadUserStyle();
			}

			this.container = container;
			// Assumes the first child of the 708 layout is the EnhancedTextView.
			text = (EnhancedTextView) container.getChildAt(0);
			this.cc608 = cc608;
			applyStyle();
		}

		/**
		 * Applies the caption style to the rendered output
		 */
		@TargetApi(Build.VERSION_CODES.KITKAT)
		private void applyStyle() {
			// A value set through the app's setters always wins; the system caption settings are
			// used only for values not set here and only while system captions are on.
			if (hasCustomFontSize == false && isCaptionEnabled()) {
				double scale = captioningManager.getFontScale();

				// Maps the system font scale to three text appearances: 1.5 or more is Large, 1.0
				// up to 1.5 is Medium, and below 1.0 is Small.
				if (scale >= 1.5) {
					text.setTextAppearance(context,
							android.R.style.TextAppearance_Large);
					cc608.setTextAppearance(android.R.style.TextAppearance_Large);
				} else if (scale >= 1.0) {
					text.setTextAppearance(context,
							android.R.style.TextAppearance_Medium);
					cc608.setTextAppearance(android.R.style.TextAppearance_Medium);
				} else {
					text.setTextAppearance(context,
							android.R.style.TextAppearance_Small);
					cc608.setTextAppearance(android.R.style.TextAppearance_Small);
				}
			} else {
				text.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
				cc608.setTextSize(fontSize);
			}
			if (hasCustomTypeface == false && isCaptionEnabled()) {
				text.setTypeface(userStyle.getTypeface());
				cc608.setTypeface(userStyle.getTypeface());
			} else {
				text.setTypeface(typeface);
				cc608.setTypeface(typeface);
			}
			if (hasCustomTextColor == false && isCaptionEnabled()) {
				text.setTextColor(userStyle.foregroundColor);
				cc608.setTextColor(userStyle.foregroundColor);
			} else {
				text.setTextColor(textColor);
				cc608.setTextColor(textColor);
			}
			if (hasCustomBackground == false && isCaptionEnabled()) {
				container.setBackgroundColor(userStyle.backgroundColor);
				cc608.setBackgroundColor(userStyle.backgroundColor);
			} else {
				container.setBackgroundColor(backgroundColor);
				cc608.setBackgroundColor(backgroundColor);
			}

			// With system captions on and no custom highlight, the text background is left as it
			// is rather than cleared.
			if (hasCustomHighlight == true || isCaptionEnabled() == false) {
				text.setBackgroundColor(highlightColor);
				cc608.setHighlightColor(highlightColor);
			}
			// The order matters here: an explicit shadow or stroke comes before an explicit clear,
			// and both come before the system edge type. The setters keep only one of these flags
			// set.
			if (hasShadowEdge) {
				text.clearOuterShadows();
				cc608.clearOuterShadows();
				text.addOuterShadow(1.0F, 2.0F, -2.0F, shadowColor);
				cc608.addOuterShadow(1, 2, -2, shadowColor);
			} else if (hasStrokeEdge) {
				text.clearOuterShadows();
				cc608.clearOuterShadows();
				text.setStroke(1.0F, strokeColor, Paint.Join.BEVEL, 0.0F);
				cc608.setStroke(1, strokeColor, Paint.Join.BEVEL, 0);
			} else if (edgeCleared) {
				text.clearOuterShadows();
				// A stroke of width 0 in the text colour removes any outline left from an earlier
				// stroke.
				text.setStroke(0, getTextColor());
				
				cc608.clearOuterShadows();
				cc608.setStroke(0, getTextColor());
			} else if (isCaptionEnabled()) {
				// System edge types other than none, drop shadow and outline are not matched, so
				// nothing changes for them.
				switch (userStyle.edgeType) {
				case CaptionStyle.EDGE_TYPE_NONE:
					text.clearOuterShadows();
					text.setStroke(0, getTextColor());
					cc608.clearOuterShadows();
					cc608.setStroke(0, getTextColor());
					break;

				case CaptionStyle.EDGE_TYPE_DROP_SHADOW:
					text.clearOuterShadows();
					cc608.clearOuterShadows();
					text.addOuterShadow(1.0F, 2.0F, -2.0F, userStyle.edgeColor);
					cc608.addOuterShadow(1, 2, -2, userStyle.edgeColor);
					break;

				case CaptionStyle.EDGE_TYPE_OUTLINE:
					text.clearOuterShadows();
					cc608.clearOuterShadows();
					text.setStroke(1.0F, userStyle.edgeColor, Paint.Join.BEVEL,
							0.0F);
					cc608.setStroke(1, userStyle.edgeColor, Paint.Join.BEVEL, 0);
					break;
				}
			} else {
				text.clearOuterShadows();
				text.setStroke(0, getTextColor());
				cc608.clearOuterShadows();
				cc608.setStroke(0, getTextColor());
			}

			container.invalidate();
			// Redraws the text child directly, because invalidating the container alone may not
			// redraw it.
			container.getChildAt(0).invalidate();
			cc608.invalidate();
		}

		/**
		 * Check if caption is enabled
		 * 
		 * @return boolean
		 */
		@TargetApi(Build.VERSION_CODES.KITKAT)
		private boolean isCaptionEnabled() {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				return captioningManager.isEnabled();
			}
			return false;
		}

		/**
		 * Getter for the font size
		 * 
		 * @return {@link Integer}
		 */
		protected int getFontSize() {
			return fontSize;
		}

		/**
		 * Getter for the background color
		 * 
		 * @return {@link Integer}
		 */
		protected int getBackgroundColor() {
			return backgroundColor;
		}
		
		/**
		 * Getter for the text color
		 * 
		 * @return {@link Integer}
		 */
		protected int getTextColor() {
			return textColor;
		}
		
		/**
		 * Getter for the highlight color
		 * 
		 * @return {@link Integer}
		 */
		protected int getHighlightColor() {
			return highlightColor;
		}
		
		/**
		 * Clears all caption edges
		 */
		protected void clearEdges() {
			hasShadowEdge = false;
			hasStrokeEdge = false;
			
			// Records an explicit clear so that applyStyle removes the edges instead of falling
			// back to the system edge style.
			edgeCleared = true;
			applyStyle();
		}

		/**
		 * Loads the current style
		 */
		@TargetApi(Build.VERSION_CODES.KITKAT)
		protected void loadUserStyle() {
			captioningManager = (CaptioningManager) context
					.getSystemService(Context.CAPTIONING_SERVICE);
			userStyle = captioningManager.getUserStyle();
		}

		protected Typeface getTypeface() {
			return typeface;
		}

		/**
		 * Set the background of the captions
		 * 
		 * @param color
		 *            {@link Integer}
		 */
		protected void setBackgroundColor(int color) {
			backgroundColor = color;
			hasCustomBackground = true;
			applyStyle();
		}

		/**
		 * Set text color
		 * 
		 * @param c
		 *            {@link Integer}
		 */
		protected void setTextColor(int c) {
			textColor = c;
			hasCustomTextColor = true;
			applyStyle();
		}

		/**
		 * Set highlight color
		 * 
		 * @param c
		 *            {@link Integer}
		 */
		protected void setHighlightColor(int c) {
			highlightColor = c;
			hasCustomHighlight = true;
			applyStyle();
		}
		
		/**
		 * Sets the shadow color
		 * 
		 * @param color
		 *            {@link Integer}
		 */
		protected void setShadowColor(int color) {
			shadowColor = color;
			hasShadowEdge = true;
			edgeCleared = false;
			hasStrokeEdge = false;
			applyStyle();
		}

		/**
		 * Sets the type face
		 * 
		 * @param typeface
		 *            {@link Typeface}
		 */
		protected void setTypeface(Typeface typeface) {
			this.typeface = typeface;
			hasCustomTypeface = true;
			applyStyle();
		}

		/**
		 * Sets the color stroke
		 * 
		 * @param color
		 *            {@link Integer}
		 */
		protected void setStrokeColor(int color) {
			strokeColor = color;
			hasStrokeEdge = true;
			edgeCleared = false;
			hasShadowEdge = false;
			applyStyle();
		}

		/**
		 * Set the font size
		 * 
		 * @param fontSize
		 *            {@link Integer}
		 */
		protected void setFontSize(int fontSize) {
			this.fontSize = fontSize;
			hasCustomFontSize = true;
			applyStyle();
		}
	}
}
