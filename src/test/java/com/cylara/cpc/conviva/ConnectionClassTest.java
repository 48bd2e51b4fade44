/*
 * Fakes the active network through the shadow ConnectivityManager and reads it with
 * CloudpathConnectionType.getNetworkClass and NetworkManager.getConnectionType. connect replaces
 * the active NetworkInfo each time, so successive calls within one test each read only the latest
 * network. The EDGE, HSPAP and LTE subtypes must give 2G, 3G and 4G from both readers. NR, Wi-Fi
 * and no network show where the two readers differ.
 */
package com.cylara.cpc.conviva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.cylara.logic.network.NetworkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.robolectric.Shadows.shadowOf;

/**
 * The player's connection class and the app's connection type read the mobile generation from one
 * table, each with its own labels for what the table doesn't name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectionClassTest {

    /**
     * This is the Robolectric application, whose connectivity service is the shadowed one that
     * connect writes to.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * type is a ConnectivityManager TYPE_ constant and subtype a TelephonyManager NETWORK_TYPE_
     * constant; the true argument marks the network as available.
     */
    private void connect(int type, int subtype) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void mobileSubtypesGiveTheirGenerationToBothReaders() {
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        assertEquals("2G", CloudpathConnectionType.getNetworkClass(context));
        assertEquals("2G", NetworkManager.getConnectionType(context));

        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPAP);
        assertEquals("3G", CloudpathConnectionType.getNetworkClass(context));
        assertEquals("3G", NetworkManager.getConnectionType(context));

        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals("4G", CloudpathConnectionType.getNetworkClass(context));
        assertEquals("4G", NetworkManager.getConnectionType(context));
    }

    @Test
    public void eachReaderKeepsItsOwnLabelsOutsideTheTable() {
        // NR falls outside the table: the player reader answers UNKNOWN and the app reader answers
        // ?.
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR);
        assertEquals("UNKNOWN", CloudpathConnectionType.getNetworkClass(context));
        assertEquals("?", NetworkManager.getConnectionType(context));

        // For Wi-Fi, with subtype 0, the only difference is the case of the label: WIFI from the
        // player reader and wifi from the app reader.
        connect(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals("WIFI", CloudpathConnectionType.getNetworkClass(context));
        assertEquals("wifi", NetworkManager.getConnectionType(context));

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getNetworkClass returns null while getConnectionType returns a
        // dash.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertNull(CloudpathConnectionType.getNetworkClass(context));
        assertEquals("-", NetworkManager.getConnectionType(context));
    }
}
