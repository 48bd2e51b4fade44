/*
 * Binds a search-result tile for an upcoming event. The AlgoliaHit's brand and event fill the
 * subtitle, the footer and an included brand-logo binding, while the separately set image URL,
 * title, subtitle text and fade alpha drive their own views. Each setter stores its value, sets
 * one bit in dirtyFlags and requests a rebind. executeBindings clears the bits under the lock,
 * updates only the views whose mask overlaps them, then runs the included logo binding. Taps on
 * content reach handleClick through a ClickListener, which forwards the current hit to the
 * SearchClickHandler.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding4.ImageLoaderBindings;
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.DrawableIds;
import app.resources3.ResourceIds2;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEvent;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;

public class ViewSearchResultSleUpcomingBindingSw600dpImpl extends ViewSearchResultSleUpcomingBinding implements ClickListener.ClickHandler {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts;
   @Nullable
   private static final SparseIntArray viewsWithIds;
   @NonNull
   private final TextView subtitleLabel;
   @Nullable
   private final BrandTileLogoBinding brandTileLogo;
   @Nullable
   private final View.OnClickListener clickListener;
   /**
    * Bits are 1 click handler, 2 image, 4 hit, 8 fade alpha, 16 title, 64 subtitle and 128 full
    * rebind. invalidateAll replaces the -1 start value with 128.
    */
   private long dirtyFlags = -1L;

   static {
      includedLayouts = new ViewDataBinding.IncludedLayouts(8);
      // Slot 2, the FrameLayout, hosts the brand_tile_logo_view include, and mapBindings puts that
      // include's binding at slot 7. This gives 8 slots in total.
      includedLayouts.setIncludes(2, new String[]{"brand_tile_logo_view"}, new int[]{7}, new int[]{ResourceIds2.brand_tile_logo_view});
      viewsWithIds = null;
   }

   public ViewSearchResultSleUpcomingBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
   }

   private ViewSearchResultSleUpcomingBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount is 0 because no LiveData is observed, which is why onFieldChange returns
      // false.
      super(bindingComponent, root, 0, (FrameLayout)bindings[2], null, (ConstraintLayout)bindings[0], (TextView)bindings[6], (ImageView)bindings[1], (TextView)bindings[4], (TextView)bindings[5]);
      this.root.setTag(null);
      this.content.setTag(null);
      this.subtitle.setTag(null);
      this.image.setTag(null);
      this.brandTileLogo = (BrandTileLogoBinding)bindings[7];
      // Registering the child routes its rebind requests through this binding.
      this.setContainedBinding(this.brandTileLogo);
      this.subtitleLabel = (TextView)bindings[3];
      this.subtitleLabel.setTag(null);
      this.title.setTag(null);
      this.footer.setTag(null);
      this.setRootTag(root);
      // Source id 1 is handed back to handleClick, which does not use it.
      this.clickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void handleClick(int sourceId, View view) {
      // Handler and hit are read at click time, so bit 1 appears in no mask and a new handler
      // needs no view update. A null hit is still passed on.
      SearchClickHandler handler = this.clickHandler;
      AlgoliaHit hit = this.hit;
      boolean hasHandler = false;
      if(handler != null) {
         hasHandler = true;
      }

      if(hasHandler) {
         handler.onHitClicked(view, hit);
      }

   }

   public void setExpanded(boolean expanded) {
      this.expanded = expanded;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String imageUrl = this.imageUrl;
      AlgoliaHit hit = this.hit;
      float fadeAlpha = this.fadeAlpha;
      String titleText = this.titleText;
      String subtitleText = this.subtitleText;
      String description = null;
      String brandTitle = null;
      String logoPath = null;
      String eventTitle = null;
      boolean showBrandLogo = false;

      // Mask 132 means hit (4) or full rebind (128). For example, a hit with a brand but no event
      // takes the title, logo path and flag from the brand, while description and eventTitle stay
      // null and clear the subtitle and footer.
      if((dirtyFlags & 132L) != 0L) {
         AlgoliaBrand brand;
         AlgoliaEvent event;
         if(hit != null) {
            brand = hit.getBrand();
            event = hit.getEvent();
         } else {
            event = null;
            brand = null;
         }

         AlgoliaImageObject whiteBrandLogo;
         if(brand != null) {
            brandTitle = brand.getDisplayTitle();
            whiteBrandLogo = brand.getWhiteBrandLogo();
            showBrandLogo = brand.shouldShowBrandLogo();
         } else {
            whiteBrandLogo = null;
         }

         if(event != null) {
            description = event.getDescription();
            eventTitle = event.getTitle();
         }

         if(whiteBrandLogo != null) {
            logoPath = whiteBrandLogo.getPath();
         }
      }

      if((dirtyFlags & 128L) != 0L) {
         // Attached only on a full rebind, which in practice is once, from the constructor,
         // because the listener object never changes.
         this.content.setOnClickListener(this.clickListener);
      }

      if((dirtyFlags & 132L) != 0L) {
         TextViewBindingAdapter.setText(this.subtitle, description);
         // These values are stored in the child binding and reach its views when executeBindingsOn
         // runs at the end.
         this.brandTileLogo.setBrand(brandTitle);
         this.brandTileLogo.setLogoUrl(logoPath);
         this.brandTileLogo.setShouldShowBrandLogo(showBrandLogo);
         TextViewBindingAdapter.setText(this.footer, eventTitle);
      }

      if((dirtyFlags & 130L) != 0L) {
         ImageView image = this.image;
         // Mask 130 means image URL (2) or full rebind. The 16:9 placeholder drawable is passed to
         // bindImageUrl along with the URL.
         ImageLoaderBindings.bindImageUrl(image, imageUrl, AppCompatResources.getDrawable(image.getContext(), DrawableIds.placeholder_image_16_9));
      }

      if((dirtyFlags & 192L) != 0L) {
         TextViewBindingAdapter.setText(this.subtitleLabel, subtitleText);
      }

      if((dirtyFlags & 144L) != 0L) {
         TextViewBindingAdapter.setText(this.title, titleText);
      }

      // View.setAlpha needs API 11, hence the build check; title and footer fade together.
      if((dirtyFlags & 136L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
         this.title.setAlpha(fadeAlpha);
         this.footer.setAlpha(fadeAlpha);
      }

      // Runs the child's pending bindings on every pass, after any values set above.
      ViewDataBinding.executeBindingsOn(this.brandTileLogo);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending changes in the included logo binding also count.
      if(this.brandTileLogo.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 128L;
      }

      // Cascades so the child also rebinds fully.
      this.brandTileLogo.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
      this.clickHandler = clickHandler;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.clickHandler);
      super.requestRebind();
   }

   public void setFadeAlpha(float fadeAlpha) {
      this.fadeAlpha = fadeAlpha;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(BR.fadeAlpha);
      super.requestRebind();
   }

   public void setHit(@Nullable AlgoliaHit hit) {
      this.hit = hit;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(BR.hit);
      super.requestRebind();
   }

   public void setImage(@Nullable String imageUrl) {
      this.imageUrl = imageUrl;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(BR.image);
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Forwarded so the included binding uses the same lifecycle owner.
      this.brandTileLogo.setLifecycleOwner(owner);
   }

   public void setSubtitle(@Nullable String subtitleText) {
      this.subtitleText = subtitleText;
      synchronized(this) {
         this.dirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(BR.subtitle);
      super.requestRebind();
   }

   public void setTitle(@Nullable String titleText) {
      this.titleText = titleText;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(BR.title);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object value) {
      if(BR.clickHandler == variableId) {
         this.setClickHandler((SearchClickHandler)value);
      } else if(BR.image == variableId) {
         this.setImage((String)value);
      } else if(BR.hit == variableId) {
         this.setHit((AlgoliaHit)value);
      } else if(BR.fadeAlpha == variableId) {
         // fadeAlpha and expanded are unboxed, so their values must be non-null.
         this.setFadeAlpha(((Float)value).floatValue());
      } else if(BR.title == variableId) {
         this.setTitle((String)value);
      } else if(BR.expanded == variableId) {
         this.setExpanded(((Boolean)value).booleanValue());
      } else {
         // Unknown ids return false; every matched id returns true.
         if(BR.subtitle != variableId) {
            return false;
         }

         this.setSubtitle((String)value);
      }

      return true;
   }
}
