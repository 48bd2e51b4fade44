/*
 * Abstract data-binding base for a package item row bound to a GuideStream, with locked and
 * highlighted flags that a concrete subclass applies to five views set once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.GuideStream;

public abstract class PackageItemBinding extends ViewDataBinding {
    /**
     * A boxed Boolean, as is highlighted, so null is a third possible value besides true and
     * false.
     */
    @Bindable
    protected Boolean locked;

    @Bindable
    protected GuideStream item;

    @Bindable
    protected Boolean highlighted;


    @NonNull
    public final ImageView logo;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView viewer;

    /**
     * The root parameter goes to the base class as the binding's root view, while root1 fills the
     * public root field. They are separate arguments and need not be the same view.
     */
    protected PackageItemBinding(Object bindingComponent, View root, int localFieldCount,
                                 TextView title,
                                 ConstraintLayout root1,
                                 ImageView logo,
                                 ConstraintLayout container,
                                 TextView viewer) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.root = root1;
        this.logo = logo;
        this.container = container;
        this.viewer = viewer;
    }

}
