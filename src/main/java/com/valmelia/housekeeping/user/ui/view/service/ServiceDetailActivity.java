/*
 * Shows one bookable service and lets the user collect it, add it to the cart, order it, chat with
 * its shop or share it. The service id comes from the intent. Loading runs as a chain of presenter
 * callbacks: the detail callback fills the page and requests recharge meals, and that callback
 * requests the SKUs. The SKU callback reads serviceDetail, so it depends on the detail arriving
 * first. Click handling reads shared state: serviceDetail, the SKU list, the chosen tech and time,
 * and the quantity text in lowNumber.
 */
package com.valmelia.housekeeping.user.ui.view.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.EChatInfo;
import com.valmelia.housekeeping.user.bean.MServiceDetail;
import com.valmelia.housekeeping.user.bean.RechargeMeal;
import com.valmelia.housekeeping.user.bean.ServiceAndSku;
import com.valmelia.housekeeping.user.bean.ServiceComment;
import com.valmelia.housekeeping.user.bean.ServicePlaceOrder;
import com.valmelia.housekeeping.user.bean.ServiceSku;
import com.valmelia.housekeeping.user.bean.Tech;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.databinding.ServiceDetailActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.comment.MerchantCommentActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity;
import com.valmelia.housekeeping.user.ui.view.message.ChatActivity;
import com.valmelia.housekeeping.user.ui.view.order.ServicePlaceOrderActivity;
import com.valmelia.housekeeping.user.ui.view.recharge.RechargeActivity;
import com.valmelia.housekeeping.user.ui.view.service.adapter.CommentImageAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.DetailImageAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.ServicePriceListAdapter;
import com.valmelia.housekeeping.user.ui.view.service.iview.IServiceDetailView;
import com.valmelia.housekeeping.user.ui.view.service.presenter.ServiceDetailPresenter;
import com.valmelia.housekeeping.user.ui.view.shoppingCar.ShoppingCarActivity;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.FlowLayout;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagAdapter;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagFlowLayout;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.FileUtils;
import com.valmelia.housekeeping.user.utils.ShareUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;
import com.valmelia.zxing.util.CodeUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ServiceDetailActivity extends BaseActivity<ServiceDetailActivityBinding, ServiceDetailPresenter>
implements IServiceDetailView {

    /**
     * Intent extra key. goIntent writes it and getIntentData reads it back, so the two must stay
     * in step.
     */
    private static final String EXTRA_SERVICE_ID = "extra_service_id";
    /**
     * Request code for the time-only picker. onActivityResult uses it to read just a time string.
     */
    private static final int REQUEST_CODE_SERVICE_TIME = 1;
    /**
     * Request code for the technician picker. Its result carries both a time string and a Tech
     * object.
     */
    private static final int REQUEST_CODE_SERVICE_TECH_TIME = 2;

    private static final int REQUEST_CODE_PERMISSION = 11;
    // 保存图片的权限请求码
    private static final int REQUEST_CODE_PERMISSION_SAVE_IMAGE = 22;
    /**
     * 服务项目id
     */
    private String serviceId;

    /**
     * Rebuilt on every share tap. The lambdas inside the dialog dismiss it through this field,
     * which is assigned by show() before any of those clicks can fire.
     */
    private ApplicationDialog mServiceShareDialog;
    /**
     * Stays null until the first detail callback. Click paths that can run earlier, such as share
     * and storeView, check it for null before use.
     */
    private MServiceDetail serviceDetail;
    private ServicePriceListAdapter priceListAdapter;
    private DetailImageAdapter imageAdapter;

    /**
     * Backs the comment tag flow layout. The adapter holds this same list, so the list is changed
     * in place and then notifyDataChanged is called.
     */
    private TagAdapter skillTagAdapter;
    private List<String> skillTagList;
    private CommentImageAdapter commentImageAdapter;

    /**
     * SKUs of the service. When the list is non-empty, the add-to-cart and appointment buttons
     * open the attribute panel instead of acting at once.
     */
    private TagAdapter attrSkuAdapter;
    private List<ServiceSku> attrSkuList;

    /**
     * Both values are set from picker results and passed on to ServicePlaceOrderActivity.
     * serviceTime can also be prefilled from the detail's recent time.
     */
    private Tech tech;
    private String serviceTime;

    /**
     * Starts this screen for one service id. An empty id makes getIntentData close the screen
     * straight away.
     */
    public static void goIntent(Context context, String id) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        intent.putExtra(EXTRA_SERVICE_ID, id);
        context.startActivity(intent);
    }

    /**
     * Returns false after finishing when the id is null or empty; otherwise defers to the base
     * class result.
     */
    @Override
    protected boolean getIntentData() {
        serviceId = getIntent().getStringExtra(EXTRA_SERVICE_ID);
        if (TextUtils.isEmpty(serviceId)) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Each view gets its own ViewOnClickListener instance. That instance dispatches on the
        // view id in onSingleClick.
        binding.back.setOnClickListener(new ViewOnClickListener());
        binding.share.setOnClickListener(new ViewOnClickListener());
        binding.storeView.setOnClickListener(new ViewOnClickListener());
        binding.serviceView.setOnClickListener(new ViewOnClickListener());
        binding.chooseTech.setOnClickListener(new ViewOnClickListener());
        binding.chooseServiceTime.setOnClickListener(new ViewOnClickListener());
        binding.chooseAttrView.setOnClickListener(new ViewOnClickListener());
        binding.addShoppingCar.setOnClickListener(new ViewOnClickListener());
        binding.appointed.setOnClickListener(new ViewOnClickListener());
        binding.attributeView.setOnClickListener(new ViewOnClickListener());
        binding.placeOrder.setOnClickListener(new ViewOnClickListener());
        binding.commentView.setOnClickListener(new ViewOnClickListener());
        binding.shoppingCarView.setOnClickListener(new ViewOnClickListener());
        binding.collect.setOnClickListener(new ViewOnClickListener());
        binding.systemMerchantAppointment.setOnClickListener(new ViewOnClickListener());
        binding.rechargeView.setOnClickListener(new ViewOnClickListener());
        binding.attributeDetailView.setOnClickListener(new ViewOnClickListener());
        binding.attrAddShoppingCar.setOnClickListener(new ViewOnClickListener());
        binding.less.setOnClickListener(new ViewOnClickListener());
        binding.add.setOnClickListener(new ViewOnClickListener());

        // 原价划上删除线
        binding.originPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // 第一步，填充tab
        for (int i = 0; i < tabTxt.length; i++) {
            // Tabs are added in the same order as the container's children, so tab index i maps to
            // child i of mContainerChildList.
            binding.tableLayout.addTab(binding.tableLayout.newTab().setText(tabTxt[i]));
        }
        // 第二步，获取container的的子view加入到列表
        mContainerChildList = new ArrayList<>();
        // Snapshot of the section views. Both scroll listeners index this list by tab position, so
        // the container needs at least as many children as tabTxt has entries.
        for (int i = 0; i < binding.container.getChildCount(); i++) {
            View view = binding.container.getChildAt(i);
            mContainerChildList.add(view);
        }

        // 第三步，TabLayout的Tab切换的时候滚动NestedScrollView到对应的位置
        binding.tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // getTop is relative to the container. Scrolling the scroll view to that offset
                // brings the section to the top, as long as the container starts at the top of the
                // scroll view.
                int scrollTop = mContainerChildList.get(position).getTop();
                binding.scrollView.smoothScrollTo(0, scrollTop);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 第四步，监听滚动切换tab
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Walks the sections from last to first and takes the first one whose top lies
                // above scrollY. With tops 0, 800 and 1500, scrollY 900 picks index 1. At scrollY
                // 0 no top is strictly smaller, so the tab stays as it was.
                for (int i = tabTxt.length - 1; i >= 0; i--) {
                    if (scrollY > mContainerChildList.get(i).getTop()) {
                        setScrollPos(i);
                        break;
                    }
                }
            }
        });

        // Vertical list of price entries, filled from getServiceCharges2 once the detail arrives.
        binding.priceListRv.setLayoutManager(new LinearLayoutManager(this));
        priceListAdapter = new ServicePriceListAdapter();
        binding.priceListRv.setAdapter(priceListAdapter);

        // Vertical list of the detail images, split from the comma-separated image remark.
        binding.detailImageRv.setLayoutManager(new LinearLayoutManager(this));
        imageAdapter = new DetailImageAdapter();
        binding.detailImageRv.setAdapter(imageAdapter);

        skillTagList = new ArrayList<>();
        skillTagAdapter = new TagAdapter<String>(skillTagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated against the flow layout without attaching it, so the flow
                // layout adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(ServiceDetailActivity.this).inflate(R.layout.comment_skill_tag_item_view, binding.skillTagFl, false);
                tv.setText(s);
                return tv;
            }
        };
        binding.skillTagFl.setAdapter(skillTagAdapter);

        // Comment images are shown three per row.
        binding.commentImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        commentImageAdapter = new CommentImageAdapter();
        binding.commentImageRv.setAdapter(commentImageAdapter);

        attrSkuList = new ArrayList<>();
        attrSkuAdapter = new TagAdapter<ServiceSku>(attrSkuList) {
            @Override
            public View getView(FlowLayout parent, int position, ServiceSku serviceSku) {
                // Each SKU chip shows only the SKU name. Price and unit appear in the panel header
                // when the chip is selected.
                TextView tv = (TextView) LayoutInflater.from(ServiceDetailActivity.this).inflate(R.layout.service_detail_attr_sku_item_view, binding.attrSkuTfl, false);
                tv.setText(serviceSku.getName());
                return tv;
            }
        };
        binding.attrSkuTfl.setAdapter(attrSkuAdapter);

        // Mirrors the selected SKU into the panel header. Only the first position that the set
        // yields is used.
        binding.attrSkuTfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<Integer> list = new ArrayList<>(selectPosSet);
                if (list.size() > 0 && attrSkuList.size() > 0) {
                    binding.choosedAttr.setText(attrSkuList.get(list.get(0)).getName());
                    binding.attrPrice.setText(String.valueOf(attrSkuList.get(list.get(0)).getPrice()));
                    binding.attrUnit.setText(String.valueOf(attrSkuList.get(list.get(0)).getUnitTypeName()));
                    // A VIP price of 0 means there is no member price, so the label is hidden.
                    if (attrSkuList.get(list.get(0)).getVipPrice() != 0) {
                        binding.attrVipPrice.setVisibility(View.VISIBLE);
                        binding.attrVipPrice.setText("会员价￥" + attrSkuList.get(list.get(0)).getVipPrice());
                    } else {
                        binding.attrVipPrice.setVisibility(View.GONE);
                    }
                } else {
                    // With nothing selected only the chosen-name label is cleared. The price, unit
                    // and VIP texts keep their last values.
                    binding.choosedAttr.setText(null);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the attribute panel is open, back closes the panel instead of leaving the screen.
        if (binding.attributeView.getVisibility() == View.VISIBLE) {
            closeChooseAttribute();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 时间
        if (requestCode == REQUEST_CODE_SERVICE_TIME && resultCode == RESULT_OK && data != null) {
            serviceTime = data.getStringExtra("extra_time");
            binding.fastTime1.setText(DateUtils.getRecentTime(serviceTime));
            // 技师
        } else if (requestCode == REQUEST_CODE_SERVICE_TECH_TIME && resultCode == RESULT_OK && data != null) {
            // The tech picker returns a time as well, so serviceTime is replaced here too and
            // shows in fastTime, not fastTime1.
            serviceTime = data.getStringExtra("extra_time");
            tech = (Tech) data.getSerializableExtra("extra_tech");
            Glide.with(this).load(tech.getAvatar()).placeholder(R.mipmap.ic_launcher_gray).into(binding.techAvatar);
            binding.fastTime.setText(DateUtils.getRecentTime(serviceTime));
            binding.serviceTimeTip.setVisibility(View.VISIBLE);
        }
    }

    //滑动事件处理
    private List<View> mContainerChildList;// container子view数组
    private int lastPos;
    private String[] tabTxt = {"服务", "详情", "评价"};

    /**
     * Moves only the tab indicator, and only when the section changes. setScrollPosition does not
     * select a tab, so the tab listener's smoothScrollTo is not triggered from within scrolling.
     */
    private void setScrollPos(int pos) {
        if (lastPos != pos) {
            binding.tableLayout.setScrollPosition(pos, 0, true);
        }
        lastPos = pos;
    }

    /**
     * Does nothing if the panel is already visible. The slide-in animation is attached to the
     * inner view, which plays it when the panel next draws.
     */
    private void showChooseAttribute() {
        if (binding.attributeView.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.attributeView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.dialog_from_bottom_anim_in);
        binding.attributeDetailView.setAnimation(animation);
    }

    /**
     * The panel becomes INVISIBLE only when the slide-out animation ends. Until then it stays
     * VISIBLE, so a second call during the animation starts it again.
     */
    private void closeChooseAttribute() {
        if (binding.attributeView.getVisibility() != View.VISIBLE) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.dialog_from_bottom_anim_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.attributeView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.attributeDetailView.startAnimation(animation);
    }

    @Override
    protected ServiceDetailPresenter getPresenter() {
        return new ServiceDetailPresenter(this);
    }

    /**
     * Starts the load chain. Recharge meals and SKUs are requested later, from the callbacks.
     */
    @Override
    protected void loadData() {
        mPresenter.selectServiceDetail(serviceId);
    }

    /**
     * Forwards results to EasyPermissions. This is what lets it call the annotated goChat after a
     * grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onGetServiceDetailSuccess(MServiceDetail data) {
        // A null detail means there is nothing to show, so the screen closes.
        if (data == null) {
            showToast("未查询到数据");
            finish();
            return;
        }
        serviceDetail = data;
        // The same cover image goes to the page header and to the attribute panel header.
        Glide.with(this).load(serviceDetail.getImage()).placeholder(R.drawable.image_placeholder).into(binding.serviceImage);
        Glide.with(this).load(serviceDetail.getImage()).placeholder(R.drawable.image_placeholder).into(binding.attrServiceImage);
        binding.price.setText(StringUtils.moneyFormat(data.getSalePrice()));
        binding.unit.setText(data.getUnitTypeName());
        // Zero is treated as "no member price" and hides the line.
        if (data.getVipPrice() != 0) {
            binding.vipPrice.setText("会员价￥" + StringUtils.moneyFormat(data.getVipPrice()));
            binding.vipPrice.setVisibility(View.VISIBLE);
        } else {
            binding.vipPrice.setVisibility(View.GONE);
        }

        // The original price is shown struck through by the paint flags set in initView, and is
        // hidden when it is 0.
        if (data.getPrice() != 0) {
            binding.originPriceTv.setText("￥" + StringUtils.moneyFormat(data.getPrice()));
            binding.originPriceTv.setVisibility(View.VISIBLE);
        } else {
            binding.originPriceTv.setVisibility(View.GONE);
        }

        if (serviceDetail.getIsCollect() == 1) {
            binding.collect.setImageResource(R.mipmap.ic_service_detail_collection_checked);
        } else {
            binding.collect.setImageResource(R.mipmap.ic_service_detail_collection_normal);
        }

        binding.serviceName.setText(serviceDetail.getServiceName());
        binding.attrServiceName.setText(serviceDetail.getServiceName());
        // The minimum quantity is clamped to at least 1: lowNum 0 shows 1 and lowNum 3 shows 3.
        // This text is also the quantity read later for cart and order.
        binding.lowNumber.setText(String.valueOf(Math.max(serviceDetail.getLowNum(), 1)));
        binding.integral.setText(String.valueOf(serviceDetail.getGivePoint()));
        binding.saleNumber.setText("已售" + serviceDetail.getSales() + "单");

        // 详情图片
        imageAdapter.getData().clear();
        if (!TextUtils.isEmpty(serviceDetail.getImageRemark())) {
            imageAdapter.getData().addAll(Arrays.asList(serviceDetail.getImageRemark().split(",")));
        }
        imageAdapter.notifyDataSetChanged();

        binding.serviceDesc.setText(serviceDetail.getServiceDescription());

        priceListAdapter.getData().clear();
        // The price table and its title are shown only when the charge list is non-null and
        // non-empty.
        if (serviceDetail.getServiceCharges2() != null && serviceDetail.getServiceCharges2().size() > 0) {
            binding.priceListTitle.setVisibility(View.VISIBLE);
            binding.priceListView.setVisibility(View.VISIBLE);
            priceListAdapter.addData(serviceDetail.getServiceCharges2());
        } else {
            binding.priceListTitle.setVisibility(View.GONE);
            binding.priceListView.setVisibility(View.GONE);
        }
        priceListAdapter.notifyDataSetChanged();

        binding.commentNumber.setText(serviceDetail.getPercent() + "条评论");

        // Prefills the service time from the detail's nearest available time. A later picker
        // result overwrites it.
        if (!TextUtils.isEmpty(data.getRecentTime())) {
            binding.fastTime1.setText(DateUtils.getRecentTime(serviceDetail.getRecentTime()));
            serviceTime = data.getRecentTime();
        }

        // 商品评论
        if (serviceDetail.getServiceComment() != null) {
            binding.goodCommentView.setVisibility(View.VISIBLE);
            ServiceComment comment = serviceDetail.getServiceComment();
            Glide.with(this).load(comment.getAvatar()).placeholder(R.drawable.image_placeholder).into(binding.avatar);
            binding.displayName.setText(comment.getDisplayName());
            try {
                // Reformats the date from dateSdf to mmddhhmmSdf. If parsing fails, the raw string
                // is shown next to the service name.
                binding.timeAndService.setText(DateUtils.mmddhhmmSdf.format(DateUtils.dateSdf.parse(comment.getCreateDate())) + "/" + comment.getServiceName());
            } catch (ParseException e) {
                binding.timeAndService.setText(comment.getCreateDate() + "/" + comment.getServiceName());
            }
            binding.commentRatingBar.setRating(comment.getScore());
            if (!TextUtils.isEmpty(comment.getTags())) {
                // Tags arrive as one comma-separated string and are appended to the list that
                // backs the flow layout.
                skillTagList.addAll(Arrays.asList(comment.getTags().split(",")));
            }
            skillTagAdapter.notifyDataChanged();
            binding.commentContent.setText(comment.getContent());

            commentImageAdapter.getData().clear();
            if (!TextUtils.isEmpty(comment.getImageUrl())) {
                commentImageAdapter.addData(StringUtils.split(comment.getImageUrl(), ","));
            }
            commentImageAdapter.notifyDataSetChanged();
            // Shop id 0 marks the platform's own merchant, so the self-merchant string resource
            // replaces the shop name.
            if (comment.getShopId() == 0) {
                binding.merchantInfo.setText(getResources().getString(R.string.self_merchant) + "·" + comment.getWorkUserName());
            } else {
                binding.merchantInfo.setText(comment.getShopName() + "·" + comment.getWorkUserName());
            }
        } else {
            binding.goodCommentView.setVisibility(View.GONE);
        }

        // For shop id 0 only the single appointment button is shown. The cart and shop row and the
        // panel's add-to-cart button are hidden.
        if (serviceDetail.getShopId() == 0) {
            binding.systemMerchantAppointment.setVisibility(View.VISIBLE);
            binding.otherMerchantOperateView.setVisibility(View.GONE);
            binding.attrAddShoppingCar.setVisibility(View.GONE);
        } else {
            binding.systemMerchantAppointment.setVisibility(View.GONE);
            binding.otherMerchantOperateView.setVisibility(View.VISIBLE);
            binding.attrAddShoppingCar.setVisibility(View.VISIBLE);
        }

        // isSetmeal 1 is treated as a package purchase. It has no tech or time picker and no
        // quantity row, and both buttons read "购买套餐".
        if (serviceDetail.getIsSetmeal() == 1) {
            binding.chooseTech.setVisibility(View.GONE);
            binding.chooseServiceTime.setVisibility(View.GONE);
            binding.systemMerchantAppointment.setText("购买套餐");
            binding.appointed.setText("购买套餐");
            binding.numberView.setVisibility(View.GONE);
            binding.numberLine.setVisibility(View.GONE);
        } else {
            // orderMode 1 lets the user pick a technician, and the technician picker also supplies
            // the time. Any other mode shows the time picker alone.
            if (serviceDetail.getOrderMode() == 1) {
                binding.chooseTech.setVisibility(View.VISIBLE);
                binding.chooseServiceTime.setVisibility(View.GONE);
            } else {
                binding.chooseTech.setVisibility(View.GONE);
                binding.chooseServiceTime.setVisibility(View.VISIBLE);
            }
            binding.systemMerchantAppointment.setText("立即预约");
            binding.appointed.setText("立即预约");
            binding.numberView.setVisibility(View.VISIBLE);
            binding.numberLine.setVisibility(View.VISIBLE);
        }

        // Next step of the load chain. Its callback in turn requests the SKUs.
        mPresenter.selectRechargeMeal();
    }

    @Override
    public void onGetRechargeMealSuccess(List<RechargeMeal> data) {
        if (data != null && data.size() > 0) {
            binding.rechargeView.setVisibility(View.VISIBLE);
            binding.rechargeLine.setVisibility(View.VISIBLE);
            // Builds one "充X送Y，" piece per meal, where Y is giveCash plus couponAmount. The final
            // substring drops the trailing comma: two meals give "充100送20，充200送50".
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < data.size(); i++) {
                buffer.append("充" + StringUtils.moneyFormat(data.get(i).getPayMoney()) + "送" + StringUtils.moneyFormat(data.get(i).getGiveCash() + data.get(i).getCouponAmount()) + "，");
            }
            binding.rechargeActivity.setText(buffer.substring(0, buffer.length() - 1));
        } else {
            binding.rechargeView.setVisibility(View.GONE);
            binding.rechargeLine.setVisibility(View.GONE);
        }
        // Last step of the load chain.
        mPresenter.selectServiceSku(serviceId);
    }

    @Override
    public void onGetServiceSkuSuccess(List<ServiceSku> data) {
        // With SKUs, the first one is preselected through setSelectedList and mirrored into the
        // header. This is the same work the select listener does.
        if (data != null && data.size() > 0) {
            binding.chooseAttrView.setVisibility(View.VISIBLE);
            // Reads serviceDetail, which the earlier detail callback in the chain has already set.
            if (serviceDetail.getIsSetmeal() == 1) {
                binding.attrLine.setVisibility(View.GONE);
            } else {
                binding.attrLine.setVisibility(View.VISIBLE);
            }

            attrSkuList.addAll(data);
            attrSkuAdapter.notifyDataChanged();
            Set<Integer> set = new HashSet<>();
            set.add(0);
            attrSkuAdapter.setSelectedList(set);
            binding.choosedAttr.setText(data.get(0).getName());
            binding.attrPrice.setText(String.valueOf(data.get(0).getPrice()));
            binding.attrUnit.setText(String.valueOf(data.get(0).getUnitTypeName()));
            if (data.get(0).getVipPrice() != 0) {
                binding.attrVipPrice.setVisibility(View.VISIBLE);
                binding.attrVipPrice.setText("会员价￥" + data.get(0).getVipPrice());
            } else {
                binding.attrVipPrice.setVisibility(View.GONE);
            }
        } else {
            // Without SKUs the attribute row is hidden. The wide divider stays visible except for
            // packages.
            binding.chooseAttrView.setVisibility(View.GONE);
            binding.attrLine.setVisibility(View.GONE);
            if (serviceDetail.getIsSetmeal() == 1) {
                binding.attrBigLine.setVisibility(View.GONE);
            } else {
                binding.attrBigLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCollectSuccess(int collectFlag) {
        // Other screens are told to refresh before the local state is updated. collectFlag 1 shows
        // the checked icon and any other value shows the normal one.
        EventBus.getDefault().post("event_refresh_follow_service");
        serviceDetail.setIsCollect(collectFlag);
        if (collectFlag == 1) {
            binding.collect.setImageResource(R.mipmap.ic_service_detail_collection_checked);
        } else {
            binding.collect.setImageResource(R.mipmap.ic_service_detail_collection_normal);
        }
    }

    @Override
    public void onAddShoppingCarSuccess() {
        showToast("添加购物车成功");
        // Posts a refresh event so that cart screens reload.
        EventBus.getDefault().post("event_refresh_shopping_car");
    }

    @Override
    public void onGetMerchantIMSuccess(EChatInfo info) {
        // Opens the chat with the merchant's IM account, using the shop id of the loaded service.
        ChatActivity.goIntent(mActivity, info.getUsername(), info.getNickname(), info.getUserAvatar(), serviceDetail.getShopId(), 3);
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            // One switch covers every clickable view registered in initView.
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.share:// 分享
                    // Ignored until the detail has loaded, because the dialog is built from
                    // serviceDetail.
                    if (serviceDetail == null) {
                        return;
                    }
                    buildServiceShareDialog();
                    break;
                case R.id.storeView:// 店铺
                    // Shop id 0 has no shop page, so it is reported as a failure just like a
                    // missing detail.
                    if (serviceDetail == null || serviceDetail.getShopId() == 0) {
                        showToast("获取商户信息失败");
                        return;
                    }
                    MerchantMainActivity.goIntent(ServiceDetailActivity.this, serviceDetail.getShopId());
                    break;
                case R.id.serviceView:// 客服
                    // A logged-out user is sent to login, and this screen is closed.
                    if (!UserUtils.getInstance().isLogin()) {
                        showToast("请登录");
                        startActivity(LoginActivity.class);
                        finish();
                        return;
                    }
                    if (serviceDetail == null || serviceDetail.getShopId() == 0) {
                        showToast("获取商户信息失败");
                        return;
                    }
                    goChat();
                    break;
                case R.id.chooseTech:// 选择技师
                    // Unlike most login checks here, the pickers keep this screen open after
                    // sending the user to login.
                    if (!UserUtils.getInstance().isLogin()) {
                        showToast("请登录");
                        startActivity(LoginActivity.class);
                        return;
                    }
                    // The result comes back in onActivityResult under
                    // REQUEST_CODE_SERVICE_TECH_TIME.
                    ChooseTechActivity.goIntent(ServiceDetailActivity.this, serviceDetail.getShopId(), String.valueOf(serviceId), REQUEST_CODE_SERVICE_TECH_TIME);
                    break;
                case R.id.chooseServiceTime:// 选择时间
                    if (!UserUtils.getInstance().isLogin()) {
                        showToast("请登录");
                        startActivity(LoginActivity.class);
                        return;
                    }
                    ChooseServiceTimeActivity.goIntent(ServiceDetailActivity.this, String.valueOf(serviceId), REQUEST_CODE_SERVICE_TIME);
                    break;
                case R.id.collect:// 收藏
                    if (!UserUtils.getInstance().isLogin()) {
                        showToast("请登录");
                        startActivity(LoginActivity.class);
                        finish();
                        return;
                    }
                    // The presenter toggles the flag. onCollectSuccess then refreshes the icon.
                    mPresenter.collectService(serviceDetail);
                    break;
                case R.id.shoppingCarView:// 购物车
                    startActivity(ShoppingCarActivity.class);
                    break;
                case R.id.commentView:// 评论
                    MerchantCommentActivity.goIntent(ServiceDetailActivity.this, 1, serviceId);
                    break;
                case R.id.attributeView:
                    closeChooseAttribute();
                    break;
                case R.id.chooseAttrView: // 选择属性
                    // Opens the panel only if there are SKUs to choose from.
                    if (attrSkuList.size() > 0) {
                        showChooseAttribute();
                    }
                    break;
                case R.id.addShoppingCar: // 添加购物车
                    // 选择属性
                    if (attrSkuList.size() > 0) {
                        showChooseAttribute();
                        return;
                    }
                    if (!UserUtils.getInstance().isLogin()) {
                        showToast("请登录");
                        startActivity(LoginActivity.class);
                        finish();
                        return;
                    }
                    addShoppingCar();
                    break;
                case R.id.appointed:
                case R.id.systemMerchantAppointment:
                    // 选择属性
                    if (attrSkuList.size() > 0) {
                        showChooseAttribute();
                        return;
                    }
                    if (!UserUtils.getInstance().isLogin()) {
                        showToast("请登录");
                        startActivity(LoginActivity.class);
                        finish();
                        return;
                    }
                    // Without SKUs the order line uses the service's own sale price and unit, the
                    // quantity from lowNumber, and no SKU id.
                    ServicePlaceOrder order = new ServicePlaceOrder();
                    List<ServiceAndSku> list = new ArrayList<>();
                    ServiceAndSku data = new ServiceAndSku();
                    data.setServiceId(serviceDetail.getId());
                    data.setServiceImage(serviceDetail.getImage());
                    data.setServiceName(serviceDetail.getServiceName());
                    // The quantity comes from the text set by onGetServiceDetailSuccess and the
                    // add and less buttons, so it is always a plain integer.
                    data.setNumber(Integer.parseInt(binding.lowNumber.getText().toString()));
                    data.setLowNumber(serviceDetail.getLowNum());
                    data.setPrice(serviceDetail.getSalePrice());
                    data.setUnitType(serviceDetail.getUnitTypeName());
                    list.add(data);
                    order.setSkuList(list);
                    order.setIsSetmeal(serviceDetail.getIsSetmeal());
                    order.setMealCount(serviceDetail.getMealCount());
                    ServicePlaceOrderActivity.goIntent(ServiceDetailActivity.this, serviceDetail.getShopId(), order, serviceDetail.getOrderMode(), serviceTime, tech);
                    break;
                case R.id.attrAddShoppingCar:
                    // Requires a selected SKU before the login check, so an empty selection is
                    // reported first.
                    List<Integer> selectedList = new ArrayList<>(binding.attrSkuTfl.getSelectedList());
                    if (selectedList.size() < 1) {
                        showToast("请选择服务项目");
                        return;
                    }
                    if (!UserUtils.getInstance().isLogin()) {
                        showToast("请登录");
                        startActivity(LoginActivity.class);
                        finish();
                        return;
                    }
                    closeChooseAttribute();
                    addShoppingCar();
                    break;
                case R.id.less:
                    // Stops at the clamped minimum. With lowNum 2 and a shown 2 nothing changes,
                    // and with a shown 3 it drops to 2.
                    if (Integer.parseInt(binding.lowNumber.getText().toString()) <= Math.max(serviceDetail.getLowNum(), 1)) {
                        return;
                    }
                    binding.lowNumber.setText(String.valueOf(Integer.parseInt(binding.lowNumber.getText().toString()) - 1));
                    break;
                case R.id.add:
                    // No upper bound is applied to the quantity.
                    binding.lowNumber.setText(String.valueOf(Integer.parseInt(binding.lowNumber.getText().toString()) + 1));
                    break;
                case R.id.placeOrder:
                    closeChooseAttribute();
                    // The panel starts closing before validation, so it closes even when no SKU is
                    // selected.
                    List<Integer> selectedList1 = new ArrayList<>(binding.attrSkuTfl.getSelectedList());
                    if (selectedList1.size() < 1) {
                        showToast("请选择服务项目");
                        return;
                    }
                    if (!UserUtils.getInstance().isLogin()) {
                        showToast("请登录");
                        startActivity(LoginActivity.class);
                        finish();
                        return;
                    }
                    closeChooseAttribute();
                    ServicePlaceOrder order1 = new ServicePlaceOrder();
                    // The first selected position picks the SKU. The SKU's id, name, price and
                    // unit replace the service-level values in the order line.
                    ServiceSku seleSku = attrSkuList.get(selectedList1.get(0));
                    List<ServiceAndSku> list1 = new ArrayList<>();
                    ServiceAndSku data1 = new ServiceAndSku();
                    data1.setServiceId(serviceDetail.getId());
                    data1.setServiceImage(serviceDetail.getImage());
                    data1.setServiceName(serviceDetail.getServiceName());
                    data1.setNumber(Integer.parseInt(binding.lowNumber.getText().toString()));
                    data1.setLowNumber(serviceDetail.getLowNum());
                    data1.setSkuId(seleSku.getId());
                    data1.setSkuName(seleSku.getName());
                    data1.setPrice(seleSku.getPrice());
                    data1.setUnitType(seleSku.getUnitTypeName());
                    list1.add(data1);
                    order1.setSkuList(list1);
                    order1.setIsSetmeal(serviceDetail.getIsSetmeal());
                    order1.setMealCount(serviceDetail.getMealCount());
                    // Tech and serviceTime may still be null if no picker was used and the detail
                    // had no recent time.
                    ServicePlaceOrderActivity.goIntent(ServiceDetailActivity.this, serviceDetail.getShopId(), order1, serviceDetail.getOrderMode(), serviceTime, tech);
                    break;
                case R.id.rechargeView:// 充值有礼
                    startActivity(RechargeActivity.class);
                    break;
            }
        }
    }

    /**
     * Sends uid, num and tableId to the presenter. normId is added only when a SKU is both
     * selected and present, so services without SKUs send no normId.
     */
    private void addShoppingCar() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        map.put("num", binding.lowNumber.getText().toString());
        map.put("tableId", String.valueOf(serviceDetail.getId()));
        List<Integer> selectedList = new ArrayList<>(binding.attrSkuTfl.getSelectedList());
        if (selectedList.size() > 0 && attrSkuList.size() > 0) {
            map.put("normId", String.valueOf(attrSkuList.get(selectedList.get(0)).getId()));
        }
        mPresenter.addShoppingCar(map);
    }

    private void buildServiceShareDialog() {
        // The link that the QR code encodes and the share actions send.
        String shareUrl = "https://share.housekeeping.example/#/pages/service/detail?t=1&id=" + serviceId;

        // Inflated without a parent because the dialog supplies the container.
        View shareView = LayoutInflater.from(this).inflate(R.layout.service_detail_share_dialog_view, null);

        ImageView serviceImg = shareView.findViewById(R.id.serviceImage);
        TextView name = shareView.findViewById(R.id.serviceName);
        TextView price = shareView.findViewById(R.id.price);
        TextView unit = shareView.findViewById(R.id.unit);
        View merchantView = shareView.findViewById(R.id.merchantView);
        TextView merchant = shareView.findViewById(R.id.merchantName);
        ImageView qrcode = shareView.findViewById(R.id.qrcode);

        final LinearLayout container = shareView.findViewById(R.id.parent_content);

        Glide.with(this).load(serviceDetail.getImage())
                .placeholder(R.drawable.image_placeholder)
                .into(serviceImg);
        name.setText(serviceDetail.getServiceName());
        price.setText(StringUtils.moneyFormat(serviceDetail.getSalePrice()));
        unit.setText(serviceDetail.getUnitTypeName());
        // Only a non-platform shop (id not 0) shows a merchant name on the card.
        if (serviceDetail.getShopId() != 0) {
            merchantView.setVisibility(View.VISIBLE);
            merchant.setText(serviceDetail.getShopName());
        } else {
            merchantView.setVisibility(View.GONE);
        }

        // 设置二维码的中心头像
        Bitmap centerIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // The QR code encodes shareUrl and has the launcher icon in its center.
        Bitmap codeBitmap = CodeUtils.createQRCode(shareUrl, 600, centerIcon, 0.2f, Color.BLACK);
        qrcode.setImageBitmap(codeBitmap);

        shareView.findViewById(R.id.close).setOnClickListener(v -> {
            mServiceShareDialog.dismiss();
        });
        // Tapping the full-screen backdrop dismisses the dialog.
        shareView.findViewById(R.id.parent_content_view).setOnClickListener(v -> {
            mServiceShareDialog.dismiss();
        });

        // 拦截容器的点击事件
        container.setOnClickListener(e -> {
        });

        // 分享到微信好友
        shareView.findViewById(R.id.wechatFriend).setOnClickListener(v -> {
            mServiceShareDialog.dismiss();
            share(0, shareUrl);
        });

        // 分享到微信朋友圈
        shareView.findViewById(R.id.wechatCircle).setOnClickListener(v -> {
            mServiceShareDialog.dismiss();
            share(1, shareUrl);
        });

        // 保存图片
        shareView.findViewById(R.id.savePicture).setOnClickListener(v -> {
            // Without storage permissions it only asks for them and leaves the dialog open.
            if (!EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(ServiceDetailActivity.this, "保存图片需要储存权限",
                        REQUEST_CODE_PERMISSION_SAVE_IMAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                mServiceShareDialog.dismiss();
                // The drawing cache renders the card container to a bitmap, which is then written
                // to storage.
                container.setDrawingCacheEnabled(true);
                container.buildDrawingCache();
                String filePath = FileUtils.saveBitmap2Sdcard(container.getDrawingCache(), Constant.FILE_APPLICATION);
                // A null path means the save failed, and no success toast or media scan follows.
                if (filePath == null) {
                    showToast("保存失败");
                    return;
                }
                container.destroyDrawingCache();
                showToast("保存成功");

                String[] filePaths = {filePath};
                String[] mimeTypes = {"image/jpeg"};
                Context context = this;
                // Asks the media scanner to index the new file so that gallery apps can list it.
                MediaScannerConnection.scanFile(context, filePaths, mimeTypes, null);
            }
        });

        mServiceShareDialog = new ApplicationDialog.Builder(this)
                .setContentView(shareView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * 分享到微信
     *
     * @param sceneType 0 微信好友 | 1 朋友圈
     */
    private void share(int sceneType, String shareUrl) {
        // 服务封面
        Glide.with(this).asBitmap().load(serviceDetail.getImage()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ShareUtils.shareWebpage2Wechat(sceneType,
                        shareUrl,
                        serviceDetail.getServiceName(),
                        serviceDetail.getServiceDescription(),
                        FileUtils.bitmapCompress(resource, 32));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // No picture to be had: share with the app's icon
                onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * Permissions that goChat requires before it looks up the merchant's chat account.
     */
    private final String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Runs directly from the customer-service click. If permissions are missing it requests them,
     * and EasyPermissions calls it again after a grant through the annotation and the forwarded
     * results.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void goChat() {
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            mPresenter.selectMerchantIM(serviceDetail.getShopId());
        } else {
            EasyPermissions.requestPermissions(this, "为了您能正常使用聊天功能，请授权给我们", REQUEST_CODE_PERMISSION, perms);
        }
    }

}
