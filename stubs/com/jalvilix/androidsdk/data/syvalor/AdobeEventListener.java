// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// application's listener of the Adobe Pass plug-in's events.
package com.jalvilix.androidsdk.data.syvalor;

import android.os.Bundle;

public interface AdobeEventListener {
    boolean onEvent(PluginConfigBase type, Bundle bundle);
}
