/*
 * Binds a promo layout of sixteen mapped views to the LinkTvLayoutBinding fields and, on the first
 * binding pass, gives a view without an id a spoken description and announces it. The constructor
 * fills a slot array, hands fourteen views to the base class, keeps the root and announcement
 * view, then calls invalidateAll, which sets pendingFlags and requests a rebind. executeBindings
 * then takes and clears the flags under the lock and runs the announcement if bit 0x1 was set.
 * Because there are no variables or observable fields, only invalidateAll sets flags again.
 */
package app.tvlink;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import accessibility.AccessibilityAnnouncer;
import app.res2.ConsentUiIds;
import app.res2.StringResources;

public class LinkTvPromoBinding extends LinkTvLayoutBinding {

	@Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable private static final SparseIntArray viewIds;

	static {
		includedLayouts = null;
		viewIds = new SparseIntArray();
		// Each entry gives a view id its slot in the bindings array; slots 0 and 1 are missing
		// because the root and announcement view are located by tag.
		viewIds.put(ConsentUiIds.background_image, 2);
		viewIds.put(ConsentUiIds.container, 3);
		viewIds.put(ConsentUiIds.accessibility_dumb_title, 4);
		viewIds.put(ConsentUiIds.title, 5);
		viewIds.put(ConsentUiIds.description, 6);
		viewIds.put(ConsentUiIds.peacock_cta_container, 7);
		viewIds.put(ConsentUiIds.stream_ever, 8);
		viewIds.put(ConsentUiIds.peacock_logo, 9);
		viewIds.put(ConsentUiIds.stream_on_peacock, 10);
		viewIds.put(ConsentUiIds.mvpd_container, 11);
		viewIds.put(ConsentUiIds.link_tv_provider_text, 12);
		viewIds.put(ConsentUiIds.link_tv_logo, 13);
		viewIds.put(ConsentUiIds.link_tv_provider, 14);
		viewIds.put(ConsentUiIds.close_icon, 15);
	}

	@NonNull private final ConstraintLayout rootLayout;
	@NonNull private final View announcementView;

	/**
	 * Begins with every bit set so hasPendingBindings is true before the constructor's
	 * invalidateAll.
	 */
	private long pendingFlags = -1;

	public LinkTvPromoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
		this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 16, includedLayouts, viewIds));
	}

	private LinkTvPromoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts reorder slots into the base parameter order, for example slot 5 to title and
		// slot 14 to the first button; a view of the wrong type in a slot raises
		// ClassCastException.
		super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[15], (ConstraintLayout) bindings[3], (TextView) bindings[6],
                (ImageView) bindings[13], (AppCompatButton) bindings[14], (TextView) bindings[12], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[7], (ImageView) bindings[9],
                (TextView) bindings[8], (AppCompatButton) bindings[10], (TextView) bindings[5]);
		rootLayout = ((ConstraintLayout) bindings[0]);
		// Clears the tag that located this view during mapping.
		rootLayout.setTag(null);
		announcementView = ((View) bindings[1]);
		announcementView.setTag(null);
		setRootTag(root);

		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			pendingFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return pendingFlags != 0;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = pendingFlags;
			pendingFlags = 0;
		}

		// invalidateAll only ever sets bit 0x1, so this block runs once per full rebind.
		if ((dirtyFlags & 0x1L) != 0) {
			if (getBuildSdkInt() >= 4) {
				// Title and description strings are joined by one space; below SDK 4 only this
				// step is skipped and the announcement still runs.
				announcementView.setContentDescription(announcementView.getResources().getString(StringResources.temp_pass_title_text)
						+ " " + announcementView.getResources().getString(StringResources.temp_pass_description_text));
			}
			AccessibilityAnnouncer.announce(announcementView, true, 500);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields exist because the local field count is 0, so changes never request
		// a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
        // Every variable id is reported as accepted and nothing is stored.
        return true;
	}
}
