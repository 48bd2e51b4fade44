/*
 * Table adapter for the live guide grid: column headers are slot title strings, row headers are
 * GuideStream channels and cells are GuideProgramItem entries. It inflates a data binding layout
 * for each of the three holder kinds and fills them by setting binding variables by numeric id.
 * Widths are worked out in dp from a 255 dp slot, with 190 dp added to the on-now cell and to the
 * first column header. Every cell binding also gets the events subject and selected-item holder
 * given at construction.
 */
package app.selvaro.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.player.live.guide.CellViewHolder;
import com.cylara.commonui.components.ui.player.live.guide.ColumnHeaderViewHolder;
import com.cylara.commonui.components.ui.player.live.guide.RowHeaderViewHolder;
import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.data.model.api.bff.GuideStream;
import com.nbcu.tve.bravotv.androidtv.R;

import app.config5.ScreenUtils;
import app.hdmi.SelectedItemHolder;
import table.GridTableAdapter;
import ui.selection.SelectableViewHolder;

public class SelvaRoCellAdapter extends GridTableAdapter<String, GuideStream, GuideProgramItem> {
    private final LayoutInflater inflater;

    private final SelvaRoEventsSubject eventsSubject;

    private final SelectedItemHolder cellFocusListener;

    public SelvaRoCellAdapter(Context context, SelvaRoEventsSubject eventsSubject, SelectedItemHolder cellFocusListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.eventsSubject = eventsSubject;
        this.cellFocusListener = cellFocusListener;
    }

    @Override
    public SelectableViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the view comes back unattached for the holder to own; parent
        // only supplies layout params.
        ViewDataBinding cellLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.live_guide_listing_item, parent, false);
        return new CellViewHolder(cellLayoutBinding);
    }

    @Override
    public SelectableViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.live_guide_column_header_item, parent, false);
        return new ColumnHeaderViewHolder(binding);
    }

    @Override
    public void onBindCellViewHolder(SelectableViewHolder holder, Object item, int xPosition, int yPosition) {
        // The casts expect a program item and a cell holder; any other type throws
        // ClassCastException.
        GuideProgramItem cellItem = (GuideProgramItem) item;
        CellViewHolder cellViewHolder = (CellViewHolder) holder;

        // data binding variable ids are used as raw numbers
        cellViewHolder.getBinding().setVariable(178, cellItem);
        // 255dp per slot; the on-now tile gets 190dp extra
        int itemWidth = (int) ScreenUtils.dpToPx((cellItem.getData().getEndSlot() - cellItem.getData().getStartSlot()) * 255,
                inflater.getContext());
        // Example: a program from slot 2 to slot 4 is (4 - 2) * 255 = 510 dp; on now it becomes
        // 510 dp plus 190 dp, each converted and truncated to whole pixels separately before
        // adding. Equal slots give a width of 0.
        int tileWidth = itemWidth;
        if(cellItem.getData().isOnNow()) {
            tileWidth = (int) (itemWidth + ScreenUtils.dpToPx(190f, inflater.getContext()));
        }
        cellViewHolder.getBinding().setVariable(371, tileWidth);
        cellViewHolder.getBinding().setVariable(119, eventsSubject);
        cellViewHolder.getBinding().setVariable(40, cellFocusListener);
    }

    @Override
    public int getColumnWidth(int column) {
        return 0;
    }

    @Override
    public int getRowHeaderWidth(int row) {
        return 0;
    }

    @Override
    public int getRowHeight(int row) {
        return 0;
    }

    @Override
    public View createCornerView() {
        return inflater.inflate(R.layout.live_guide_corner, null);
    }

    @Override
    public void onBindColumnHeaderViewHolder(SelectableViewHolder holder, Object item, int column) {
        String title = (String) item;
        ColumnHeaderViewHolder columnHeaderViewHolder = (ColumnHeaderViewHolder) holder;
        // The on-now flag is set only when column 0 carries the localized on-now string; in that
        // case the title variable is left untouched, so a reused holder keeps its earlier value.
        if(title.equals(context.getString(R.string.on_now)) && column == 0){
            columnHeaderViewHolder.getBinding().setVariable(167, true);
        } else {
            columnHeaderViewHolder.getBinding().setVariable(329, title);
            columnHeaderViewHolder.getBinding().setVariable(167, false);
        }
        int itemWidth = (int) ScreenUtils.dpToPx(255f, inflater.getContext());
        int headerWidth = itemWidth;
        // Column 0 gets the same 190 dp extra as the on-now cell, so a one-slot on-now program and
        // its header both come to 445 dp.
        if (column == 0) {
            headerWidth += (int) ScreenUtils.dpToPx(190f, inflater.getContext());
        }
        columnHeaderViewHolder.getBinding().setVariable(371, headerWidth);
    }

    @Override
    public void onBindRowHeaderViewHolder(SelectableViewHolder holder, Object item, int rowPosition) {
        GuideStream guideStream = (GuideStream) item;
        RowHeaderViewHolder rowHeaderViewHolder = (RowHeaderViewHolder) holder;
        rowHeaderViewHolder.getBinding().setVariable(178, guideStream);
        // The flags are worked out here, not in the layout: whether a secondary title exists, and
        // a case-insensitive match on the channel id.
        rowHeaderViewHolder.getBinding().setVariable(299, guideStream.getData().getSecondaryTitle() != null);
        rowHeaderViewHolder.getBinding().setVariable(157, "nbcnews".equalsIgnoreCase(guideStream.getData().getChannelId()));
    }

    @Override
    public SelectableViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.live_guide_row_header_item, parent, false);
        return new RowHeaderViewHolder(binding);
    }
}
