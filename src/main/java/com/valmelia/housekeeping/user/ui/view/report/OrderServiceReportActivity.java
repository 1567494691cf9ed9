/*
 * Lets a logged-in user file a complaint against the merchant of one order. The screen shows that
 * merchant, or a built-in fallback when the merchant id is 0, lists complaint reasons as a
 * multi-select list, and collects up to MAX_CHOOSE evidence images. Loading is chained: merchant
 * detail is fetched first and its success callback requests the reasons, while with no merchant
 * the reasons are requested at once. Submitting is also two-step: after local checks the images
 * are uploaded, onImageUploadSuccess passes the returned string to reportMerchant, and a
 * successful report closes the screen.
 */
package com.valmelia.housekeeping.user.ui.view.report;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MerchantDetail;
import com.valmelia.housekeeping.user.bean.ReportReason;
import com.valmelia.housekeeping.user.bean.SystemDict;
import com.valmelia.housekeeping.user.databinding.OrderServiceReportActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.order.adapter.PlaceOrderRemarkImageAdapter;
import com.valmelia.housekeeping.user.ui.view.report.adapter.OrderReportReasonAdapter;
import com.valmelia.housekeeping.user.ui.view.report.iview.IOrderServiceReportView;
import com.valmelia.housekeeping.user.ui.view.report.presenter.OrderServiceReportPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderServiceReportActivity extends BaseActivity<OrderServiceReportActivityBinding, OrderServiceReportPresenter>
        implements IOrderServiceReportView {

    /**
     * Keys shared by goIntent and getIntentData, so both sides read and write the same extras.
     */
    private static final String EXTRA_MERCHANT_ID = "extra_merchant_id";
    private static final String EXTRA_USER_ORDER_ID = "extra_user_order_id";

    /**
     * Both ids travel as long extras. A userOrderId of 0 is rejected when the screen starts, so
     * callers must pass a real order id, while a merchantId of 0 is accepted and selects the
     * fallback merchant header.
     */
    public static void goIntent(Context context, long merchantId, long userOrderId) {
        Intent intent = new Intent(context, OrderServiceReportActivity.class);
        intent.putExtra(EXTRA_MERCHANT_ID, merchantId);
        intent.putExtra(EXTRA_USER_ORDER_ID, userOrderId);
        context.startActivity(intent);
    }

    private OrderReportReasonAdapter reasonAdapter;
    private PlaceOrderRemarkImageAdapter mImageAdapter;
    /**
     * Picked images, owned here and handed to the image adapter by reference. Edits are made in
     * place and followed by a notify call to keep the grid current. The list must be non-empty to
     * submit.
     */
    private List<LocalMedia> mImageList;

    private long merchantId;
    private long userOrderId;
    /**
     * Limit handed to the image adapter; the grid below has three columns.
     */
    public static final int MAX_CHOOSE = 3;

    @Override
    protected boolean getIntentData() {
        // The login check runs before any extra is read. Each failure path finishes the activity
        // and returns false instead of the base result.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        // Missing extras default to 0. Only the order id is mandatory, because merchantId 0 is
        // handled in loadData.
        merchantId = getIntent().getLongExtra(EXTRA_MERCHANT_ID, 0);
        userOrderId = getIntent().getLongExtra(EXTRA_USER_ORDER_ID, 0);
        if (userOrderId == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.reportReasonRv.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = new OrderReportReasonAdapter();
        reasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Toggles the checked flag instead of selecting exclusively, so several reasons
                // can be chosen; getCheckedReason later joins them.
                reasonAdapter.getItem(position).setChecked(!reasonAdapter.getItem(position).isChecked());
                reasonAdapter.notifyItemChanged(position);
            }
        });
        binding.reportReasonRv.setAdapter(reasonAdapter);
        binding.reportReasonRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .create()
        );


        binding.remarkImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        mImageList = new ArrayList<>();
        mImageAdapter = new PlaceOrderRemarkImageAdapter(this, mImageList, MAX_CHOOSE);
        mImageAdapter.setOnItemClickListener(new PlaceOrderRemarkImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // view type 2 is the "add image" cell
                if (mImageAdapter.getItemViewType(position) == 2) {
                    mPresenter.openAlbum(mImageList);
                }
            }

            @Override
            public void onDeleteClick(int position, View v) {
                // Removes from the shared list first and then notifies only that position, so the
                // list and the adapter stay in the same order.
                mImageList.remove(position);
                mImageAdapter.notifyItemRemoved(position);
            }
        });
        binding.remarkImageRv.setAdapter(mImageAdapter);

        // Both views go to the same switch on view id in ViewOnClickListener.
        binding.submit.setOnClickListener(new ViewOnClickListener());
        binding.merchantView.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("举报投诉")
                .builder();
    }

    @Override
    protected OrderServiceReportPresenter getPresenter() {
        return new OrderServiceReportPresenter(this);
    }

    @Override
    protected void loadData() {
        // A non-zero id loads merchant detail, and reasons are fetched only from
        // onGetMerchantDetailSuccess. For id 0 the header is filled locally, the score is hidden
        // and reasons are requested directly.
        if (merchantId != 0) {
            mPresenter.selectMerchantDetail(merchantId);
        } else {
            binding.merchantAvatar.setImageResource(R.mipmap.ic_launcher);
            binding.merchantName.setText(R.string.self_merchant);
            binding.scoreView.setVisibility(View.GONE);
            mPresenter.selectReportReason();
        }
    }

    @Override
    public void onGetImageSuccess(@Nullable List<LocalMedia> list) {
        mImageList.clear();
        if (list != null) {
            mImageList.addAll(list);
        }
        mImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMerchantDetailSuccess(@Nullable MerchantDetail data) {
        // A null detail closes the screen, so in that case the reasons are never requested.
        if (data == null) {
            showToast("未获取到店铺信息");
            finish();
            return;
        }
        Glide.with(this)
                .load(data.getShopAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into(binding.merchantAvatar);
        binding.merchantName.setText(data.getShopName());
        binding.merchantScore.setText(String.valueOf(data.getScore()));
        // Second step of the load chain started in loadData.
        mPresenter.selectReportReason();
    }

    @Override
    public void onGetQuestionTypeSuccess(@Nullable SystemDict data) {
        // Clearing first keeps a repeated response from duplicating entries. Only the map's values
        // become reason names and its keys are dropped, so the map's iteration order decides the
        // list order.
        reasonAdapter.getData().clear();
        if (data != null && data.getEnumValues() != null && data.getEnumValues().size() > 0) {
            for (String key : data.getEnumValues().keySet()) {
                ReportReason reportReason = new ReportReason();
                reportReason.setName(data.getEnumValues().get(key));
                reasonAdapter.addData(reportReason);
            }
        }
        reasonAdapter.notifyDataSetChanged();
        // The whole reason section is hidden when no reason came back.
        if (reasonAdapter.getData().size() > 0) {
            binding.reportReasonV.setVisibility(View.VISIBLE);
        } else {
            binding.reportReasonV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onImageUploadSuccess(@Nullable String data) {
        // The upload result string is passed on unchanged, null included, as the imgs field.
        reportMerchant(data);
    }

    @Override
    public void onReportMerchantSuccess() {
        showToast("举报成功，感谢您的反馈");
        finish();
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(@NonNull View v) {
            switch (v.getId()) {
                case R.id.merchantView: {
                    MerchantMainActivity.goIntent(OrderServiceReportActivity.this, merchantId);
                }
                break;
                case R.id.submit: {
                    // Checks run in this order: at least one reason, non-empty text, at least one
                    // image. The first failure shows a toast and returns without uploading.
                    if (TextUtils.isEmpty(getCheckedReason())) {
                        showToast("请选择投诉类型");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.content.getText().toString())) {
                        showToast("请输入投诉举报内容");
                        return;
                    }
                    if (mImageList.size() == 0) {
                        showToast("请提供证据图片");
                        return;
                    }
                    // Only starts the upload here; the report itself is sent later from
                    // onImageUploadSuccess.
                    mPresenter.uploadImages(mImageList);
                }
                break;
            }
        }
    }

    /**
     * Builds the report form. For example, with reasons A and C checked, tagt is "A,C". userId
     * comes from the current login.
     */
    private void reportMerchant(String imgs) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("comment", binding.content.getText().toString());
        paramsMap.put("imgs", imgs);
        paramsMap.put("tagt", getCheckedReason());
        paramsMap.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        paramsMap.put("userOrderId", String.valueOf(userOrderId));
        mPresenter.reportMerchant(paramsMap);
    }

    private String getCheckedReason() {
        // Appends each checked name followed by a comma, then drops the last character. For
        // example, X and Y give "X,Y," and then "X,Y". With nothing checked the buffer stays empty
        // and null is returned, which the submit check treats as empty.
        StringBuffer content = new StringBuffer();
        for (int i = 0; i < reasonAdapter.getData().size(); i++) {
            if (reasonAdapter.getItem(i).isChecked()) {
                content.append(reasonAdapter.getItem(i).getName() + ",");
            }
        }
        return TextUtils.isEmpty(content) ?
                null : content.substring(0, content.length() - 1);
    }
}
