package app.resources3;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.mediarouter.R;
import androidx.mediarouter.app.MediaRouteControllerDialog;

import app.config5.EventLog;
import colors.ColorRes2;

/**
 * Custom Cast Dialog.
 */
public class RouteControllerDialog extends MediaRouteControllerDialog {

	/**
	 * Makes a custom cast dialog.
	 */
	public RouteControllerDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The controller layout exists only after super.onCreate, so findViewById must run after
		// it.
		super.onCreate(savedInstanceState);
		// Main control area of the controller view gets the selected color as background.

		LinearLayout rootLayout =
				findViewById(R.id.mr_media_main_control);
		rootLayout.setBackgroundColor(
				getContext().getResources().getColor(ColorRes2.colorSelected));

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Logs the runtime class name, so a subclass is reported under its own name.
		EventLog.getInstance().logView(this.getClass().getName());
	}
}
