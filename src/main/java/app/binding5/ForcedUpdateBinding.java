/*
 * Binds a ForceUpdateModel and a click listener to a dialog with an OK button and two text views.
 * Each of the model's header, description and button text replaces a string-resource default when
 * it is not null. The default description is formatted with the brand name from EnvConfig.
 * setClickListener and setModel set dirty bits and request a rebind; executeBindings clears the
 * bits and refreshes only the matching views. No object is observed, so changes inside the model
 * appear only after setModel or invalidateAll.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.config2.EnvConfig;
import app.resources3.BR;
import app.resources3.StringResources;
import com.cylara.logic.model.ForceUpdateModel;

public class ForcedUpdateBinding extends DialogForceUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    
    static {
        // No included layouts and no id-only views; the constructor casts all four views from the
        // slot array.
        sIncludes = null;

        
        sViewsWithIds = null;
    }
    
    public ForcedUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    
    private ForcedUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, and onFieldChange accordingly ignores every call.
        super(bindingComponent, root, 0
                ,		( AppCompatButton )bindings[3]
                ,		( TextView )bindings[2]
                ,		( TextView )bindings[1]
        );
        this.okButton.setTag(null);
        this.mboundView0 = ( LinearLayout )bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with the invalidate-all bit 0x8. Both the model mask
        // 0xc and the listener mask 0x9 include it, so the first pass sets all three texts and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows the variable is not part of this layout; a
        // value of the wrong type fails the cast.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.playerInfo == variableId) {
            setPlayerInfo((EnvConfig) variable);
        }
        else if (BR.model == variableId) {
            setModel((ForceUpdateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Stores the value only. It sets no dirty bit and requests no rebind, and executeBindings does
     * not read it.
     */
    public void setPlayerInfo(@Nullable EnvConfig PlayerInfo) {
        this.itemViewModel = PlayerInfo;
    }
    @Override
    public void setModel(@Nullable ForceUpdateModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x4 drives every text update in executeBindings; the click listener path does
            // not test it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. The branch bits 0x10 to 0x200 set below live only in
        // this local copy, for the current pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        ForceUpdateModel model = this.model;
        java.lang.String stringVarOkButtonText = null;
        java.lang.String labelingBrandName = null;
        boolean modelNoForceUpdateButtonText = false;
        boolean modelNoForceUpdateDescription = false;
        java.lang.String modelForceUpdateButtonText = null;
        java.lang.String modelForceUpdateDescription = null;
        boolean modelNoForceUpdateHeader = false;
        java.lang.String defaultDescription = null;
        java.lang.String modelForceUpdateHeader = null;

        // Runs on a model change or a full invalidation. A null model leaves all three strings
        // null, so every text falls back to its default.
        if ((dirtyFlags & 0xcL) != 0) {



                if (model != null) {
                    // read model.forceUpdateButtonText
                    modelForceUpdateButtonText = model.getForcedUpdateButtonText();
                    // read model.forceUpdateDescription
                    modelForceUpdateDescription = model.getForcedUpdateDescription();
                    // read model.forceUpdateHeader
                    modelForceUpdateHeader = model.getForcedUpdateHeader();
                }


                // read model.forceUpdateButtonText == null
                modelNoForceUpdateButtonText = (modelForceUpdateButtonText) == (null);
                // read model.forceUpdateDescription == null
                modelNoForceUpdateDescription = (modelForceUpdateDescription) == (null);
                // read model.forceUpdateHeader == null
                modelNoForceUpdateHeader = (modelForceUpdateHeader) == (null);
                // Records which side of each null test was taken: 0x10/0x20 for button text,
                // 0x40/0x80 for description, 0x100/0x200 for header. Example: a model with header
                // "Update" and null description and button text sets 0x10, 0x40 and 0x200.
                if((dirtyFlags & 0xcL) != 0) {
                    if(modelNoForceUpdateButtonText) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(modelNoForceUpdateDescription) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(modelNoForceUpdateHeader) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // The brand name is fetched and forced_update_description formatted with it only when the
        // description falls back to the default. When the model supplies its own text, the lookup
        // is skipped.
        if ((dirtyFlags & 0x40L) != 0) {

                labelingBrandName = EnvConfig.getInstance().getLabelingBrandName();

                // read @string/forced_update_description
                defaultDescription = titleView.getResources().getString(StringResources.forced_update_description, labelingBrandName);
        }

        // Continuing the example: the button gets the forced_update_button_title resource, the
        // description becomes the formatted default, and the header stays "Update".
        if ((dirtyFlags & 0xcL) != 0) {

                // read model.forceUpdateButtonText == null ? @string/forced_update_button_title : model.forceUpdateButtonText
                stringVarOkButtonText = modelNoForceUpdateButtonText ? okButton.getResources().getString(StringResources.forced_update_button_title) : modelForceUpdateButtonText;
                // read model.forceUpdateHeader == null ? @string/forced_update_title : model.forceUpdateHeader
                modelForceUpdateHeader = modelNoForceUpdateHeader ? messageView.getResources().getString(StringResources.forced_update_title) : modelForceUpdateHeader;
                // read model.forceUpdateDescription == null ? @string/forced_update_description : model.forceUpdateDescription
                modelForceUpdateDescription = modelNoForceUpdateDescription ? defaultDescription : modelForceUpdateDescription;
        }
        // All three texts are written together whenever the model bit or a full refresh is set,
        // even if only one string changed.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.okButton, stringVarOkButtonText);
            TextViewBindingAdapter.setText(this.titleView, modelForceUpdateDescription);
            TextViewBindingAdapter.setText(this.messageView, modelForceUpdateHeader);
        }
        // 0x9 is the listener bit or invalidate-all; passing null here removes the button's click
        // handler.
        if ((dirtyFlags & 0x9L) != 0) {
            this.okButton.setOnClickListener(clickListener);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): playerInfo
        flag 2 (0x4L): model
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): model.forceUpdateButtonText == null
        flag 5 (0x20L): model.forceUpdateButtonText != null
        flag 6 (0x40L): model.forceUpdateDescription == null
        flag 7 (0x80L): model.forceUpdateDescription != null
        flag 8 (0x100L): model.forceUpdateHeader == null
        flag 9 (0x200L): model.forceUpdateHeader != null
    flag mapping end*/
}
