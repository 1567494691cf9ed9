/*
 * Lets a user review one service item of an order with text, a star rating, optional tags from the
 * presenter and up to three photos. getIntentData validates login and the extras set by goIntent.
 * initView renders the item and wires the tag flow layout, photo grid and rating bar, and loadData
 * requests the available tags. When photos exist, publishing takes two steps: uploadImages runs
 * first, and onImageUploadSuccess passes the returned string into publishComment, which builds the
 * request map. Without photos, publishComment runs at once. commentTagList and mImageList are
 * shared by reference with their adapters, so each change to them is followed by a notify call.
 */
package com.valmelia.housekeeping.user.ui.view.comment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.ServiceOrderGood;
import com.valmelia.housekeeping.user.databinding.OrderServiceCommentActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.comment.presenter.OrderServiceCommentPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.order.adapter.PlaceOrderRemarkImageAdapter;
import com.valmelia.housekeeping.user.ui.view.order.iview.IOrderServiceCommentView;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.FlowLayout;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagAdapter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class OrderServiceCommentActivity extends BaseActivity<OrderServiceCommentActivityBinding, OrderServiceCommentPresenter> implements IOrderServiceCommentView {
    private static final String EXTRA_MERCHANT_ID = "extra_merchant_id";
    private static final String EXTRA_MERCHANT_NAME = "extra_merchant_name";
    private static final String EXTRA_SERVICE_GOOD = "extra_service_good";

    public static final void goIntent(Context context, long merchantId, String merchantName, ServiceOrderGood good) {
        Intent intent = new Intent(context, OrderServiceCommentActivity.class);
        intent.putExtra(EXTRA_MERCHANT_ID, merchantId);
        intent.putExtra(EXTRA_MERCHANT_NAME, merchantName);
        intent.putExtra(EXTRA_SERVICE_GOOD, good);
        context.startActivity(intent);
    }

    private ServiceOrderGood good;
    /**
     * Zero means the item has no separate merchant: initView then shows the self_merchant label,
     * and storeName clicks do nothing.
     */
    private long merchantId;
    private String merchantName;

    private TagAdapter commentTagAdapter;
    private List<String> commentTagList;
    private List<LocalMedia> mImageList;
    private PlaceOrderRemarkImageAdapter mImageAdapter;
    /**
     * Serves as the grid's span count and is also passed to the image adapter, so one row holds
     * three cells.
     */
    public static final int MAX_CHOOSE = 3;

    @Override
    protected boolean getIntentData() {
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        good = (ServiceOrderGood) getIntent().getSerializableExtra(EXTRA_SERVICE_GOOD);
        // A missing merchant id defaults to 0, the self_merchant case.
        merchantId = getIntent().getLongExtra(EXTRA_MERCHANT_ID, 0);
        merchantName = getIntent().getStringExtra(EXTRA_MERCHANT_NAME);
        // A merchant name is required only when a merchant id was given; id 0 with a null name is
        // accepted.
        if (good == null || (merchantId != 0 && TextUtils.isEmpty(merchantName))) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Id 0 hides the store icon and arrow and shows the self_merchant string in the primary
        // color; otherwise the passed name is shown as a store entry that opens
        // MerchantMainActivity.
        if (merchantId == 0) {
            binding.storeIcon.setVisibility(View.GONE);
            binding.toRight.setVisibility(View.GONE);
            binding.storeName.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.storeName.setText(R.string.self_merchant);
        } else {
            binding.storeIcon.setVisibility(View.VISIBLE);
            binding.toRight.setVisibility(View.VISIBLE);
            binding.storeName.setTextColor(ContextCompat.getColor(this, R.color.color_111111));
            binding.storeName.setText(merchantName);
        }

        Glide.with(this).load(good.getServiceImage()).placeholder(R.mipmap.ic_launcher_gray).into(binding.serviceImage);
        binding.serviceName.setText(good.getServiceName());
        // The spec line is made INVISIBLE rather than GONE when there is no norm, so it still
        // keeps its space in the layout.
        if (good.getNormId() != 0) {
            binding.attrSku.setVisibility(View.VISIBLE);
            binding.attrSku.setText("规格：" + good.getNormName());
        } else {
            binding.attrSku.setVisibility(View.INVISIBLE);
        }
        binding.price.setText(StringUtils.moneyFormat(good.getPrice()));
        // Unlike the integral page, an empty unit name leaves the unit blank.
        binding.unit.setText(TextUtils.isEmpty(good.getUnitTypeName()) ? "" : good.getUnitTypeName());
        binding.number.setText("×" + good.getServiceCount());
        // tag
        commentTagList = new ArrayList<>();
        // Tag views are inflated against commentTagFl without being attached; the adapter keeps
        // the commentTagList reference, which onGetCommentTagSuccess later fills in place.
        commentTagAdapter = new TagAdapter<String>(commentTagList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView view = (TextView) LayoutInflater.from(OrderServiceCommentActivity.this).inflate(R.layout.order_service_comment_tag_item_view, binding.commentTagFl, false);
                view.setText(o);
                return view;
            }
        };
        binding.commentTagFl.setAdapter(commentTagAdapter);
        // 图片
        binding.remarkImageRv.setLayoutManager(new GridLayoutManager(this, MAX_CHOOSE));
        mImageList = new ArrayList<>();
        mImageAdapter = new PlaceOrderRemarkImageAdapter(this, mImageList, MAX_CHOOSE);
        mImageAdapter.setOnItemClickListener(new PlaceOrderRemarkImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // 类型 2 为添加图片项
                if (mImageAdapter.getItemViewType(position) == 2) {
                    mPresenter.openAlbum(mImageList);
                }
            }

            @Override
            public void onDeleteClick(int position, View view) {
                // Removes the photo from the list the adapter shares, then notifies only that
                // position.
                mImageList.remove(position);
                mImageAdapter.notifyItemRemoved(position);
            }
        });
        binding.remarkImageRv.setAdapter(mImageAdapter);
        // 星评
        binding.ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                // Same truncated mapping as the integral page: 1–2 give 差评, 3 gives 中评, 4–5 give
                // 好评, and any other value leaves the text unchanged.
                switch ((int) rating) {
                    case 1:
                    case 2:
                        // 差评
                        binding.ratingBarDesc.setText("差评");
                        break;
                    case 3:
                        // 中评
                        binding.ratingBarDesc.setText("中评");
                        break;
                    case 4:
                    case 5:
                        // 好评
                        binding.ratingBarDesc.setText("好评");
                        break;
                }
            }
        });

        // Both controls use the same listener class, which dispatches on the view id.
        binding.storeName.setOnClickListener(new ViewOnClickListener());
        binding.publishComment.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar.Builder(this)
                .setTitle("订单评价").builder();
    }

    @Override
    protected OrderServiceCommentPresenter getPresenter() {
        return new OrderServiceCommentPresenter(this);
    }

    @Override
    protected void loadData() {
        // Only the tags are fetched here; the item itself comes from the intent.
        mPresenter.selectCommentTag();
    }

    @Override
    public void onGetImageSuccess(List<LocalMedia> images) {
        // The album result replaces the whole list instead of appending to it, so photos missing
        // from the result are dropped; a null result clears the list.
        mImageList.clear();
        if (images != null)
            mImageList.addAll(images);
        mImageAdapter.notifyDataSetChanged();
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.publishComment:
                    // Text is the only required field; the rating and tags are sent as they stand.
                    if (TextUtils.isEmpty(binding.content.getText())) {
                        showToast("请输入服务点评内容");
                        return;
                    }
                    // With photos, publishing waits for the upload callback; otherwise it runs now
                    // and no images key is sent.
                    if (mImageList.size() > 0) {
                        mPresenter.uploadImages(mImageList);
                    } else {
                        publishComment(null);
                    }
                    break;
                case R.id.storeName:
                    // Id 0 has no merchant page, so the click is ignored.
                    if (merchantId == 0) {
                        return;
                    }
                    MerchantMainActivity.goIntent(mActivity, merchantId);
                    break;
            }
        }
    }

    /**
     * Builds the form map from the live views at call time, so edits made while an image upload
     * was running are included.
     */
    private void publishComment(String images) {
        Map<String, String> map = new HashMap<>();
        map.put("comment", binding.content.getText().toString()); // 内容
        map.put("star", String.valueOf((int) binding.ratingBar.getRating())); // 分数
        Set<Integer> choseTags = binding.commentTagFl.getSelectedList();
        // Selected tag positions index into commentTagList and are joined with commas, with the
        // final comma cut off. For example, positions 0 and 2 over [clean, fast, polite] give
        // clean,polite, in the set's iteration order. With no selection the tags key is omitted.
        if (choseTags != null && choseTags.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            List<Integer> list = new ArrayList<>(choseTags);
            for (int i = 0; i < list.size(); i++) {
                stringBuffer.append(commentTagList.get(list.get(i)) + ",");
            }
            map.put("tags", stringBuffer.substring(0, stringBuffer.length() - 1));
        }
        // images is null on the no-photo path and holds the upload result otherwise; an empty
        // result also leaves the key out.
        if (!TextUtils.isEmpty(images)) {
            map.put("images", images);
        }
        map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        // userOrderItemId is the service item's own id, which ties the review to that one item of
        // the order.
        map.put("userOrderItemId", String.valueOf(good.getId()));
        mPresenter.publishComment(map);
    }

    @Override
    public void onImageUploadSuccess(String images) {
        publishComment(images);
    }

    @Override
    public void onGetCommentTagSuccess(List<String> data) {
        // Refills the shared list in place so the adapter sees the new tags, and hides the whole
        // tag section when none came back.
        commentTagList.clear();
        if (data != null)
            commentTagList.addAll(data);
        commentTagAdapter.notifyDataChanged();
        if (commentTagList.size() > 0) {
            binding.commentTagView.setVisibility(View.VISIBLE);
        } else {
            binding.commentTagView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPublishCommentSuccess() {
        showToast("评价成功");
        // Posts a string event different from the integral page's, then closes the page.
        EventBus.getDefault().post("event_refresh_service_order");
        finish();
    }
}
