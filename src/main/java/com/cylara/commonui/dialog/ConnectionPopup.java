package com.cylara.commonui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.cylara.commonui.LayoutResources;
import com.cylara.commonui.ViewIds;
import com.cylara.logic.dataaccess.preferences.PreferencesStore;

/*
    Shows the video playback popup while no other instance of it is shown,
    keeping the shown state in the shared preferences.
 */
public class ConnectionPopup {

//===================================================================

	/*
    Member variables
 */

	private static String statusKey = "connection_dialog_status";

	// True only while a popup is shown in the current process.
	private static boolean shownInProcess = false;

//===================================================================

	static void setShown(boolean status) {
		saveStatus(status);
	}

//===================================================================

	/*
    Interface used as callback when dialog is dismissed
 */

	public interface DismissCallback {
		void onDismissed();
	}

//===================================================================

	private static boolean wasShown() {
		SharedPreferences preferences = PreferencesStore.getSharedPreferences();
		return shownInProcess && preferences.getBoolean(statusKey, false);
	}

//===================================================================

	public static void showIfNeeded(Context context, DismissCallback callback) {
		// The stored flag blocks a second popup while one is up; a flag left true by a process
		// killed while the dialog was visible is ignored, as it was not set in this process.
		if (!wasShown()) {
			// mark the popup as shown while it is visible
			ConnectionPopup.saveStatus(true);
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(LayoutResources.dialog_video_playback_popup);

			Button ok = (Button) dialog.findViewById(com.cylara.commonui.ViewIds.dialog_ok);

			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					if (callback != null) {
						callback.onDismissed();
					}
					// Cleared on any dismissal, including the back key and outside touches, not
					// only the OK button, so the popup can appear again on the next call.
					setShown(false);
				}
			});

			dialog.show();
		}
	}

//===================================================================

	private static void saveStatus(boolean status) {
		shownInProcess = status;
		SharedPreferences.Editor editor = PreferencesStore.getSharedPreferences().edit();
		editor.putBoolean(statusKey, status);
		// commit() writes synchronously, so the flag is stored before the next wasShown() read.
		editor.commit();
	}

}
