/*
 * Shows one complaint that is passed in whole as a Serializable extra; nothing is fetched, and
 * initView fills every field from that object. Reason tags and evidence image URLs arrive as
 * comma-separated strings. They are split for a tag flow layout and a three-column image grid, and
 * tapping an image opens a full-screen preview. The status decides whether the platform reply and
 * any refund amount are shown.
 */
package com.valmelia.housekeeping.user.ui.view.report;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Report;
import com.valmelia.housekeeping.user.databinding.ReportDetailActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.circle.adapter.CircleImageAdapter;
import com.valmelia.housekeeping.user.ui.view.report.presenter.ReportDetailPresenter;
import com.valmelia.housekeeping.user.ui.view.settings.ImagePreviewActivity;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.FlowLayout;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagAdapter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportDetailActivity extends BaseActivity<ReportDetailActivityBinding, ReportDetailPresenter> {

    private static final String EXTRA_REPORT = "extra_report";

    /**
     * The Report is stored as a Serializable extra and read back with getSerializableExtra.
     */
    public static void goIntent(Context context, Report report) {
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.putExtra(EXTRA_REPORT, report);
        context.startActivity(intent);
    }

    private Report report;

    @Override
    protected boolean getIntentData() {
        // Without a report the screen closes, and initView, which dereferences report directly, is
        // not reached.
        report = (Report) getIntent().getSerializableExtra(EXTRA_REPORT);
        if (report == null) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Shop id 0 shows the built-in fallback merchant name instead of the stored shop name.
        if (report.getShopId() == 0) {
            binding.shopName.setText(R.string.self_merchant);
        } else {
            binding.shopName.setText(report.getShopName());
        }
        binding.serviceName.setText(report.getTypeName());
        binding.price.setText(StringUtils.moneyFormat(report.getPrice()));
        binding.createDate.setText(report.getCreateDate());
        List<String> tagList = new ArrayList<>();
        // The empty check leaves the tag list empty instead of splitting an empty string.
        if (!TextUtils.isEmpty(report.getTags())) {
            tagList.addAll(StringUtils.split(report.getTags(), ","));
        }
        TagAdapter<String> tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(ReportDetailActivity.this).inflate(
                        R.layout.report_detail_type_item_view, binding.reportTypeTfl, false);
                textView.setText(s);
                return textView;
            }
        };
        binding.reportTypeTfl.setAdapter(tagAdapter);
        binding.content.setText(report.getContent());
        binding.reportImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        CircleImageAdapter circleImageAdapter = new CircleImageAdapter();
        if (!TextUtils.isEmpty(report.getImageUrl())) {
            circleImageAdapter.addData(StringUtils.split(report.getImageUrl(), ","));
        }
        circleImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ArrayList<String> imgList = new ArrayList<>();
                // The preview list is rebuilt from the same comma string on each tap, and position
                // is the index of the tapped cell in it.
                imgList.addAll(Arrays.asList(report.getImageUrl().split(",")));
                ImagePreviewActivity.goIntent(mActivity, 2, imgList, position);
            }
        });
        binding.reportImageRv.setAdapter(circleImageAdapter);
        // Only status 1 shows the reply section; any other value is shown as unhandled with the
        // reply hidden.
        if(report.getStatus() == 1){
            binding.status.setText("已处理");
            binding.dealResultView.setVisibility(View.VISIBLE);
            binding.dealResult.setText(report.getPlatformReply());
            // Refund rows appear only for a positive amount. For example, a refund of 0 hides both
            // the divider and the row.
            if(report.getRefundMoney() > 0){
                binding.refundMoneyLine.setVisibility(View.VISIBLE);
                binding.refundMoneyView.setVisibility(View.VISIBLE);
                binding.refundMoney.setText(StringUtils.moneyFormat(report.getRefundMoney()) + "元赔付已到账");
            }else {
                binding.refundMoneyLine.setVisibility(View.GONE);
                binding.refundMoneyView.setVisibility(View.GONE);
            }
        }else {
            binding.status.setText("未处理");
            binding.dealResultView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("投诉详情")
                .builder();
    }

}
