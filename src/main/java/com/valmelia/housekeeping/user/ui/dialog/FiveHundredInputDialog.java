/*
 * Shows a centered text input dialog with a live character counter out of 500 and returns the
 * trimmed text to a listener. The hint doubles as the message toasted when confirm is pressed with
 * text that StringUtils.isNoChars flags. Both buttons close the dialog stored in the static field.
 */
package com.valmelia.housekeeping.user.ui.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.FiveHundredInputDialogBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.ToastUtils;

public class FiveHundredInputDialog {
    private static ApplicationDialog dialog;

    public static void build(Activity activity, String title, String hint, String defaultContent, OnInputListener onInputListener) {
        FiveHundredInputDialogBinding dialogBinding = FiveHundredInputDialogBinding.inflate(activity.getLayoutInflater());
        dialogBinding.title.setText(title);
        dialogBinding.content.setHint(hint);
        // The watcher is attached before the default text is set so the counter starts correct: a
        // default of "hello" shows "5/500" at once.
        dialogBinding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters, spaces included, so "  hi " reads 5/500 although the
                // listener would receive "hi".
                dialogBinding.length.setText(s.length() + "/500");
            }
        });
        dialogBinding.content.setText(defaultContent);
        dialogBinding.cancel.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
            }
        });
        dialogBinding.confirm.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Leaves the dialog open when StringUtils.isNoChars flags the text, showing the
                // hint as the message instead of a separate error string.
                if (StringUtils.isNoChars(dialogBinding.content.getText().toString())) {
                    ToastUtils.showToast(activity, hint);
                    return;
                }
                // Dismissal comes before the callback; with a null listener the dialog just
                // closes.
                dialog.dismiss();
                if (onInputListener != null) {
                    onInputListener.onInput(dialogBinding.content.getText().toString().trim());
                }
            }
        });
        // Fixed 290dp wide, converted by DisplayUtils.dp2px and cast to whole pixels.
        dialog = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(290), -2)
                .show();
    }

    public interface OnInputListener {
        void onInput(String content);
    }
}
