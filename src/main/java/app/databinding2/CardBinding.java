package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Minimal binding: a frame wrapping a card, with no bindable variables.
 */
public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final FrameLayout frame;

    protected CardBinding(Object obj, View view, int i, FrameLayout frameLayout, CardView cardView) {
        super(obj, view, i);
        this.frame = frameLayout;
        this.card = cardView;
    }
}
