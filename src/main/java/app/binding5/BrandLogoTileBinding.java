/*
 * Abstract ViewDataBinding base for a brand logo tile that holds a bindable title and a nullable
 * locked state, and leaves setLocked and setLogoUrl to a concrete subclass.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BrandLogoTileBinding extends ViewDataBinding {

    @Bindable
    protected String title;

    @Bindable
    protected Boolean lockedState;

    protected BrandLogoTileBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setLocked(@Nullable Boolean locked);
    public abstract void setLogoUrl(@Nullable String logoUrl);
}
