/*
 * Shows one integral order's goods and price breakdown, collects a star rating, and submits that
 * rating for the order through the presenter. getIntentData checks login and reads the
 * IntegralOrder extra that goIntent puts in. initView fills the binding from that order and wires
 * the rating bar and submit button. The presenter answers through onPublishCommentSuccess.
 * initView reads order without a null check, so it relies on getIntentData having set it.
 */
package com.valmelia.housekeeping.user.ui.view.comment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.IntegralOrder;
import com.valmelia.housekeeping.user.databinding.OrderIntegralCommentActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.comment.iview.IOrderIntegralCommentView;
import com.valmelia.housekeeping.user.ui.view.comment.presenter.OrderIntegralCommentPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.UserUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.willy.ratingbar.BaseRatingBar;

import org.greenrobot.eventbus.EventBus;

public class OrderIntegralCommentActivity extends BaseActivity<OrderIntegralCommentActivityBinding, OrderIntegralCommentPresenter> implements IOrderIntegralCommentView {
    private static final String EXTRA_ORDER = "extra_order";

    /**
     * Builds the launch intent; the order travels as a Serializable extra under EXTRA_ORDER, the
     * same key getIntentData reads back.
     */
    public static final void goIntent(Context context, IntegralOrder order) {
        Intent intent = new Intent(context, OrderIntegralCommentActivity.class);
        intent.putExtra(EXTRA_ORDER, order);
        context.startActivity(intent);
    }

    private IntegralOrder order;

    @Override
    protected boolean getIntentData() {
        // Login is checked before the extra is read: an anonymous user is sent to LoginActivity
        // and this page closes, returning false instead of deferring to the base class.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        order = (IntegralOrder) getIntent().getSerializableExtra(EXTRA_ORDER);
        // A missing order also closes the page, because initView reads the order's fields
        // directly.
        if (order == null) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        Glide.with(this).load(order.getImage()).placeholder(R.drawable.image_placeholder).into(binding.goodAvatar);
        binding.goodName.setText(order.getName());
        binding.price.setText(String.valueOf(order.getPrice()));
        // Falls back to the literal unit 件 when the order carries no unit name.
        binding.unit.setText(TextUtils.isEmpty(order.getUnitTypeName()) ? "件" : order.getUnitTypeName());
        binding.number.setText("×" + order.getProductNum());

        // The postage and point rows, each with its divider line, are shown only for non-zero
        // amounts; the point amount gets a leading minus to read as a deduction.
        if (order.getPostage() != 0) {
            binding.postPriceView.setVisibility(View.VISIBLE);
            binding.postPriceLine.setVisibility(View.VISIBLE);
            binding.postPrice.setText("￥" + order.getPostage());
        } else {
            binding.postPriceView.setVisibility(View.GONE);
            binding.postPriceLine.setVisibility(View.GONE);
        }

        if (order.getPoint() != 0) {
            binding.pointView.setVisibility(View.VISIBLE);
            binding.pointLine.setVisibility(View.VISIBLE);
            binding.point.setText("-￥" + order.getPoint());
        } else {
            binding.pointView.setVisibility(View.GONE);
            binding.pointLine.setVisibility(View.GONE);
        }

        // Total adds postage to the order's total price, e.g. 100 + 10 is formatted from 110; the
        // point amount is not part of this sum.
        binding.total.setText("￥" + StringUtils.moneyFormat(order.getTotalPrice() + order.getPostage()));

        // 星评
        binding.ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                // Rating is truncated to int, so 3.5 maps to 3 (中评); a 0 rating matches no case
                // and leaves the previous description text in place.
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

        binding.comment.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The submitted star is read from the bar at click time with the same truncation,
                // not taken from the last listener callback.
                mPresenter.publishComment(order.getId(), (int) binding.ratingBar.getRating());
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        new NavigationBar.Builder(this)
                .setTitle("商品评价").builder();
    }

    @Override
    protected OrderIntegralCommentPresenter getPresenter() {
        return new OrderIntegralCommentPresenter(this);
    }

    @Override
    public void onPublishCommentSuccess() {
        showToast("感谢您的评价");
        // Posts a plain string event on the default EventBus so subscribers listening for that
        // string can react, then closes the page.
        EventBus.getDefault().post("event_refresh_integral_order");
        finish();
    }
}
