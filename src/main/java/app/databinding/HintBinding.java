/*
 * Declares the layout contract for a hint with an icon view and a text view. It exposes both views
 * and holds two separately settable models, a TvPlayerViewModel as hintState and a
 * VodTvControlsViewModel as hintData; implementations refresh the layout when either setter is
 * called.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.di2.TvPlayerViewModel;
import app.di2.VodTvControlsViewModel;

public abstract class HintBinding extends ViewDataBinding {
    @NonNull
    public final ImageView hintIconView;
    @NonNull
    public final TextView hintTextView;
    @Bindable
    protected TvPlayerViewModel hintState;
    @Bindable
    protected VodTvControlsViewModel hintData;

    protected HintBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView hintIconView, TextView hintTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintIconView = hintIconView;
        this.hintTextView = hintTextView;
    }

    public abstract void setHintState(@Nullable TvPlayerViewModel hintState);

    public abstract void setHintData(@Nullable VodTvControlsViewModel hintData);
}
