/*
 * Reports whether Google Play services are usable, treating any GoogleApiAvailability result other
 * than ConnectionResult.SUCCESS as unavailable.
 */
package app.device3;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesUtils {

    public static boolean isPlayServicesAvailable(Context context) {
        final int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return result == ConnectionResult.SUCCESS;
    }

}
