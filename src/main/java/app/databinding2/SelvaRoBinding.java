/*
 * Abstract data-binding base for a live-guide overlay, holding the channel info and logo, the
 * current-program block, the guide layout and its toolbar, and the program title and time text
 * views. Its bindable fields carry the current index, an events subject, the live program item and
 * the selected-item holder, for subclasses to bind onto those views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.hdmi.SelectedItemHolder;
import app.ui.components.AlphaVisibilityBinding;

import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.data.model.api.bff.GuideProgramItem;

public abstract class SelvaRoBinding
        extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final ConstraintLayout channelInfo;
    @NonNull
    public final ImageView channelLogo;
    @NonNull
    public final ConstraintLayout currentProgram;
    @NonNull
    public final ConstraintLayout guideLayout;
    @NonNull
    public final AlphaVisibilityBinding guideToolbar;
    @NonNull
    public final TextView programTitle;
    @NonNull
    public final TextView programTitle2;
    @NonNull
    public final TextView programTime;
    @Bindable
    protected int currentIndex;
    @Bindable
    protected SelvaRoEventsSubject eventsSubject;
    @Bindable
    protected GuideProgramItem liveTile;
    @Bindable
    protected SelectedItemHolder liveViewModel;

    /**
     * Parameters are assigned in the order declared except for the titles: the parameter
     * programTitle2 fills the field programTitle and the parameter programTitle fills
     * programTitle2, so callers must pass views by parameter position, not by field name.
     */
    protected SelvaRoBinding(Object _bindingComponent, View _root, int _localFieldCount, View background, ConstraintLayout channelInfo, ImageView channelLogo, ConstraintLayout currentProgram, ConstraintLayout guideLayout, AlphaVisibilityBinding guideToolbar, TextView programTitle2, TextView programTitle, TextView programTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.channelInfo = channelInfo;
        this.channelLogo = channelLogo;
        this.currentProgram = currentProgram;
        this.guideLayout = guideLayout;
        this.guideToolbar = guideToolbar;
        this.programTitle = programTitle2;
        this.programTitle2 = programTitle;
        this.programTime = programTime;
    }
}
