/*
 * Base binding for a card screen shown for a Video: two CardViews, three linear layouts and the
 * thumbnail and badge images are stored as final fields. A Video and a VodAssetViewModel, the
 * latter held as cardState, are the bindable inputs. A concrete subclass supplies the views to the
 * constructor and implements both setters.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vod.asset.VodAssetViewModel;

import com.cylara.logic.model.Video;

public abstract class FragmentNbcAuthOutOfCreditsBinding extends ViewDataBinding {
    @NonNull
    public final CardView primaryCard;
    @NonNull
    public final CardView secondaryCard;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final LinearLayout footerLayout;
    @Bindable
    protected Video video;
    @Bindable
    protected VodAssetViewModel cardState;

    /**
     * _localFieldCount passes unchanged to ViewDataBinding; the seven views follow in the order
     * the fields are declared.
     */
    protected FragmentNbcAuthOutOfCreditsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView primaryCard, CardView secondaryCard, LinearLayout contentLayout
        , LinearLayout detailsLayout, ImageView thumbnailImage, ImageView badgeImage
        , LinearLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
        this.contentLayout = contentLayout;
        this.detailsLayout = detailsLayout;
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = badgeImage;
        this.footerLayout = footerLayout;
    }

    public abstract void setVideo(@Nullable Video video);
    /**
     * Takes a VodAssetViewModel despite the cardState name; like setVideo it accepts null.
     */
    public abstract void setCardState(@Nullable VodAssetViewModel CardState);
}
