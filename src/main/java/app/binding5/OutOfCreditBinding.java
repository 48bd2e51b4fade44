/*
 * Binds a video and a view model to a layout that contains a nested episode binding. Both
 * variables are observed in slots 0 and 1: a setter call or a whole-object notification sets bit 1
 * or bit 2, and bit 4 marks full invalidation. executeBindings hands the video to the nested
 * binding, attaches the click listener on a full pass, then runs the nested binding's pending
 * work. Clicks call playAsset on the current view model. Invalidation, pending checks and the
 * lifecycle owner are propagated to the nested binding.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources3.R;
import app.resources3.BR;
import app.resources3.ResourceIds2;
import app.clicks.ClickListener;
import app.vod.asset.VodAssetViewModel;

import com.cylara.logic.model.Video;

public class OutOfCreditBinding extends FragmentNbcAuthOutOfCreditsBinding
        implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts OUT_OF_CREDIT_INCLUDES =
            new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray OUT_OF_CREDIT_VIEWS;

    static {
        // Declares the included layout inside the view at binding slot 1, with its nested binding
        // stored at slot 3.
        OUT_OF_CREDIT_INCLUDES.setIncludes(1,
                new String[]{"view_out_of_credit_episode"},
                new int[]{3},
                new int[]{ResourceIds2.view_out_of_credit_episode});

        // Views without binding tags are found by id and placed at slots 4 to 8. Together with the
        // root, the include's parent, the message text and the include at slots 0 to 3, they fill
        // the nine-slot array.
        OUT_OF_CREDIT_VIEWS = new SparseIntArray();
        OUT_OF_CREDIT_VIEWS.put(R.id.cardOtherWayOutOfCredit, 4);
        OUT_OF_CREDIT_VIEWS.put(R.id.imageKeyOutCredit, 5);
        OUT_OF_CREDIT_VIEWS.put(R.id.cardProviderOutOfCredit, 6);
        OUT_OF_CREDIT_VIEWS.put(R.id.footerContainer, 7);
        OUT_OF_CREDIT_VIEWS.put(R.id.imageKeyOutCredit2, 8);
    }

    @NonNull
    private final TextView messageText;
    @Nullable
    private final ViewOutOfCreditEpisodeBinding includedEpisode;
    @Nullable
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public OutOfCreditBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, mapBindings(bindingComponent, root, 9, OUT_OF_CREDIT_INCLUDES, OUT_OF_CREDIT_VIEWS)
        );
    }

    private OutOfCreditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the observable slots that setVideo and setCardState
        // register.
        super(bindingComponent, root, 2, (CardView) bindings[4], (CardView) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[1], (ImageView) bindings[5], (ImageView) bindings[8], (LinearLayout) bindings[0]);
        this.detailsLayout.setTag(null);
        this.includedEpisode = (ViewOutOfCreditEpisodeBinding) bindings[3];
        this.setContainedBinding(this.includedEpisode);

        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.footerLayout.setTag(null);
        this.setRootTag(root);
        this.clickListener = new ClickListener(this, 1);

        this.invalidateAll();
    }

    /**
     * Only a whole-object notification marks the video dirty; notifications for single properties
     * return false and cause no rebind.
     */
    private boolean onVideoChanged(Video go, int field) {
        boolean val = false;
        if (field == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }

            val = true;
        }

        return val;
    }

    private boolean onHandlerChanged(VodAssetViewModel go, int field) {
        boolean val = false;
        if (field == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 1;
            }

            val = true;
        }

        return val;
    }

    @Override
    public final void handleClick(int whichBtn, View view) {
        VodAssetViewModel handler = this.cardState;
        boolean flag = handler != null;
        if (flag) {
            handler.playAsset();
        }
    }

    public void setVideo(@Nullable Video video) {
        // updateRegistration moves the slot-0 observer from the previous video to the new one, so
        // later notifications reach onVideoChanged.
        this.updateRegistration(0, video);
        this.video = video;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        this.notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Video video = this.video;
        // Mask 5 is the video bit plus the invalidation bit. The view-model bit 2 matches neither
        // mask, so setCardState updates no view, and its value is read only in handleClick.
        if ((dirtyFlags & 5) != 0L) {
            this.includedEpisode.setVideo(video);
        }

        if ((dirtyFlags & 4) != 0L) {
            this.messageText.setOnClickListener(this.clickListener);
        }

        // Runs the nested binding's pending work within this pass, so the video set above reaches
        // its views now.
        executeBindingsOn(this.includedEpisode);
    }

    public void setCardState(@Nullable VodAssetViewModel cardState) {
        this.updateRegistration(1, cardState);
        this.cardState = cardState;
        synchronized (this) {
            this.dirtyFlags |= 1L << 1;
        }

        this.notifyPropertyChanged(BR.cardState);
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports work still pending in the nested binding, even when this binding's own
        // flags are clear.
        if (this.includedEpisode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }

        // Invalidating the nested binding too makes the next pass rebuild it completely.
        this.includedEpisode.invalidateAll();
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onVideoChanged((Video) object, fieldId) ? true : false;
            case 1:
                return this.onHandlerChanged((VodAssetViewModel) object, fieldId) ? true : false;
            default:
                return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedEpisode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.video == variableId) {
            setVideo((Video) value);
        } else if (BR.cardState == variableId) {
            setCardState((VodAssetViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
