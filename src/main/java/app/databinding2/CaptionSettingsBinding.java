/*
 * Binds a closed-caption style settings screen to a CaptionStyleViewModel. It copies the view
 * model's font, size, opacity and color choices onto radio buttons, two preview text views and two
 * color lists, and sends clicks back to view model methods. Observable changes on the view model
 * and on the two selected color objects arrive through onFieldChange, which turns each one into a
 * bit in dirtyFlags. executeBindings later snapshots and clears those bits and refreshes only the
 * views whose bits are set. Clicks go through ItemClickListener instances that carry a fixed
 * index, which onItemClick switches on.
 */
package app.databinding2;

import app.resources3.BR;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.cylara.nbctvapp.adapter.ColorsBindingAdapter;
import com.cylara.commonui.viewmodel.SettingsColorViewModel;
import com.cylara.logic.model.AuthModel;
import com.cylara.logic.model.CaptionSettings;
import com.cylara.nbctvapp.viewmodel.CaptionStyleViewModel;
import com.nbcu.tve.bravotv.androidtv.R;
import app.binding4.TextSizeBindingAdapter;
import app.listeners2.ItemClickListener;

/**
 * The container and mViewModel fields used below are inherited from ViewModelItemBinding.
 * Implementing OnItemClickCallback lets one method, onItemClick, serve every click listener this
 * binding creates.
 */
