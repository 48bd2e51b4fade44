/*
 * Binds a compact link-TV layout of thirteen mapped views, passing null for accessibilityTitle and
 * closeIcon because this layout supplies neither. On the first binding pass it applies
 * TempPassScaleAnimation's focus-change scaling to both buttons. The constructor's invalidateAll
 * sets pendingFlags and requests a rebind; executeBindings takes and clears the flags under the
 * lock, then applies the effect.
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

import app.ui.feedback.TempPassScaleAnimation;
import app.res2.ConsentUiIds;

public class LinkTvCompactBinding extends LinkTvLayoutBinding {

	@Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable private static final SparseIntArray viewIds;

	static {
		includedLayouts = null;
		viewIds = new SparseIntArray();
		// Id-mapped slots start at 3 because slots 0 to 2 hold the root and the two buttons, which
		// are located without an id.
		viewIds.put(ConsentUiIds.background_image, 3);
		viewIds.put(ConsentUiIds.container, 4);
		viewIds.put(ConsentUiIds.title, 5);
		viewIds.put(ConsentUiIds.description, 6);
		viewIds.put(ConsentUiIds.peacock_cta_container, 7);
		viewIds.put(ConsentUiIds.stream_ever, 8);
		viewIds.put(ConsentUiIds.peacock_logo, 9);
		viewIds.put(ConsentUiIds.mvpd_container, 10);
		viewIds.put(ConsentUiIds.link_tv_provider_text, 11);
		viewIds.put(ConsentUiIds.link_tv_logo, 12);
	}

	@NonNull private final ConstraintLayout rootLayout;

	private long pendingFlags = -1;

	public LinkTvCompactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
		this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 13, includedLayouts, viewIds));
	}

	private LinkTvCompactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 feeds the first button parameter and slot 1 the second, so the slot order differs
		// from the base parameter order.
		super(bindingComponent, root, 0, null, (ImageView) bindings[3], null, (ConstraintLayout) bindings[4], (TextView) bindings[6],
                (ImageView) bindings[12], (AppCompatButton) bindings[2], (TextView) bindings[11], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[7],
                (ImageView) bindings[9], (TextView) bindings[8], (AppCompatButton) bindings[1], (TextView) bindings[5]);
		// Clears the mapping tag on each view found by tag: this button, the root and the second
		// button below.
		linkTvProvider.setTag(null);
		rootLayout = ((ConstraintLayout) bindings[0]);
		rootLayout.setTag(null);
		streamOnPeacock.setTag(null);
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
			// Copying and zeroing in one locked step means an invalidateAll arriving during this
			// pass sets the bit again for the next pass instead of being lost.
			dirtyFlags = pendingFlags;
			pendingFlags = 0;
		}

		if ((dirtyFlags & 0x1L) != 0) {
			// Called only when bit 0x1 is set, so once per full rebind.
			TempPassScaleAnimation.bindTempPassScaleOnFocusChange(linkTvProvider, true);
			TempPassScaleAnimation.bindTempPassScaleOnFocusChange(streamOnPeacock, true);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With a local field count of 0 there is nothing to observe, so every change is ignored.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any variable id and keeps nothing.
        return true;
	}
}
