/*
 * Holds the views and two bindable inputs, an image URL and a series item, for a series tile
 * layout. A subclass passes in the views it found and fills these fields through its own setters
 * before its bindings run.
 */
package app.tiles;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.SeriesItem;

public abstract class AbstractSeriesTileBinding extends ViewDataBinding {

    @NonNull
    public final LogoBinding brandLogo;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    /**
     * The image URL is set apart from the series item, so a subclass can rebind the image on its
     * own.
     */
    @Bindable
    protected String mImageUrl;

    @Bindable
    protected SeriesItem mSeriesItem;

    protected AbstractSeriesTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LogoBinding brandLogo, AppCompatImageView image, ConstraintLayout root, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandLogo = brandLogo;
        this.image = image;
        this.root = root;
        this.titleText = titleText;
    }
}