public class CaptionSettingsBinding extends ViewModelItemBinding implements ItemClickListener.OnItemClickCallback {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id. Slots 24 and 25
     * are filled this way and handed to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        idToIndex.put(R.id.textView, 24);
        idToIndex.put(R.id.imageExample, 25);
    }
    // views
    @NonNull
    private final RadioButton sansSerifButton;
    @NonNull
    private final RadioButton textOpacity50Button;
    @NonNull
    private final RadioButton textOpacity25Button;
    @NonNull
    private final RadioButton textOpacity0Button;
    @NonNull
    private final RadioButton textOpacity100Button;
    @NonNull
    private final RadioButton textOpacity75Button;
    @NonNull
    private final RadioButton backgroundOpacity50Button;
    @NonNull
    private final RadioButton backgroundOpacity25Button;
    @NonNull
    private final RadioButton backgroundOpacity0Button;
    @NonNull
    private final RecyclerView backgroundColorList;
    @NonNull
    private final AppCompatButton resetButton;
    @NonNull
    private final RadioButton serifButton;
    @NonNull
    private final AppCompatButton secondaryButton;
    @NonNull
    private final AppCompatButton primaryButton;
    @NonNull
    private final TextView backgroundPreview;
    @NonNull
    private final TextView textPreview;
    @NonNull
    private final RadioButton monospaceButton;
    @NonNull
    private final RadioButton smallSizeButton;
    @NonNull
    private final RadioButton mediumSizeButton;
    @NonNull
    private final RadioButton largeSizeButton;
    @NonNull
    private final RecyclerView textColorList;
    @NonNull
    private final RadioButton windowOpacity100Button;
    @NonNull
    private final RadioButton windowOpacity75Button;
    @Nullable
    private final View.OnClickListener backgroundOpacity0Listener;
    @Nullable
    private final View.OnClickListener smallSizeListener;
    @Nullable
    private final View.OnClickListener textOpacity100Listener;
    @Nullable
    private final View.OnClickListener windowOpacity75Listener;
    @Nullable
    private final View.OnClickListener primaryButtonListener;
    @Nullable
    private final View.OnClickListener mediumSizeListener;
    @Nullable
    private final View.OnClickListener resetListener;
    @Nullable
    private final View.OnClickListener sansSerifListener;
    @Nullable
    private final View.OnClickListener textOpacity75Listener;
    @Nullable
    private final View.OnClickListener largeSizeListener;
    @Nullable
    private final View.OnClickListener backgroundOpacity50Listener;
    @Nullable
    private final View.OnClickListener serifListener;
    @Nullable
    private final View.OnClickListener textOpacity25Listener;
    @Nullable
    private final View.OnClickListener secondaryButtonListener;
    @Nullable
    private final View.OnClickListener textOpacity50Listener;
    @Nullable
    private final View.OnClickListener monospaceListener;
    @Nullable
    private final View.OnClickListener backgroundOpacity25Listener;
    @Nullable
    private final View.OnClickListener textOpacity0Listener;
    @Nullable
    private final View.OnClickListener windowOpacity100Listener;

    // dirty flag
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the root and fills a 26-slot array. Indices 0 to 23 are filled from the
     * layout and 24 to 25 through idToIndex; the private constructor then casts each slot.
     */
    public CaptionSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, idToIndex));
    }

    private CaptionSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields. It matches slots 0 (selected text color),
        // 1 (selected background color) and 2 (view model), which updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 3
            , (BrowseFrameLayout) bindings[0]
            , (ImageView) bindings[25]
            , (TextView) bindings[24]
        );
        // Each setTag(null) clears the tag left on a view once it has been located. Each cast must
        // match the view type in the layout, or construction throws ClassCastException.
        this.container.setTag(null);
        this.sansSerifButton = (RadioButton) bindings[1];
        this.sansSerifButton.setTag(null);
        this.textOpacity50Button = (RadioButton) bindings[10];
        this.textOpacity50Button.setTag(null);
        this.textOpacity25Button = (RadioButton) bindings[11];
        this.textOpacity25Button.setTag(null);
        this.textOpacity0Button = (RadioButton) bindings[12];
        this.textOpacity0Button.setTag(null);
        this.textOpacity100Button = (RadioButton) bindings[13];
        this.textOpacity100Button.setTag(null);
        this.textOpacity75Button = (RadioButton) bindings[14];
        this.textOpacity75Button.setTag(null);
        this.backgroundOpacity50Button = (RadioButton) bindings[15];
        this.backgroundOpacity50Button.setTag(null);
        this.backgroundOpacity25Button = (RadioButton) bindings[16];
        this.backgroundOpacity25Button.setTag(null);
        this.backgroundOpacity0Button = (RadioButton) bindings[17];
        this.backgroundOpacity0Button.setTag(null);
        // Slots 18 and 7 are the two RecyclerViews that ColorsBindingAdapter.bindColors fills
        // later.
        this.backgroundColorList = (RecyclerView) bindings[18];
        this.backgroundColorList.setTag(null);
        this.resetButton = (AppCompatButton) bindings[19];
        this.resetButton.setTag(null);
        this.serifButton = (RadioButton) bindings[2];
        this.serifButton.setTag(null);
        this.secondaryButton = (AppCompatButton) bindings[20];
        this.secondaryButton.setTag(null);
        this.primaryButton = (AppCompatButton) bindings[21];
        this.primaryButton.setTag(null);
        this.backgroundPreview = (TextView) bindings[22];
        this.backgroundPreview.setTag(null);
        this.textPreview = (TextView) bindings[23];
        this.textPreview.setTag(null);
        this.monospaceButton = (RadioButton) bindings[3];
        this.monospaceButton.setTag(null);
        this.smallSizeButton = (RadioButton) bindings[4];
        this.smallSizeButton.setTag(null);
        this.mediumSizeButton = (RadioButton) bindings[5];
        this.mediumSizeButton.setTag(null);
        this.largeSizeButton = (RadioButton) bindings[6];
        this.largeSizeButton.setTag(null);
        this.textColorList = (RecyclerView) bindings[7];
        this.textColorList.setTag(null);
        this.windowOpacity100Button = (RadioButton) bindings[8];
        this.windowOpacity100Button.setTag(null);
        this.windowOpacity75Button = (RadioButton) bindings[9];
        this.windowOpacity75Button.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view afterwards.
        setRootTag(root);
        // listeners
        backgroundOpacity0Listener = new ItemClickListener(this, 16);
        // Each listener below carries the index that onItemClick switches on, and these numbers
        // must stay in step with its case labels. For example, resetListener is built with 17, and
        // case 17 calls resetToDefaults.
        smallSizeListener = new ItemClickListener(this, 4);
        textOpacity100Listener = new ItemClickListener(this, 12);
        windowOpacity75Listener = new ItemClickListener(this, 8);
        primaryButtonListener = new ItemClickListener(this, 19);
        mediumSizeListener = new ItemClickListener(this, 5);
        resetListener = new ItemClickListener(this, 17);
        sansSerifListener = new ItemClickListener(this, 1);
        textOpacity75Listener = new ItemClickListener(this, 13);
        largeSizeListener = new ItemClickListener(this, 6);
        backgroundOpacity50Listener = new ItemClickListener(this, 14);
        serifListener = new ItemClickListener(this, 2);
        textOpacity25Listener = new ItemClickListener(this, 10);
        secondaryButtonListener = new ItemClickListener(this, 18);
        textOpacity50Listener = new ItemClickListener(this, 9);
        monospaceListener = new ItemClickListener(this, 3);
        backgroundOpacity25Listener = new ItemClickListener(this, 15);
        textOpacity0Listener = new ItemClickListener(this, 11);
        windowOpacity100Listener = new ItemClickListener(this, 7);
        // Replaces the initial -1 with the full-rebind bit 0x200 alone and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    /**
     * dirtyFlags starts at -1, so a new binding counts as pending until its first executeBindings
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same monitor that every writer of dirtyFlags uses. Without it a 64-bit
        // long could be seen half written.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x200 alone is enough because every mask tested in
            // executeBindings includes 0x200, so one pass refreshes every view.
            dirtyFlags = 0x200;
        }
        // Schedules a rebind instead of binding immediately.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the selected text color, 1
        // for the selected background color, 2 for the view model. Returning true tells the
        // framework a rebind is needed; any other slot returns false.
        switch (localFieldId) {
        case 0 :
            return onTextColorChanged((AuthModel) object, fieldId);
        case 1 :
            return onBackgroundColorChanged((AuthModel) object, fieldId);
        case 2 :
            return onViewModelChanged((CaptionStyleViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each observed view model property id to one dirty bit. fieldId 0 (a whole-object
     * change) sets 0x4, the same bit setViewModel sets, and that refreshes every view
     * model-derived view. The other ids each feed one group: 325 gives 0x20 (text color list), 17
     * gives 0x40 (background color list), 268 gives 0x2 (selected background color), 20 gives 0x80
     * (background opacity), 269 gives 0x1 (selected text color) and 326 gives 0x100 (text
     * opacity). Any other id returns false and requests no rebind.
     */
    private boolean onViewModelChanged(CaptionStyleViewModel _viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 325) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 268) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 269) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 326) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Watches the currently selected background color object. fieldId 0 sets 0x2 and fieldId 51
     * sets 0x10, and both bits are in mask 0x216. Either change therefore re-reads the selected
     * background color and repaints backgroundPreview.
     */
    private boolean onBackgroundColorChanged(AuthModel _backgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the selected text color: fieldId 0 sets 0x1 and 51 sets 0x8. Both bits are
     * in mask 0x20d, which re-reads the color and reapplies it to textPreview.
     */
    private boolean onTextColorChanged(AuthModel _textColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false without storing anything, and
        // a variable of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CaptionStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CaptionStyleViewModel ViewModel) {
        // Moves observation slot 2 to the new view model so its property changes reach
        // onViewModelChanged, then stores it and marks bit 0x4 dirty.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies this binding's own observers of property id 357 before scheduling the rebind.
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots dirtyFlags under the lock and clears them, so changes that arrive during this
        // pass set fresh bits for the next one. Values are computed only for groups whose mask
        // overlaps the snapshot, then applied to views in a second phase under the same masks. A
        // value left unread keeps its 0, false or null default.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mViewModel is read once, so every step of this pass uses the same view model even if
        // setViewModel runs meanwhile.
        CaptionStyleViewModel viewModel = this.mViewModel;
        // set when the view model itself changed or everything is rebound
        long viewModelFlags = dirtyFlags & 0x204L;
        // The CaptionSettings constants are read only when the checked states will be recomputed,
        // that is when bit 0x4 or 0x200 is set.
        int fontSizeMedium = 0;
        int opacity0 = 0;
        int fontSizeLarge = 0;
        int opacity50 = 0;
        int opacity75 = 0;
        int opacity25 = 0;
        int fontSizeSmall = 0;
        int opacity100 = 0;
        if (viewModelFlags != 0) {
            fontSizeMedium = CaptionSettings.FONT_SIZE_MEDIUM;
            opacity0 = CaptionSettings.OPACITY_0;
            fontSizeLarge = CaptionSettings.FONT_SIZE_LARGE;
            opacity50 = CaptionSettings.OPACITY_50;
            opacity75 = CaptionSettings.OPACITY_75;
            opacity25 = CaptionSettings.OPACITY_25;
            fontSizeSmall = CaptionSettings.FONT_SIZE_SMALL;
            opacity100 = CaptionSettings.OPACITY_100;
        }
        // These defaults apply when the view model or a selected color is null. A color value of 0
        // is fully transparent, and an alpha of 0 makes a preview invisible.
        AuthModel textColor = null;
        AuthModel backgroundColor = null;
        int textColorValue = 0;
        int backgroundColorValue = 0;
        List<AuthModel> textColors = null;
        List<AuthModel> backgroundColors = null;
        float textAlpha = 0.0f;
        float backgroundAlpha = 0.0f;
        Typeface fontStyle = null;
        int fontSize = 0;
        boolean mediumSizeChecked = false;
        boolean textOpacity25Checked = false;
        boolean textOpacity0Checked = false;
        boolean textOpacity50Checked = false;
        boolean largeSizeChecked = false;
        boolean sansSerifChecked = false;
        boolean textOpacity100Checked = false;
        boolean backgroundOpacity75Checked = false;
        boolean backgroundOpacity50Checked = false;
        boolean textOpacity75Checked = false;
        boolean monospaceChecked = false;
        boolean smallSizeChecked = false;
        boolean serifChecked = false;
        boolean backgroundOpacity0Checked = false;
        boolean backgroundOpacity25Checked = false;
        boolean backgroundOpacity100Checked = false;

        // 0x3ff covers all ten dirty bits, so this block runs after any change.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Mask 0x20d is 0x200|0x8|0x4|0x1: a full rebind, a new view model, field 51 or a
            // whole-object change on the text color object, or view model field 269.
            if ((dirtyFlags & 0x20dL) != 0) {
                if (viewModel != null) {
                    textColor = viewModel.getSelectedTextColor();
                }
                // Re-registers slot 0 on whichever text color object is selected now, so
                // observation follows the current selection.
                updateRegistration(0, textColor);
                if (textColor != null) {
                    textColorValue = textColor.getColorValue();
                }
            }
            // Checked states come from the view model's is...Selected queries with CaptionSettings
            // constants and Typeface constants. With a null view model every flag stays false, so
            // all these buttons are unchecked.
            if (viewModelFlags != 0 && viewModel != null) {
                mediumSizeChecked = viewModel.isFontSizeSelected(fontSizeMedium);
                textOpacity25Checked = viewModel.isTextOpacitySelected(opacity25);
                textOpacity0Checked = viewModel.isTextOpacitySelected(opacity0);
                textOpacity50Checked = viewModel.isTextOpacitySelected(opacity50);
                largeSizeChecked = viewModel.isFontSizeSelected(fontSizeLarge);
                sansSerifChecked = viewModel.isFontStyleSelected(Typeface.SANS_SERIF);
                textOpacity100Checked = viewModel.isTextOpacitySelected(opacity100);
                backgroundOpacity75Checked = viewModel.isBackgroundOpacitySelected(opacity75);
                backgroundOpacity50Checked = viewModel.isBackgroundOpacitySelected(opacity50);
                fontStyle = viewModel.getFontStyle();
                textOpacity75Checked = viewModel.isTextOpacitySelected(opacity75);
                monospaceChecked = viewModel.isFontStyleSelected(Typeface.MONOSPACE);
                smallSizeChecked = viewModel.isFontSizeSelected(fontSizeSmall);
                serifChecked = viewModel.isFontStyleSelected(Typeface.SERIF);
                backgroundOpacity0Checked = viewModel.isBackgroundOpacitySelected(opacity0);
                backgroundOpacity25Checked = viewModel.isBackgroundOpacitySelected(opacity25);
                fontSize = viewModel.getFontSize();
                backgroundOpacity100Checked = viewModel.isBackgroundOpacitySelected(opacity100);
            }
            // Mask 0x304 covers a full rebind, a new view model, or view model field 326. The
            // opacity is scaled by 0.01 into a view alpha: 75 gives 0.75, and a null view model
            // gives 0.
            if ((dirtyFlags & 0x304L) != 0) {
                int textOpacity = 0;
                if (viewModel != null) {
                    textOpacity = viewModel.getTextOpacity();
                }
                textAlpha = textOpacity * 0.01F;
            }
            // Mask 0x224 (view model field 325) drives the text color list. A null view model
            // leaves textColors null, and that null is still passed to bindColors.
            if ((dirtyFlags & 0x224L) != 0 && viewModel != null) {
                textColors = viewModel.getTextColors();
            }
            // Mask 0x284 (view model field 20) uses the same 0.01 scaling for the background: 50
            // gives 0.5.
            if ((dirtyFlags & 0x284L) != 0) {
                int backgroundOpacity = 0;
                if (viewModel != null) {
                    backgroundOpacity = viewModel.getBackgroundOpacity();
                }
                backgroundAlpha = backgroundOpacity * 0.01F;
            }
            // Mask 0x244 (view model field 17) drives the background color list.
            if ((dirtyFlags & 0x244L) != 0 && viewModel != null) {
                backgroundColors = viewModel.getBackgroundColors();
            }
            // Mask 0x216 is 0x200|0x10|0x4|0x2. Re-registering slot 1 here makes observation
            // follow the currently selected background color object.
            if ((dirtyFlags & 0x216L) != 0) {
                if (viewModel != null) {
                    backgroundColor = viewModel.getSelectedBackgroundColor();
                }
                updateRegistration(1, backgroundColor);
                if (backgroundColor != null) {
                    backgroundColorValue = backgroundColor.getColorValue();
                }
            }
        }
        // Applied only on a full rebind or a new view model, the same mask under which the checked
        // states, font size and typeface were computed. Both previews get the same size and
        // typeface.
        if (viewModelFlags != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sansSerifButton, sansSerifChecked);
            CompoundButtonBindingAdapter.setChecked(this.textOpacity50Button, textOpacity50Checked);
            CompoundButtonBindingAdapter.setChecked(this.textOpacity25Button, textOpacity25Checked);
            CompoundButtonBindingAdapter.setChecked(this.textOpacity0Button, textOpacity0Checked);
            CompoundButtonBindingAdapter.setChecked(this.textOpacity100Button, backgroundOpacity100Checked);
            CompoundButtonBindingAdapter.setChecked(this.textOpacity75Button, backgroundOpacity75Checked);
            CompoundButtonBindingAdapter.setChecked(this.backgroundOpacity50Button, backgroundOpacity50Checked);
            CompoundButtonBindingAdapter.setChecked(this.backgroundOpacity25Button, backgroundOpacity25Checked);
            CompoundButtonBindingAdapter.setChecked(this.backgroundOpacity0Button, backgroundOpacity0Checked);
            CompoundButtonBindingAdapter.setChecked(this.serifButton, serifChecked);
            // TextSizeBindingAdapter receives the raw getFontSize value, or 0 when the view model
            // is null.
            TextSizeBindingAdapter.setTextSize(this.backgroundPreview, fontSize);
            this.backgroundPreview.setTypeface(fontStyle);
            TextSizeBindingAdapter.setTextSize(this.textPreview, fontSize);
            this.textPreview.setTypeface(fontStyle);
            CompoundButtonBindingAdapter.setChecked(this.monospaceButton, monospaceChecked);
            CompoundButtonBindingAdapter.setChecked(this.smallSizeButton, smallSizeChecked);
            CompoundButtonBindingAdapter.setChecked(this.mediumSizeButton, mediumSizeChecked);
            CompoundButtonBindingAdapter.setChecked(this.largeSizeButton, largeSizeChecked);
            CompoundButtonBindingAdapter.setChecked(this.windowOpacity100Button, textOpacity100Checked);
            CompoundButtonBindingAdapter.setChecked(this.windowOpacity75Button, textOpacity75Checked);
        }
        // Labels come from fixed string resources and the listeners are final fields, so none of
        // them depend on the view model. They are set only on the full rebind that invalidateAll
        // requests.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setText(this.sansSerifButton,
                    this.sansSerifButton.getResources().getString(R.string.settings_cc_font_sans_serif));
            this.sansSerifButton.setOnClickListener(this.sansSerifListener);
            TextViewBindingAdapter.setText(this.textOpacity50Button,
                    this.textOpacity50Button.getResources().getString(R.string.settings_cc_opacity_50));
            this.textOpacity50Button.setOnClickListener(this.textOpacity50Listener);
            TextViewBindingAdapter.setText(this.textOpacity25Button,
                    this.textOpacity25Button.getResources().getString(R.string.settings_cc_opacity_25));
            this.textOpacity25Button.setOnClickListener(this.textOpacity25Listener);
            TextViewBindingAdapter.setText(this.textOpacity0Button,
                    this.textOpacity0Button.getResources().getString(R.string.settings_cc_opacity_0));
            this.textOpacity0Button.setOnClickListener(this.textOpacity0Listener);
            TextViewBindingAdapter.setText(this.textOpacity100Button,
                    this.textOpacity100Button.getResources().getString(R.string.settings_cc_opacity_100));
            this.textOpacity100Button.setOnClickListener(this.textOpacity100Listener);
            TextViewBindingAdapter.setText(this.textOpacity75Button,
                    this.textOpacity75Button.getResources().getString(R.string.settings_cc_opacity_75));
            this.textOpacity75Button.setOnClickListener(this.textOpacity75Listener);
            TextViewBindingAdapter.setText(this.backgroundOpacity50Button,
                    this.backgroundOpacity50Button.getResources().getString(R.string.settings_cc_opacity_50));
            this.backgroundOpacity50Button.setOnClickListener(this.backgroundOpacity50Listener);
            TextViewBindingAdapter.setText(this.backgroundOpacity25Button,
                    this.backgroundOpacity25Button.getResources().getString(R.string.settings_cc_opacity_25));
            this.backgroundOpacity25Button.setOnClickListener(this.backgroundOpacity25Listener);
            TextViewBindingAdapter.setText(this.backgroundOpacity0Button,
                    this.backgroundOpacity0Button.getResources().getString(R.string.settings_cc_opacity_0));
            this.backgroundOpacity0Button.setOnClickListener(this.backgroundOpacity0Listener);
            this.resetButton.setOnClickListener(this.resetListener);
            TextViewBindingAdapter.setText(this.serifButton,
                    this.serifButton.getResources().getString(R.string.settings_cc_font_serif));
            this.serifButton.setOnClickListener(this.serifListener);
            this.secondaryButton.setOnClickListener(this.secondaryButtonListener);
            this.primaryButton.setOnClickListener(this.primaryButtonListener);
            TextViewBindingAdapter.setText(this.monospaceButton,
                    this.monospaceButton.getResources().getString(R.string.settings_cc_font_monospace));
            this.monospaceButton.setOnClickListener(this.monospaceListener);
            TextViewBindingAdapter.setText(this.smallSizeButton,
                    this.smallSizeButton.getResources().getString(R.string.settings_cc_font_size_small));
            this.smallSizeButton.setOnClickListener(this.smallSizeListener);
            TextViewBindingAdapter.setText(this.mediumSizeButton,
                    this.mediumSizeButton.getResources().getString(R.string.settings_cc_font_size_medium));
            this.mediumSizeButton.setOnClickListener(this.mediumSizeListener);
            TextViewBindingAdapter.setText(this.largeSizeButton,
                    this.largeSizeButton.getResources().getString(R.string.settings_cc_font_size_large));
            this.largeSizeButton.setOnClickListener(this.largeSizeListener);
            TextViewBindingAdapter.setText(this.windowOpacity100Button,
                    this.windowOpacity100Button.getResources().getString(R.string.settings_cc_opacity_100));
            this.windowOpacity100Button.setOnClickListener(this.windowOpacity100Listener);
            TextViewBindingAdapter.setText(this.windowOpacity75Button,
                    this.windowOpacity75Button.getResources().getString(R.string.settings_cc_opacity_75));
            this.windowOpacity75Button.setOnClickListener(this.windowOpacity75Listener);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            // The final argument is false here and true for the text color list below. It is
            // passed straight through to ColorsBindingAdapter (isForText).
            ColorsBindingAdapter.bindColors(this.backgroundColorList, backgroundColors, false);
        }
        // A color value of 0, as when no background color is selected, yields a transparent
        // ColorDrawable.
        if ((dirtyFlags & 0x216L) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundPreview, Converters.convertColorToDrawable(backgroundColorValue));
        }
        // View.setAlpha exists only from API 11, hence the SDK check. Alpha uses its own mask, so
        // an opacity change does not re-read the selected background color.
        if ((dirtyFlags & 0x284L) != 0 && getBuildSdkInt() >= 11) {
            this.backgroundPreview.setAlpha(backgroundAlpha);
        }
        // textPreview's color and alpha come from separate masks, so a text opacity change alone
        // leaves the text color untouched.
        if ((dirtyFlags & 0x20dL) != 0) {
            this.textPreview.setTextColor(textColorValue);
        }
        if ((dirtyFlags & 0x304L) != 0 && getBuildSdkInt() >= 11) {
            this.textPreview.setAlpha(textAlpha);
        }
        // Runs only under mask 0x224, so the list is rebound only when the text color list
        // property, the view model, or everything has changed.
        if ((dirtyFlags & 0x224L) != 0) {
            ColorsBindingAdapter.bindColors(this.textColorList, textColors, true);
        }
    }
    // Listener Stub Implementations
    @SuppressWarnings("unchecked")
    @Override
    public final void onItemClick(int index, View view) {
    // localize variables for thread safety
        switch(index) {
                // Each case copies mViewModel into a local once and does nothing when it is null.
                // onItemClick never touches dirtyFlags, so a change made here reaches the views
                // only through the view model's own property notifications and onViewModelChanged.
                case 16: {
                CaptionStyleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.applyBackgroundOpacity(CaptionSettings.OPACITY_0);
                }
                    break;
                }
                // Index 4 comes from smallSizeListener. The CaptionSettings constant passed here
                // is the same one executeBindings uses to decide whether smallSizeButton is
                // checked.
                case 4: {
                SettingsColorViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.setFontSize(CaptionSettings.FONT_SIZE_SMALL);
                }
                    break;
                }
                case 12: {
                CaptionStyleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.applyBackgroundOpacity(CaptionSettings.OPACITY_100);
                }
                    break;
                }
                case 8: {
                CaptionStyleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.applyTextOpacity(CaptionSettings.OPACITY_75);
                }
                    break;
                }
                // Index 19 comes from primaryButtonListener and calls saveSettings on the view
                // model.
                case 19: {
                CaptionStyleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.saveSettings();
                }
                    break;
                }
                case 5: {
                SettingsColorViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.setFontSize(CaptionSettings.FONT_SIZE_MEDIUM);
                }
                    break;
                }
                // Index 17 comes from resetListener and calls resetToDefaults on the view model.
                case 17: {
                CaptionStyleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.resetToDefaults();
                }
                    break;
                }
                // Indices 1 to 3 come from sansSerifListener, serifListener and monospaceListener.
                // They pass the same platform Typeface constants that isFontStyleSelected is
                // queried with during binding.
                case 1: {
                SettingsColorViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.applyFont(Typeface.SANS_SERIF);
                }
                    break;
                }
                case 13: {
                CaptionStyleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.applyBackgroundOpacity(CaptionSettings.OPACITY_75);
                }
                    break;
                }
                case 6: {
                SettingsColorViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.setFontSize(CaptionSettings.FONT_SIZE_LARGE);
                }
                    break;
                }
                case 14: {
                CaptionStyleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.applyBackgroundOpacity(CaptionSettings.OPACITY_50);
                }
                    break;
                }
                case 2: {
                SettingsColorViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.applyFont(Typeface.SERIF);
                }
                    break;
                }
                case 10: {
                CaptionStyleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.applyTextOpacity(CaptionSettings.OPACITY_25);
                }
                    break;
                }
                case 9: {
                CaptionStyleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.applyTextOpacity(CaptionSettings.OPACITY_50);
                }
                    break;
                }
                case 3: {
                SettingsColorViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.applyFont(Typeface.MONOSPACE);
                }
                    break;
                }
                case 15: {
                CaptionStyleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.applyBackgroundOpacity(CaptionSettings.OPACITY_25);
                }
                    break;
                }
                case 11: {
                CaptionStyleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.applyTextOpacity(CaptionSettings.OPACITY_0);
                }
                    break;
                }
                case 7: {
                CaptionStyleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.applyTextOpacity(CaptionSettings.OPACITY_100);
                }
                    break;
                }
                // Index 18 comes from secondaryButtonListener and calls close on the view model.
                case 18: {
                CaptionStyleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                      viewModel.close();
                }
                    break;
                }
                // Any index not listed above is ignored.
                default:
                    break;
        }
    }
}
