/*
 * Binds one ImageView from four inputs: a logo URL loaded through ImageBindingAdapters, a brand
 * name used as its content description, and two Booleans that set its visibility and its alpha
 * (1.0 or 0.7). Each setter stores its value, sets one dirty bit, notifies observers and requests
 * a rebind. executeBindings later takes and clears the bits under the lock and updates only the
 * view properties whose bits are set. The constructor calls invalidateAll, so the first pass
 * applies every property.
 */
package app.tiles;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.animation.ImageBindingAdapters;
import app.resources3.BR;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class LogoImageBinding extends LogoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
    @Override
    public boolean hasPendingBindings() {
      synchronized (this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
        return false;
    }
    @Override
    public void invalidateAll() {
      // 16 is bit 0x10, which every mask in executeBindings includes, so the next pass refreshes
      // all four properties.
      synchronized (this) {
          mDirtyFlags = 16;
      }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
        // Maps a BR id to its setter and returns false for ids this layout does not use. A value
        // of the wrong type makes the cast throw ClassCastException.
        if (BR.logoUrl == variableId) {
            setLogoUrl((String) variable);
        }
        else if (BR.whiteLogo == variableId) {
            setWhiteLogo((Boolean) variable);
        }
        else if (BR.loaded == variableId) {
            setLoaded((Boolean) variable);
        }
        else if (BR.brandName == variableId) {
            setBrandName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one synchronized block means a setter that runs during
        // this pass sets a bit that survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLogoVisibleBoolean = false;
        java.lang.Boolean isLogoVisible = mIsLogoVisible;
        boolean isWhiteLogoNotNull = false;
        boolean isWhiteLogoBoolean = false;
        float logoAlpha = 0.0f;
        java.lang.String logoUrl = mLogoUrl;
        java.lang.Boolean isWhiteLogo = mIsWhiteLogo;
        java.lang.String brandName = mBrandName;

        // Mask 0x12 is bit 0x2 (set by setWhiteLogo) or 0x10 (invalidateAll). safeUnbox turns a
        // null Boolean into false, so a null value hides the logo.
        if ((dirtyFlags & 0x12L) != 0) {

                    // read safeUnbox(isLogoVisible)
                    isLogoVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLogoVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                    // read isWhiteLogo != null
                    isWhiteLogoNotNull = isWhiteLogo != null;
            if((dirtyFlags & 0x14L) != 0) {
                if(isWhiteLogoNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // isWhiteLogoBoolean stays false unless the Boolean is non-null and true. So null gives
        // alpha 0.7, FALSE gives 0.7 and TRUE gives 1.0.
        if ((dirtyFlags & 0x14L) != 0) {

                if (isWhiteLogoNotNull) {
                    isWhiteLogoBoolean = isWhiteLogo;
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(isWhiteLogoBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read isWhiteLogo ? 1.0f : 0.7f
            logoAlpha = isWhiteLogoBoolean ? 1.0f : 0.7f;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // View.setAlpha exists from API 11, so the call is skipped on older platforms.
            if(getBuildSdkInt() >= 11) {
                this.logoView.setAlpha(logoAlpha);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.logoView.setContentDescription(brandName);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            ViewBindingAdapterKt.setVisible(this.logoView, isLogoVisibleBoolean);
        }
        // Mask 0x11 is setLogoUrl or invalidateAll. A URL change alone reloads the image without
        // touching alpha, visibility or description.
        if ((dirtyFlags & 0x11L) != 0) {

            ImageBindingAdapters.bindSmallLogoImage(this.logoView, logoUrl);
        }
    }
  private long mDirtyFlags = -1L;
  @Override
  public void setLogoUrl(@Nullable String logoUrl) {
      this.mLogoUrl = logoUrl;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.logoUrl);
      super.requestRebind();
  }
  @Override
  public void setWhiteLogo(@Nullable Boolean whiteLogo) {
      // Stores into mIsLogoVisible and sets bit 0x2, so this value controls visibility in
      // executeBindings.
      this.mIsLogoVisible = whiteLogo;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.whiteLogo);
      super.requestRebind();
  }
  public void setLoaded(@Nullable Boolean loaded) {
      // Stores into mIsWhiteLogo and sets bit 0x4, so this value controls the logo alpha in
      // executeBindings.
      this.mIsWhiteLogo = loaded;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(BR.loaded);
      super.requestRebind();
  }
  @Override
  public void setBrandName(@Nullable String brandName) {
      this.mBrandName = brandName;
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(BR.brandName);
      super.requestRebind();
  }
  public LogoImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private LogoImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.logoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
