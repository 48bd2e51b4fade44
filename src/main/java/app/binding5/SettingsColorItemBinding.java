/*
 * Binds one color choice in a settings list. It shows a swatch filled with the model's color value
 * and a name label, plus a border and text color that follow whether the model is selected. The
 * model and view model are registered as observed local fields 0 and 1, so their property changes
 * come back through onFieldChange as bits in dirtyFlags. executeBindings takes those bits and
 * updates only the views they cover. A tap on the root layout asks the view model to select this
 * model.
 */
package app.binding5;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.DrawableIds;
import com.cylara.commonui.viewmodel.SettingsColorViewModel;
import com.cylara.logic.model.AuthModel;

public class SettingsColorItemBinding extends ViewModelBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout backgroundLayout;
    @NonNull
    private final View colorSwatch;
    @NonNull
    private final TextView nameText;
    @Nullable
    private final View.OnClickListener clickListener;
    // Pending changes: 1 model, 2 view model, 4 color value, 8 color name, 16 full rebind
    private long dirtyFlags;

    public SettingsColorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root layout, 1 the background layout, 2 the swatch and 3
        // the name label, cast in that order by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    /**
     * A whole-object change sets bit 1, which refreshes everything derived from the model.
     * colorValue and colorName changes set bits 4 and 8, which refresh only the swatch or only the
     * label. Other ids return false.
     */
    private boolean onChangeModel(AuthModel authModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == BR.colorValue) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == BR.colorName) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(SettingsColorViewModel settingsColorViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // The model may be null and is still passed to selectColor; only a missing view model
        // skips the call.
        SettingsColorViewModel settingsColorViewModel = this.mViewModel;
        AuthModel authModel = this.mModel;
        boolean bl = settingsColorViewModel != null;
        if (bl) {
            settingsColorViewModel.selectColor(authModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AuthModel authModel = this.mModel;
        int textColor = 0;
        String colorName;
        Drawable background;
        int colorValue;
        // Mask 0x1D is bits 1, 4, 8 and 16, every bit that touches the model. Bit 2 from the view
        // model is left out because no bound view depends on the view model.
        if ((0x1DL & dirtyFlags) != 0L) {
            // Mask 0x11 is the model bit plus the full-rebind bit. Selection is re-read only then,
            // since no single-field bit covers isSelected.
            long selectionFlags = dirtyFlags & 0x11L;
            if (selectionFlags != 0L) {
                boolean selected;
                if (authModel != null) {
                    selected = authModel.isSelected();
                } else {
                    selected = false;
                }
                if (selectionFlags != 0L) {
                    long extraFlags;
                    // Bits 32 to 256 are local markers of which branch was taken and go only into
                    // the local copy.
                    if (selected) {
                        dirtyFlags |= 64L;
                        extraFlags = 256L;
                    } else {
                        dirtyFlags |= 32L;
                        extraFlags = 128L;
                    }
                    dirtyFlags |= extraFlags;
                }
                // Selected gives colorSelected text and the rectangle_border_selected background;
                // otherwise the text is settingsBodyColor and the background rectangle_border. A
                // null model counts as not selected.
                textColor = ViewDataBinding.getColorFromResource(this.nameText, selected ? ColorIds.colorSelected : ColorIds.settingsBodyColor);
                Context context = this.backgroundLayout.getContext();
                background = AppCompatResources.getDrawable(context, selected ? DrawableIds.rectangle_border_selected : DrawableIds.rectangle_border);
            } else {
                background = null;
                textColor = 0;
            }
            // For example, a colorName change alone yields flags 8: 0x19 matches, so the name is
            // read, while 0x15 and 0x11 do not. Only the label text is set below, and the swatch,
            // border and text color keep their values.
            if ((dirtyFlags & 0x19L) != 0L && authModel != null) {
                colorName = authModel.getColorName();
            } else {
                colorName = null;
            }
            if ((dirtyFlags & 0x15L) != 0L && authModel != null) {
                colorValue = authModel.getColorValue();
            } else {
                colorValue = 0;
            }
        } else {
            colorName = null;
            colorValue = 0;
            background = null;
        }
        // The click listener is fixed, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            ViewBindingAdapter.setBackground(this.backgroundLayout, background);
            this.nameText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            // The int color is wrapped in a drawable before it becomes the swatch background.
            ViewBindingAdapter.setBackground(this.colorSwatch, Converters.convertColorToDrawable(colorValue));
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, colorName);
        }
    }

    public void setModel(@Nullable AuthModel authModel) {
        // updateRegistration moves the observation from any previous model to this one before the
        // field is stored. Later property changes of the new model then arrive as local field 0.
        this.updateRegistration(0, authModel);
        this.mModel = authModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SettingsColorViewModel settingsColorViewModel) {
        // Registered as local field 1; its whole-object changes only set bit 2, which
        // executeBindings does not read.
        this.updateRegistration(1, settingsColorViewModel);
        this.mViewModel = settingsColorViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return this.onChangeViewModel((SettingsColorViewModel)object, fieldId);
        }
        return this.onChangeModel((AuthModel)object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.model == variableId) {
            this.setModel((AuthModel)variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            this.setViewModel((SettingsColorViewModel)variable);
        }
        return true;
    }

    private SettingsColorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        // The -1 is replaced with 16 by the closing invalidateAll, so the first pass reads every
        // model value and attaches the click listener.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundLayout = (RelativeLayout)bindings[1];
        this.backgroundLayout.setTag(null);
        this.colorSwatch = (View)bindings[2];
        this.colorSwatch.setTag(null);
        this.nameText = (TextView)bindings[3];
        this.nameText.setTag(null);
        this.setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }
}
