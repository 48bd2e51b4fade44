/*
 * Binds an authentication view model's password field, seven password-rule rows and a requirements
 * area to the views of a password layout, and writes typed text back to the model. Each of the
 * observation slots 0 to 24 reports a change through onFieldChange into one bit of dirtyFlags.
 * setViewModel sets bit 24 and invalidateAll sets bit 25, and both request a rebind.
 * executeBindings takes and clears those bits under a lock, re-reads only the sources whose masks
 * match, and pushes the results through adapter calls. Text typed by the user flows back through
 * inverseTextListener, and taps on the end icon reach the validator through handleClick.
 */
package app.binding5;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding4.ViewBindings;
import app.clicks.ClickListener;
import app.resources3.BindingIds;
import app.resources3.DimenIds;
import app.resources3.ResourceIds;
import app.resources3.StringResources;

import com.google.android.material.textfield.TextInputLayout;
import com.cylara.commonui.components.ui.authentication.adapter.ErrorBindingAdapter;
import com.cylara.commonui.components.ui.authentication.adapter.PasswordBindingAdapter;
import com.cylara.commonui.components.ui.authentication.adapter.EditTextBindingAdapterKt;
import com.cylara.commonui.components.ui.authentication.announcer.PasswordAnnouncerStatus;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.AuthValidator;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

/**
 * Uses the view fields and the viewModel field of AuthHeaderBinding, which the private constructor
 * fills. It implements ClickHandler so that the ClickListener built in the constructor routes
 * end-icon taps to handleClick.
 */
