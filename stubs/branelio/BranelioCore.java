// Stand-in for the Branelio interactive-ads SDK (package branelio), which the registry does not serve: the core
// initializes at once (it loads no framework from the configuration URL) and has no ad to show.
package branelio;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public final class BranelioCore {

    private static final BranelioCore INSTANCE = new BranelioCore();
    private BranelioCoreListener listener;

    public static BranelioCore getInstance() {
        return INSTANCE;
    }

    public void initialize(String configurationUrl, String trackingUrl, BranelioCoreListener listener,
                           WeakReference<Context> context) {
        this.listener = listener;
        listener.BLInitialize("standin");
    }

    public void showAd(WeakReference<ViewGroup> container, String companionJson) {
        if (listener != null) {
            listener.BLAdUnavailable();
        }
    }

    public void setAdLayoutParams(FrameLayout.LayoutParams layoutParams) {
    }

    public void hideAd() {
    }
}
