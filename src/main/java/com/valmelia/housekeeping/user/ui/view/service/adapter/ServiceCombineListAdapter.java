/*
 * Binds a list of groups where each row hosts its own nested vertical list, driven by the
 * ServiceCombineFilterAdapter at the same position in the list given to the constructor. Taps
 * inside a nested list are passed outward through OnServiceClickListener with the outer row index
 * added, so a caller learns which group was tapped and which service inside it.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ServiceCombineData;

import java.util.List;

public class ServiceCombineListAdapter extends BaseQuickAdapter<ServiceCombineData, BaseViewHolder> {

    /**
     * Kept parallel to the adapter data, so entry i serves row i. It must hold at least as many
     * adapters as there are rows, or get() throws when a row binds.
     */
    private List<ServiceCombineFilterAdapter> adapterList;
    private OnServiceClickListener onServiceClickListener;


    public ServiceCombineListAdapter(List<ServiceCombineFilterAdapter> adapterList) {
        super(R.layout.service_combine_list_item_view);
        this.adapterList = adapterList;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ServiceCombineData serviceCombineData) {
        RecyclerView serviceCombineRv = holder.getView(R.id.serviceCombineRv);
        serviceCombineRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new LinearLayoutManager is set on every bind, and the nested adapter for this position
        // replaces whatever a recycled holder showed before.
        ServiceCombineFilterAdapter filterAdapter = adapterList.get(holder.getBindingAdapterPosition());

        // 添加服务点击
        filterAdapter.setOnServiceClickListener(new ServiceCombineFilterAdapter.OnServiceClickListener() {
            @Override
            public void onClick(int position, int currentCombineId) {
                if (onServiceClickListener != null) {
                    // The position is read when the click happens, not captured at bind time, so
                    // the reported group index stays current if rows shift after binding. The null
                    // check lets the outer listener be set or cleared at any time.
                    onServiceClickListener.onClick(holder.getBindingAdapterPosition(), position, currentCombineId);
                }
            }
        });

        serviceCombineRv.setAdapter(filterAdapter);
    }

    public interface OnServiceClickListener {
        void onClick(int combineIndex, int serviceIndex, int currentCombineId);
    }

    public void setOnServiceClickListener(OnServiceClickListener onServiceClickListener) {
        this.onServiceClickListener = onServiceClickListener;
    }
}
