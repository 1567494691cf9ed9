/*
 * Shows each top-level category as a titled row with its own three-column grid of subcategories.
 * The grid adapters are built elsewhere and passed in as a list that runs parallel to the row
 * data, so data row i always binds adapterList entry i. Taps inside any grid are passed up to the
 * single registered OnClassifyItemClickListener as a (row, child) index pair.
 */
package com.valmelia.housekeeping.user.ui.view.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;

import java.util.List;

public class ClassifyAdapter extends BaseQuickAdapter<HomeMenu, BaseViewHolder> {
    /**
     * Holds one child adapter per data row, in the same order as the data. It must have an entry
     * for every bound row.
     */
    private List<ClassifyChildrenAdapter> adapterList;
    private OnClassifyItemClickListener onClassifyItemClickListener;

    public ClassifyAdapter(List<ClassifyChildrenAdapter> adapterList) {
        super(R.layout.classify_item_view);
        this.adapterList = adapterList;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeMenu classify) {
        holder.setText(R.id.classifyName, classify.getName());

        RecyclerView recyclerView = holder.getView(R.id.children_classify_recycler_view);
        // A new GridLayoutManager is created on every bind, so a recycled row view always gets a
        // fresh three-column layout.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // Subtracting the header count turns the RecyclerView position into a data index. For
        // example, with one header, the row at position 3 uses entry 2.
        ClassifyChildrenAdapter adapter = adapterList.get(holder.getBindingAdapterPosition() - getHeaderLayoutCount());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (onClassifyItemClickListener != null) {
                    // The position is read again when the tap happens rather than taken at bind
                    // time, so the reported row index follows later moves.
                    onClassifyItemClickListener.onClick(holder.getBindingAdapterPosition() - getHeaderLayoutCount(), position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setOnClassifyItemClickListener(OnClassifyItemClickListener onClassifyItemClickListener) {
        this.onClassifyItemClickListener = onClassifyItemClickListener;
    }

    public interface OnClassifyItemClickListener {
        void onClick(int position, int childPosition);
    }
}
