/*
 * Cast expanded-controller screen that keeps the base menu handling, adds the SDK's main menu, and
 * wires that menu's media-route item as the Cast button. Returning true lets the menu display.
 */
package com.jalvilix.androidsdk.player.chromecast;

import android.view.Menu;

import com.jalvilix.androidsdk.R;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public class JalvilixExpandedControllerActivity extends ExpandedControllerActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_main, menu);
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        return true;
    }
}
