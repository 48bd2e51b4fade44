/*
 * Abstract binding for a placeholder item made of three shimmer views. The constructor hands the
 * component, root and observable-slot count to ViewDataBinding, then stores the three shimmers in
 * order as first, second and third.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.shimmer.ShimmerView;

public abstract class BffSectionPlaceholderVideoItemBinding extends ViewDataBinding {
    @NonNull
    public final ShimmerView firstShimmer;
    @NonNull
    public final ShimmerView secondShimmer;
    @NonNull
    public final ShimmerView thirdShimmer;

    protected BffSectionPlaceholderVideoItemBinding(Object bindingComponent, View root, int localFieldCount, ShimmerView firstShimmer, ShimmerView secondShimmer, ShimmerView thirdShimmer) {
        super(bindingComponent, root, localFieldCount);
        this.firstShimmer = firstShimmer;
        this.secondShimmer = secondShimmer;
        this.thirdShimmer = thirdShimmer;
    }
}
