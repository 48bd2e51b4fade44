/*
 * Abstract data-binding base that declares no views or variables and only forwards the binding
 * component, root view and local field count to ViewDataBinding.
 */
package app.binding5;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CarouselBaseBinding extends ViewDataBinding {

    protected CarouselBaseBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
        );
    }


}
