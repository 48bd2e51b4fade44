/*
 * Binds an UpcomingModalInput model and a description string onto a countdown banner layout that
 * has a close icon. The constructor finds the views once through mapBindings, clears their binding
 * tags and calls invalidateAll. Each setter stores its input, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then uses those bits to pick which views to write. Bit 0x1
 * marks the model, 0x2 the description and 0x4 a full rebind, and every read or write of
 * mDirtyFlags holds the instance lock.
 */
package app.databinding5;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import accessibility.AccessibilityBindings;
import app.resources3.BR;
import app.resources19.DrawableIds;
import app.resources19.ImageBindings;
import app.resources19.ResColor;
import app.resources19.UpcomingModalInput;
import com.cylara.upcoming_live_modal.databinding.UpcomingLiveModalBinding;
import app.resources19.ViewIds;

public class TimerBannerBinding extends UpcomingLiveModalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view found by id to its slot in the bindings array. Slots 11 to 17 are filled
        // this way, and the other slots come from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.background_scrim, 11);
        sViewsWithIds.put(ViewIds.timer_days, 12);
        sViewsWithIds.put(ViewIds.timer_days_colon, 13);
        sViewsWithIds.put(ViewIds.timer_hours, 14);
        sViewsWithIds.put(ViewIds.timer_hours_colon, 15);
        sViewsWithIds.put(ViewIds.timer_minutes, 16);
        sViewsWithIds.put(ViewIds.close_icon, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TimerBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is the length of the bindings array, covering slots 0 to 17, so every index the
        // private constructor reads must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TimerBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find these views. The views found by id
        // are not touched here.
        this.backgroundImage.setTag(null);
        this.content.setTag(null);
        this.ctaButton.setTag(null);
        this.eventDescription.setTag(null);
        // Slot 0 is the layout root, and it is kept here because it is not passed to the
        // superclass constructor.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dismissButton.setTag(null);
        this.daysLabel.setTag(null);
        this.timerGroup.setTag(null);
        this.hoursLabel.setTag(null);
        this.minutesLabel.setTag(null);
        this.eventTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4, so the first pass runs every
        // block of executeBindings.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, but every block in executeBindings tests a mask that contains 0x4 (0x5,
     * 0x6 or 0x4). One call therefore rebinds the model views, the description and the
     * accessibility setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll call until the next executeBindings resets the
     * flags to 0.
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
     * Returns false for any id other than model or description, so the caller knows the value was
     * not taken. A value of the wrong type fails the cast with ClassCastException.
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
     * A null model is allowed: it binds as null texts, a hidden CTA and event title, and the
     * non-playable dismiss styling.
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
        synchronized(this) {
            // Only the content-description step tests bit 0x2, so a new description leaves the
            // model views untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter called during this pass then
        // sets fresh bits and schedules another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpcomingModalInput model = this.model;
        String description = this.description;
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
        int dismissTextColor;
        Drawable dismissBackground;

        // Example: after setModel alone dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so this block
        // runs. After invalidateAll the value is 0x4, which also matches.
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
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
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
            // The dismiss styling follows isPlayable. A playable model gets white text on
            // button_background_white_stroke, and any other case gets bonanza_gray text on
            // button_focused.
            dismissTextColor = modelPlayable ? ViewDataBinding.getColorFromResource(this.dismissButton, ResColor.white) : ViewDataBinding.getColorFromResource(this.dismissButton, ResColor.bonanza_gray);
            dismissBackground = modelPlayable ? AppCompatResources.getDrawable(this.dismissButton.getContext(), DrawableIds.button_background_white_stroke) : AppCompatResources.getDrawable(this.dismissButton.getContext(), DrawableIds.button_focused);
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
            dismissBackground = null;
            dismissTextColor = 0;
            ctaVisibility = 0;
            eventTitleVisibility = 0;
        }
        // The mask 0x6 matches a description change (0x2) or a full rebind (0x4). So setModel
        // alone, with flags 0x1, leaves the content description as it was.
        long descriptionDirty = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindings.loadImage(this.backgroundImage, modelBackgroundImage);
            TextViewBindingAdapter.setText(this.ctaButton, modelCtaTitle);
            this.ctaButton.setVisibility(ctaVisibility);
            TextViewBindingAdapter.setText(this.eventDescription, modelEventDescription);
            ViewBindingAdapter.setBackground(this.dismissButton, dismissBackground);
            TextViewBindingAdapter.setText(this.dismissButton, modelDismissButtonLabel);
            this.dismissButton.setTextColor(dismissTextColor);
            TextViewBindingAdapter.setText(this.daysLabel, modelDaysLabel);
            TextViewBindingAdapter.setText(this.hoursLabel, modelHoursLabel);
            TextViewBindingAdapter.setText(this.minutesLabel, modelMinutesLabel);
            TextViewBindingAdapter.setText(this.eventTitle, modelEventTitle);
            this.eventTitle.setVisibility(eventTitleVisibility);
        }
        // Only invalidateAll sets 0x4, so the focusable flag and the timerGroup announcement are
        // applied once per full rebind, not on each model change.
        if ((dirtyFlags & 0x4L) != 0) {
            AccessibilityBindings.markFocusable(this.content, true);
            AccessibilityBindings.announceWithDelay(this.timerGroup, Boolean.TRUE, 700);
        }
        // setContentDescription needs API level 4, so on older builds the description is stored
        // but not applied.
        if (descriptionDirty != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.timerGroup.setContentDescription(description);
        }
    }
    // bit 0x1: model, bit 0x2: description, bit 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
