/*
 * Binds a search hit to a tile. The tile shows the hit's event title and description, passes its
 * brand name and logo path to an included brand logo binding, and loads an image URL with a
 * placeholder. It also shows a subtitle, applies two alpha values and sets a tag on the root
 * layout. Each of eight setters sets one bit in mDirtyFlags (0x1 through 0x80), and 0x100 marks a
 * full rebind. executeBindings tests masks that pair a variable's bit with 0x100, so each view is
 * set on a full pass and otherwise only when its own input changed. Clicks on the root layout
 * reach onItemClick, which hands the hit to the click handler.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import app.binding5.BrandTileLogoBinding;
import app.bindings.ImageBindings;
import app.listeners2.ItemClickListener;

import com.nbcu.tve.bravotv.androidtv.R;

public class SearchTileBinding extends ViewSearchResultSleUpcomingBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots are mapped; slot 2, the container frame, includes the brand_tile_logo_view
        // layout, whose binding is placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"brand_tile_logo_view"},
            new int[] {7},
            new int[] {R.layout.brand_tile_logo_view});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final BrandTileLogoBinding includedLayout7;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public SearchTileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping for the base views: 2 is the container, 6 the title, 1 the image, 0 the
        // root layout, 4 the subtitle view and 5 the caption; slot 3 is kept here as mboundView4.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.includedLayout7 = (BrandTileLogoBinding) bindings[7];
        // Registers the included binding as contained by this one, so its pending work is run from
        // this binding's passes.
        setContainedBinding(this.includedLayout7);
        this.mboundView4 = (android.widget.TextView) bindings[3];
        this.mboundView4.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated too, so a full pass also redraws the logo.
        includedLayout7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting only in the included binding still counts as pending here.
        if (includedLayout7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 326 and 156 go to setters taking primitives, so a null value for either throws
        // NullPointerException on unboxing.
        if (131 == variableId) {
            setImage((java.lang.String) variable);
        } else if (178 == variableId) {
            setHit((com.cylara.logic.model.AlgoliaHit) variable);
        } else if (326 == variableId) {
            setItemAlpha((java.lang.Float) variable);
        } else if (156 == variableId) {
            setDimmed((java.lang.Boolean) variable);
        } else if (233 == variableId) {
            setContentTag((java.lang.String) variable);
        } else if (254 == variableId) {
            setClickHandler((com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler) variable);
        } else if (331 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (187 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner so any observations it makes follow
        // this tile's lifecycle.
        includedLayout7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setImage(@Nullable java.lang.String Image) {
        this.mImage = Image;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    public void setHit(@Nullable com.cylara.logic.model.AlgoliaHit Hit) {
        this.mHit = Hit;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    public void setItemAlpha(float ItemAlpha) {
        this.mItemAlpha = ItemAlpha;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(326);
        super.requestRebind();
    }
    public void setDimmed(boolean Dimmed) {
        this.mDimmed = Dimmed;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    public void setContentTag(@Nullable java.lang.String ContentTag) {
        this.mContentTag = ContentTag;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x20 is set, but no mask in executeBindings tests it; the handler is read when a
            // click happens.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(331);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets setters called during the pass set
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImage;
        com.cylara.logic.model.AlgoliaHit hit = mHit;
        float itemAlpha = mItemAlpha;
        boolean dimmed = mDimmed;
        java.lang.String contentTag = mContentTag;
        java.lang.String Title = mTitle;
        java.lang.String Subtitle = mSubtitle;
        com.cylara.logic.model.AlgoliaBrand hitBrand = null;
        java.lang.String hitEventDescription = null;
        com.cylara.logic.model.AlgoliaImageObject brandWhiteBrandLogo = null;
        java.lang.String brandDisplayTitle = null;
        java.lang.String hitEventTitle = null;
        java.lang.String brandWhiteBrandLogoPath = null;
        com.cylara.logic.model.AlgoliaEvent hitEvent = null;
        float alphaFromDimmed = 0f;

        // 0x102 is the hit bit or a full rebind. A null hit leaves brand and event null, so the
        // title, caption, brand name and logo path are all set to null.
        if ((dirtyFlags & 0x102L) != 0) {
            if (hit != null) {
                // read hit.brand
                hitBrand = hit.getBrand();
                // read hit.event
                hitEvent = hit.getEvent();
            }


            if (hitBrand != null) {
                // read hit.brand.whiteBrandLogo
                brandWhiteBrandLogo = hitBrand.getWhiteBrandLogo();
                // read hit.brand.displayTitle
                brandDisplayTitle = hitBrand.getDisplayTitle();
            }
            if (hitEvent != null) {
                // read hit.event.description
                hitEventDescription = hitEvent.getDescription();
                // read hit.event.title
                hitEventTitle = hitEvent.getTitle();
            }


            if (brandWhiteBrandLogo != null) {
                // read hit.brand.whiteBrandLogo.path
                brandWhiteBrandLogoPath = brandWhiteBrandLogo.getPath();
            }
        }
        // 0x108 is the dimmed bit or a full rebind; the value is computed here and applied to
        // rootLayout further down. Example: dimmed false gives alpha 0.7.
        if ((dirtyFlags & 0x108L) != 0) {
            dirtyFlags |= dimmed ? 0x400L : 0x200L;
            // fully opaque when set, faded otherwise
            alphaFromDimmed = dimmed ? 1.0f : 0.7f;
        }
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, hitEventTitle);
            this.includedLayout7.setBrand(brandDisplayTitle);
            this.includedLayout7.setLogoUrl(brandWhiteBrandLogoPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, hitEventDescription);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // View.setAlpha needs API level 11, so older builds skip the per-view alpha.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.titleView.setAlpha(itemAlpha);
                this.mboundView4.setAlpha(itemAlpha);
                this.subtitleView.setAlpha(itemAlpha);
                this.captionView.setAlpha(itemAlpha);
            }
        }
        // 0x101 is the image bit or a full rebind; the placeholder drawable is looked up from the
        // image view's own context.
        if ((dirtyFlags & 0x101L) != 0) {
            android.widget.ImageView containerImageView = this.imageView;
            ImageBindings.bindImageUrl(containerImageView, imageUrl, AppCompatResources.getDrawable(containerImageView.getContext(), R.drawable.placeholder_image_16_9));
        }
        // These run only on a full pass: the logo is always marked to show, and the click listener
        // is attached once.
        if ((dirtyFlags & 0x100L) != 0) {
            this.includedLayout7.setShouldShowBrandLogo(Boolean.TRUE);
            this.rootLayout.setOnClickListener(mCallback1);
        }
        // 0x180 is the subtitle bit or a full rebind; the subtitle variable goes into mboundView4.
        if ((dirtyFlags & 0x180L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, Subtitle);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(alphaFromDimmed);
            }
        }
        // The content tag is set as the root layout's view tag, replacing the null set in the
        // constructor.
        if ((dirtyFlags & 0x110L) != 0) {
            this.rootLayout.setTag(contentTag);
        }
        // 0x140 is the title bit or a full rebind; the title variable is shown in subtitleView.
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, Title);
        }
        // Runs the included binding after its brand, logo URL and logo flag were set above, so it
        // shows them in the same pass.
        executeBindingsOn(includedLayout7);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int __pos, android.view.View view) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = mClickHandler;
        // hit
        com.cylara.logic.model.AlgoliaHit hit = mHit;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // With no handler the click is dropped; the hit is read at click time and passed on even
        // when null.
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onHitClicked(view, hit);
        }
    }
}
