/*
 * Binds an UpcomingModalInput model onto a countdown content layout with no close icon, using a
 * dirty-flag cycle. setModel sets bit 0x1 in mDirtyFlags under the instance lock and requests a
 * rebind, and invalidateAll sets 0x4. executeBindings then reads and clears the flags, rewrites
 * the model views for 0x1 or 0x4, and for 0x4 alone attaches focus scaling to the two buttons. The
 * description can be set through setVariable, but executeBindings reads only the model.
 */
package app.databinding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources3.BR;
import app.resources19.FocusScaleBindings;
import app.resources19.ImageBindings;
import app.resources19.UpcomingModalInput;
import com.cylara.upcoming_live_modal.databinding.UpcomingLiveModalBinding;
import app.resources19.ViewIds;

public class TimerContentBinding extends UpcomingLiveModalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 16 come from view ids, including timer_group and content, and the remaining
        // slots come from binding tags.
        sViewsWithIds.put(ViewIds.background_scrim, 9);
        sViewsWithIds.put(ViewIds.timer_group, 10);
        sViewsWithIds.put(ViewIds.timer_days, 11);
        sViewsWithIds.put(ViewIds.timer_days_colon, 12);
        sViewsWithIds.put(ViewIds.timer_hours, 13);
        sViewsWithIds.put(ViewIds.timer_hours_colon, 14);
        sViewsWithIds.put(ViewIds.timer_minutes, 15);
        sViewsWithIds.put(ViewIds.content, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TimerContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is the bindings array length, covering slots 0 to 16, and it bounds every index
        // read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TimerContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third view argument is null because this layout maps no close icon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[9]
            , null
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags used to find these views. The views found by id, such as
        // timerGroup and content, are left alone.
        this.backgroundImage.setTag(null);
        this.ctaButton.setTag(null);
        this.eventDescription.setTag(null);
        // Slot 0 is the root layout, and it is kept here because it is not passed to the
        // superclass constructor.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dismissButton.setTag(null);
        this.daysLabel.setTag(null);
        this.hoursLabel.setTag(null);
        this.minutesLabel.setTag(null);
        this.eventTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4, so the first pass binds the
        // model views and the focus scaling.
        invalidateAll();
    }

    /**
     * Setting only 0x4 is enough for a full pass, because the model block tests 0x5 and the focus
     * block tests 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from a setModel or invalidateAll call until executeBindings resets the flags to
     * 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((UpcomingModalInput) variable);
        }
        else if (BR.description == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model binds as null texts with the CTA and event title hidden.
     */
    @Override
    public void setModel(@Nullable UpcomingModalInput Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.description = Description;
    }

    /**
     * No observable fields are tracked, so field changes never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setModel call during this pass sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpcomingModalInput model = this.model;
        String modelBackgroundImage = null;
        String modelHoursLabel;
        String modelEventDescription;
        String modelEventTitle;
        String modelDaysLabel;
        String modelDismissButtonLabel;
        String modelMinutesLabel;
        String modelCtaTitle;
        int ctaVisibility;
        int eventTitleVisibility;

        // Example: setModel gives dirtyFlags 0x1, and 0x1 & 0x5 is nonzero, so the model is read.
        // invalidateAll gives 0x4, which also matches.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean modelPlayable;
            boolean modelHasEventTitle;
                if (model != null) {
                    modelHoursLabel = model.getHoursLabel();
                    modelEventDescription = model.getEventDescription();
                    modelEventTitle = model.getEventTitle();
                    modelPlayable = model.isPlayable();
                    modelDaysLabel = model.getDaysLabel();
                    modelBackgroundImage = model.getBackgroundImage();
                    modelHasEventTitle = model.hasEventTitle();
                    modelDismissButtonLabel = model.getDismissButtonLabel();
                    modelMinutesLabel = model.getMinutesLabel();
                    modelCtaTitle = model.getCtaTitle();
                } else {
                    modelHoursLabel = null;
                    modelEventDescription = null;
                    modelEventTitle = null;
                    modelDaysLabel = null;
                    modelDismissButtonLabel = null;
                    modelMinutesLabel = null;
                    modelCtaTitle = null;
                    modelPlayable = false;
                    modelHasEventTitle = false;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelPlayable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if (modelHasEventTitle) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            ctaVisibility = modelPlayable ? View.VISIBLE : View.GONE;
            eventTitleVisibility = modelHasEventTitle ? View.VISIBLE : View.GONE;
        }
        else {
            modelHoursLabel = null;
            modelEventDescription = null;
            modelEventTitle = null;
            modelDaysLabel = null;
            modelDismissButtonLabel = null;
            modelMinutesLabel = null;
            modelCtaTitle = null;
            ctaVisibility = 0;
            eventTitleVisibility = 0;
        }
            if ((dirtyFlags & 0x5L) != 0) {
                ImageBindings.loadImage(this.backgroundImage, modelBackgroundImage);
                TextViewBindingAdapter.setText(this.ctaButton, modelCtaTitle);
                this.ctaButton.setVisibility(ctaVisibility);
                TextViewBindingAdapter.setText(this.eventDescription, modelEventDescription);
                TextViewBindingAdapter.setText(this.dismissButton, modelDismissButtonLabel);
                TextViewBindingAdapter.setText(this.daysLabel, modelDaysLabel);
                TextViewBindingAdapter.setText(this.hoursLabel, modelHoursLabel);
                TextViewBindingAdapter.setText(this.minutesLabel, modelMinutesLabel);
                TextViewBindingAdapter.setText(this.eventTitle, modelEventTitle);
                this.eventTitle.setVisibility(eventTitleVisibility);
            }
            // Only invalidateAll sets 0x4, so the focus-scale behaviour is attached to the CTA
            // (true) and the dismiss button (false) once per full rebind, not on each model
            // change.
            if ((dirtyFlags & 0x4L) != 0) {
                FocusScaleBindings.bindFocusScale(this.ctaButton, true);
                FocusScaleBindings.bindFocusScale(this.dismissButton, false);
            }
    }
    // bit 0x1: model, bit 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
