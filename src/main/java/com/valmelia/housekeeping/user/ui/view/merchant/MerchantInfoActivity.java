/*
 * Shows a merchant's full profile from a MerchantDetail passed in the launching Intent: name, shop
 * type icon, certification status, score, sales, two derived percentages, description and a
 * license image that opens in ImagePreviewActivity when tapped. goIntent is the entry point and
 * writes the extra that getIntentData reads back. Nothing is fetched from the network here; every
 * value comes from that one object.
 */
package com.valmelia.housekeeping.user.ui.view.merchant;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MerchantDetail;
import com.valmelia.housekeeping.user.databinding.MerchantInfoActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.presenter.MerchantInfoPresenter;
import com.valmelia.housekeeping.user.ui.view.settings.ImagePreviewActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;

import java.util.ArrayList;

/**
 * 商家详细完整信息，文字加一张资质图片
 */

public class MerchantInfoActivity extends BaseActivity<MerchantInfoActivityBinding, MerchantInfoPresenter> {
    private static final String EXTRA_MERCHANT_DETAIL = "extra_merchant_detail";

    private MerchantDetail merchantDetail;

    /**
     * The MerchantDetail is put in as a Serializable extra, which matches the getSerializableExtra
     * read in getIntentData.
     */
    public static void goIntent(Context context,MerchantDetail merchantDetail){
        Intent intent = new Intent(context,MerchantInfoActivity.class);
        intent.putExtra(EXTRA_MERCHANT_DETAIL,merchantDetail);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        merchantDetail = (MerchantDetail) getIntent().getSerializableExtra(EXTRA_MERCHANT_DETAIL);

        // Without a detail the activity shows a toast, finishes itself and returns false, because
        // every field in initView is read from that object.
        if (merchantDetail == null) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.merchantName.setText(merchantDetail.getShopName());
        // Types other than 1 and 2 leave the shopType image as the layout set it.
        if (merchantDetail.getType() == 1) {
            binding.shopType.setImageResource(R.mipmap.ic_merchant_type_company);
        }else if (merchantDetail.getType() == 2) {
            binding.shopType.setImageResource(R.mipmap.ic_merchant_type_store);
        }

        // Status codes outside -2 to 2 match no case and leave the status text unchanged.
        switch (merchantDetail.getStatus()){
            case -2:
                //未开店
                binding.status.setText("未开店");
                break;
            case -1:
                //未认证
                binding.status.setText("未认证");
                break;
            case 0:
                //待审核
                binding.status.setText("待审核");
                break;
            case 1:
                //审核成功
                binding.status.setText("已认证");
                break;
            case 2:
                //审核失败
                binding.status.setText("未通过");
                break;
        }

        binding.score.setText(String.valueOf(merchantDetail.getScore()));
        binding.saleNumber.setText(String.valueOf(merchantDetail.getSales()));
        // The acceptance rate is sales as a percentage of accepted orders; for example, 45 sales
        // over 60 accepted orders gives 4500/60 = 75, shown as "75%". A zero accepted-order count
        // is handled first, so the division never runs with a zero divisor.
        if (merchantDetail.getAcceptOrder() == 0) {
            binding.receivePercent.setText("0%");
        }else {
            binding.receivePercent.setText(merchantDetail.getSales()*100/merchantDetail.getAcceptOrder() + "%");
        }
        // When there are comments, the rate is favorable reviews times 100 over getPercent(); for
        // example, 18 favorable out of 20 gives 1800/20 = 90, shown as "90%".
        if (merchantDetail.getPercent() == 0){
            //如果没有获得过评论，好评率就默认100%
            binding.goodCommentPercent.setText("100%");
        }else {
            binding.goodCommentPercent.setText(merchantDetail.getFavorablePercent()*100/merchantDetail.getPercent() + "%");
        }
        binding.desc.setText(merchantDetail.getShopDescription());
        // A placeholder drawable shows until Glide has loaded the license image.
        Glide.with(this)
                .load(merchantDetail.getLicenseImage())
                .placeholder(R.drawable.image_placeholder)
                .into(binding.businessLicense);

        binding.businessLicense.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The preview gets a one-item list holding only the license image.
                ArrayList<String> sList = new ArrayList<>();
                sList.add(merchantDetail.getLicenseImage());
                ImagePreviewActivity.goIntent(mActivity,2,sList,0);
            }
        });
    }

    @Override
    protected void initTitle() {
        // The base title setup runs first, then the navigation bar is built with the shop
        // information title.
        super.initTitle();

        //标题
        new NavigationBar.Builder(this)
                .setTitle("店铺信息")
                .builder();
    }
}
