/*
 * Shows filter groups, each a titled row holding a three-column grid of services. The grid
 * adapters are not created here. The constructor receives a list of ServiceCombineServiceAdapter,
 * one per row, and each bind attaches the entry at the same position, so the list must be at least
 * as long as the data. A tap inside any grid goes to one OnServiceClickListener as the row
 * position and the position within that row's grid.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ServiceCombineFilterData;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.DisplayUtils;

import java.util.List;

public class ServiceCombineFilterAdapter extends BaseQuickAdapter<ServiceCombineFilterData, BaseViewHolder> {

    /**
     * Indexed by row position, parallel to the adapter's data. The inner adapters live outside the
     * holders, so their contents survive holder reuse.
     */
    private List<ServiceCombineServiceAdapter> adapterList;
    private OnServiceClickListener onServiceClickListener;

    public ServiceCombineFilterAdapter(List<ServiceCombineServiceAdapter> adapterList) {
        super(R.layout.service_combine_filter_item_view);
        this.adapterList = adapterList;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, ServiceCombineFilterData item) {
        holder.setText(R.id.filterName,item.getFilterItemName());
        RecyclerView serviceRv = (RecyclerView)holder.getView(R.id.serviceRv);
        // A row position with no matching entry in adapterList throws IndexOutOfBoundsException.
        ServiceCombineServiceAdapter itemAdapter = adapterList.get(holder.getBindingAdapterPosition());
        serviceRv.setLayoutManager(new GridLayoutManager(getContext(),3));
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (onServiceClickListener != null){
                    // The row position is read at click time rather than captured at bind, so it
                    // reflects where the row sits when tapped.
                    onServiceClickListener.onClick(holder.getBindingAdapterPosition(),position);
                }
            }
        });
        serviceRv.setAdapter(itemAdapter);
        // a rebound holder already carries its spacing decoration
        if (serviceRv.getItemDecorationCount() == 0) {
            // A transparent decoration 12 dp thick, drawn in mode 0, so it shows only as empty
            // space between cells.
            serviceRv.addItemDecoration(new RecyclerViewDecoration.Builder(getContext())
                    .mode(0)
                    .color(ContextCompat.getColor(getContext(),R.color.transparent))
                    .thickness((int) DisplayUtils.dp2px(12))
                    .create());
        }

    }

    /**
     * With no listener set, taps inside the grids are ignored.
     */
    public void setOnServiceClickListener(OnServiceClickListener onServiceClickListener) {
        this.onServiceClickListener = onServiceClickListener;
    }

    public interface OnServiceClickListener{
        /**
         * position is the filter row, and itemPosition is the tapped cell inside that row's grid.
         */
        void onClick(int position,int itemPosition);
    }
}
