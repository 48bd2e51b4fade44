/*
 * Binds one search hit to a card with an included show header and three included clip lockups.
 * setHit and setClickHandler store their values and set dirty bits. executeBindings then reads up
 * to the first three included entities of the hit. It gives entities 0, 1 and 2 to the primary,
 * secondary and tertiary views, gives the header only the hit, and passes the click handler to all
 * four. The child bindings run inside this pass, and lifecycle owner, invalidation and pending
 * checks are forwarded to them.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources3.BR;
import app.resources3.ResourceIds2;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;

import java.util.ArrayList;

public class ViewSearchResultShowLockupClipsBindingSw600dpLandImpl extends SearchHitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // Seven view slots. Slot 1 includes the show layout as binding slot 3, and slot 2 includes
        // the clip layout three times as slots 4, 5 and 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(1, new String[]{"view_search_result_show_lockup_show"}, new int[]{3}, new int[]{ResourceIds2.view_search_result_show_lockup_show});
        INCLUDES.setIncludes(2, new String[]{"view_search_result_show_lockup_clip", "view_search_result_show_lockup_clip", "view_search_result_show_lockup_clip"},
                new int[]{4, 5, 6},
                new int[]{ResourceIds2.view_search_result_show_lockup_clip, ResourceIds2.view_search_result_show_lockup_clip, ResourceIds2.view_search_result_show_lockup_clip});
    }

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Own bits: 0x1 to 0x8 record child changes, 0x10 the click handler, 0x20 the hit and 0x40 a
     * full invalidation. executeBindings adds 0x80 to 0x1000 to its local copy only.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final CardView cardView;
    @NonNull
    private final LinearLayout showLockupLayout;
    @NonNull
    private final LinearLayout clipLockupLayout;

    public ViewSearchResultShowLockupClipsBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids belong to the four child bindings counted in the constructor. Each
        // handler only records a bit.
        switch (localFieldId) {
            case 1:
                return onShowLockupChanged((BaseSearchItemBinding) object, fieldId);
            case 2:
                return onClipChanged((BaseSearchItemBinding) object, fieldId);
            case 3:
                return onClipContainerChanged((ViewSearchResultShowLockupShowBinding) object, fieldId);
            case 0:
                return onFirstLockupChanged((BaseSearchItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
        this.primaryView.setLifecycleOwner(lifecycleOwner);
        this.secondaryView.setLifecycleOwner(lifecycleOwner);
        this.tertiaryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes this binding count as pending.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (primaryView.hasPendingBindings()) {
            return true;
        }
        if (secondaryView.hasPendingBindings()) {
            return true;
        }
        if (tertiaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setHit(@Nullable AlgoliaHit hit) {
        this.hit = hit;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.hit);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchClickHandler clickHandler = this.clickHandler;
        ArrayList<AlgoliaIncludedEntities> includedEntities = null;
        boolean itemsAvailableAt0 = false;
        boolean itemsAvailableAt2 = false;
        AlgoliaIncludedEntities item0 = null;
        boolean itemsAvailableAt1 = false;
        AlgoliaIncludedEntities item2 = null;
        int sectionItemSize = 0;
        AlgoliaIncludedEntities item1 = null;
        AlgoliaHit hit = this.hit;

        // 0x60 means the hit changed or everything was invalidated, and both cases need the entity
        // lookups.
        long longValue5 = dirtyFlags & 0x60L;

        if (longValue5 != 0) {
            // A null hit or a null entity list leaves the size at 0, so every shown entity below
            // ends up null.
            if (hit != null) {
                // read hit.includedEntities
                includedEntities = hit.getIncludedEntities();
            }

            if (includedEntities != null) {
                // read hit.includedEntities.size()
                sectionItemSize = includedEntities.size();
            }

            // Each size test records a present or absent bit in the local flags only: index 0 uses
            // 0x1000 or 0x800, index 2 uses 0x100 or 0x80, and index 1 uses 0x400 or 0x200. For
            // example, with two entities the size is 2. That sets 0x1000, 0x400 and 0x80, so
            // get(0) and get(1) run and get(2) is skipped, which keeps every get within bounds.
            itemsAvailableAt0 = sectionItemSize > 0;
            if (longValue5 != 0) {
                if (itemsAvailableAt0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            itemsAvailableAt2 = sectionItemSize > 2;
            if ((dirtyFlags & 0x60L) != 0) {
                if (itemsAvailableAt2) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            itemsAvailableAt1 = sectionItemSize > 1;
            if ((dirtyFlags & 0x60L) != 0) {
                if (itemsAvailableAt1) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        if ((dirtyFlags & 0x1000L) != 0) {

            if (includedEntities != null) {
                // read hit.includedEntities.get(0)
                item0 = includedEntities.get(0);
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {

            if (includedEntities != null) {
                // read hit.includedEntities.get(2)
                item2 = includedEntities.get(2);
            }
        }

        if ((dirtyFlags & 0x400L) != 0) {

            if (includedEntities != null) {
                // read hit.includedEntities.get(1)
                item1 = includedEntities.get(1);
            }
        }

        AlgoliaIncludedEntities shownItem2 = null;
        AlgoliaIncludedEntities shownItem1 = null;
        AlgoliaIncludedEntities shownItem0 = null;
        // This is the same 0x60 test. Without it, the shown entities stay null and are also not
        // pushed to the children.
        long longValue4 = dirtyFlags & 0x60L;

        if (longValue4 != 0) {

            if (itemsAvailableAt2) {
                shownItem2 = item2;
            } else {
                shownItem2 = null;
            }
            if (itemsAvailableAt1) {
                shownItem1 = item1;
            } else {
                shownItem1 = null;
            }
            if (itemsAvailableAt0) {
                shownItem0 = item0;
            } else {
                shownItem0 = null;
            }
        }
        // The header gets only the hit. Each clip gets the hit plus its own entity, or null when
        // the hit has fewer entities than its position needs.
        if (longValue4 != 0) {

            this.primaryView.setHit(hit);
            this.primaryView.setIncludedEntities(shownItem0);
            this.secondaryView.setHit(hit);
            this.secondaryView.setIncludedEntities(shownItem1);
            this.headerView.setHit(hit);
            this.tertiaryView.setHit(hit);
            this.tertiaryView.setIncludedEntities(shownItem2);
        }
        // 0x50 means the click handler changed or everything was invalidated.
        if ((dirtyFlags & 0x50L) != 0) {

            this.primaryView.setClickHandler(clickHandler);
            this.secondaryView.setClickHandler(clickHandler);
            this.headerView.setClickHandler(clickHandler);
            this.tertiaryView.setClickHandler(clickHandler);
        }
        // Executes the children now, so their new values apply within this pass.
        ViewDataBinding.executeBindingsOn(headerView);
        ViewDataBinding.executeBindingsOn(primaryView);
        ViewDataBinding.executeBindingsOn(secondaryView);
        ViewDataBinding.executeBindingsOn(tertiaryView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough because it is in both 0x60 and 0x50, so the next pass redoes
            // the entity lookups and the click handler. The children are invalidated as well.
            dirtyFlags = 64L;
        }
        headerView.invalidateAll();
        primaryView.invalidateAll();
        secondaryView.invalidateAll();
        tertiaryView.invalidateAll();
        requestRebind();
    }

    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    /**
     * Only clickHandler and hit are accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        } else if (BR.hit == variableId) {
            setHit((AlgoliaHit) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Reacts only to BR._all, the whole-object change id. The bit it sets makes hasPendingBindings
     * true until the next pass clears the flags; the other three handlers below work the same way.
     */
    private boolean onShowLockupChanged(BaseSearchItemBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onClipChanged(BaseSearchItemBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onClipContainerChanged(ViewSearchResultShowLockupShowBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFirstLockupChanged(BaseSearchItemBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private ViewSearchResultShowLockupClipsBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Bindings 3 to 6 are the included show and clip bindings from INCLUDES, and one
        // constructor slot receives null. The local field count of 4 matches the four cases in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (BaseSearchItemBinding) bindings[4]
                , null
                , (BaseSearchItemBinding) bindings[5]
                , (ViewSearchResultShowLockupShowBinding) bindings[3]
                , (BaseSearchItemBinding) bindings[6]
        );
        // Each included binding is registered as contained by this one.
        setContainedBinding(this.primaryView);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.showLockupLayout = (LinearLayout) bindings[1];
        this.showLockupLayout.setTag(null);
        this.clipLockupLayout = (LinearLayout) bindings[2];
        this.clipLockupLayout.setTag(null);
        setContainedBinding(this.secondaryView);
        setContainedBinding(this.headerView);
        setContainedBinding(this.tertiaryView);
        // Tags the root with this binding and invalidates everything, so the first pass pushes hit
        // and click handler to all children.
        setRootTag(root);
        invalidateAll();
    }
}
