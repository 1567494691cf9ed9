/*
 * Shows one system notice passed in by goIntent as a Serializable extra. getIntentData reads the
 * notice back and closes the screen with a toast if it is absent, and initView fills the title,
 * date and HTML-rendered content from it.
 */
package com.valmelia.housekeeping.user.ui.view.message;

import android.content.Context;
import android.content.Intent;
import android.text.Html;

import com.valmelia.housekeeping.user.bean.SystemNotice;
import com.valmelia.housekeeping.user.databinding.SystemMessageDetailActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.message.presenter.SystemMessageDetailPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;

public class SystemMessageDetailActivity extends BaseActivity<SystemMessageDetailActivityBinding, SystemMessageDetailPresenter> {

    private static final String EXTRA_NOTICE = "extra_notice";
    /**
     * Set in getIntentData; initView dereferences it without a null check.
     */
    private SystemNotice notice;

    public static void goIntent(Context context, SystemNotice notice) {
        Intent intent = new Intent(context, SystemMessageDetailActivity.class);
        intent.putExtra(EXTRA_NOTICE, notice);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // The cast relies on goIntent having stored a SystemNotice under this key.
        notice = (SystemNotice) getIntent().getSerializableExtra(EXTRA_NOTICE);
        if (notice == null) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.title.setText(notice.getTitle());
        binding.date.setText(notice.getCreateDate());
        // The content is parsed as HTML, so markup in the notice shows as styled text rather than
        // raw tags.
        binding.content.setText(Html.fromHtml(notice.getContent()));
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("消息详情")
                .showBottomShadow(0)
                .builder();
    }

}
