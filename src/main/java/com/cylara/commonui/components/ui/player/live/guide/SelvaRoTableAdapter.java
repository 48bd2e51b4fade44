/*
 * Table adapter for the live guide. It inflates data-bound views for cells, column headers and row
 * headers, and binds each one with its item, the events subject and whether it belongs to the
 * current channel. The current channel is the only mutable state; changing it redraws every item
 * and notifies the selection handler. Cells and row headers get view ids from the shared
 * accessibility delegate and have the delegate attached. Every view type is 0, so any holder of a
 * kind can be reused at any position.
 */
package com.cylara.commonui.components.ui.player.live.guide;

import resources.ResourceIds;
import app.resources3.BR;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.data.model.api.bff.GuideStream;

import adapter.TableAdapter;

import selection.SelectionHandler;

import app.config5.ScreenUtils;

import ui.selection.SelectableViewHolder;

public class SelvaRoTableAdapter extends TableAdapter<String, GuideStream, GuideProgramItem> {
    private final LayoutInflater inflater;
    private final SelvaRoEventsSubject eventsSubject;
    private final SelvaRoCellViewAccessibilityDelegate accessibilityDelegate;
    /**
     * Compared with each item's stream access name to decide isCurrentChannel when a view is
     * bound.
     */
    private String currentChannel;

    public SelvaRoTableAdapter(Context context, SelvaRoEventsSubject eventsSubject,
                                 String liveCurrentChannel, SelvaRoCellViewAccessibilityDelegate delegate) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.eventsSubject = eventsSubject;
        this.currentChannel = liveCurrentChannel;
        this.accessibilityDelegate = delegate;
    }

    /**
     * Null or unchanged values are ignored, so repeated binds with the same channel cause no
     * redraw. A real change rebinds all items through the recycler adapter and then tells the
     * selection handler, skipping either step if it is null.
     */
    public void setCurrentChannel(String currentChannel) {
        if (currentChannel != null && !currentChannel.equals(this.currentChannel)) {
            this.currentChannel = currentChannel;
            RecyclerView.Adapter<?> recyclerAdapter = getRecyclerAdapter();
            if (recyclerAdapter != null)
                recyclerAdapter.notifyDataSetChanged();

            SelectionHandler selectionHandler = getSelectionHandler();
            if (selectionHandler != null)
                selectionHandler.onSelectionChanged();
        }
    }

    @Override
    public SelectableViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the view itself; a view that
        // already has a parent cannot be added.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, ResourceIds.live_guide_listing_item, parent, false);
        return new CellViewHolder(binding);
    }

    @Override
    public SelectableViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, ResourceIds.live_guide_column_header_item, parent, false);
        return new ColumnHeaderViewHolder(binding);
    }

    @Override
    public int getCellItemViewType(int column) {
        return 0;
    }

    @Override
    public int getColumnHeaderItemViewType(int column) {
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int row) {
        return 0;
    }

    @Override
    public View createCornerView() {
        // Inflated with no parent, so layout params from the layout root are not applied here.
        View corner = inflater.inflate(ResourceIds.live_guide_corner, null);
        return corner;
    }


    @Override
    public void onBindCellViewHolder(SelectableViewHolder holder, Object cellItemModel, int column, int row) {
        GuideProgramItem item = (GuideProgramItem) cellItemModel;
        CellViewHolder viewHolder = (CellViewHolder) holder;
        viewHolder.getBinding().setVariable(BR.item, item);

        // Width grows with the number of slots the program spans, at 220 dp per slot. A program
        // from slot 1 to slot 3 is 2 × 220 = 440 dp, converted to pixels for the device.
        int cellWidth = (int) ScreenUtils.dpToPx((item.getData().getEndSlot() - item.getData().getStartSlot()) * 220, inflater.getContext());
        viewHolder.getBinding().setVariable(BR.columnWidth, cellWidth);

        viewHolder.getBinding().setVariable(BR.eventsSubject, eventsSubject);
        // equals is called on the item's stream access name, so that name must be non-null. A null
        // currentChannel just gives false.
        viewHolder.getBinding().setVariable(BR.isCurrentChannel, item.getData().getStreamAccessName().equals(currentChannel));

        // The channel id is compared with a fixed id, ignoring case, and the result is passed to
        // the content description helper.
        boolean isNBCNews = "nbcnews".equalsIgnoreCase(item.getData().getChannelId());
        SelvaRoAccessibilityKt.setProgramContentDescription(viewHolder.itemView, item, currentChannel, isNBCNews);
        // The delegate derives the view id from column and row. It is the same delegate instance
        // that the binding adapter set on the cell list.
        holder.itemView.setId(accessibilityDelegate.getCellId(column, row));
        ViewCompat.setAccessibilityDelegate(holder.itemView, accessibilityDelegate);
    }

    @Override
    public void onBindColumnHeaderViewHolder(SelectableViewHolder holder, Object columnHeaderItemModel, int column) {
        String item = (String) columnHeaderItemModel;
        ColumnHeaderViewHolder viewHolder = (ColumnHeaderViewHolder) holder;
        viewHolder.getBinding().setVariable(BR.slot, item);
    }

    @Override
    public void onBindRowHeaderViewHolder(SelectableViewHolder holder, Object rowHeaderItemModel, int row) {
        GuideStream item = (GuideStream) rowHeaderItemModel;
        RowHeaderViewHolder viewHolder = (RowHeaderViewHolder) holder;
        viewHolder.getBinding().setVariable(BR.item, item);
        viewHolder.getBinding().setVariable(BR.isCurrentChannel, item.getData().getStreamAccessName().equals(currentChannel));

        boolean isNBCNews = "nbcnews".equalsIgnoreCase(item.getData().getChannelId());
        // Unlike cells, row headers also expose the fixed-id match as a binding variable.
        viewHolder.getBinding().setVariable(BR.isNbcNews, isNBCNews);
        SelvaRoAccessibilityKt.setChannelContentDescription(viewHolder.itemView, item, currentChannel, isNBCNews);

        // Row header ids come from the row alone, since row headers have no column.
        holder.itemView.setId(accessibilityDelegate.getRowId(row));
        ViewCompat.setAccessibilityDelegate(holder.itemView, accessibilityDelegate);
    }

    @Override
    public SelectableViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false for the same reason as for cells: the RecyclerView attaches the
        // view.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, ResourceIds.live_guide_row_header_item, parent, false);
        return new RowHeaderViewHolder(binding);
    }
}
