/*
 * Concrete binding for a tab section layout: it maps the layout's views into the
 * ContentTabsBinding fields, keeps a BffViewModel, a LinksSection item and a Coordinator listener,
 * and pushes them into the views. Each setter stores its value, sets a dirty bit under the object
 * lock and requests a rebind; executeBindings then takes and clears the bits in one step and
 * updates only the views those bits reach. The view model is also registered as an observed field,
 * so its change notifications mark it dirty without a setter call.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.widgets.CustomTabLayout;
import com.cylara.data.model.api.bff.CategoryData;
import com.cylara.data.model.api.bff.LinksSection;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;
import com.nbcu.tve.bravotv.androidtv.R;
import gardatix.coordinator.Coordinator;
import sections.SectionBindingAdapters;

public class SelectableTabsBinding extends ContentTabsBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;
	@Nullable
	private static final SparseIntArray viewIdMap;
	static {
		includes = null;
		// These ids put the container at index 4 and the tab layout at index 5 of the six-slot
		// array that mapBindings fills; the constructor reads them back from those indices.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.selectable_tabs_container, 4);
		viewIdMap.put(R.id.selectable_tabs, 5);
	}
	@NonNull
	private final ConstraintLayout rootLayout;

	// dirty bits: 0x1 view model, 0x2 item, 0x4 listener, 0x8 invalidate all
	private long dirtyFlags = -1L;
	public SelectableTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
	}
	private SelectableTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			, (HorizontalRecyclerView) bindings[3]
			, (TextView) bindings[1]
			, (CustomTabLayout) bindings[5]
			, (ConstraintLayout) bindings[4]
			, (TextView) bindings[2]
			);
		// The constructor ends with invalidateAll, so the first executeBindings pass sees the 0x8
		// bit and binds every view.
		this.recyclerView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleView.setTag(null);
		this.messageView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assignment, not OR: pending bits are replaced by 0x8, which both masks in
				// executeBindings include, so a full pass still covers them.
				dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// An id matching none of the three setters returns false, telling the caller this binding
		// has no such variable.
		if (264 == variableId) {
			setItem((LinksSection) variable);
		}
		else if (360 == variableId) {
			setListener((Coordinator) variable);
		}
		else if (19 == variableId) {
			setViewModel((BffViewModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setViewModel(@Nullable BffViewModel ViewModel) {
		// Registering the model in slot 0 routes its change notifications to onFieldChange with
		// localFieldId 0.
		updateRegistration(0, ViewModel);
		this.bffViewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(19);
		super.requestRebind();
	}
	public void setItem(@Nullable LinksSection Item) {
		this.item = Item;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(264);
		super.requestRebind();
	}
	public void setListener(@Nullable Coordinator Listener) {
		this.tabModel = Listener;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(360);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onViewModelChanged((BffViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onViewModelChanged(BffViewModel ViewModel, int fieldId) {
		switch (fieldId) {
			// Only field id 0 marks the view model dirty; any other field id returns false.
			case 0: {
				synchronized (this) {
						dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing under the lock means a setter running during this pass sets its
			// bit for the next pass instead of losing it.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String contentItemsDataMessage = null;
		LinksSection item = this.item;
		boolean contentItemsDataMessageJavaLangObjectNull = false;
		Coordinator tabModel = this.tabModel;
		CategoryData contentItemsData = null;
		String contentItemsDataTitle = null;
		boolean contentItemsDataMessageJavaLangObjectNull1 = false;
		BffViewModel bffViewModel = this.bffViewModel;

		// Text values are read only when the item bit 0x2 or the full bit 0x8 is set; any such
		// value also passes the 0xf test. After setListener alone the flags are 0x4, so this block
		// and the text updates are skipped.
		if ((dirtyFlags & 0xfL) != 0 && (dirtyFlags & 0xaL) != 0) {
				if (item != null) {
					contentItemsData = item.getData();
				}

				if (contentItemsData != null) {
					contentItemsDataMessage = contentItemsData.getItemLabelsTitle();
					contentItemsDataTitle = contentItemsData.getTitle();
				}

				// Both booleans are true when the value is non-null, so a null item or null data
				// leaves them false and both texts null.
				contentItemsDataMessageJavaLangObjectNull = (contentItemsDataMessage) != (null);
				contentItemsDataMessageJavaLangObjectNull1 = (contentItemsDataTitle) != (null);
		}
		if ((dirtyFlags & 0xfL) != 0) {
			// Any dirty bit reaches this call, so the tab group is rebound with the current item,
			// model and listener whenever anything changed.
			SectionBindingAdapters.bindLinksSelectableGroup(this.recyclerView, bffViewModel, item, this.tabLayout, tabModel);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			TextViewBindingAdapter.setText(this.titleView, contentItemsDataTitle);
			ViewBindingAdapterKt.setVisible(this.titleView, contentItemsDataMessageJavaLangObjectNull1);
			ViewBindingAdapters.bindVisibility(this.messageView, contentItemsDataMessageJavaLangObjectNull);
			TextViewBindingAdapter.setText(this.messageView, contentItemsDataMessage);
		}
	}
}
