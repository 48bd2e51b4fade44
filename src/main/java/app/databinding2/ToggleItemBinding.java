/*
 * Abstract data-binding base for a toggle item: it has no bindable variables and holds only a
 * toggle button and its container frame, which the constructor sets once.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ToggleButton toggle;

    protected ToggleItemBinding(Object bindingComponent, View root, int localFieldCount,
                                    ToggleButton toggle,
                                    FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.toggle = toggle;
        this.container = container;
    }

}
