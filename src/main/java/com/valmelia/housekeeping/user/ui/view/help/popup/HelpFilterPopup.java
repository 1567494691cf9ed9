/*
 * Shows a partial-shadow XPopup with four filter rows; tapping a row dismisses the popup and
 * reports a fixed int code from 0 to 3 to the listener. The filter code passed to the constructor
 * only decides which row is drawn bold in the primary color when the views are created. Because
 * filterType is final, the highlight never changes after creation, even when a row is tapped.
 */
package com.valmelia.housekeeping.user.ui.view.help.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.valmelia.housekeeping.user.R;

public class HelpFilterPopup extends PartShadowPopupView {
    /**
     * Code of the currently applied filter, 0 to 3, matching the codes sent by the row listeners;
     * any other value leaves every row in its layout default style.
     */
    private final int filterType;
    private final OnFilterTypeChangeListener listener;
    /**
     * Looked up in onCreate, so they stay null until XPopup has built the content view.
     */
    private TextView allTv, goingTv, finishTv, earlyFinishTv;

    /**
     * The listener may be null; clicks then only dismiss the popup.
     */
    public HelpFilterPopup(Context context, int filterType, OnFilterTypeChangeListener listener) {
        super(context);
        this.filterType = filterType;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        allTv = findViewById(R.id.all);
        goingTv = findViewById(R.id.going);
        finishTv = findViewById(R.id.finish);
        earlyFinishTv = findViewById(R.id.earlyFinish);
        // Code mapping is all 0, going 1, finish 2, earlyFinish 3; these codes must stay in step
        // with the cases of setFilterTypeUI.
        allTv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onChanged(0);
            }
        });
        goingTv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onChanged(1);
            }
        });
        finishTv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onChanged(2);
            }
        });
        earlyFinishTv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onChanged(3);
            }
        });
        // Must run after the lookups above, because it dereferences all four views.
        setFilterTypeUI();
    }

    /**
     * Each case styles all four rows, so the result never depends on the layout's initial style.
     * The selected row gets fake bold and colorPrimary, and the others get color_111111 without
     * bold. For example, filterType 2 makes finishTv bold and primary while the other three turn
     * plain.
     */
    private void setFilterTypeUI() {
        switch (filterType) {
            case 0:
                allTv.getPaint().setFakeBoldText(true);
                allTv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                goingTv.getPaint().setFakeBoldText(false);
                goingTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));
                finishTv.getPaint().setFakeBoldText(false);
                finishTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));
                earlyFinishTv.getPaint().setFakeBoldText(false);
                earlyFinishTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));
                break;
            case 1:
                allTv.getPaint().setFakeBoldText(false);
                allTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));
                goingTv.getPaint().setFakeBoldText(true);
                goingTv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                finishTv.getPaint().setFakeBoldText(false);
                finishTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));
                earlyFinishTv.getPaint().setFakeBoldText(false);
                earlyFinishTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));
                break;
            case 2:
                allTv.getPaint().setFakeBoldText(false);
                allTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));
                goingTv.getPaint().setFakeBoldText(false);
                goingTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));
                finishTv.getPaint().setFakeBoldText(true);
                finishTv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                earlyFinishTv.getPaint().setFakeBoldText(false);
                earlyFinishTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));
                break;
            case 3:
                allTv.getPaint().setFakeBoldText(false);
                allTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));
                goingTv.getPaint().setFakeBoldText(false);
                goingTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));
                finishTv.getPaint().setFakeBoldText(false);
                finishTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_111111));
                earlyFinishTv.getPaint().setFakeBoldText(true);
                earlyFinishTv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                break;
            // Unknown codes change nothing and keep the layout's own styling.
            default:
                break;
        }
    }

    /**
     * XPopup inflates this layout before onCreate, which is why the R.id lookups there find the
     * rows.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.help_filter_popup;
    }

    /**
     * Called with the chosen code 0 to 3 right after dismiss() is requested.
     */
    public interface OnFilterTypeChangeListener {
        void onChanged(int type);
    }
}
