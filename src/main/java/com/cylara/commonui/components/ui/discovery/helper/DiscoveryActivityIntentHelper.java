/*
 * Builds the Intent that opens DiscoveryActivity, bundling the item list and the selected index
 * into a single DiscoveryData extra.
 */
package com.cylara.commonui.components.ui.discovery.helper;

import android.content.Context;
import android.content.Intent;

import com.cylara.commonui.components.ui.discovery.view.DiscoveryActivity;
import com.cylara.data.model.api.bff.Item;

import java.util.ArrayList;

public class DiscoveryActivityIntentHelper {

    public static Intent newIntent(Context context, ArrayList<Item> items, int selected) {
        Intent intent = new Intent(context, DiscoveryActivity.class);
        DiscoveryData data = new DiscoveryData(items, selected);
        // The receiving activity has to read this extra back under the same key string.
        intent.putExtra("discovery_data", data);
        return intent;
    }
}
