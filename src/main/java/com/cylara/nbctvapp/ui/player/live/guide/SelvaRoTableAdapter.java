/*
 * Table adapter for the live guide grid. Column headers are time-slot strings, row headers are
 * BrandItems and cells are GuideProgramItems. Each view holder is inflated with data binding and
 * filled by setting binding variables. A cell's width follows the number of slots its program
 * spans, and the cell marked as on now is widened by the same amount as the first column header,
 * so the grid lines up. Every cell binding gets the same events subject and BffDataHolder, and the
 * cell at row 0, column 0 is given focus once, on its first bind.
 */
package com.cylara.nbctvapp.ui.player.live.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.cylara.commonui.components.ui.player.live.guide.ColumnHeaderViewHolder;
import com.cylara.commonui.components.ui.player.live.guide.RowHeaderViewHolder;
import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.GuideProgramItem;
import app.config5.ScreenUtils;
import com.cylara.nbctvapp.ui.player.live.helper.BffDataHolder;
import com.nbcu.tve.bravotv.androidtv.R;

public class SelvaRoTableAdapter extends AbstractTableAdapter<String, BrandItem, GuideProgramItem> {

    private final LayoutInflater inflater;
    private final SelvaRoEventsSubject subject;
    private final BffDataHolder actionListener;

    /**
     * Set only inside the posted runnable, after focus is requested, so later rebinds of the
     * top-left cell, such as after scrolling back, do not take focus again.
     */
    private boolean initialFocusRequested = false;

    public SelvaRoTableAdapter(final Context context, final SelvaRoEventsSubject subject,
                                 BffDataHolder actionListener) {

        super(context);
        this.inflater = LayoutInflater.from(context);
        this.subject = subject;
        this.actionListener = actionListener;
    }

    /********************************
     * GRID CELLS
     ********************************/

    @Override
    public AbstractViewHolder a(final ViewGroup parent, final int viewType) {
        // Inflated with attachToRoot false, because the table's RecyclerView attaches the cell
        // view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.live_guide_listing_item, parent, false);
        return new com.cylara.commonui.components.ui.player.live.guide.CellViewHolder(binding);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, final Object cellItemModel, final int rowPosition, final int columnPosition) {
        GuideProgramItem cellItem = (GuideProgramItem) cellItemModel;
        com.cylara.commonui.components.ui.player.live.guide.CellViewHolder viewHolder = (com.cylara.commonui.components.ui.player.live.guide.CellViewHolder) holder;

        viewHolder.getBinding().setVariable(183, cellItem);

        // Each spanned slot adds 255 dp, which is then scaled to pixels and truncated. For
        // example, start slot 2 and end slot 4 give 2 × 255 = 510 dp.
        int width = (int) ScreenUtils.dpScale(255 *
                (cellItem.getData().getEndSlot() - cellItem.getData().getStartSlot()), inflater.getContext());

        // An on-now cell gets 190 dp more. One spanning a single slot is then 445 dp, the same as
        // column header 0 (255 + 190), so the first column lines up.
        if(cellItem.getData().isOnNow()) {
            width += ScreenUtils.dpScale(190, inflater.getContext());
        }

        viewHolder.getBinding().setVariable(386, width);

        viewHolder.getBinding().setVariable(126, subject);
        viewHolder.getBinding().setVariable(42, actionListener);

        // Posted so that requestFocus runs after the current binding pass, once the view is
        // attached and laid out.
        if (columnPosition == 0 && rowPosition == 0 && !initialFocusRequested) {
            viewHolder.getBinding().getRoot().post(new Runnable() {
                @Override
                public void run() {
                    viewHolder.getBinding().getRoot().requestFocus();
                    initialFocusRequested = true;
                }
            });
        }
    }

    /********************************
     * COLUMN HEADERS
     ********************************/

    @Override
    public AbstractViewHolder c(final ViewGroup parent, final int viewType) {
        ViewDataBinding columnHeaderView = DataBindingUtil.inflate(inflater, R.layout.live_guide_column_header_item, parent, false);
        return new com.cylara.commonui.components.ui.player.live.guide.ColumnHeaderViewHolder(columnHeaderView);
    }

    @Override
    public View g() {
        // Inflated with a null parent, so the corner view gets no layout params from a container.
        return inflater.inflate(R.layout.live_guide_corner, null);
    }

    /********************************
     * ROW HEADERS
     ********************************/

    @Override
    public void h(AbstractViewHolder holder, final Object rowHeaderItemModel, final int rowPosition) {
        BrandItem columnItem = (BrandItem) rowHeaderItemModel;
        RowHeaderViewHolder rowHeaderViewHolder = (RowHeaderViewHolder) holder;

        // The row header is bound with the BrandItem and two flags. The first is true whenever a
        // secondary title is present. The second is true only for one fixed channel id, compared
        // ignoring case; a null channel id gives false, because the literal is the receiver.
        rowHeaderViewHolder.getBinding().setVariable(183, columnItem);
        rowHeaderViewHolder.getBinding().setVariable(311, columnItem.getData().getSecondaryTitle() != null);
        rowHeaderViewHolder.getBinding().setVariable(164, "nbcnews".equalsIgnoreCase(columnItem.getData().getChannelId()));
    }

    @Override
    public void i(AbstractViewHolder holder, final Object columnHeaderItemModel, final int columnPosition) {
        String time = (String) columnHeaderItemModel;
        ColumnHeaderViewHolder columnHeaderViewHolder = (ColumnHeaderViewHolder) holder;
        columnHeaderViewHolder.getBinding().setVariable(342, time);

        // Every column is 255 dp wide, and column 0 is 445 dp, which matches the extra width that
        // on-now cells receive.
        int width = (int) ScreenUtils.dpScale(255, inflater.getContext());
        if (columnPosition == 0) {
            width += (int) ScreenUtils.dpScale(190, inflater.getContext());
        }

        columnHeaderViewHolder.getBinding().setVariable(386, width);

        // The flag is set on every bind, both true and false, so a recycled header never keeps a
        // stale value. A label such as "9:30" sets it to false.
        if (!time.contains(":")) {
            columnHeaderViewHolder.getBinding().setVariable(173, true);
        } else {
            columnHeaderViewHolder.getBinding().setVariable(173, false);
        }

    }

    @Override
    public AbstractViewHolder k(final ViewGroup parent, final int viewType) {
        ViewDataBinding rowHeaderView = DataBindingUtil.inflate(inflater, R.layout.live_guide_row_header_item, parent, false);
        return new RowHeaderViewHolder(rowHeaderView);
    }

    /**
     * This method, e, and f each return 0 for every position.
     */
    @Override
    public int d(final int position) {
        return 0;
    }

    @Override
    public int e(final int position) {
        return 0;
    }

    @Override
    public int f(final int position) {
        return 0;
    }

}
