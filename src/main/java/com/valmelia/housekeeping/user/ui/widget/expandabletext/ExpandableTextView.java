/*
 * Shows text cut to five lines with an end ellipsis once it is longer than that, plus a toggle
 * line below it that switches between the full and the collapsed text. setContent first lays the
 * text out without a line cap, then counts its lines after layout. Only when there are more than
 * five does it show the toggle and apply the collapsed state. The expanded flag is the only state,
 * and applyState turns it into max lines, ellipsizing and the toggle label.
 */
package com.valmelia.housekeeping.user.ui.widget.expandabletext;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.user.R;

/**
 * 超过 5 行时折叠，点“全文”展开、点“收起”折叠
 */
public class ExpandableTextView extends LinearLayout {
    /**
     * Both the threshold for showing the toggle and the number of lines kept when collapsed.
     */
    private static final int COLLAPSED_LINES = 5;

    private final TextView contentTv;
    private final TextView toggleTv;
    /**
     * Reset to false by each setContent, so new content always starts collapsed.
     */
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentTv = new TextView(context);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        contentTv.setLineSpacing(0, 1.2f);
        addView(contentTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleTv = new TextView(context);
        toggleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggleTv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // A 4dp top gap, converted to pixels using the screen density.
        toggleTv.setPadding(0, (int) (4 * getResources().getDisplayMetrics().density), 0, 0);
        toggleTv.setVisibility(GONE);
        toggleTv.setOnClickListener(v -> {
            expanded = !expanded;
            applyState();
        });
        addView(toggleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setContent(String content) {
        expanded = false;
        toggleTv.setVisibility(GONE);
        // Removes the previous content's cap so the line count measured below is the full count.
        contentTv.setMaxLines(Integer.MAX_VALUE);
        contentTv.setEllipsize(null);
        contentTv.setText(content);
        // Deferred until after layout, because getLineCount returns 0 before the text has been
        // laid out. With five or fewer lines the toggle stays hidden and the text shows in full.
        contentTv.post(() -> {
            if (contentTv.getLineCount() > COLLAPSED_LINES) {
                toggleTv.setVisibility(VISIBLE);
                applyState();
            }
        });
    }

    private void applyState() {
        contentTv.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        contentTv.setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
        toggleTv.setText(expanded ? "收起" : "全文");
    }
}
