// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// view of the CEA-608 captions (the caption text view).
package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvilix.androidsdk.util.EnhancedTextView;

public class JalvilixCC608UI extends EnhancedTextView {
    public JalvilixCC608UI(Context context) {
        super(context);
    }

    public JalvilixCC608UI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
