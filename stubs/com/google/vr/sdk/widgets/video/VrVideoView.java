// Stand-in for Google VR's video widget (com.google.vr.sdk.widgets.video), which the registry does not serve: a
// 360-degree video renderer; here a plain view that shows no video.
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.widget.FrameLayout;

public class VrVideoView extends FrameLayout {
    public VrVideoView(Context context) {
        super(context);
    }
}
