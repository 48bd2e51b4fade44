/*
 * Binds one upcoming-event search result in the sw600dp landscape layout. The layout's views and
 * one included brand-logo layout are mapped, and seven bindable inputs drive them: image URL, hit,
 * alpha, click handler, title, description and a selected flag. Each setter except setSelected
 * stores its value, sets a dirty bit and requests a rebind. executeBindings reads and clears the
 * bits under the lock, writes only the views whose inputs changed, then runs the included binding.
 * A tap on the content view goes through the click listener to handleClick, which passes the
 * current hit to the click handler.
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

import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.DrawableIds;
import app.resources3.ResourceIds2;
import app.binding4.ImageLoaderBindings;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEvent;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaVideo;

public class ViewSearchResultSleUpcomingBindingSw600dpLandImpl extends ViewSearchResultSleUpcomingBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight bindings in all: the include named brand_tile_logo_view sits inside the view at
        // index 2, and its binding lands at index 7 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2
            , new String[] {"brand_tile_logo_view"}
            , new int[] {7}
            , new int[] {ResourceIds2.brand_tile_logo_view});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final BrandTileLogoBinding mboundView21;
    @NonNull
    private final TextView mboundView3;

    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 image, 0x2 hit, 0x4 alpha, 0x8 click handler, 0x10 title, 0x40 description, 0x80
     * full rebind; no method here sets 0x20.
     */
    private long mDirtyFlags = -1L;

    public ViewSearchResultSleUpcomingBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewSearchResultSleUpcomingBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable input is tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , null
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                );
        this.root.setTag(null);
        this.content.setTag(null);
        this.subtitle.setTag(null);
        this.image.setTag(null);
        // The include is a nested binding, so it is registered as contained. This class forwards
        // its invalidation, pending check, lifecycle owner and execution to it.
        this.mboundView21 = (BrandTileLogoBinding) bindings[7];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Also invalidates the included logo binding, so a full rebind refreshes its views too.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this row.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.image == variableId) {
            setImage((String) variable);
        }
        else if (BR.item == variableId) {
            setHit((AlgoliaHit) variable);
        }
        else if (BR.contentAlpha == variableId) {
            // contentAlpha and selected are unboxed into primitives, so a null value for either
            // throws a NullPointerException here.
            setContentAlpha((Float) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(@Nullable String Image) {
        this.primaryText = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    /**
     * Notifies BR.item rather than a hit id, because the layout variable carrying the hit is named
     * item.
     */
    public void setHit(@Nullable AlgoliaHit Hit) {
        this.hit = Hit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setContentAlpha(float ContentAlpha) {
        this.rating = ContentAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contentAlpha);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable SearchClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.tertiaryText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.selected = Selected;
    }
    public void setDescription(@Nullable String Description) {
        this.secondaryText = Description;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View v) {
        // The hit and handler are read at click time, so changing them needs no new listener. With
        // no handler the tap is ignored, and a null hit is passed on as is.
        AlgoliaHit dirtyFlags = hit;
        SearchClickHandler clickHandler = this.clickHandler;
        // is mClickHandler != null
        boolean mClickHandlerJavaLangObjectNull = false;



        mClickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (mClickHandlerJavaLangObjectNull) {




            clickHandler.onHitClicked(v, dirtyFlags);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mPrimaryText = this.primaryText;
        AlgoliaHit Hit = this.hit;
        float ContentAlpha = this.rating;
        String Title = this.tertiaryText;
        String Description = this.secondaryText;
        String HitEventDescription = null;
        String HitEventTitle = null;
        String HitVideoBrandTitle = null;
        boolean HitVideoBrandShowBrandLogo = false;
        String HitVideoBrandWhiteBrandLogoPath = null;
        AlgoliaEvent HitEvent = null;
        AlgoliaBrand HitVideoBrand = null;
        AlgoliaVideo HitVideo = null;
        AlgoliaImageObject HitVideoBrandWhiteBrandLogo = null;

        // 0x82 means the hit changed or a full rebind. Each step of the hit, video, brand and logo
        // chain is null-checked, so a missing link leaves the rest null or false. For example, a
        // hit with an event but no video sets both event texts and gives the logo binding a null
        // brand, a null path and false.
        if ((dirtyFlags & 0x82L) != 0) {


                if (Hit != null) {
                    // read Hit.video
                    HitVideo = Hit.getVideo();
                    // read Hit.event
                    HitEvent = Hit.getEvent();
                }


                if (HitVideo != null) {
                    // read Hit.video.brand
                    HitVideoBrand = HitVideo.getBrand();
                }
                if (HitEvent != null) {
                    // read Hit.event.description
                    HitEventDescription = HitEvent.getDescription();
                    // read Hit.event.title
                    HitEventTitle = HitEvent.getTitle();
                }


                if (HitVideoBrand != null) {
                    // read Hit.video.brand.displayTitle
                    HitVideoBrandTitle = HitVideoBrand.getDisplayTitle();
                    // read Hit.video.brand.shouldShowBrandLogo()
                    HitVideoBrandShowBrandLogo = HitVideoBrand.shouldShowBrandLogo();
                    // read Hit.video.brand.whiteBrandLogo
                    HitVideoBrandWhiteBrandLogo = HitVideoBrand.getWhiteBrandLogo();
                }


                if (HitVideoBrandWhiteBrandLogo != null) {
                    // read Hit.video.brand.whiteBrandLogo.path
                    HitVideoBrandWhiteBrandLogoPath = HitVideoBrandWhiteBrandLogo.getPath();
                }
        }
        // The click listener is attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.content.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, HitEventDescription);
            this.mboundView21.setBrand(HitVideoBrandTitle);
            this.mboundView21.setLogoUrl(HitVideoBrandWhiteBrandLogoPath);
            this.mboundView21.setShouldShowBrandLogo(HitVideoBrandShowBrandLogo);
            TextViewBindingAdapter.setText(this.footer, HitEventTitle);
        }
        // An image change (0x1) or a full rebind reloads the image, passing the 16:9 placeholder
        // drawable to the loader.
        if ((dirtyFlags & 0x81L) != 0) {
            ImageLoaderBindings.bindImageUrl(this.image, mPrimaryText, AppCompatResources.getDrawable(this.image.getContext(), DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The description goes to the text view at index 3, which this class holds itself
            // because the base does not.
            TextViewBindingAdapter.setText(this.mboundView3, Description);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.title, Title);
        }
        // The alpha applies to both title and footer; the SDK check skips it below level 11, where
        // View.setAlpha does not exist.
        if ((dirtyFlags & 0x84L) != 0) {
            if(getBuildSdkInt() >= 11) {
                this.title.setAlpha(ContentAlpha);
                this.footer.setAlpha(ContentAlpha);
            }
        }
        // Runs the included binding now, after its brand, logo path and flag were set above, so
        // the logo updates in the same pass.
        executeBindingsOn(mboundView21);
    }
}
