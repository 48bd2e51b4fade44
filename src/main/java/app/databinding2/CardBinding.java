/*
 * Abstract binding for a card layout that holds only the root frame and the card view inside it;
 * it declares no variables, so any binding work belongs to a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final FrameLayout frame;

    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame, CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.card = card;
    }
}
