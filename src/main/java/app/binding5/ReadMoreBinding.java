/*
 * Binds a tile that shows a content description and a read-more toggle. The subtitle reads READ
 * MORE or READ LESS, a divider line shows only while collapsed, the subtitle takes the item's
 * parent show colors, and a click on the container goes to a ReadMoreToggle handler. Setters and
 * observable callbacks set dirty bits, and executeBindings clears them and updates only the views
 * whose inputs changed. The content item is registered, so a change to its readMoreClicked
 * property redoes just the toggle text and the line.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding4.TextColorBindings;
import app.cta.ReadMoreToggle;
import app.resources3.BR;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.Color;
import com.cylara.logic.model.ShelfItem2;

public class ReadMoreBinding extends RelativeTileBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final CardView cardView;

    @NonNull
    private final View lineView;

    /**
     * Reused across passes, so a new handler goes into the same listener object instead of a new
     * one being allocated.
     */
    private ReadMoreClickListener clickListener;

    /**
     * Bits: 0x1 color object, 0x2 content, 0x4 handler, 0x8 the content's readMoreClicked
     * property, 0x10 full invalidate; 0x20 and 0x40 are set inside executeBindings for the chosen
     * toggle branch.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ReadMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views in slot order: card root, container, title, line,
        // subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public void setHandler(@Nullable ReadMoreToggle handler) {
        this.viewModel = handler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public void setContent(@Nullable ShelfItem2 content) {
        // Registered as local field 1 so its property changes reach onContentChanged.
        updateRegistration(1, content);
        this.item = content;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask of executeBindings, so a full invalidate re-runs each block.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onColorChanged((Color) object, fieldId);
            case 1:
                return onContentChanged((ShelfItem2) object, fieldId);
        }
        return false;
    }

    private boolean onColorChanged(Color color, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onContentChanged(ShelfItem2 content, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.readMoreClicked) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((ReadMoreToggle) variable);
        } else if (BR.content == variableId) {
            setContent((ShelfItem2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReadMoreToggle handler = this.viewModel;
        ShelfItem2 content = this.item;
        ReadMoreClickListener handlerOnClick;
        // 0x14 means handler or invalidate. With a null handler the listener stays null and the
        // container's click listener is cleared.
        if ((dirtyFlags & 0x14L) != 0 && handler != null) {
            ReadMoreClickListener listener = this.clickListener;
            if (listener == null) {
                listener = new ReadMoreClickListener();
                this.clickListener = listener;
            }
            handlerOnClick = listener.setValue(handler);
        } else {
            handlerOnClick = null;
        }
        boolean readMoreClicked = false;
        String readMoreText;
        boolean lineVisible;
        String description;
        Color parentShowColors;
        // 0x1B covers color, content, readMoreClicked and invalidate; if none is set, all derived
        // values take defaults and their blocks are skipped.
        if ((0x1BL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                if (content != null) {
                    parentShowColors = content.getParentShowColors();
                } else {
                    parentShowColors = null;
                }
                // Registering the colors object as local field 0 makes its changes set 0x1 and
                // re-apply the subtitle color; a new content replaces the registration.
                updateRegistration(0, parentShowColors);
            } else {
                parentShowColors = null;
            }
            if ((dirtyFlags & 0x12L) != 0 && content != null) {
                description = content.getDescription();
            } else {
                description = null;
            }
            long readMoreFlags = dirtyFlags & 0x1AL;
            if (readMoreFlags != 0) {
                if (content != null) {
                    // A null content counts as not clicked.
                    readMoreClicked = content.isReadMoreClicked();
                }
                if (readMoreFlags != 0) {
                    dirtyFlags |= readMoreClicked ? 0x40L : 0x20L;
                }
                // Example: readMoreClicked true gives READ LESS with the line hidden, and false
                // gives READ MORE with the line shown.
                readMoreText = readMoreClicked ? "READ LESS" : "READ MORE";
                lineVisible = !readMoreClicked;
            } else {
                lineVisible = false;
                readMoreText = null;
            }
        } else {
            lineVisible = false;
            readMoreText = null;
            parentShowColors = null;
            description = null;
        }
        if ((0x14L & dirtyFlags) != 0) {
            // Applied even when null, which removes a listener left by an earlier handler.
            container.setOnClickListener(handlerOnClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(titleView, description);
        }
        if ((dirtyFlags & 0x1AL) != 0) {
            ViewBindingAdapterKt.setVisible(lineView, lineVisible);
            TextViewBindingAdapter.setText(subtitleView, readMoreText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextColorBindings.applyTextColor(subtitleView, parentShowColors);
        }
    }

    // Listener Stub Implementations

    public static class ReadMoreClickListener implements View.OnClickListener {
        /**
         * Replaced on each binding pass through setValue; onClick forwards to whichever handler
         * was set last.
         */
        private ReadMoreToggle handler;

        // Returns null when there is no handler, so no click listener gets attached.
        public ReadMoreClickListener setValue(ReadMoreToggle value) {
            handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            handler.onReadMoreClicked(view);
        }
    }

    private ReadMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the colors object and 1 for the content.
        super(bindingComponent, root, 2
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.lineView = (View) bindings[3];
        this.lineView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Triggers the first bind through bit 0x10.
        invalidateAll();
    }
}
