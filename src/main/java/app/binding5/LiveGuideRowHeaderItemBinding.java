/*
 * Abstract binding base for a guide row header. It stores six views handed to its constructor and
 * declares the bindable highlighted flag, watched flag and guide stream content that subclasses
 * bind into those views.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LiveGuideRowHeaderItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView posterView;
    @NonNull
    public final ConstraintLayout badgeContainer;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView durationView;
    @Bindable
    protected boolean highlighted;
    /**
     * Boxed, so watched can be null, unlike highlighted, which defaults to false.
     */
    @Bindable
    protected Boolean watched;
    @Bindable
    protected com.cylara.data.model.api.bff.GuideStream content;

    /**
     * Parameter order differs from field order: title, content layout, badge container, subtitle,
     * poster, then duration. Callers must pass the views in exactly this order, because the two
     * ConstraintLayouts and the three TextViews share types and would not be caught if swapped.
     */
    protected LiveGuideRowHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView,
                                  ConstraintLayout contentLayout, ConstraintLayout badgeContainer, TextView subtitleView,
                                  ImageView posterView, TextView durationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.badgeContainer = badgeContainer;
        this.subtitleView = subtitleView;
        this.posterView = posterView;
        this.durationView = durationView;
    }
}
