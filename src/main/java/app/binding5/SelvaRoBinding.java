/*
 * Abstract data-binding base for a layout with a divider view, header and content
 * ConstraintLayouts, and title and subtitle text views. It keeps four bindable variables: a
 * GuideProgramItem, a visibility flag, a position and a SelvaRoEventsSubject.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.data.model.api.bff.GuideProgramItem;

public abstract class SelvaRoBinding extends ViewDataBinding {
    // views
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    // variables
    @Bindable
    protected GuideProgramItem liveItem;
    @Bindable
    protected boolean visible;
    @Bindable
    protected int position;
    @Bindable
    protected SelvaRoEventsSubject eventsSubject;

    /**
     * Stores the views a subclass has located. No bindable variable is set here, so they start as
     * null, false, 0 and null until a subclass assigns them.
     */
    protected SelvaRoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ConstraintLayout header
        , ConstraintLayout content
        , TextView title
        , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.header = header;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
    }
}
