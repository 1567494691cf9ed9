/*
 * Shows a comment input overlay over an Activity's decor view, opens the soft keyboard and passes
 * non-blank text to an OnCommentSendListener. build stores the activity, input manager and view
 * binding in static fields. showSoftKeyboard, hideSoftKeyboard and setBottomParentHeight all read
 * those fields, so they work only after build has run. A spacer under the input is animated to the
 * keyboard height plus the navigation bar height, which keeps the input above the keyboard. The
 * overlay closes when the top area is tapped, when a comment is sent, or when the keyboard hides.
 */
package com.valmelia.housekeeping.user.ui.widget.commentInput;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.CommentInputViewBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.utils.SoftKeyBoardUtil;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;
import com.valmelia.housekeeping.user.utils.WHChangeWithAnim;

import java.util.Objects;

/**
 * 评论输入框
 */
public class CommentInput {

    /**
     * Set in build; the helpers below use it without a null check.
     */
    private static InputMethodManager imm;

    /**
     * A stored keyboard height above this value counts as already measured, so build skips the
     * delayed measurement.
     */
    private static final int keyBoardHeightThreshold = 200;

    /**
     * Created when the class loads, using that thread's looper; it is used only to delay the
     * keyboard measurement.
     */
    private static final Handler handler = new Handler();

    private static Activity mActivity;

    /**
     * Binding of the current overlay. Each build call replaces it, so the static helpers always
     * act on the latest overlay.
     */
    private static CommentInputViewBinding viewBinding;

    public static void build(Activity activity, String hint, OnCommentSendListener onCommentSendListener) {
        mActivity = activity;
        // Switches the window's soft input mode to resize for the keyboard; the mode is not set
        // back when the overlay closes.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

        ViewGroup activityRoot = (ViewGroup) activity.getWindow().getDecorView();

        if (activityRoot == null) {
            return;
        }

        viewBinding = CommentInputViewBinding.inflate(activity.getLayoutInflater(), activityRoot, false);

        viewBinding.topView.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                hideSoftKeyboard();
                activityRoot.removeView(viewBinding.getRoot());
            }
        });

        // The id is set before the lookup, but the new root is not attached yet, so findViewById
        // can find only an overlay left by an earlier build. Removing it keeps a single overlay on
        // screen.
        viewBinding.getRoot().setId(R.id.comment_input_layout);
        View existingSheet = activityRoot.findViewById(R.id.comment_input_layout);
        if (existingSheet != null) {
            activityRoot.removeView(existingSheet);
        }

        activityRoot.addView(viewBinding.getRoot());
        viewBinding.content.setHint(hint);
        viewBinding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the send button's background changes here; clicks are still accepted and
                // are checked again in the send handler.
                if (StringUtils.isNoChars(editable.toString())) {
                    viewBinding.send.setBackgroundResource(R.drawable.main_round_30_button_disable_background);
                } else {
                    viewBinding.send.setBackgroundResource(R.drawable.main_round_30_button_background);
                }
            }
        });

        viewBinding.send.setOnClickListener(view -> {
            // The text is trimmed before the check, so input made only of spaces is ignored and
            // the overlay stays open.
            String content = Objects.requireNonNull(viewBinding.content.getText()).toString().trim();
            if (StringUtils.isNoChars(content)) {
                return;
            }

            // The overlay is removed before the callback runs, so the listener already sees it
            // closed.
            hideSoftKeyboard();
            activityRoot.removeView(viewBinding.getRoot());

            if (onCommentSendListener != null) {
                onCommentSendListener.onSendClick(content);
            }
        });

        // With a stored height of 600, the spacer is sized at once and the keyboard opens without
        // a delayed measurement. With 0, or any value up to 200, the height is measured first.
        if (UserUtils.getInstance().getKeyboardHeight() > keyBoardHeightThreshold) {
            setBottomParentHeight();
            showSoftKeyboard(false);
        } else {
            showSoftKeyboard(true);
        }

        // Closing the keyboard in any way also removes the overlay.
        SoftKeyBoardUtil.setListener(activity, new SoftKeyBoardUtil.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {
            }

            @Override
            public void keyBoardHide() {
                hideSoftKeyboard();
                activityRoot.removeView(viewBinding.getRoot());
            }
        });
    }

    private static void showSoftKeyboard(boolean showAnim) {
        viewBinding.content.requestFocus();
        imm.showSoftInput(viewBinding.content, 0);

        if (showAnim) {
            // The delay of 200 gives the keyboard time to open before SoftKeyBoardUtil measures
            // it; the spacer is then sized from the height stored in UserUtils.
            handler.postDelayed(() -> {
                SoftKeyBoardUtil.getSoftKeyboardHeight(mActivity);

                setBottomParentHeight();
            }, 200);
        }
    }

    private static void hideSoftKeyboard() {
        imm.hideSoftInputFromWindow(viewBinding.content.getWindowToken(), 0);
    }

    private static void setBottomParentHeight() {
        // The target height is the keyboard height plus the navigation bar height, for example 700
        // + 96 = 796, reached by an animation of length 250.
        WHChangeWithAnim.doAnim(
                viewBinding.keyboardSpace,
                "height",
                UserUtils.getInstance().getKeyboardHeight() + ImmersionBar.getNavigationBarHeight(mActivity),
                250
        );
    }

}
