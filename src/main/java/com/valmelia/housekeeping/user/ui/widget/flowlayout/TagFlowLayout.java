/*
 * Builds one checkable wrapper per adapter item and tracks which positions are selected.
 * setAdapter registers changeAdapter as the adapter's change callback, so every notifyDataChanged
 * rebuilds every tag. In that rebuild, a pending preselection replaces the set, positions beyond
 * the new count are dropped, and adapter.setSelected may add more. Clicks toggle selection within
 * the max_select limit and report the new set to OnSelectListener when it changed. Every click is
 * also forwarded to OnTagClickListener with the adapter's own view. Checked state reaches tag
 * views as state_checked through the wrapper's drawable state.
 */
package com.valmelia.housekeeping.user.ui.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.valmelia.housekeeping.user.R;

import java.util.HashSet;
import java.util.Set;

/**
 * 由 TagAdapter 提供标签的 FlowLayout，点击标签切换选中；max_select：-1 不限，0 不可选
 */
public class TagFlowLayout extends FlowLayout {
    /**
     * -1 by default, meaning no limit. With 0, no branch in onTagClick can add, because size < 0
     * never holds.
     */
    private final int maxSelect;
    private TagAdapter<?> adapter;
    /**
     * Holds positions, not views, and is the only source for getSelectedList and the listener.
     */
    private final Set<Integer> selectedView = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        maxSelect = ta.getInt(R.styleable.TagFlowLayout_max_select, -1);
        ta.recycle();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::changeAdapter);
        // Cleared so a new adapter starts without the old selection; a pending preselection still
        // applies in changeAdapter.
        selectedView.clear();
        changeAdapter();
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the internal set.
        return new HashSet<>(selectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Every wrapper is recreated in position order, so child index equals position, which
        // onTagClick relies on.
        removeAllViews();
        TagAdapter<Object> tagAdapter = (TagAdapter<Object>) adapter;
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        if (preChecked != null) {
            selectedView.clear();
            selectedView.addAll(preChecked);
        }
        // For example, a selection of {1, 4} with a new count of 3 becomes {1}.
        selectedView.removeIf(p -> p >= tagAdapter.getCount());
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tag = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            TagView tagView = new TagView(getContext());
            // Lets the inner view's selectors follow the wrapper's checked and pressed states.
            tag.setDuplicateParentStateEnabled(true);
            if (tag.getLayoutParams() != null) {
                // The wrapper is the FlowLayout child, so it takes over the tag's own layout
                // params and margins, and the tag fills the wrapper.
                tagView.setLayoutParams(generateLayoutParams(tag.getLayoutParams()));
            }
            tagView.addView(tag, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Positions the adapter marks as selected are added without checking maxSelect.
            if (tagAdapter.setSelected(i, tagAdapter.getItem(i))) selectedView.add(i);
            tagView.setChecked(selectedView.contains(i));
            final int position = i;
            // The click is taken by the wrapper, and each listener captures its own position.
            tagView.setOnClickListener(v -> onTagClick(tagView, position));
            addView(tagView);
        }
    }

    private void onTagClick(TagView tagView, int position) {
        boolean changed = true;
        // A click on a checked tag always deselects it.
        if (tagView.isChecked()) {
            selectedView.remove(position);
            tagView.setChecked(false);
        } else if (maxSelect == 1 && selectedView.size() == 1) {
            ((TagView) getChildAt(selectedView.iterator().next())).setChecked(false);
            selectedView.clear();
            selectedView.add(position);
            tagView.setChecked(true);
        } else if (maxSelect < 0 || selectedView.size() < maxSelect) {
            selectedView.add(position);
            tagView.setChecked(true);
        } else {
            changed = false;
        }
        if (changed && onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selectedView));
        // Called even when the selection did not change; its return value is ignored.
        if (onTagClickListener != null) onTagClickListener.onTagClick(tagView.getChildAt(0), position, this);
    }

    /** 标签外层，选中状态传给标签（state_checked） */
    private static class TagView extends FrameLayout implements Checkable {
        /**
         * Appended to the wrapper's drawable state while checked.
         */
        private static final int[] CHECK_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            // The drawable state is refreshed only on an actual change.
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            // One extra slot is reserved so state_checked can be merged in when checked.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (checked) mergeDrawableStates(states, CHECK_STATE);
            return states;
        }
    }
}
