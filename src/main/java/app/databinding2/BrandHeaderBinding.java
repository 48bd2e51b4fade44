/*
 * Binds a guide stream's brand data to a header: a logo image, a title and a secondary-title text
 * view, with two Boolean inputs switching the visibility of the title and the secondary text. Each
 * setter stores its value in a field inherited from PackageItemBinding, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * lock and updates only the views whose bits are set. Bit 0x8, set by invalidateAll, makes every
 * view update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ImageBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.GuideStream;
import com.cylara.data.model.api.bff.StationChannel;
import com.nbcu.tve.bravotv.androidtv.R;

public class BrandHeaderBinding extends PackageItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Only image_container is located by id; mapBindings finds the other views through their binding
   * tags. Its index 4 matches the cast to ConstraintLayout in the private constructor.
   */
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.image_container, 4);
  }

  /**
   * Bits: 0x1 brand response, 0x2 showBrandLogo, 0x4 showSecondary, 0x8 full rebind. The
   * constructor replaces the starting value of -1 with 0x8 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public BrandHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a five-slot array, one entry per view index from 0 to 4, before the
    // private constructor casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }

  private BrandHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3], (ConstraintLayout) bindings[4], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
    // The binding tags have done their job in mapBindings and are cleared here; image_container,
    // found by id, is not in this list.
    this.title.setTag(null);
    this.logo.setTag(null);
    this.container.setTag(null);
    this.viewer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids map to setters: 178 is the brand response, 157 is showBrandLogo and 299 is
    // showSecondary. Any other id returns false, so the caller knows this binding has no such
    // variable.
    if (178 == variableId) {
      setBrandResponse((GuideStream) variable);
    }
    else if (157 == variableId) {
      setShowBrandLogo((Boolean) variable);
    }
    else if (299 == variableId) {
      setShowSecondary((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBrandResponse(@Nullable GuideStream brandResponse) {
    this.item = brandResponse;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(178);
    super.requestRebind();
  }

  public void setShowBrandLogo(@Nullable Boolean showBrandLogo) {
    // The showBrandLogo value is kept in the inherited locked field, and executeBindings uses it
    // for the title view's visibility.
    this.locked = showBrandLogo;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(157);
    super.requestRebind();
  }

  public void setShowSecondary(@Nullable Boolean showSecondary) {
    // Stored in the inherited highlighted field; executeBindings uses it for the viewer text
    // view's visibility.
    this.highlighted = showSecondary;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(299);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and zeroed under the lock. A setter that runs during the bind then
      // marks new bits for the next pass, and those bits are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GuideStream brandResponse = item;
    Boolean showBrandLogo = locked;
    Boolean showSecondary = highlighted;
    String brandDisplayTitle = null;
    String brandResponseSecondaryTitle = null;
    String whiteBrandLogoUrl = null;
    StationChannel brandResponseData = null;
    BffImage whiteBrandLogoBffImage = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowBrandLogo = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowSecondary = false;

    // Mask 0x9 is the item bit plus the full-rebind bit. Each read is null-guarded, so a null
    // response, null data or null logo leaves the matching strings null.
    if ((dirtyFlags & 0x9L) != 0) {

        if (brandResponse != null) {
          // read brandResponse.data
          brandResponseData = brandResponse.getData();
        }


        if (brandResponseData != null) {
          // read brandResponse.data.brandDisplayTitle
          brandDisplayTitle = brandResponseData.getBrandDisplayTitle();
          // read brandResponse.data.secondaryTitle
          brandResponseSecondaryTitle = brandResponseData.getSecondaryTitle();
          // read brandResponse.data.whiteBrandLogo
          whiteBrandLogoBffImage = brandResponseData.getWhiteBrandLogo();
        }


        if (whiteBrandLogoBffImage != null) {
          // read brandResponse.data.whiteBrandLogo.imageUrl
          whiteBrandLogoUrl = whiteBrandLogoBffImage.getImageUrl();
        }
    }
    // safeUnbox turns a null Boolean into false, so an unset flag passes false to setVisible.
    if ((dirtyFlags & 0xaL) != 0) {
      // read safeUnbox(showBrandLogo)
      androidxDatabindingViewDataBindingSafeUnboxShowBrandLogo = androidx.databinding.ViewDataBinding.safeUnbox(showBrandLogo);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // read safeUnbox(showSecondary)
      androidxDatabindingViewDataBindingSafeUnboxShowSecondary = androidx.databinding.ViewDataBinding.safeUnbox(showSecondary);
    }

    // Worked case: after only setShowSecondary the flags are 0x4. Both 0x4&0xa and 0x4&0x9 are 0,
    // and 0x4&0xc is 4, so only the viewer's visibility is touched.
    if ((dirtyFlags & 0xaL) != 0) {
      ViewBindingAdapterKt.setVisible(this.title, androidxDatabindingViewDataBindingSafeUnboxShowBrandLogo);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // The brand title becomes the logo's content description when the build SDK is at least 4.
      // The logo URL and the secondary title are applied without that check.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.logo.setContentDescription(brandDisplayTitle);
      }
      ImageBindingAdapter.bindSmallLogoImageUrl(this.logo, whiteBrandLogoUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewer, brandResponseSecondaryTitle);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      ViewBindingAdapterKt.setVisible(this.viewer, androidxDatabindingViewDataBindingSafeUnboxShowSecondary);
    }
  }
}
