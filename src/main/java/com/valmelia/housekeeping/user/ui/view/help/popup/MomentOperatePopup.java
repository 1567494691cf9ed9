/*
 * Shows a popup attached horizontally beside an anchor view, offering report and comment actions.
 * Each click first dismisses the popup and then, if a listener has been set, forwards the click to
 * the matching callback. Without a listener, clicks only close the popup.
 */
package com.valmelia.housekeeping.user.ui.view.help.popup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.HorizontalAttachPopupView;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;

public class MomentOperatePopup extends HorizontalAttachPopupView {
    /**
     * Optional and can be set at any time, because it is read only when a click happens; setting
     * it after the popup is shown still takes effect.
     */
    private OnOperateClickListener onOperateClickListener;

    public MomentOperatePopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        // super.onCreate runs before the lookups, and the ids come from the moment_operate_popup
        // layout returned by getImplLayoutId.
        super.onCreate();
        findViewById(R.id.report).setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (onOperateClickListener != null) {
                    onOperateClickListener.onReportClick();
                }
            }
        });
        findViewById(R.id.comment).setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (onOperateClickListener != null) {
                    onOperateClickListener.onCommentClick();
                }
            }
        });
    }

    public void setOnOperateClickListener(OnOperateClickListener onOperateClickListener) {
        this.onOperateClickListener = onOperateClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.moment_operate_popup;
    }

    /**
     * Both callbacks run after dismiss() has been requested, so the popup is already closing when
     * they fire.
     */
    public interface OnOperateClickListener {
        void onReportClick();

        void onCommentClick();
    }
}
