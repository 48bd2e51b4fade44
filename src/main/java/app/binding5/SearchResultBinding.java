/*
 * Binds a search hit card made of four child bindings: a show lockup included in one linear layout
 * and three clip lockups included in the other. setHit and setClickHandler store values, mark bits
 * under the lock and request a rebind. executeBindings then gives the hit's first three included
 * entities to the three entity-taking children by position, and passes the hit and click handler
 * to all four. Every pass ends by running each child's own pending bindings. Invalidation, pending
 * checks and the lifecycle owner also fan out to the four children.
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
import app.resources3.LayoutIds;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;

import java.util.ArrayList;

public class SearchResultBinding extends SearchHitBinding {
    /**
     * IncludedLayouts(7) matches the seven binding slots: 0 is the card, 1 and 2 are the two
     * linear layouts, and 3 to 6 are the included child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray viewIds;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final CardView cardView;
    // Pending changes: 1-8 included bindings, 0x10 click handler, 0x20 hit, 0x40 full rebind
    private long dirtyFlags;

    static {
        // The show lockup layout is included inside the view at slot 1 and its binding lands in
        // slot 3. The clip layout is included three times inside the view at slot 2, filling slots
        // 4, 5 and 6.
        includes.setIncludes(1, new String[]{"view_search_result_show_lockup_show"}, new int[]{3}, new int[]{LayoutIds.view_search_result_show_lockup_show});
        includes.setIncludes(2, new String[]{"view_search_result_show_lockup_clip", "view_search_result_show_lockup_clip", "view_search_result_show_lockup_clip"}, new int[]{4, 5, 6}, new int[]{LayoutIds.view_search_result_show_lockup_clip, LayoutIds.view_search_result_show_lockup_clip, LayoutIds.view_search_result_show_lockup_clip});
        viewIds = null;
    }

    public SearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    /**
     * Only a whole-object change (BR._all) marks a bit here, as in the three handlers below; any
     * other field id is reported as unhandled.
     */
    private boolean onChangeLockupModel(BaseSearchItemBinding baseSearchItemBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLockupModel2(BaseSearchItemBinding baseSearchItemBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClipModel(ViewSearchResultShowLockupShowBinding viewSearchResultShowLockupShowBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowModel(BaseSearchItemBinding baseSearchItemBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchClickHandler clickHandler = this.clickHandler;
        AlgoliaHit hit = this.hit;
        // Mask 0x60 is the hit bit plus the full-rebind bit, so entities are recomputed only when
        // the hit changed or everything was invalidated.
        long hitFlags = dirtyFlags & 0x60L;
        ArrayList<AlgoliaIncludedEntities> includedEntities;
        boolean hasFirst;
        boolean hasThird;
        boolean hasSecond;
        if (hitFlags != 0L) {
            if (hit != null) {
                includedEntities = hit.getIncludedEntities();
            } else {
                includedEntities = null;
            }
            // A null hit or a null entity list counts as size 0, so all three entity-taking
            // children then get a null entity.
            int size;
            if (includedEntities != null) {
                size = includedEntities.size();
            } else {
                size = 0;
            }
            // For example, a hit with two entities gives size 2: hasFirst and hasSecond are true
            // and hasThird is false, so the branch bits set below are 0x1000, 0x80 and 0x400.
            hasFirst = size > 0;
            hasThird = size > 2;
            hasSecond = size > 1;
            if (hitFlags != 0L) {
                // Bits 0x80 to 0x1000 are local markers of which branch was chosen in this pass;
                // they are added to the local copy and never to the field.
                if (hasFirst) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                if (hasThird) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                if (hasSecond) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            includedEntities = null;
            hasSecond = false;
            hasFirst = false;
            hasThird = false;
        }
        // Each get is guarded by its marker bit, which is set only when the list is long enough,
        // so get(2) runs only for three or more entities and cannot go out of range. In the
        // two-entity example, first and second are read and third stays null.
        AlgoliaIncludedEntities firstEntity = (dirtyFlags & 0x1000L) != 0L && includedEntities != null ? includedEntities.get(0)
                : null;
        AlgoliaIncludedEntities thirdEntity = (0x100L & dirtyFlags) != 0L && includedEntities != null ? includedEntities.get(2)
                : null;
        AlgoliaIncludedEntities secondEntity = (0x400L & dirtyFlags) != 0L && includedEntities != null ? includedEntities.get(1)
                : null;
        long bindFlags = 0x60L & dirtyFlags;
        AlgoliaIncludedEntities primaryEntity;
        // When neither the hit bit nor the full-rebind bit is set, all three entities are null but
        // are not pushed, because the same mask guards the setters below.
        if (bindFlags != 0L) {
            if (!hasThird) {
                thirdEntity = null;
            }
            if (!hasSecond) {
                secondEntity = null;
            }
            primaryEntity = hasFirst ? firstEntity : null;
        } else {
            primaryEntity = null;
            secondEntity = null;
            thirdEntity = null;
        }
        if (bindFlags != 0L) {
            // headerView gets the hit but no entity. The other three each get the hit and their
            // own entity, where null means the list was too short.
            this.primaryView.setHit(hit);
            this.primaryView.setIncludedEntities(primaryEntity);
            this.secondaryView.setHit(hit);
            this.secondaryView.setIncludedEntities(secondEntity);
            this.headerView.setHit(hit);
            this.tertiaryView.setHit(hit);
            this.tertiaryView.setIncludedEntities(thirdEntity);
        }
        // Mask 0x50 is the click-handler bit plus the full-rebind bit, so a new handler reaches
        // all four children without recomputing entities.
        if ((dirtyFlags & 0x50L) != 0L) {
            this.primaryView.setClickHandler(clickHandler);
            this.secondaryView.setClickHandler(clickHandler);
            this.headerView.setClickHandler(clickHandler);
            this.tertiaryView.setClickHandler(clickHandler);
        }
        // Children are executed on every pass, even when this binding had no flags of its own, so
        // changes marked on a child are applied here.
        ViewDataBinding.executeBindingsOn(this.headerView);
        ViewDataBinding.executeBindingsOn(this.primaryView);
        ViewDataBinding.executeBindingsOn(this.secondaryView);
        ViewDataBinding.executeBindingsOn(this.tertiaryView);
    }

    /**
     * Reports pending work if this binding or any of the four children has unapplied flags; the
     * children are checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        if (this.primaryView.hasPendingBindings()) {
            return true;
        }
        if (this.secondaryView.hasPendingBindings()) {
            return true;
        }
        if (this.tertiaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the full-rebind bit 0x40. It replaces the current flags rather than adding to
            // them, since that bit alone opens both the hit path and the click path.
            this.dirtyFlags = 64L;
        }
        this.headerView.invalidateAll();
        this.primaryView.invalidateAll();
        this.secondaryView.invalidateAll();
        this.tertiaryView.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 3 are the show lockup and the three lockups: fields 0 to 2 are the
        // BaseSearchItemBinding children and field 3 is the ViewSearchResultShowLockupShowBinding child. Each one
        // marks its own bit between 1 and 8, and those bits are not read by executeBindings.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) return false;
                    return this.onChangeClipModel((ViewSearchResultShowLockupShowBinding)object, fieldId);
                }
                return this.onChangeLockupModel2((BaseSearchItemBinding)object, fieldId);
            }
            return this.onChangeLockupModel((BaseSearchItemBinding)object, fieldId);
        }
        return this.onChangeShowModel((BaseSearchItemBinding)object, fieldId);
    }

    public void setClickHandler(@Nullable SearchClickHandler searchClickHandler) {
        this.clickHandler = searchClickHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setHit(@Nullable AlgoliaHit algoliaHit) {
        this.hit = algoliaHit;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than clickHandler or item returns false.
        if (BR.clickHandler == variableId) {
            this.setClickHandler((SearchClickHandler)variable);
        } else {
            if (BR.item != variableId) return false;
            this.setHit((AlgoliaHit)variable);
        }
        return true;
    }

    private SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes map to the superclass slots: 4, 5 and 6 go to the three
        // BaseSearchItemBinding children, with null in the second slot, and 3 goes to the
        // ViewSearchResultShowLockupShowBinding child. Four local fields are allocated for the children.
        super(bindingComponent, root, 4, (BaseSearchItemBinding)bindings[4], null, (BaseSearchItemBinding)bindings[5], (ViewSearchResultShowLockupShowBinding)bindings[3], (BaseSearchItemBinding)bindings[6]);
        // The -1 is replaced with 0x40 by the closing invalidateAll, which also invalidates the
        // children and schedules the first bind.
        this.dirtyFlags = -1L;
        // setContainedBinding ties each child to this binding, and all four are linked before
        // invalidateAll runs at the end.
        this.setContainedBinding(this.primaryView);
        this.cardView = (CardView)bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (LinearLayout)bindings[1];
        this.contentLayout.setTag(null);
        this.footerLayout = (LinearLayout)bindings[2];
        this.footerLayout.setTag(null);
        this.setContainedBinding(this.secondaryView);
        this.setContainedBinding(this.headerView);
        this.setContainedBinding(this.tertiaryView);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
