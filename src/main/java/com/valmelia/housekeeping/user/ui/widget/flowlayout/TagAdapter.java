/*
 * Supplies tag data and views to TagFlowLayout. It also carries a one-shot set of preselected
 * positions and the callback the layout registers, so data or selection changes rebuild the
 * layout.
 */
package com.valmelia.housekeeping.user.ui.widget.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> data;
    // 待显示时应用的选中位置；null 表示没有新的设置
    private Set<Integer> preCheckedList;
    /**
     * Set by TagFlowLayout.setAdapter; until then notifyDataChanged does nothing.
     */
    private Runnable onDataChanged;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** 返回 true 时该位置在显示时选中 */
    public boolean setSelected(int position, T t) {
        return false;
    }

    /** 设置默认选中的位置 */
    public void setSelectedList(Set<Integer> set) {
        // Copies the set; a null argument becomes an empty set rather than null, so it still
        // replaces and clears the current selection.
        preCheckedList = set == null ? new HashSet<>() : new HashSet<>(set);
        notifyDataChanged();
    }

    /** 取出待应用的选中位置，没有新的设置时为 null */
    Set<Integer> getPreCheckedList() {
        // Consumed on read, so a preselection applies to one rebuild only, and later rebuilds keep
        // what the user has selected.
        Set<Integer> set = preCheckedList;
        preCheckedList = null;
        return set;
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) onDataChanged.run();
    }
}
