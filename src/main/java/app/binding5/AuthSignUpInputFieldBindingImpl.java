/*
 * Binds a sign-up input field (a text box inside a labelled layout, inside a container) to one
 * InputFieldConfig in both directions. Setting the config, or a change in any of its six observed
 * LiveData values, sets bits in dirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits, reads only the config values whose bits are set, re-observes their LiveData
 * and pushes the values into the views. Typing flows back through inputListener, which writes the
 * text into the config's text LiveData. The click listener handed to applyEndIconState is built on
 * handleClick, which resets the config.
 */
package app.binding5;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding4.ViewBindings;
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.StringResources;

/**
 * Dirty bits: 0x1 enabled, 0x2 text, 0x4 visible, 0x8 hint, 0x10 hasError and 0x20 error message,
 * each matching local field id 0 to 5. The config variable itself is 0x40, and a full invalidation
 * is 0x80.
 */
public class AuthSignUpInputFieldBindingImpl extends InputFieldBinding implements ClickListener.ClickHandler  {

    /**
     * With no included layouts and no extra views mapped by id, mapBindings finds only the three
     * tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputListener = new androidx.databinding.InverseBindingListener() {
        // The text is written only when both a config and its text LiveData exist; otherwise the
        // typed text stays only in the view. The listener reads this.config at the moment of the
        // change, so it follows config swaps without being attached again.
        @Override
        public void onChange() {
            // Writes the edited text back into config.data
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);
            // config != null
            boolean configNotNull = false;
            // config.data != null
            boolean configDataNotNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> configData = null;
            // config
            com.cylara.commonui.components.ui.authentication.inputfield.InputFieldConfig config = AuthSignUpInputFieldBindingImpl.this.config;



            configNotNull = (config) != (null);
            if (configNotNull) {


                configData = config.getText();

                configDataNotNull = (configData) != (null);
                if (configDataNotNull) {




                    // When getText returns the same LiveData that is observed as field 1, this
                    // write comes back through onTextChanged as bit 0x2. The rebind that follows
                    // puts the same string back into the edit text.
                    configData.setValue(textString);
                }
            }
        }
    };

    /**
     * mapBindings collects 3 views: index 0 is the container, 1 is the layout and 2 is the edit
     * text.
     */
    public AuthSignUpInputFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AuthSignUpInputFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The count of 6 local fields gives one observer slot to each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 6
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.inputEditText.setTag(null);
        // The edit text and container have their lookup tags cleared, while the layout gets the
        // fade_out_tag string as its tag.
        this.inputLayout.setTag(inputLayout.getResources().getString(StringResources.fade_out_tag));
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.clicks.ClickListener(this, 1);
        // invalidateAll sets 0x80, and every mask in executeBindings includes 0x80, so the first
        // pass binds every view and attaches the text watcher.
        invalidateAll();
    }

    /**
     * This replaces all pending bits rather than adding to them; because 0x80 lies in every mask,
     * no pending update is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true from any change until the next executeBindings clears the bits. It locks on the
     * same monitor as every writer of dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.config is accepted; any other id stores nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.config == variableId) {
            setConfig((com.cylara.commonui.components.ui.authentication.inputfield.InputFieldConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.cylara.commonui.components.ui.authentication.inputfield.InputFieldConfig Config) {
        // The config object itself is not observed; its LiveData values are (re)observed in
        // executeBindings. Bit 0x40 is in every mask that reads the config, so a new config
        // refreshes all views but does not attach the text watcher, which needs 0x80.
        this.config = Config;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    /**
     * The local field id is the slot number given to updateLiveDataRegistration, and each handler
     * sets bit 1 << id. For example, a change in the hint (field 3) sets 0x8, so only the hint
     * block runs. Returning true makes the base class rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onErrorDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * All six handlers have the same shape: only a BR._all notice sets the bit and returns true,
     * and any other field id leaves the flags alone.
     */
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> config, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> config, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> config, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onHintChanged(androidx.lifecycle.MutableLiveData<java.lang.String> config, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> config, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onErrorDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> config, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change during the pass sets fresh bits
        // for the next pass. Values that are not re-read keep their defaults, but each view setter
        // sits behind the same mask as its read, so views are never overwritten with those
        // defaults.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cylara.commonui.components.ui.authentication.inputfield.InputFieldConfig config = AuthSignUpInputFieldBindingImpl.this.config;
        boolean configOnEnabledGetValueSafeUnbox = false;
        boolean isLoadingGetValueSafeUnbox = false;
        int configEndIconRes = 0;
        java.lang.String configDataGetValue = null;
        android.view.View.OnFocusChangeListener configOnFocusChanged = null;
        android.widget.TextView.OnEditorActionListener configImeActionListener = null;
        int isVisibleGetValueViewVISIBLEViewGONE = 0;
        java.lang.String configHintGetValue = null;
        java.lang.String configErrorDataGetValue = null;

        // 0xff covers bits 0x1 through 0x80; if none is set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {

            // Example: a change to hasError alone (0x10) gives 0x10 & 0xd1 != 0. So enabled,
            // hasError and endIconRes are all re-read and applyEndIconState runs, while text,
            // hint, error and visibility stay untouched.
            if ((dirtyFlags & 0xd1L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> configOnEnabled = null;
                androidx.lifecycle.LiveData<java.lang.Boolean> isLoading = null;
                if (config != null) {
                    // read config.enabled
                    configOnEnabled = config.getEnabled();
                    // read config.endIconRes
                    configEndIconRes = config.getEndIconRes();
                    // read config.hasError (the clear icon shows while the field has an error)
                    isLoading = config.getHasError();
                }
                // The observers for fields 0 and 4 are pointed at whatever LiveData the current
                // config returns, so later changes arrive through onFieldChange.
                updateLiveDataRegistration(0, configOnEnabled);
                updateLiveDataRegistration(4, isLoading);

                java.lang.Boolean configOnEnabledGetValue = configOnEnabled != null ? configOnEnabled.getValue() : null;
                java.lang.Boolean isLoadingGetValue = isLoading != null ? isLoading.getValue() : null;
                // safeUnbox turns null (no config, no LiveData or no value yet) into false.
                configOnEnabledGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(configOnEnabledGetValue);
                isLoadingGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isLoadingGetValue);
            }

            // Bit 0x2 alone, for example from inputListener's own write, refreshes just the edit
            // text.
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> configData = null;
                if (config != null) {
                    // read config.data
                    configData = config.getText();
                }
            updateLiveDataRegistration(1, configData);


                if (configData != null) {
                    // read config.data.getValue()
                    configDataGetValue = configData.getValue();
                }
            }
            // The focus and editor listeners are plain values, not LiveData, so they are re-read
            // only for a new config or a full invalidation (0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (config != null) {
                        // read config.onFocusChangeListener
                        configOnFocusChanged = config.getFocusListener();
                        // read config.onEditorActionListener
                        configImeActionListener = config.getEditorActionListener();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> configDataIsVisible = null;

                    if (config != null) {
                        // read config.visible
                        configDataIsVisible = config.getVisible();
                    }
                updateLiveDataRegistration(2, configDataIsVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(config.visible.getValue())
                    boolean configDataIsVisibleGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(configDataIsVisible != null ? configDataIsVisible.getValue() : null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(configDataIsVisibleGetValueSafeUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // A null config or a null visible value gives false, so the container is set to
                // GONE.
                isVisibleGetValueViewVISIBLEViewGONE = configDataIsVisibleGetValueSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> configHint = null;
                if (config != null) {
                    // read config.hint
                    configHint = config.getHint();
                }
                updateLiveDataRegistration(3, configHint);


                if (configHint != null) {
                    // read config.hint.getValue()
                    configHintGetValue = configHint.getValue();
                }
            }
            // 0xe0 combines the error message bit 0x20 with the config and invalidation bits.
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> configErrorData = null;
                if (config != null) {
                    // read config.error
                    configErrorData = config.getErrorMessage();
                }
                updateLiveDataRegistration(5, configErrorData);


                if (configErrorData != null) {
                    // read config.error.getValue()
                    configErrorDataGetValue = configErrorData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // With no config or no text value, the edit text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, configDataGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewBindings.setOnEditorAction(this.inputEditText, configImeActionListener);
            ViewBindings.setOnFocusChange(this.inputEditText, configOnFocusChanged);
        }
        // The watcher is attached only on a full invalidation, never on setConfig; this works
        // because inputListener reads the current config itself.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.inputLayout.setHint(configHintGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // A null message is passed through when there is no config or no error value.
            this.inputLayout.setError(configErrorDataGetValue);
        }
        if ((dirtyFlags & 0xd1L) != 0) {

            // When there is no config, this receives false, false and 0 together with the
            // clear_email string and the click listener.
            com.cylara.commonui.components.ui.authentication.adapter.EditTextBindingAdapterKt.applyEndIconState(this.inputLayout, configOnEnabledGetValueSafeUnbox, isLoadingGetValueSafeUnbox, configEndIconRes, this.inputLayout.getResources().getString(StringResources.clear_email), clickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.container.setVisibility(isVisibleGetValueViewVISIBLEViewGONE);
        }
    }
    /**
     * Resets the config when one is set and does nothing otherwise. sourceId and view are not
     * read, so every click through clickListener behaves the same.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View view) {
        // config
        com.cylara.commonui.components.ui.authentication.inputfield.InputFieldConfig config = AuthSignUpInputFieldBindingImpl.this.config;
        // config != null
        boolean configNotNull = false;

        configNotNull = (config) != (null);
        if (configNotNull) {



            config.reset();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