public class PasswordFieldBinding extends AuthHeaderBinding
    implements ClickListener.ClickHandler {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives four views found by id the binding slots 21 to 24, after slots 0 to 20. The private
     * constructor then casts bindings[21] to the Flow and slots 22 to 24 to the show-password text
     * and its two icons.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.flow, 21);
        sViewsWithIds.put(ResourceIds.show_password_textview, 22);
        sViewsWithIds.put(ResourceIds.ic_show_password, 23);
        sViewsWithIds.put(ResourceIds.ic_dont_show_password, 24);
    }
    // Writes text typed into the password field back to the validator.
    private InverseBindingListener inverseTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit text's current text. Each null check that follows drops the value
            // without error when the view model, its validator or the password LiveData is
            // missing.
            String textString = TextViewBindingAdapter.getTextString(PasswordFieldBinding.this.passwordEditText);
            AuthViewModel viewModel = PasswordFieldBinding.this.viewModel;
            boolean viewModelDefined = viewModel != null ? true : false;
            if (viewModelDefined) {
                AuthValidator validator = viewModel.getAuthValidator();
                boolean validatorDefined = validator != null ? true : false;
                if (validatorDefined) {
                    MutableLiveData<String> passwordData = validator.getPassword();
                    boolean passwordDefined = passwordData == null ? false : true;
                    if (passwordDefined) {
                        // Setting the value notifies slot 0. onChangeValidatorPassword then sets
                        // bit 0, and the next pass pushes this same text back through setText at
                        // the 0x3000021 check.
                        passwordData.setValue(textString);
                    }
                }
            }
        }
    };
    /**
     * Created once in the constructor as ClickListener(this, 1). It is passed to applyEndIconState
     * on every end-icon update, so taps on that icon reach handleClick.
     */
    private final View.OnClickListener clickCallback;
    /**
     * Bits 0 to 24 mean that observation slot n changed, and bit 25 means invalidateAll was
     * called. The field starts at -1 with every bit set, until the constructor's invalidateAll
     * replaces it with bit 25. Every read and write of it happens under synchronized(this). Bits
     * above 25 are only ever added to the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;
    /**
     * mapBindings walks the view tree into a 25-entry array, using the views' tags and
     * sViewsWithIds, and then hands off to the private constructor.
     */
    public PasswordFieldBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 25, sIncludes, sViewsWithIds));
    }

    /**
     * Every handler below has this shape. Only a BindingIds._all notification marks the binding
     * dirty; any other property id returns false and schedules nothing. The bit set is 1 shifted
     * left by the slot number. Here slot 2 sets bit 2 (4), which drives the second row's
     * setGaugeCheckState.
     */
    private boolean onChangeViewModelSecondRuleState(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 16 sets bit 16 (0x10000), which re-reads the second rule's status for
     * announceGaugeChecked on secondRuleText.
     */
    private boolean onChangeViewModelSecondRuleStatus(LiveData<PasswordAnnouncerStatus> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 sets bit 7 (0x80), which re-reads the third rule's state for that row's
     * setGaugeCheckState.
     */
    private boolean onChangeViewModelThirdRuleState(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 17 sets bit 17 (0x20000), which re-reads the third rule's status for
     * announceGaugeChecked on thirdRuleText.
     */
    private boolean onChangeViewModelThirdRuleStatus(LiveData<PasswordAnnouncerStatus> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 23 sets bit 23 (0x800000), which re-reads the requirements hint state for
     * setPasswordStrength.
     */
    private boolean onChangeViewModelRequirementsHintState(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 24 is the view model itself. Bit 24 (0x1000000) is part of every mask in
     * executeBindings, so any change to the model re-reads all sources.
     */
    private boolean onChangeViewModel(AuthViewModel model, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 is the validator as an observable. Bit 5 (0x20) re-fetches the validator and
     * everything taken from it: password, margin, listeners, error flag, touched flag, hint and
     * support text.
     */
    private boolean onChangeViewModelValidator(AuthValidator validator, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 13 watches the validator's passwordTouched ObservableBoolean. Bit 13 (0x2000) re-runs
     * the end-icon calculation and the accent value read.
     */
    private boolean onChangeValidatorFocused(ObservableBoolean focused, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 15 sets bit 15 (0x8000), which re-reads getAnnouncerStatusForHint and passes it to the
     * input layout's setHint.
     */
    private boolean onChangeValidatorPasswordHint(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 watches getPasswordError. Bit 4 (0x10) is part of the focus mask 0x3002030, so the
     * touched flag is re-read first, and the error text is read only when the field is not
     * touched.
     */
    private boolean onChangeValidatorSupportText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 sets bit 8 (0x100), which re-reads getFormErrorVisible for
     * ErrorBindingAdapter.setError.
     */
    private boolean onChangeValidatorShowError(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 sets bit 0 (1), which re-reads the validator's password and pushes it into the edit
     * text.
     */
    private boolean onChangeValidatorPassword(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 sets bit 10 (0x400). It refreshes the seventh row's check state, and through the
     * rulesVisible mask it also refreshes that row's visibility.
     */
    private boolean onChangeViewModelSeventhRuleState(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 21 sets bit 21 (0x200000), which re-reads the seventh rule's status for
     * announceGaugeError.
     */
    private boolean onChangeViewModelSeventhRuleStatus(LiveData<PasswordAnnouncerStatus> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 sets bit 9 (0x200). It refreshes the fourth row's check state and, together with
     * rulesVisible, that row's visibility.
     */
    private boolean onChangeViewModelFourthRuleState(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 sets bit 6 (0x40), which re-reads the fourth rule's status for announceGaugeError.
     */
    private boolean onChangeViewModelFourthRuleStatus(LiveData<PasswordAnnouncerStatus> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 18 sets bit 18 (0x40000). It refreshes the fifth row's check state and, together with
     * rulesVisible, that row's visibility.
     */
    private boolean onChangeViewModelFifthRuleState(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 20 sets bit 20 (0x100000), which re-reads the fifth rule's status for
     * announceGaugeError.
     */
    private boolean onChangeViewModelFifthRuleStatus(LiveData<PasswordAnnouncerStatus> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 sets bit 3 (8). It refreshes the sixth row's check state and, together with
     * rulesVisible, that row's visibility.
     */
    private boolean onChangeViewModelSixthRuleState(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 22 sets bit 22 (0x400000), which re-reads the sixth rule's status for
     * announceGaugeError.
     */
    private boolean onChangeViewModelSixthRuleStatus(LiveData<PasswordAnnouncerStatus> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12 sets bit 12 (0x1000), which re-reads the requirements status for
     * announcePasswordStrength on requirementsLayout.
     */
    private boolean onChangeViewModelRequirementsStatus(LiveData<PasswordAnnouncerStatus> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 sets bit 1 (2). Bit 1 is in the mask of all seven setGaugeCheckState calls, so a
     * change here redraws every row's check state.
     */
    private boolean onChangeViewModelRulesChecked(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11 sets bit 11 (0x800). It shows or hides rows one to three, the title and the hint
     * directly, and it is combined with each row's state for rows four to seven.
     */
    private boolean onChangeViewModelRulesVisible(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14 sets bit 14 (0x4000), which re-reads the first rule's state for that row's
     * setGaugeCheckState.
     */
    private boolean onChangeViewModelFirstRuleState(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 19 sets bit 19 (0x80000), which re-reads the first rule's status for
     * announceGaugeChecked on firstRuleText.
     */
    private boolean onChangeViewModelFirstRuleStatus(LiveData<PasswordAnnouncerStatus> data, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void handleClick(int localFieldCount, View view) {
        // localFieldCount and view are not read. Every tap calls onEndIconClick only when both a
        // view model and its validator exist; otherwise the tap does nothing.
        AuthViewModel viewModel = this.viewModel;
        boolean viewModelDefined = viewModel != null ? true : false;
        if (viewModelDefined) {
            AuthValidator validator = viewModel.getAuthValidator();
            boolean validatorDefined = validator == null ? false : true;
            if (validatorDefined) {
                validator.onEndIconClick();
            }
        }
    }


    @Override
    public void setViewModel(@Nullable AuthViewModel viewModel) {
        // The registration runs before the field is assigned, so slot 24 follows the new model
        // before anything reads it.
        updateRegistration(24, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 24 appears in every mask, so the next pass re-reads every source from the new
            // model.
            dirtyFlags |= 0x1000000L;
        }
        // Notifies observers of this binding that its viewModel variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. Notifications that arrive during this
        // pass set bits in the field for the next pass, while this pass works on the local copy.
        // Branch bits above bit 25 are added only to that local copy.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once, so every read in this pass uses the same model even if
        // setViewModel replaces it meanwhile.
        AuthViewModel viewModel = this.viewModel;
        // Every local below gets false, null or 0 whenever its branch is skipped. The view updates
        // at the end run only under masks that match a branch that actually assigned the value.
        Boolean fourthRuleStateValue;
        Boolean seventhRuleStateValue;
        LiveData<Boolean> seventhRuleStateData;
        int iconRes;
        LiveData<Boolean> fifthRuleStateData;
        Boolean fifthRuleStateValue;
        boolean sixthRuleInverted;
        boolean fourthRuleInverted;
        boolean rulesVisible;
        boolean fifthRuleInverted;
        LiveData<Boolean> sixthRuleStateData;
        LiveData<Boolean> fourthRuleStateData;
        boolean sixthRuleState;
        boolean thirdRuleState;
        boolean fifthRuleState;
        PasswordAnnouncerStatus firstRuleStatus;
        AuthValidator validator;
        PasswordAnnouncerStatus fourthRuleStatus;
        boolean focused;
        boolean showError;
        boolean notFocused;
        TextView.OnEditorActionListener editorActionListener;
        boolean firstRuleState;
        float marginTop;
        View.OnFocusChangeListener focusChangeListener;
        boolean seventhRuleState;
        PasswordAnnouncerStatus fifthRuleStatus;
        boolean requirementsHintState;
        PasswordAnnouncerStatus sixthRuleStatus;
        String passwordHint;
        PasswordAnnouncerStatus requirementsStatus;
        boolean fourthRuleState;
        String password;
        Boolean sixthRuleStateValue;
        PasswordAnnouncerStatus thirdRuleStatus;
        boolean secondRuleState;
        PasswordAnnouncerStatus secondRuleStatus;
        boolean seventhRuleInverted;
        PasswordAnnouncerStatus seventhRuleStatus;
        boolean rulesChecked;
        // The mask covers bits 0 to 25. If none are set, every value takes its default in the else
        // branch, no branch bit gets added, and no view update below runs.
        if ((0x3ffffffL & dirtyFlags) != 0L) {
            // Mask bits 1, 2, 3, 7, 9, 10, 14 and 18, plus 24 and 25. rulesChecked is re-read
            // whenever any rule state changes, because each row's setGaugeCheckState takes both
            // the row state and rulesChecked.
            if ((0x304468eL & dirtyFlags) != 0L) {
                LiveData<Boolean> rulesCheckedData;
                if (viewModel != null) {
                    rulesCheckedData = viewModel.getRulesChecked();
                } else {
                    rulesCheckedData = null;
                }
                // Points slot 1 at the current LiveData, so later changes call
                // onChangeViewModelRulesChecked. This runs each time the branch runs, including
                // when the model is null.
                updateLiveDataRegistration(1, rulesCheckedData);
                // safeUnbox turns a missing LiveData or an unset value into false.
                rulesChecked = ViewDataBinding.safeUnbox(rulesCheckedData != null ? rulesCheckedData.getValue() : null);
            } else {
                rulesChecked = false;
            }
            // Mask bits 1 and 2: the second rule's own state, or rulesChecked, since both feed the
            // same setGaugeCheckState call.
            if ((dirtyFlags & 0x3000006L) != 0L) {
                LiveData<Boolean> secondRuleStateData;
                if (viewModel != null) {
                    secondRuleStateData = viewModel.getSecondRuleState();
                } else {
                    secondRuleStateData = null;
                }
                updateLiveDataRegistration(2, secondRuleStateData);
                secondRuleState = ViewDataBinding.safeUnbox(secondRuleStateData != null ? secondRuleStateData.getValue() : null);
            } else {
                secondRuleState = false;
            }
            // Mask bits 1 and 3. The raw LiveData and its value are kept so that the visible-only
            // re-read further down can fall back to them.
            if ((dirtyFlags & 0x300000aL) != 0L) {
                if (viewModel != null) {
                    sixthRuleStateData = viewModel.getSixthRuleState();
                } else {
                    sixthRuleStateData = null;
                }
                updateLiveDataRegistration(3, sixthRuleStateData);
                if (sixthRuleStateData != null) {
                    sixthRuleStateValue = sixthRuleStateData.getValue();
                } else {
                    sixthRuleStateValue = null;
                }
                sixthRuleState = ViewDataBinding.safeUnbox(sixthRuleStateValue);
                // The sixth row receives the negated state. For example, a value of true gives
                // sixthRuleState true and sixthRuleInverted false; an unset value gives false and
                // true.
                sixthRuleInverted = ViewDataBinding.safeUnbox(Boolean.valueOf(!sixthRuleState));
            } else {
                sixthRuleStateData = null;
                sixthRuleStateValue = null;
                sixthRuleState = false;
                sixthRuleInverted = false;
            }
            // Mask bits 0, 4, 5, 8, 13 and 15, plus 24 and 25. The validator is fetched once for
            // all of its sub-branches and is itself observed in slot 5.
            if ((dirtyFlags & 0x300a131L) != 0L) {
                if (viewModel != null) {
                    validator = viewModel.getAuthValidator();
                } else {
                    validator = null;
                }
                updateRegistration(5, validator);
                // Mask bits 0 and 5: the password LiveData changed, or the validator holding it
                // was replaced.
                if ((dirtyFlags & 0x3000021L) != 0L) {
                    MutableLiveData<String> passwordData;
                    if (validator != null) {
                        passwordData = validator.getPassword();
                    } else {
                        passwordData = null;
                    }
                    updateLiveDataRegistration(0, passwordData);
                    if (passwordData != null) {
                        password = passwordData.getValue();
                    } else {
                        password = null;
                    }
                } else {
                    password = null;
                }
                // Only bit 5, 24 or 25 re-reads the listeners and isVariation. isVariation is not
                // observed, so a change to it alone does not reach the margin until one of those
                // bits is set.
                long marginDirty = dirtyFlags & 0x3000020L;
                if (marginDirty != 0L) {
                    boolean withVariation;
                    if (validator != null) {
                        focusChangeListener = validator.getFocusChangeListener();
                        editorActionListener = validator.getEditorActionListener();
                        withVariation = validator.isVariation();
                    } else {
                        focusChangeListener = null;
                        editorActionListener = null;
                        withVariation = false;
                    }
                    if (marginDirty != 0L) {
                        dirtyFlags |= withVariation ? 134217728L : 67108864L;
                    }
                    // getDimension returns pixels. For example, isVariation true selects
                    // password_margin_top_with_variation; false, or a null validator, selects
                    // password_margin_top.
                    marginTop = passwordContainer.getResources()
                            .getDimension(withVariation ? DimenIds.password_margin_top_with_variation : DimenIds.password_margin_top);
                } else {
                    marginTop = 0.0F;
                    focusChangeListener = null;
                    editorActionListener = null;
                }
                // Mask bits 5 and 8. getFormErrorVisible is observed in slot 8, and a null value
                // unboxes to false.
                if ((0x3000120L & dirtyFlags) != 0L) {
                    MutableLiveData<Boolean> showErrorData;
                    if (validator != null) {
                        showErrorData = validator.getFormErrorVisible();
                    } else {
                        showErrorData = null;
                    }
                    updateLiveDataRegistration(8, showErrorData);
                    showError = ViewDataBinding.safeUnbox(showErrorData != null ? showErrorData.getValue() : null);
                } else {
                    showError = false;
                }
                // Mask bits 4, 5 and 13. passwordTouched is an ObservableBoolean rather than
                // LiveData, so it is observed with updateRegistration in slot 13.
                long focusDirty = dirtyFlags & 0x3002030L;
                if (focusDirty != 0L) {
                    ObservableBoolean focusedObservable;
                    if (validator != null) {
                        focusedObservable = validator.getPasswordTouched();
                    } else {
                        focusedObservable = null;
                    }
                    updateRegistration(13, focusedObservable);
                    if (focusedObservable != null) {
                        focused = focusedObservable.get();
                    } else {
                        focused = false;
                    }
                    notFocused = !focused;
                    if (focusDirty != 0L) {
                        // When the field is not touched, bit 0x2000000000 makes the support-text
                        // read below run. When it is touched, bit 0x1000000000 leads to no further
                        // read, and hasSupportText stays false.
                        if (notFocused) {
                            dirtyFlags |= 0x2000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000L;
                        }
                    }
                } else {
                    focused = false;
                    notFocused = false;
                }
                // Mask bits 5 and 15. The hint text comes from getAnnouncerStatusForHint and is
                // observed in slot 15.
                if ((dirtyFlags & 0x3008020L) != 0L) {
                    MutableLiveData<String> passwordHintData;
                    if (validator != null) {
                        passwordHintData = validator.getAnnouncerStatusForHint();
                    } else {
                        passwordHintData = null;
                    }
                    updateLiveDataRegistration(15, passwordHintData);
                    if (passwordHintData != null) {
                        passwordHint = passwordHintData.getValue();
                    } else {
                        passwordHint = null;
                    }
                } else {
                    passwordHint = null;
                }
            } else {
                // Leaving validator null here cannot reach the support-text read, because that
                // read's branch bit is only ever added inside the block above.
                passwordHint = null;
                validator = null;
                password = null;
                marginTop = 0.0F;
                focused = false;
                showError = false;
                notFocused = false;
                focusChangeListener = null;
                editorActionListener = null;
            }
            // Mask bit 6. The fourth rule's status feeds announceGaugeError and is observed in
            // slot 6.
            if ((dirtyFlags & 0x3000040L) != 0L) {
                LiveData<PasswordAnnouncerStatus> fourthRuleStatusData;
                if (viewModel != null) {
                    fourthRuleStatusData = viewModel.getFourthRuleStatus();
                } else {
                    fourthRuleStatusData = null;
                }
                updateLiveDataRegistration(6, fourthRuleStatusData);
                if (fourthRuleStatusData != null) {
                    fourthRuleStatus = fourthRuleStatusData.getValue();
                } else {
                    fourthRuleStatus = null;
                }
            } else {
                fourthRuleStatus = null;
            }
            // Mask bits 1 and 7, for the third row's setGaugeCheckState.
            if ((dirtyFlags & 0x3000082L) != 0L) {
                LiveData<Boolean> thirdRuleStateData;
                if (viewModel != null) {
                    thirdRuleStateData = viewModel.getThirdRuleState();
                } else {
                    thirdRuleStateData = null;
                }
                updateLiveDataRegistration(7, thirdRuleStateData);
                thirdRuleState = ViewDataBinding.safeUnbox(thirdRuleStateData != null ? thirdRuleStateData.getValue() : null);
            } else {
                thirdRuleState = false;
            }
            // Mask bits 1 and 9. As with the sixth row, the fourth row receives the negated state,
            // and the raw LiveData and value are kept for the later re-read.
            if ((dirtyFlags & 0x3000202L) != 0L) {
                if (viewModel != null) {
                    fourthRuleStateData = viewModel.getFourthRuleState();
                } else {
                    fourthRuleStateData = null;
                }
                updateLiveDataRegistration(9, fourthRuleStateData);
                if (fourthRuleStateData != null) {
                    fourthRuleStateValue = fourthRuleStateData.getValue();
                } else {
                    fourthRuleStateValue = null;
                }
                fourthRuleState = ViewDataBinding.safeUnbox(fourthRuleStateValue);
                fourthRuleInverted = ViewDataBinding.safeUnbox(Boolean.valueOf(!fourthRuleState));
            } else {
                fourthRuleStateValue = null;
                fourthRuleStateData = null;
                fourthRuleState = false;
                fourthRuleInverted = false;
            }
            // Mask bits 1 and 10. The seventh row also receives the negated state, and its
            // LiveData and value are kept for the visible-only re-read.
            if ((dirtyFlags & 0x3000402L) != 0L) {
                if (viewModel != null) {
                    seventhRuleStateData = viewModel.getSeventhRuleState();
                } else {
                    seventhRuleStateData = null;
                }
                updateLiveDataRegistration(10, seventhRuleStateData);
                if (seventhRuleStateData != null) {
                    seventhRuleStateValue = seventhRuleStateData.getValue();
                } else {
                    seventhRuleStateValue = null;
                }
                seventhRuleState = ViewDataBinding.safeUnbox(seventhRuleStateValue);
                seventhRuleInverted = ViewDataBinding.safeUnbox(Boolean.valueOf(!seventhRuleState));
            } else {
                seventhRuleStateData = null;
                seventhRuleStateValue = null;
                seventhRuleState = false;
                seventhRuleInverted = false;
            }
            // Mask bits 3, 9, 10, 11 and 18. rulesVisible is read when it changes or when any of
            // rows four to seven changes state, because those rows' visibility combines both
            // values.
            if ((dirtyFlags & 0x3040e08L) != 0L) {
                LiveData<Boolean> rulesVisibleData;
                if (viewModel != null) {
                    rulesVisibleData = viewModel.getRulesVisible();
                } else {
                    rulesVisibleData = null;
                }
                updateLiveDataRegistration(11, rulesVisibleData);
                rulesVisible = ViewDataBinding.safeUnbox(rulesVisibleData != null ? rulesVisibleData.getValue() : null);
                // The high bits choose whether a rule's own state must be read below.
                if ((dirtyFlags & 0x3040800L) != 0L) {
                    // Fifth row (bits 11 and 18). When visible, bit 0x20000000 asks for its state
                    // to be re-read below; when hidden, 0x10000000 is set and the row hides
                    // without that read.
                    if (rulesVisible) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // Fourth row (bits 9 and 11). 0x80000000 when visible triggers a state re-read;
                // 0x40000000 when hidden does not.
                if ((dirtyFlags & 0x3000a00L) != 0L) {
                    if (rulesVisible) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // Seventh row (bits 10 and 11). 0x200000000 when visible triggers a state re-read;
                // 0x100000000 when hidden does not.
                if ((dirtyFlags & 0x3000c00L) != 0L) {
                    if (rulesVisible) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // Sixth row (bits 3 and 11). 0x800000000 when visible triggers a state re-read;
                // 0x400000000 when hidden does not.
                if ((dirtyFlags & 0x3000808L) != 0L) {
                    if (rulesVisible) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            } else {
                rulesVisible = false;
            }
            // Mask bit 12. The requirements status is observed in slot 12 and goes to
            // announcePasswordStrength.
            if ((dirtyFlags & 0x3001000L) != 0L) {
                LiveData<PasswordAnnouncerStatus> requirementsStatusData;
                if (viewModel != null) {
                    requirementsStatusData = viewModel.getRequirementsStatus();
                } else {
                    requirementsStatusData = null;
                }
                updateLiveDataRegistration(12, requirementsStatusData);
                if (requirementsStatusData != null) {
                    requirementsStatus = requirementsStatusData.getValue();
                } else {
                    requirementsStatus = null;
                }
            } else {
                requirementsStatus = null;
            }
            // Mask bits 1 and 14, for the first row's setGaugeCheckState.
            if ((dirtyFlags & 0x3004002L) != 0L) {
                LiveData<Boolean> firstRuleStateData;
                if (viewModel != null) {
                    firstRuleStateData = viewModel.getFirstRuleState();
                } else {
                    firstRuleStateData = null;
                }
                updateLiveDataRegistration(14, firstRuleStateData);
                firstRuleState = ViewDataBinding.safeUnbox(firstRuleStateData != null ? firstRuleStateData.getValue() : null);
            } else {
                firstRuleState = false;
            }
            // Same mask as the end icon (bits 4, 5 and 13). iconRes takes AuthData.getAccentColor,
            // or 0 when the model or its data is null. It is not registered for observation, so a
            // change to AuthData alone triggers no rebind.
            if ((dirtyFlags & 0x3002030L) != 0L) {
                AuthData accessData;
                if (viewModel != null) {
                    accessData = viewModel.getAuthData();
                } else {
                    accessData = null;
                }
                if (accessData != null) {
                    iconRes = accessData.getAccentColor();
                } else {
                    iconRes = 0;
                }
            } else {
                iconRes = 0;
            }
            // Mask bit 16. The second rule's status is observed in slot 16 and goes to
            // announceGaugeChecked.
            if ((dirtyFlags & 0x3010000L) != 0L) {
                LiveData<PasswordAnnouncerStatus> secondRuleStatusData;
                if (viewModel != null) {
                    secondRuleStatusData = viewModel.getSecondRuleStatus();
                } else {
                    secondRuleStatusData = null;
                }
                updateLiveDataRegistration(16, secondRuleStatusData);
                if (secondRuleStatusData != null) {
                    secondRuleStatus = secondRuleStatusData.getValue();
                } else {
                    secondRuleStatus = null;
                }
            } else {
                secondRuleStatus = null;
            }
            // Mask bit 17. The third rule's status is observed in slot 17 and goes to
            // announceGaugeChecked.
            if ((dirtyFlags & 0x3020000L) != 0L) {
                LiveData<PasswordAnnouncerStatus> thirdRuleStatusData;
                if (viewModel != null) {
                    thirdRuleStatusData = viewModel.getThirdRuleStatus();
                } else {
                    thirdRuleStatusData = null;
                }
                updateLiveDataRegistration(17, thirdRuleStatusData);
                if (thirdRuleStatusData != null) {
                    thirdRuleStatus = thirdRuleStatusData.getValue();
                } else {
                    thirdRuleStatus = null;
                }
            } else {
                thirdRuleStatus = null;
            }
            // Mask bits 1 and 18. The fifth row receives the negated state, and the raw LiveData
            // and value are kept for the visible-only re-read.
            if ((dirtyFlags & 0x3040002L) != 0L) {
                if (viewModel != null) {
                    fifthRuleStateData = viewModel.getFifthRuleState();
                } else {
                    fifthRuleStateData = null;
                }
                updateLiveDataRegistration(18, fifthRuleStateData);
                if (fifthRuleStateData != null) {
                    fifthRuleStateValue = fifthRuleStateData.getValue();
                } else {
                    fifthRuleStateValue = null;
                }
                fifthRuleState = ViewDataBinding.safeUnbox(fifthRuleStateValue);
                fifthRuleInverted = ViewDataBinding.safeUnbox(Boolean.valueOf(!fifthRuleState));
            } else {
                fifthRuleStateValue = null;
                fifthRuleStateData = null;
                fifthRuleState = false;
                fifthRuleInverted = false;
            }
            // Mask bit 19. The first rule's status is observed in slot 19 and goes to
            // announceGaugeChecked.
            if ((dirtyFlags & 0x3080000L) != 0L) {
                LiveData<PasswordAnnouncerStatus> firstRuleStatusData;
                if (viewModel != null) {
                    firstRuleStatusData = viewModel.getFirstRuleStatus();
                } else {
                    firstRuleStatusData = null;
                }
                updateLiveDataRegistration(19, firstRuleStatusData);
                if (firstRuleStatusData != null) {
                    firstRuleStatus = firstRuleStatusData.getValue();
                } else {
                    firstRuleStatus = null;
                }
            } else {
                firstRuleStatus = null;
            }
            // Mask bit 20. The fifth rule's status is observed in slot 20 and goes to
            // announceGaugeError.
            if ((dirtyFlags & 0x3100000L) != 0L) {
                LiveData<PasswordAnnouncerStatus> fifthRuleStatusData;
                if (viewModel != null) {
                    fifthRuleStatusData = viewModel.getFifthRuleStatus();
                } else {
                    fifthRuleStatusData = null;
                }
                updateLiveDataRegistration(20, fifthRuleStatusData);
                if (fifthRuleStatusData != null) {
                    fifthRuleStatus = fifthRuleStatusData.getValue();
                } else {
                    fifthRuleStatus = null;
                }
            } else {
                fifthRuleStatus = null;
            }
            // Mask bit 21. The seventh rule's status is observed in slot 21 and goes to
            // announceGaugeError.
            if ((dirtyFlags & 0x3200000L) != 0L) {
                LiveData<PasswordAnnouncerStatus> seventhRuleStatusData;
                if (viewModel != null) {
                    seventhRuleStatusData = viewModel.getSeventhRuleStatus();
                } else {
                    seventhRuleStatusData = null;
                }
                updateLiveDataRegistration(21, seventhRuleStatusData);
                if (seventhRuleStatusData != null) {
                    seventhRuleStatus = seventhRuleStatusData.getValue();
                } else {
                    seventhRuleStatus = null;
                }
            } else {
                seventhRuleStatus = null;
            }
            // Mask bit 22. The sixth rule's status is observed in slot 22 and goes to
            // announceGaugeError.
            if ((dirtyFlags & 0x3400000L) != 0L) {
                LiveData<PasswordAnnouncerStatus> sixthRuleStatusData;
                if (viewModel != null) {
                    sixthRuleStatusData = viewModel.getSixthRuleStatus();
                } else {
                    sixthRuleStatusData = null;
                }
                updateLiveDataRegistration(22, sixthRuleStatusData);
                if (sixthRuleStatusData != null) {
                    sixthRuleStatus = sixthRuleStatusData.getValue();
                } else {
                    sixthRuleStatus = null;
                }
            } else {
                sixthRuleStatus = null;
            }
            // Mask bit 23. The hint state is observed in slot 23, and null unboxes to false before
            // setPasswordStrength.
            if ((dirtyFlags & 0x3800000L) != 0L) {
                LiveData<Boolean> requirementsHintData;
                if (viewModel != null) {
                    requirementsHintData = viewModel.getRequirementsHintState();
                } else {
                    requirementsHintData = null;
                }
                updateLiveDataRegistration(23, requirementsHintData);
                requirementsHintState = ViewDataBinding.safeUnbox(requirementsHintData != null ? requirementsHintData.getValue() : null);
            } else {
                requirementsHintState = false;
            }
        } else {
            // No slot or invalidate bit is set, so every value takes its default. No update below
            // runs, because each mask and branch bit is still clear.
            rulesChecked = false;
            rulesVisible = false;
            passwordHint = null;
            seventhRuleStatus = null;
            secondRuleStatus = null;
            thirdRuleStatus = null;
            seventhRuleInverted = false;
            focusChangeListener = null;
            showError = false;
            marginTop = 0.0F;
            secondRuleState = false;
            editorActionListener = null;
            requirementsStatus = null;
            requirementsHintState = false;
            sixthRuleStatus = null;
            validator = null;
            sixthRuleStateData = null;
            firstRuleState = false;
            firstRuleStatus = null;
            password = null;
            fourthRuleStateData = null;
            fourthRuleStateValue = null;
            notFocused = false;
            fifthRuleStatus = null;
            sixthRuleStateValue = null;
            seventhRuleStateData = null;
            seventhRuleStateValue = null;
            sixthRuleState = false;
            fourthRuleState = false;
            seventhRuleState = false;
            iconRes = 0;
            focused = false;
            fifthRuleState = false;
            fourthRuleStatus = null;
            thirdRuleState = false;
            fifthRuleStateValue = null;
            fifthRuleStateData = null;
            sixthRuleInverted = false;
            fourthRuleInverted = false;
            fifthRuleInverted = false;
        }
        // Runs only when rulesVisible is true and bit 3 or 11 changed. With a null model it falls
        // back to the LiveData and value from above, which are then null, so the state becomes
        // false. For example, visible with a stored value of true gives sixthRuleState true.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            LiveData<Boolean> stateData = viewModel != null ? viewModel.getSixthRuleState() : sixthRuleStateData;
            updateLiveDataRegistration(3, stateData);
            sixthRuleState = ViewDataBinding.safeUnbox(stateData != null ? stateData.getValue() : sixthRuleStateValue);
        }
        boolean hasSupportText;
        // Reached only through the not-touched branch bit, so the password error text is read and
        // observed in slot 4 only while the field is untouched.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            MutableLiveData<String> supportTextData;
            if (validator != null) {
                supportTextData = validator.getPasswordError();
            } else {
                supportTextData = null;
            }
            updateLiveDataRegistration(4, supportTextData);
            String supportText;
            if (supportTextData != null) {
                supportText = supportTextData.getValue();
            } else {
                supportText = null;
            }
            // Only a non-empty text counts. For example, "abc" has length 3, so the result is
            // true; null and "" both count as length 0, so the result is false.
            if ((supportText != null ? supportText.length() : 0) > 0) {
                hasSupportText = true;
            } else {
                hasSupportText = false;
            }
        } else {
            hasSupportText = false;
        }
        // Re-reads the fourth rule's state only when rulesVisible is true. It falls back to the
        // values stored above when the model is null.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            LiveData<Boolean> stateData = viewModel != null ? viewModel.getFourthRuleState() : fourthRuleStateData;
            updateLiveDataRegistration(9, stateData);
            fourthRuleState = ViewDataBinding.safeUnbox(stateData != null ? stateData.getValue() : fourthRuleStateValue);
        }
        // Re-reads the seventh rule's state only when rulesVisible is true. It falls back to the
        // values stored above when the model is null.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            LiveData<Boolean> stateData = viewModel != null ? viewModel.getSeventhRuleState() : seventhRuleStateData;
            updateLiveDataRegistration(10, stateData);
            seventhRuleState = ViewDataBinding.safeUnbox(stateData != null ? stateData.getValue() : seventhRuleStateValue);
        }
        // Re-reads the fifth rule's state only when rulesVisible is true. It falls back to the
        // values stored above when the model is null.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            LiveData<Boolean> stateData = viewModel != null ? viewModel.getFifthRuleState() : fifthRuleStateData;
            updateLiveDataRegistration(18, stateData);
            fifthRuleState = ViewDataBinding.safeUnbox(stateData != null ? stateData.getValue() : fifthRuleStateValue);
        }
        // The row shows only when both the rules and its own state are true. For example, visible
        // with a false state hides the row; not visible hides it whatever its state is.
        long fifthRuleDirty = dirtyFlags & 0x3040800L;
        boolean fifthRuleShown;
        if (fifthRuleDirty != 0L) {
            fifthRuleShown = !rulesVisible ? false : fifthRuleState;
        } else {
            fifthRuleShown = false;
        }
        // Same rule for the fourth row, under the same mask (bits 9 and 11) that added its branch
        // bit.
        long fourthRuleDirty = dirtyFlags & 0x3000a00L;
        boolean fourthRuleShown;
        if (fourthRuleDirty != 0L) {
            fourthRuleShown = !rulesVisible ? false : fourthRuleState;
        } else {
            fourthRuleShown = false;
        }
        // Same rule for the seventh row, under the mask of bits 10 and 11.
        long seventhRuleDirty = dirtyFlags & 0x3000c00L;
        boolean seventhRuleShown;
        if (seventhRuleDirty != 0L) {
            seventhRuleShown = !rulesVisible ? false : seventhRuleState;
        } else {
            seventhRuleShown = false;
        }
        // Same rule for the sixth row, under the mask of bits 3 and 11.
        long sixthRuleDirty = dirtyFlags & 0x3000808L;
        boolean sixthRuleShown;
        if (sixthRuleDirty != 0L) {
            sixthRuleShown = !rulesVisible ? false : sixthRuleState;
        } else {
            sixthRuleShown = false;
        }
        long endIconDirty = dirtyFlags & 0x3002030L;
        // The end icon shows only when its mask is dirty, the field is not touched and the error
        // text is non-empty. For example, untouched with error "x" gives true; touched gives false
        // whatever the text is.
        boolean showEndIcon = endIconDirty != 0L ? notFocused ? hasSupportText : false : false;
        // Rows one to three, the title and the hint follow rulesVisible alone, without their rule
        // states.
        if ((dirtyFlags & 0x3000800L) != 0L) {
            ViewBindingAdapterKt.setVisible(secondRuleIcon, rulesVisible);
            ViewBindingAdapterKt.setVisible(thirdRuleIcon, rulesVisible);
            ViewBindingAdapterKt.setVisible(firstRuleIcon, rulesVisible);
            ViewBindingAdapterKt.setVisible(secondRuleText, rulesVisible);
            ViewBindingAdapterKt.setVisible(thirdRuleText, rulesVisible);
            ViewBindingAdapterKt.setVisible(firstRuleText, rulesVisible);
            ViewBindingAdapterKt.setVisible(requirementsTitle, rulesVisible);
            ViewBindingAdapterKt.setVisible(requirementsHint, rulesVisible);
        }
        // Rows four to seven use the combined shown values, under the same masks that computed
        // them.
        if (seventhRuleDirty != 0L) {
            ViewBindingAdapterKt.setVisible(seventhRuleIcon, seventhRuleShown);
            ViewBindingAdapterKt.setVisible(seventhRuleText, seventhRuleShown);
        }
        if (fourthRuleDirty != 0L) {
            ViewBindingAdapterKt.setVisible(fourthRuleIcon, fourthRuleShown);
            ViewBindingAdapterKt.setVisible(fourthRuleText, fourthRuleShown);
        }
        if (fifthRuleDirty != 0L) {
            ViewBindingAdapterKt.setVisible(fifthRuleIcon, fifthRuleShown);
            ViewBindingAdapterKt.setVisible(fifthRuleText, fifthRuleShown);
        }
        if (sixthRuleDirty != 0L) {
            ViewBindingAdapterKt.setVisible(sixthRuleIcon, sixthRuleShown);
            ViewBindingAdapterKt.setVisible(sixthRuleText, sixthRuleShown);
        }
        if ((0x3000020L & dirtyFlags) != 0L) {
            // Applies the margin and both listeners whenever the validator, the model or the
            // invalidate bit changed. Both listeners are null when there is no validator.
            ViewBindings.setMarginTop(passwordContainer, marginTop);
            passwordEditText.setOnEditorActionListener(editorActionListener);
            ViewBindings.setOnFocusChange(passwordEditText, focusChangeListener);
        }
        if ((0x3008020L & dirtyFlags) != 0L) {
            // The hint text comes from the validator's announcer-status LiveData, or null when it
            // is absent.
            this.passwordInputLayout.setHint(passwordHint);
        }
        if ((0x3000120L & dirtyFlags) != 0L) {
            // showError is false whenever the error LiveData or its value is missing.
            ErrorBindingAdapter.setError(this.passwordInputLayout, showError);
        }
        if (endIconDirty != 0L) {
            // Passes the touched flag, the computed icon visibility, the accent value, a null
            // argument and clickCallback, so that taps on the icon call handleClick.
            EditTextBindingAdapterKt.applyEndIconState(this.passwordInputLayout, focused, showEndIcon, iconRes, null, clickCallback);
        }
        if ((0x3200000L & dirtyFlags) != 0L) {
            // Rows four to seven announce through announceGaugeError, and these are the same rows
            // whose check state receives the negated rule state. Rows one to three use
            // announceGaugeChecked with the direct state.
            PasswordBindingAdapter.announceGaugeError(seventhRuleText, seventhRuleStatus);
        }
        if ((0x3000402L & dirtyFlags) != 0L) {
            // Seventh row: passes the negated state together with rulesChecked.
            PasswordBindingAdapter.setGaugeCheckState(seventhRuleText, seventhRuleIcon, seventhRuleInverted, rulesChecked);
        }
        if ((0x3010000L & dirtyFlags) != 0L) {
            PasswordBindingAdapter.announceGaugeChecked(secondRuleText, secondRuleStatus);
        }
        if ((dirtyFlags & 0x3000006L) != 0L) {
            // Second row: passes the state as read, together with rulesChecked.
            PasswordBindingAdapter.setGaugeCheckState(secondRuleText, secondRuleIcon, secondRuleState, rulesChecked);
        }
        if ((0x3020000L & dirtyFlags) != 0L) {
            PasswordBindingAdapter.announceGaugeChecked(thirdRuleText, thirdRuleStatus);
        }
        if ((0x3000082L & dirtyFlags) != 0L) {
            PasswordBindingAdapter.setGaugeCheckState(thirdRuleText, thirdRuleIcon, thirdRuleState, rulesChecked);
        }
        if ((dirtyFlags & 0x3000040L) != 0L) {
            PasswordBindingAdapter.announceGaugeError(fourthRuleText, fourthRuleStatus);
        }
        if ((0x3000202L & dirtyFlags) != 0L) {
            // Fourth row: passes the negated state together with rulesChecked.
            PasswordBindingAdapter.setGaugeCheckState(fourthRuleText, fourthRuleIcon, fourthRuleInverted, rulesChecked);
        }
        if ((0x3100000L & dirtyFlags) != 0L) {
            PasswordBindingAdapter.announceGaugeError(fifthRuleText, fifthRuleStatus);
        }
        if ((0x3040002L & dirtyFlags) != 0L) {
            // Fifth row: passes the negated state together with rulesChecked.
            PasswordBindingAdapter.setGaugeCheckState(fifthRuleText, fifthRuleIcon, fifthRuleInverted, rulesChecked);
        }
        if ((0x3000021L & dirtyFlags) != 0L) {
            // Pushes the model's password into the field. This also runs after inverseTextListener
            // writes typed text back, which echoes that same text.
            TextViewBindingAdapter.setText(passwordEditText, password);
        }
        // One-time setup on the first full rebind.
        if ((0x2000000L & dirtyFlags) != 0L) {
            // Bit 25 is set only by invalidateAll, so this block runs on the constructor's pass
            // and again after every later invalidateAll, but not after setViewModel.
            PasswordBindingAdapter.setCustomPasswordStyle(passwordEditText, true);
            // Installs a text watcher whose only callback is inverseTextListener, so every edit is
            // written to the validator's password LiveData.
            TextViewBindingAdapter.setTextWatcher(passwordEditText, null, null, null, inverseTextListener);
            // Wires showPasswordLayout, its text and the two show and hide icons to the edit text.
            PasswordBindingAdapter.bindPasswordToggle(showPasswordLayout, passwordEditText, showPasswordTextview, icShowPassword, icDontShowPassword);
        }
        if ((0x3080000L & dirtyFlags) != 0L) {
            PasswordBindingAdapter.announceGaugeChecked(firstRuleText, firstRuleStatus);
        }
        if ((0x3004002L & dirtyFlags) != 0L) {
            // First row: passes the state as read, together with rulesChecked.
            PasswordBindingAdapter.setGaugeCheckState(firstRuleText, firstRuleIcon, firstRuleState, rulesChecked);
        }
        if ((0x3400000L & dirtyFlags) != 0L) {
            PasswordBindingAdapter.announceGaugeError(sixthRuleText, sixthRuleStatus);
        }
        if ((dirtyFlags & 0x300000aL) != 0L) {
            // Sixth row: passes the negated state together with rulesChecked.
            PasswordBindingAdapter.setGaugeCheckState(sixthRuleText, sixthRuleIcon, sixthRuleInverted, rulesChecked);
        }
        if ((0x3800000L & dirtyFlags) != 0L) {
            // requirementsHintState is false whenever its LiveData or value is missing.
            PasswordBindingAdapter.setPasswordStrength(requirementsHint, requirementsHintState);
        }
        if ((dirtyFlags & 0x3001000L) != 0L) {
            // The requirements status is announced on the layout that holds the rule rows.
            PasswordBindingAdapter.announcePasswordStrength(requirementsLayout, requirementsStatus);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial -1 before the constructor's
        // invalidateAll runs.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigning replaces all pending bits with bit 25 (0x2000000) rather than adding to them.
        // Nothing is lost, because bit 25 is in every mask and also triggers the setup block.
        synchronized (this) {
            dirtyFlags = 33554432L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot passed to updateRegistration or updateLiveDataRegistration
        // in executeBindings and setViewModel. Any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeValidatorPassword((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelRulesChecked((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelSecondRuleState((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelSixthRuleState((LiveData) object, fieldId);
            case 4:
                return onChangeValidatorSupportText((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelValidator((AuthValidator) object, fieldId);
            case 6:
                return onChangeViewModelFourthRuleStatus((LiveData) object, fieldId);
            case 7:
                return onChangeViewModelThirdRuleState((LiveData) object, fieldId);
            case 8:
                return onChangeValidatorShowError((MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewModelFourthRuleState((LiveData) object, fieldId);
            case 10:
                return onChangeViewModelSeventhRuleState((LiveData) object, fieldId);
            case 11:
                return onChangeViewModelRulesVisible((LiveData) object, fieldId);
            case 12:
                return onChangeViewModelRequirementsStatus((LiveData) object, fieldId);
            case 13:
                return onChangeValidatorFocused((ObservableBoolean) object, fieldId);
            case 14:
                return onChangeViewModelFirstRuleState((LiveData) object, fieldId);
            case 15:
                return onChangeValidatorPasswordHint((MutableLiveData) object, fieldId);
            case 16:
                return onChangeViewModelSecondRuleStatus((LiveData) object, fieldId);
            case 17:
                return onChangeViewModelThirdRuleStatus((LiveData) object, fieldId);
            case 18:
                return onChangeViewModelFifthRuleState((LiveData) object, fieldId);
            case 19:
                return onChangeViewModelFirstRuleStatus((LiveData) object, fieldId);
            case 20:
                return onChangeViewModelFifthRuleStatus((LiveData) object, fieldId);
            case 21:
                return onChangeViewModelSeventhRuleStatus((LiveData) object, fieldId);
            case 22:
                return onChangeViewModelSixthRuleStatus((LiveData) object, fieldId);
            case 23:
                return onChangeViewModelRequirementsHintState((LiveData) object, fieldId);
            case 24:
                return onChangeViewModel((AuthViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only the viewModel variable is accepted. Any other id returns false, so the caller can
        // tell that the variable was not set.
        if (BindingIds.viewModel == variableId) {
            setViewModel((AuthViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    private PasswordFieldBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Casts each slot from mapBindings to its view type, in the order the parent constructor
        // takes them. Slots 21 to 24 are the views from sViewsWithIds.
        super(component, view, 25, (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[11], (Flow) bindings[21],
                (AppCompatImageView) bindings[24], (AppCompatImageView) bindings[23], (AppCompatImageView) bindings[19],
                (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[17],
                (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[7], (TextInputLayout) bindings[1], (TextView) bindings[20],
                (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[16], (AppCompatEditText) bindings[2],
                (TextView) bindings[8], (TextView) bindings[18], (TextView) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[3],
                (LinearLayout) bindings[6], (TextView) bindings[22]);
        // Resets the tags of the bound views to null. The input layout and the show-password
        // layout instead receive the fade_out_tag string further down.
        secondRuleIcon.setTag(null);
        thirdRuleIcon.setTag(null);
        seventhRuleIcon.setTag(null);
        fourthRuleIcon.setTag(null);
        fifthRuleIcon.setTag(null);
        sixthRuleIcon.setTag(null);
        passwordContainer.setTag(null);
        firstRuleIcon.setTag(null);
        View inputLayout = this.passwordInputLayout;
        Resources resources = inputLayout.getResources();
        int fadeOutTag = StringResources.fade_out_tag;
        // The input layout's tag is set to the fade_out_tag string resource, and
        // showPasswordLayout receives the same string below.
        inputLayout.setTag(resources.getString(fadeOutTag));
        seventhRuleText.setTag(null);
        secondRuleText.setTag(null);
        thirdRuleText.setTag(null);
        fourthRuleText.setTag(null);
        fifthRuleText.setTag(null);
        passwordEditText.setTag(null);
        firstRuleText.setTag(null);
        sixthRuleText.setTag(null);
        requirementsTitle.setTag(null);
        requirementsHint.setTag(null);
        requirementsLayout.setTag(null);
        View showPasswordLayout = this.showPasswordLayout;
        showPasswordLayout.setTag(showPasswordLayout.getResources().getString(fadeOutTag));
        // Associates this binding with the root view.
        setRootTag(view);
        // The 1 is handed back to handleClick as localFieldCount, which does not read it. The
        // listener is created before invalidateAll, so the first pass can pass it to
        // applyEndIconState.
        clickCallback = new ClickListener(this, 1);
        // Replaces the initial -1 with bit 25 and schedules the first pass, which reads every
        // source and runs the setup block.
        invalidateAll();
    }
}
