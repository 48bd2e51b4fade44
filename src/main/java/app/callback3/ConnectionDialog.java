/*
 * Shows a one-off popup with an OK button and keeps a second copy from stacking on top of it. Two
 * static pieces of state do this: a boolean in AppPrefs and a weak reference to the dialog last
 * built. show() checks both through isShown() and writes true before building the dialog. The
 * dismiss listener notifies the caller first and then writes false, so the next show() call can
 * display again.
 */
package app.callback3;

import analytics3.AppPrefs;

import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import java.lang.ref.WeakReference;

public class ConnectionDialog {

    /**
     * Key under which the shown flag lives in the shared AppPrefs store.
     */
    private static String STATUS_KEY = "connection_dialog_status";

    /**
     * Held weakly so this static field does not keep the dialog, and the Context it was built
     * with, alive after it is gone. A cleared reference reads as not attached.
     */
    private static WeakReference<Dialog> sDialog;

    static void setStatus(boolean canShow) {
        saveStatus(canShow);
    }

    private static boolean isShown() {
        SharedPreferences prefs = AppPrefs.getPreferences();
        // The default is false, so on first run, or when the key is missing, the dialog is allowed
        // to show.
        // A stored true only counts while the dialog shown by this process is still on screen.
        return prefs.getBoolean(STATUS_KEY, false) && isDialogAttached();
    }

    /**
     * Each check guards the next. A collected reference, a dialog that is not showing, a missing
     * window or a decor view with no parent all return false.
     */
    private static boolean isDialogAttached() {
        Dialog dialog = sDialog != null ? sDialog.get() : null;
        return dialog != null && dialog.isShowing() && dialog.getWindow() != null
                && dialog.getWindow().getDecorView().getParent() != null;
    }

    public static void show(final Context context, final OnDismissListener listener) {
        if (!isShown()) {

            // Prevent against showing these more than once
            saveStatus(true);

            final Dialog requestPermissionDialog = new Dialog(context);
            sDialog = new WeakReference<Dialog>(requestPermissionDialog);
            // requestWindowFeature has to run before setContentView on the next line, because
            // Android rejects window features once content has been set.
            requestPermissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            requestPermissionDialog.setContentView(ResourceIds2.dialog_video_playback_popup);

            // The inflated layout must hold a Button with this id, otherwise the cast or the
            // setOnClickListener call below fails.
            final Button okButton = ((Button) requestPermissionDialog.findViewById(ResourceIds.dialog_ok));
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing runs the OnDismissListener below, so the OK button and any other
                    // way the dialog closes share one cleanup path.
                    requestPermissionDialog.dismiss();
                }
            });
            requestPermissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (listener != null) {
                        listener.onDismissed();
                    }
                    // Runs after the caller's callback, so during onDismissed the flag still reads
                    // true.
                    setStatus(false);
                }
            });

            requestPermissionDialog.show();
        }
    }

    private static void saveStatus(boolean canShow) {
        SharedPreferences prefs = AppPrefs.getPreferences();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(STATUS_KEY, canShow);
        // commit writes synchronously, so in show() the flag is stored before the dialog is built.
        edit.commit();
    }

    /**
     * Callback for show(). It may be null, in which case dismissal only clears the flag.
     */
    public interface OnDismissListener {
        void onDismissed();
    }


}
