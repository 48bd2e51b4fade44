// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// CEA-608 caption renderer: the printable characters of the caption byte pairs (parity bit dropped; control
// codes, which start with 0x10-0x1F, skipped) are kept until a toggle shows them in the caption view.
package com.jalvilix.androidsdk.player.captions;

import com.jalvilix.androidsdk.player.JalvilixCC608UI;

public class CaptionRenderer {
    private final JalvilixCC608UI view;
    private final StringBuilder pending = new StringBuilder();

    public CaptionRenderer(JalvilixCC608UI view) {
        this.view = view;
    }

    public void render(byte[] data) {
        for (int i = 0; i + 1 < data.length; i += 2) {
            int first = data[i] & 0x7F;
            int second = data[i + 1] & 0x7F;
            if (first >= 0x10 && first <= 0x1F) {
                continue;
            }
            for (int c : new int[] {first, second}) {
                if (c >= 0x20) {
                    pending.append((char) c);
                }
            }
        }
    }

    public void toggle() {
        view.setText(pending.toString());
    }

    public void clear() {
        pending.setLength(0);
        view.setText("");
    }
}
