/*
 * Binds a DialogModel to a dialog view with a title view, a subtitle view, two buttons and a
 * LinearLayout that is shown only when a button has text. setDialog stores the model and marks it
 * dirty, and onFieldChange marks finer bits when the model reports property changes.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * masks match. Button clicks go through ItemClickListener to onItemClick, which forwards them to
 * the model's callback.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners2.ItemClickListener;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.DialogModel;

public class ConfirmDialogBinding extends ButtonBarBaseBinding implements ItemClickListener.OnItemClickCallback {
	@Nullable
	private static final IncludedLayouts includedLayouts;

	@Nullable
	private static final SparseIntArray sparseIntArray;

	@NonNull
	private final LinearLayout rootView;

	@Nullable
	private final View.OnClickListener positiveListener;

	@Nullable
	private final View.OnClickListener negativeListener;

	// Bits of the bindings that still have to be applied.
	private long dirtyFlags = -1L;

	public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sparseIntArray));
	}

	/**
	 * mapBindings returns six views in layout index order. Index 0 is this binding's own root, and
	 * 1 to 5 go to the base class. Clearing each tag removes the markers used to find the views,
	 * and invalidateAll at the end schedules the first full bind.
	 */
	private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (LinearLayout) bindings[3], (AppCompatButton) bindings[4], (AppCompatButton) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
		this.root.setTag((Object) null);
		this.leftButton.setTag((Object) null);
		this.rightButton.setTag((Object) null);
		this.titleView.setTag((Object) null);
		this.subtitleView.setTag((Object) null);
		this.rootView = (LinearLayout) bindings[0];
		this.rootView.setTag((Object) null);
		this.setRootTag(root);
		// The ids 1 and 2 come back as the position in onItemClick, where they choose the cancel
		// and confirm callbacks.
		this.positiveListener = new ItemClickListener(this, 1);
		this.negativeListener = new ItemClickListener(this, 2);
		this.invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return this.onChangeDialog((DialogModel) object, fieldId);
			default:
				return false;
		}
	}

	/**
	 * Each observed property of the model gets its own dirty bit. Field 0, meaning any change,
	 * sets 1; 331 sets 2, which only the title mask 35 reads; 209 sets 4 for the message mask 37;
	 * 33 sets 8 for the cancel mask 41; 56 sets 16 for the confirm mask 49. Returning false for
	 * any other id skips the rebind.
	 */
	private boolean onChangeDialog(DialogModel dialog, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		} else if (fieldId == 331) {
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}
			return true;
		} else if (fieldId == 209) {
			synchronized (this) {
				this.dirtyFlags |= 4L;
			}
			return true;
		} else if (fieldId == 33) {
			synchronized (this) {
				this.dirtyFlags |= 8L;
			}
			return true;
		} else if (fieldId == 56) {
			synchronized (this) {
				this.dirtyFlags |= 16L;
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Both cases read the current model when the click happens, and do nothing when the model or
	 * its callback is null.
	 */
	@Override
	public final void onItemClick(int position, View view) {
		DialogModel dialog;
		DialogModel.DialogCallback callback;
		switch (position) {
			case 1:
				dialog = this.item;
				if (dialog != null) {
					callback = dialog.getCallback();
					if (callback != null) {
						callback.nbcDialogCancelCallback();
					}
				}
				break;
			case 2:
				dialog = this.item;
				if (dialog != null) {
					callback = dialog.getCallback();
					if (callback != null) {
						callback.nbcDialogConfirmCallback();
					}
				}
		}
	}

	@Override
	protected void executeBindings() {
		long flags;
		// Taking and clearing the flags under the lock means that bits set by setters during this
		// pass are kept for the next pass.
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		DialogModel dialog = this.item;
		String cancelText = null;
		boolean showButtons = false;
		boolean hasTitle;
		boolean hasCancel;
		boolean hasMessage;
		boolean hasConfirm;
		String title;
		String message;
		String confirmText;
		// Mask 63 covers all five model bits plus 32, the invalidateAll bit. For example, a change
		// of field 331 gives flags 2, so only the title branch runs and only subtitleView is
		// updated.
		if ((63L & flags) != 0L) {
			if ((flags & 35L) != 0L) {
				if (dialog != null) {
					title = dialog.getTitle();
				} else {
					title = null;
				}

				// An empty title counts as absent and hides subtitleView. The message below only
				// has to be non-null, so an empty message stays visible.
				hasTitle = (title != null ? title.length() : 0) != 0;
			} else {
				title = null;
				hasTitle = false;
			}

			if ((flags & 37L) != 0L) {
				if (dialog != null) {
					message = dialog.getMessage();
				} else {
					message = null;
				}

				hasMessage = message != null;
			} else {
				message = null;
				hasMessage = false;
			}

			if ((flags & 57L) != 0L) {
				if (dialog != null) {
					confirmText = dialog.getConfirmButtonText();
					// cancelText is only assigned here. With no model it keeps its null default,
					// so both buttons and the bar are hidden.
					cancelText = dialog.getCancelButtonText();
				} else {
					confirmText = null;
				}

				hasConfirm = confirmText != null;
				hasCancel = cancelText != null;
				// The button bar is shown when either button has text.
				showButtons = hasCancel || hasConfirm;
			} else {
				confirmText = null;
				hasCancel = false;
				hasConfirm = false;
			}
		} else {
			confirmText = null;
			message = null;
			title = null;
			hasCancel = false;
			hasConfirm = false;
			hasMessage = false;
			hasTitle = false;
		}

		if ((57L & flags) != 0L) {
			ViewBindingAdapterKt.setVisible(this.root, showButtons);
		}

		// Listeners are attached only on a full invalidate, because no model bit includes 32.
		if ((flags & 32L) != 0L) {
			this.leftButton.setOnClickListener(this.positiveListener);
			this.rightButton.setOnClickListener(this.negativeListener);
		}

		if ((41L & flags) != 0L) {
			TextViewBindingAdapter.setText(this.leftButton, cancelText);
			ViewBindingAdapterKt.setVisible(this.leftButton, hasCancel);
		}

		if ((49L & flags) != 0L) {
			TextViewBindingAdapter.setText(this.rightButton, confirmText);
			ViewBindingAdapterKt.setVisible(this.rightButton, hasConfirm);
		}

		if ((37L & flags) != 0L) {
			TextViewBindingAdapter.setText(this.titleView, message);
			ViewBindingAdapterKt.setVisible(this.titleView, hasMessage);
		}

		if ((flags & 35L) != 0L) {
			TextViewBindingAdapter.setText(this.subtitleView, title);
			ViewBindingAdapterKt.setVisible(this.subtitleView, hasTitle);
		}

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 32 is in every mask of executeBindings, so this one bit rebinds every view. It
			// also replaces the -1 start value.
			this.dirtyFlags = 32L;
		}

		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean result;
		if (65 == variableId) {
			this.setDialog((DialogModel) value);
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	public void setDialog(@Nullable DialogModel dialog) {
		// Registers the new model as observed field 0, so its later property changes reach
		// onFieldChange. It then marks bit 1, which every model mask includes.
		this.updateRegistration(0, dialog);
		this.item = dialog;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(65);
		super.requestRebind();
	}

	static {
		includedLayouts = null;
		sparseIntArray = null;
	}
}
