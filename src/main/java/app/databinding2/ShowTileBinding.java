/*
 * Binds a search hit to a show tile. The hit's series provides the thumbnail art, title and short
 * description, and its video's brand feeds an included brand logo binding. The card gets a tag, a
 * focus listener and a click listener. Setters mark dirty bits 0x1 for the hit, 0x2 for the label,
 * 0x4 for the focus listener and 0x8 for the click handler, and invalidateAll sets 0x10.
 * onItemClick, the callback this binding gives its ItemClickListener, reads the current handler
 * and hit at click time, so a handler change needs no view update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding5.BrandTileLogoBinding;
import app.bindings.ImageBindings;
import app.binding4.TextBindings;
import app.listeners2.ItemClickListener;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;
import com.nbcu.tve.bravotv.androidtv.R;

public class ShowTileBinding extends SearchItemBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final androidx.cardview.widget.CardView card;
    @Nullable
    private final BrandTileLogoBinding brandTileLogo;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    private long dirtyFlags = -1;


    static {
        // The layout element at slot 2 includes brand_tile_logo_view, whose binding goes into slot
        // 5. show_lockup_container is an id-only view in slot 6.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(2,
                new String[]{"brand_tile_logo_view"},
                new int[]{5},
                new int[]{R.layout.brand_tile_logo_view});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.show_lockup_container, 6);
    }

    public ShowTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        SearchClickHandler clickHandlerVar = clickHandler;
        AlgoliaHit hitVar = hit;


        // A null handler makes the click do nothing, and the hit is passed on as is, even when it
        // is null.
        boolean clickHandlerJavaLangObjectNull = (clickHandlerVar) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandlerVar.onClickShow(callbackArg_0, hitVar);


        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The hit, label and focus listener are read from the fields once per pass. The click
        // handler is not read here.
        com.cylara.logic.model.AlgoliaHit hit = this.hit;
        com.cylara.logic.model.AlgoliaSeries series = null;
        com.cylara.logic.model.AlgoliaBrand brand = null;
        String label = this.label;
        android.view.View.OnFocusChangeListener focusListener = this.focusListener;

        String hitSeriesTitle = null;
        String hitSeriesShortDescription = null;
        String brandWhiteBrandLogoPath = null;
        String seriesTitleArtPath = null;
        com.cylara.logic.model.AlgoliaVideo video = null;
        boolean brandShouldShowBrandLogo = false;
        String brandDisplayTitle = null;
        com.cylara.logic.model.AlgoliaImageObject seriesTitleArt = null;
        com.cylara.logic.model.AlgoliaImageObject brandWhiteBrandLogo = null;


        // Any step of hit to video to brand, or of hit to series to title art, may be null. A
        // missing link leaves that branch's strings null and the logo flag false. For example, a
        // hit with a series but no video still sets the titles and art but clears the brand title
        // and logo path.
        if ((dirtyFlags & 0x11L) != 0) {


            if (hit != null) {
                video = hit.getVideo();
                series = hit.getSeries();
            }


            if (video != null) {
                brand = video.getBrand();
            }


            if (series != null) {
                hitSeriesTitle = series.getTitle();
                hitSeriesShortDescription = series.getShortDescription();
                seriesTitleArt = series.getTitleArt();
            }


            if (brand != null) {
                brandDisplayTitle = brand.getDisplayTitle();
                brandShouldShowBrandLogo = brand.shouldShowBrandLogo();
                brandWhiteBrandLogo = brand.getWhiteBrandLogo();
            }


            if (seriesTitleArt != null) {
                seriesTitleArtPath = seriesTitleArt.getPath();
            }


            if (brandWhiteBrandLogo != null) {
                brandWhiteBrandLogoPath = brandWhiteBrandLogo.getPath();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.card.setOnFocusChangeListener(focusListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {


            this.card.setTag(label);
        }
        // The click listener is created once in the constructor, so it is attached only on a full
        // refresh (0x10).
        if ((dirtyFlags & 0x10L) != 0) {

            this.card.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {


            this.brandTileLogo.setBrand(brandDisplayTitle);
            this.brandTileLogo.setLogoUrl(brandWhiteBrandLogoPath);
            this.brandTileLogo.setShouldShowBrandLogo(brandShouldShowBrandLogo);
            // The 16:9 placeholder drawable is passed with every image update, including when the
            // art path is null.
            ImageBindings.bindImageUrl(
                    this.thumbnail,
                    seriesTitleArtPath
                    , androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.placeholder_image_16_9));
            // The title view shows the series short description through setFormattedHtml, while
            // the subtitle view shows the series title.
            TextBindings.setFormattedHtml(this.titleView, hitSeriesShortDescription);
            TextViewBindingAdapter.setText(this.subtitleView, hitSeriesTitle);
        }
        // This runs the included logo binding after its setters, so their changes apply in the
        // same pass.
        executeBindingsOn(brandTileLogo);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (178 == variableId) {
            setHit((AlgoliaHit) variable);
        } else if (233 == variableId) {
            setLabel((String) variable);
        } else if (101 == variableId) {
            setFocusListener((android.view.View.OnFocusChangeListener) variable);
        } else if (254 == variableId) {
            setClickHandler((SearchClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHit(@Nullable com.cylara.logic.model.AlgoliaHit Hit) {

        this.hit = Hit;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String Label) {

        this.label = Label;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    @Override
    public void setFocusListener(@Nullable android.view.View.OnFocusChangeListener FocusListener) {

        this.focusListener = FocusListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable SearchClickHandler ClickHandler) {

        this.clickHandler = ClickHandler;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included logo binding also counts, so a caller that flushes pending
        // bindings covers both.
        if (brandTileLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask that refreshes card views, so the next pass updates all of
            // them. The logo binding is invalidated separately on the next line.
            dirtyFlags = 0x10L;
        }
        brandTileLogo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // This is forwarded so the included logo binding uses the same lifecycle owner as this
        // tile.
        this.brandTileLogo.setLifecycleOwner(lifecycleOwner);
    }


    private ShowTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        this.root.setTag(null);
        this.card = (androidx.cardview.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.brandTileLogo = (BrandTileLogoBinding) bindings[5];
        // This registers the logo binding as contained in this one, which makes it the binding's
        // parent.
        setContainedBinding(this.brandTileLogo);
        this.thumbnail.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // The listener is built after the views exist and before invalidateAll, so the first pass
        // (bit 0x10) can attach it to the card. The value 1 is the source id given to the
        // listener.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

}
