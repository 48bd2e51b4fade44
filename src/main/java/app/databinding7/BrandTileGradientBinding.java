/*
 * Declares the view references and bindable state for a brand tile made of a logo, a title, a
 * container and a preview widget. The setters are left to a generated subclass, which records
 * which value changed and applies it on the next binding pass. The views are fixed at
 * construction, and the four protected fields hold the latest values passed to the setters.
 */
package app.databinding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.ui.gardatix.widget.GardatixPreviewView;

/**
 * Base class for the brand tile layout binding.
 */
public abstract class BrandTileGradientBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final GardatixPreviewView preview;

    @Bindable
    protected BrandItem brandTile;
    @Bindable
    protected GradientBackgroundEvent gradientEvent;
    /**
     * Boxed, so it may be null; the subclass unboxes null as false when binding.
     */
    @Bindable
    protected Boolean live;
    @Bindable
    protected boolean gardatixEnabled;


    /**
     * The caller passes views that are already located, each expected non-null as marked;
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected BrandTileGradientBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView logo, AppCompatTextView title, ConstraintLayout container, GardatixPreviewView preview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.title = title;
        this.container = container;
        this.preview = preview;
    }

    public abstract void setBrandTile(@Nullable BrandItem brandTile);

    public abstract void setGradientEvent(@Nullable GradientBackgroundEvent gradientEvent);

    public abstract void setLive(@Nullable Boolean live);

    public abstract void setGardatixEnabled(boolean gardatixEnabled);

}
