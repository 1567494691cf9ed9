/*
 * Shows one row per FilterProject, with its name and a TagFlowLayout of its FilterProjectItem
 * options. The initial selection comes from each item's checked flag. Every selection change is
 * written back into those same items, so the model holds the current choice and a rebind restores
 * it. Each bind builds a fresh TagAdapter and listener over that row's remark list.
 */
package com.valmelia.housekeeping.user.ui.view.service.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.FilterProject;
import com.valmelia.housekeeping.user.bean.FilterProjectItem;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.FlowLayout;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagAdapter;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FilterConditionAdapter extends BaseQuickAdapter<FilterProject, BaseViewHolder> {

    public FilterConditionAdapter() {
        super(R.layout.filter_condition_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FilterProject data) {
        TagFlowLayout conditionsTfl = (TagFlowLayout) holder.getView(R.id.conditionsTfl);
        holder.setText(R.id.conditionsName,data.getName());
        //设置fbl
        TagAdapter mAdapter = new TagAdapter<FilterProjectItem>(data.getRemarkList()) {
            @Override
            public View getView(FlowLayout parent, int position, FilterProjectItem s) {
                // Inflated against conditionsTfl without attaching, so the tag gets layout params
                // from the flow layout, which then adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(FilterConditionAdapter.this.getContext()).inflate(R.layout.filter_condition_tag_item_view, conditionsTfl, false);
                tv.setText(s.getItemName());
                return tv;
            }

            @Override
            public boolean setSelected(int position, FilterProjectItem s) {
                // Preselects the tags whose item is already checked, which keeps the selection
                // across rebinds.
                return s.isChecked();
            }
        };
        conditionsTfl.setAdapter(mAdapter);
        conditionsTfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<Integer> sel = new ArrayList<>(selectPosSet);
                // Every item is rewritten, not only the newly selected ones. With 4 items and
                // selected positions {0, 2}, items 0 and 2 become checked and items 1 and 3
                // unchecked.
                for (int i = 0; i < data.getRemarkList().size(); i++) {
                    if (sel.contains(i)){
                        data.getRemarkList().get(i).setChecked(true);
                    }else {
                        data.getRemarkList().get(i).setChecked(false);
                    }
                }
            }
        });
    }
}
