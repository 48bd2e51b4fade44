// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// SDK's TV provider picker screen, which its Adobe Pass plug-in opens. A plain screen here: there is no
// Adobe Pass service, so no provider can be picked or signed in to.
package com.jalvilix.androidsdk.data.syvalor;

import android.app.Activity;

public class MvpdPickerActivity extends Activity {
}
