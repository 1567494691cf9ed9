/*
 * Shows the user and privacy agreement notice, built non-cancelable so it has to be answered with
 * a button. The two agreement titles inside the text become colored links that each open a web
 * page. The close and agree buttons dismiss the dialog and then report false or true to the
 * listener.
 */
package com.valmelia.housekeeping.user.ui.dialog;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.UseAndPrivateAgreementDialogViewBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.view.settings.WebViewActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.SpannableHelper;

public class PrivateAgreementDialog {
    private static ApplicationDialog dialog;

    public static void build(Activity activity, OnConfirmClickListener onConfirmClickListener) {
        UseAndPrivateAgreementDialogViewBinding binding = UseAndPrivateAgreementDialogViewBinding.inflate(activity.getLayoutInflater());
        SpannableStringBuilder ssb = new SpannableStringBuilder("亲爱的用户，感谢您信任并使用示例家政！我们依据相关法律制定了《用户协议》和《隐私协议》，请您在点击同意之前仔细阅读并充分理解相关条款，其中的重点条款已为您标注，方便您了解自己的权利。\n" +
                "我们将通过《隐私政策》向您说明：\n" +
                "1.为了您可以更好地享受周边的服务，我们会根据您的授权内容，收集和使用对应的必要信息（例如您的联系电话、位置信息、地址等）。\n" +
                "2.您可以对上述信息进行访问、更正、删除以及注销账户，我们也将提供专门的个人信息保护联系方式。\n" +
                "3.未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。");
        // setKeyWordClickable is given the builder itself, so the spans land on ssb before it is
        // set on the view. Each keyword opens WebViewActivity with its own title and page.
        SpannableHelper.setKeyWordClickable(ssb, "用户协议", ContextCompat.getColor(activity, R.color.colorPrimary), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.goIntent(activity, "用户使用协议", "https://shop.app.example/content.html?type=1");
            }
        });
        SpannableHelper.setKeyWordClickable(ssb, "隐私协议", ContextCompat.getColor(activity, R.color.colorPrimary), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.goIntent(activity, "隐私协议", "https://shop.app.example/content.html?type=2");
            }
        });
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, so
        // the links would look colored but do nothing.
        binding.content.setMovementMethod(LinkMovementMethod.getInstance());
        binding.content.setText(ssb);
        binding.close.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Closing counts as refusal: the listener gets false here, while agreeing gives
                // true.
                dialog.dismiss();
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirm(false);
                }
            }
        });
        binding.agree.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirm(true);
                }
            }
        });
        dialog = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                .setContentView(binding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(290), DisplayUtils.getDisplayMetrics(activity).heightPixels / 2)
                .setCancelAble(false)
                .show();
    }

    public interface OnConfirmClickListener {
        void onConfirm(boolean isAgree);
    }
}
