/*
 * Abstract data-binding base that holds five views of a browse list layout (an icon, a frame, a
 * label, a list and an arrow) as public final fields, which a concrete subclass fills from its
 * layout mapping.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

public abstract class BrowseListBinding extends ViewDataBinding {
    /**
     * _localFieldCount passes straight to ViewDataBinding and sets how many observables a subclass
     * may register. Each view is assigned once here and never replaced.
     */
    protected BrowseListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, BrowseFrameLayout browseLayout, TextView labelText, ListView itemList, ImageView arrowImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.browseLayout = browseLayout;
        this.labelText = labelText;
        this.itemList = itemList;
        this.arrowImage = arrowImage;
    }

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final BrowseFrameLayout browseLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ListView itemList;
    @NonNull
    public final ImageView arrowImage;
}
