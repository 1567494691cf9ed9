/*
 * Shows a flash-sale service's detail page and lets the user buy it. The id comes from the intent,
 * the presenter loads the service, and the detail callback fills the banner, price, description,
 * price list, top comment, countdown and spec picker, then asks for recharge offers. The loaded
 * seckillService, the attrSkuList and the tag layout's current selection together decide the
 * buy-button states, the allowed quantity range and which order launch is used. A timer event
 * arriving over EventBus re-renders the countdown and button states, and tab selection and scroll
 * position are kept in step by pairing each tab with a child of the container.
 */
package com.valmelia.housekeeping.user.ui.view.seckill;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.RechargeMeal;
import com.valmelia.housekeeping.user.bean.SeckillService;
import com.valmelia.housekeeping.user.bean.SeckillServiceCharge;
import com.valmelia.housekeeping.user.bean.ServiceComment;
import com.valmelia.housekeeping.user.databinding.SeckillServiceDetailActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.comment.MerchantCommentActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.recharge.RechargeActivity;
import com.valmelia.housekeeping.user.ui.view.seckill.iview.ISeckillServiceDetailView;
import com.valmelia.housekeeping.user.ui.view.seckill.presenter.SeckillServiceDetailPresenter;
import com.valmelia.housekeeping.user.ui.view.service.ChooseServiceTimeActivity;
import com.valmelia.housekeeping.user.ui.view.service.adapter.CommentImageAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.DetailImageAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.ServicePriceListAdapter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.FlowLayout;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagAdapter;
import com.valmelia.housekeeping.user.utils.DateUtils;
import com.valmelia.housekeeping.user.utils.FileUtils;
import com.valmelia.housekeeping.user.utils.ListUtils;
import com.valmelia.housekeeping.user.utils.ShareUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;
import com.valmelia.zxing.util.CodeUtils;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class SeckillServiceDetailActivity extends BaseActivity<SeckillServiceDetailActivityBinding,
    SeckillServiceDetailPresenter> implements ISeckillServiceDetailView {

  /**
   * Intent extra key; goIntent writes it and getIntentData reads it back.
   */
  private static final String EXTRA_SECKILL_SERVICE_ID = "extra_seckill_service_id";
  /**
   * Request code handed to the time picker; onActivityResult only takes a result that carries this
   * code.
   */
  private static final int REQUEST_CODE_SERVICE_TIME = 1;

  /**
   * Children of binding.container captured once in initView; child i is the section for tab i, so
   * the container must hold at least as many children as tabTxt has entries or the scroll and tab
   * handlers throw on get(i).
   */
  private List<View> mContainerChildList;
  private final String[] tabTxt = {"服务", "详情", "评价"};
  /**
   * Tab index last highlighted by scrolling; starts at 0 so the first tab is treated as current.
   */
  private int lastPos;
  private String seckillServiceId;
  private ApplicationDialog mServiceShareDialog;
  /**
   * Null until onGetSeckillServiceDetailSuccess runs; most click handlers dereference it, so they
   * rely on the detail having loaded.
   */
  private SeckillService seckillService;

  private ServicePriceListAdapter priceListAdapter;
  private DetailImageAdapter imageAdapter;
  private CommentImageAdapter commentImageAdapter;

  //评价标签
  private TagAdapter<String> skillTagAdapter;
  /**
   * Backing list of skillTagAdapter; it is filled in place and the adapter is then told to redraw.
   */
  private List<String> skillTagList;
  //服务的规格
  private TagAdapter<SeckillServiceCharge> attrSkuAdapter;
  /**
   * Backing list of attrSkuAdapter; when it is non-empty the service has specs, which switches the
   * buy flow to the picker sheet and changes the quantity rules in getMinNumber and getMaxNumber.
   */
  private List<SeckillServiceCharge> attrSkuList;
  //预约时间
  private String serviceTime;

  /**
   * Starts this page for one flash-sale id; getIntentData rejects a null or empty id.
   */
  public static void goIntent(Context context, String seckillServiceId) {
    Intent intent = new Intent(context, SeckillServiceDetailActivity.class);
    intent.putExtra(EXTRA_SECKILL_SERVICE_ID, seckillServiceId);
    context.startActivity(intent);
  }

  @Override
  protected boolean getIntentData() {
    // A missing or empty id shows a toast, finishes the page and returns false; otherwise the base
    // class decides.
    seckillServiceId = getIntent().getStringExtra(EXTRA_SECKILL_SERVICE_ID);
    if (TextUtils.isEmpty(seckillServiceId)) {
      showToast("未传递参数");
      finish();
      return false;
    }
    return super.getIntentData();
  }

  @Override
  protected void initView() {
    binding.back.setOnClickListener(onClick);
    binding.share.setOnClickListener(onClick);
    binding.rechargeView.setOnClickListener(onClick);
    binding.collect.setOnClickListener(onClick);
    binding.chooseServiceTime.setOnClickListener(onClick);
    binding.chooseAttrView.setOnClickListener(onClick);
    binding.attributeDetailView.setOnClickListener(onClick);
    binding.attributeView.setOnClickListener(onClick);
    binding.commentView.setOnClickListener(onClick);
    binding.buy.setOnClickListener(onClick);
    binding.skuBuy.setOnClickListener(onClick);
    binding.add.setOnClickListener(onClick);
    binding.less.setOnClickListener(onClick);

    // Tabs are added in tabTxt order so a tab's position matches the index of its section in
    // mContainerChildList.
    for (String s : tabTxt) {
      binding.tableLayout.addTab(binding.tableLayout.newTab().setText(s));
    }
    mContainerChildList = new ArrayList<>();
    // Snapshot taken after the layout is inflated; sections added to the container later would not
    // be tracked.
    for (int i = 0; i < binding.container.getChildCount(); i++) {
      mContainerChildList.add(binding.container.getChildAt(i));
    }
    binding.tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        int tabPos = tab.getPosition();
        // getTop is relative to the container, and the page scrolls so that section's top is at
        // the top of the view.
        int offsetTopCompat = mContainerChildList.get(tabPos).getTop();
        binding.scrollView.smoothScrollTo(0, offsetTopCompat);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    // Walks from the last section back to the first, so the deepest section whose top lies above
    // scrollY wins; with tops 0, 800 and 1500 and scrollY 900, i=2 fails (900 > 1500 is false) and
    // i=1 matches, so tab 1 is highlighted. At scrollY 0 the strict comparison matches nothing and
    // the highlight stays as it was.
    binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
      for (int i = tabTxt.length - 1; i >= 0; i--) {
        if (scrollY > mContainerChildList.get(i).getTop()) {
          setScrollPos(i);
          break;
        }
      }
    });

    // Each banner model is an image URL that Glide loads into the page's ImageView.
    binding.serviceBanner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) ->
        Glide.with(mActivity).load(model).into(itemView));

    binding.priceListRv.setLayoutManager(new LinearLayoutManager(this));
    priceListAdapter = new ServicePriceListAdapter();
    binding.priceListRv.setAdapter(priceListAdapter);

    binding.detailImageRv.setLayoutManager(new LinearLayoutManager(this));
    imageAdapter = new DetailImageAdapter();
    binding.detailImageRv.setAdapter(imageAdapter);

    //初始化标签数据
    skillTagList = new ArrayList<>();
    // Inflates one tag view per comment tag, attached to the flow layout only for layout params.
    skillTagAdapter = new TagAdapter<String>(skillTagList) {
      @Override
      public View getView(FlowLayout parent, int position, String s) {
        TextView tv = (TextView) LayoutInflater.from(SeckillServiceDetailActivity.this).inflate(
            R.layout.comment_skill_tag_item_view, binding.skillTagFl, false);
        tv.setText(s);
        return tv;
      }
    };
    binding.skillTagFl.setAdapter(skillTagAdapter);
    binding.commentImageRv.setLayoutManager(new GridLayoutManager(this, 3));
    commentImageAdapter = new CommentImageAdapter();
    binding.commentImageRv.setAdapter(commentImageAdapter);

    //初始化sku参数
    attrSkuList = new ArrayList<>();
    // Each spec is shown by its name; the position in attrSkuList is what selection events report.
    attrSkuAdapter = new TagAdapter<SeckillServiceCharge>(attrSkuList) {
      @Override
      public View getView(FlowLayout parent, int position, SeckillServiceCharge s) {
        TextView tv = (TextView) LayoutInflater.from(SeckillServiceDetailActivity.this)
            .inflate(R.layout.service_detail_attr_sku_item_view,
                binding.attrSkuTfl, false);
        tv.setText(s.getName());
        return tv;
      }
    };
    binding.attrSkuTfl.setAdapter(attrSkuAdapter);
    // Only the first selected index is used; the sheet shows name, price and unit of that spec.
    binding.attrSkuTfl.setOnSelectListener(selectPosSet -> {
      //设置sku切换时的 UI
      List<Integer> selectedList = new ArrayList<>(selectPosSet);
      // Guards against reading attrSkuList when nothing is selected or no specs have been loaded
      // yet.
      if (selectedList.size() > 0 && attrSkuList.size() > 0) {
        binding.choosedAttr.setText(attrSkuList.get(selectedList.get(0)).getName());
        binding.attrPrice.setText(String.valueOf(attrSkuList.get(selectedList.get(0)).getPrice()));
        binding.attrUnit.setText(String.valueOf(attrSkuList.get(selectedList.get(0)).getUnitName()));
      } else {
        // A cleared selection blanks only the chosen name; the price and unit keep their last
        // text.
        binding.choosedAttr.setText(null);
      }
      // The button state and quantity depend on the new selection, so the quantity is reset to the
      // minimum on every spec change, dropping any count the user had set.
      setSkuBuyButtonUI();
      //设置当前商品的数量(最小)
      binding.skuNumber.setText(String.valueOf(getMinNumber()));
    });

  }

  @Override
  protected SeckillServiceDetailPresenter getPresenter() {
    return new SeckillServiceDetailPresenter(this);
  }

  @Override
  protected void loadData() {
    // Registered before the request is sent, so timer events can arrive before the detail loads;
    // both refresh methods return early while seckillService is null.
    EventBus.getDefault().register(this);
    // The result comes back through onGetSeckillServiceDetailSuccess.
    mPresenter.selectSeckillServiceDetail(seckillServiceId);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results, other request codes and empty data are ignored, leaving serviceTime
    // unchanged.
    if (requestCode == REQUEST_CODE_SERVICE_TIME && resultCode == RESULT_OK && data != null) {
      serviceTime = data.getStringExtra("extra_time");
      // The raw value is kept for the order page while a friendlier form from DateUtils is
      // displayed.
      binding.fastTime1.setText(DateUtils.getRecentTime(serviceTime));
    }
  }

  /**
   * Delivered on the main thread because it touches views; only the timer event name is handled
   * and any other posted string is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(String eventName) {
    if (TextUtils.equals(eventName, "event_name_system_timer_down")) {
      setTimeCountDownViewUI();
      setSkuBuyButtonUI();
    }
  }

  /**
   * One listener serves every clickable view and dispatches on the view id;
   * ViewSingleClickListener is meant to filter repeated taps.
   */
  private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
    @Override
    public void onSingleClick(View v) {
      switch (v.getId()) {
        case R.id.back:
          finish();
          break;
        case R.id.share:
          buildServiceShareDialog();
          break;
        case R.id.rechargeView:
          startActivity(RechargeActivity.class);
          break;
        // Collecting needs login; without it the login page opens and this page also finishes.
        case R.id.collect:
          if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return;
          }
          mPresenter.collectService(seckillService);
          break;
        case R.id.commentView:
          // Opens the comment list with type 1 and the underlying service id, not the flash-sale
          // id.
          MerchantCommentActivity.goIntent(SeckillServiceDetailActivity.this, 1, String.valueOf(seckillService.getServiceId()));
          break;
        // Choosing a time also needs login, but here this page stays open so the user can come
        // back to it.
        case R.id.chooseServiceTime:
          if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            return;
          }
          // The picked time returns through onActivityResult with REQUEST_CODE_SERVICE_TIME.
          ChooseServiceTimeActivity.goIntent(SeckillServiceDetailActivity.this,
              String.valueOf(seckillService.getServiceId()), REQUEST_CODE_SERVICE_TIME);
          break;
        case R.id.buy:
        case R.id.chooseAttrView:
          if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return;
          }
          // The sale window is today's: today's date is joined with a space to the service's start
          // and end time strings and parsed with dateSdf, so both times must be in the clock
          // format dateSdf expects.
          Date date = new Date();
          String dateStr = DateUtils.yyyymmddSdf.format(date);
          long currentStamp = date.getTime();
          try {
            long startStamp = Objects.requireNonNull(DateUtils.dateSdf.parse(dateStr + " " + seckillService.getStartTime()))
                .getTime();
            long endStamp = Objects.requireNonNull(DateUtils.dateSdf.parse(dateStr + " " + seckillService.getEndTime()))
                .getTime();

            // Checks run in order (not started, already ended, out of stock) and the first one
            // that fails shows its toast and stops the purchase.
            if (startStamp > currentStamp) {
              showToast("秒杀即将开始");
              return;
            } else if (endStamp < currentStamp) {
              showToast("活动已结束");
              return;
            } else if (seckillService.getCount() <= 0) {
              showToast("库存不足");
              return;
            }
          } catch (ParseException e) {
            e.printStackTrace();
          }

          //有规格时不直接下单，弹出规格选择框
          if (attrSkuList.size() > 0) {
            showChooseAttribute();
          } else {
            // Both limits being 0 means nothing may be bought; for a spec-less service this
            // happens when personCount is 0 or the stock is 0, for example personCount 3 and stock
            // 0 gives min 0 and max min(3, 0) = 0.
            if (getMinNumber() == getMaxNumber() && getMaxNumber() == 0) {
              showToast("已达限购数量");
              return;
            }
            //直接去下单,不用选择服务sku
            SeckillServicePlaceOrderActivity.goIntent(mActivity, seckillService, serviceTime);
          }
          break;
        // Decrement refuses to go at or below getMinNumber; the field text is parsed again for the
        // new value.
        case R.id.less: {
          String numStr = binding.skuNumber.getText().toString();
          int number = Integer.parseInt(numStr);
          if (number <= getMinNumber()) {
            return;
          }
          binding.skuNumber.setText(String.valueOf(Integer.parseInt(binding.skuNumber.getText().toString()) - 1));
          break;
        }
        // Increment stops at getMaxNumber; with personCount 2 and stock 10 the count can reach 2
        // but not 3.
        case R.id.add: {
          String numStr = binding.skuNumber.getText().toString();
          int number = Integer.parseInt(numStr);
          if (number >= getMaxNumber()) {
            return;
          }
          binding.skuNumber.setText(String.valueOf(Integer.parseInt(binding.skuNumber.getText().toString()) + 1));
          break;
        }
        // Tapping the dimmed backdrop closes the sheet; attributeDetailView shares this listener
        // but has no case, so taps on the sheet itself are consumed and do not close it.
        case R.id.attributeView:
          closeChooseAttribute();
          break;
        // Repeats the login, time-window and stock checks of the main buy button before placing a
        // spec order.
        case R.id.skuBuy:
          if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            return;
          }
          Date date2 = new Date();
          String dateStr2 = DateUtils.yyyymmddSdf.format(date2);
          long currentStamp2 = date2.getTime();
          try {
            long startStamp = Objects.requireNonNull(DateUtils.dateSdf.parse(dateStr2 + " " + seckillService.getStartTime()))
                .getTime();
            long endStamp = Objects.requireNonNull(DateUtils.dateSdf.parse(dateStr2 + " " + seckillService.getEndTime()))
                .getTime();
            if (startStamp > currentStamp2) {
              showToast("秒杀即将开始");
              return;
            } else if (endStamp < currentStamp2) {
              showToast("活动已结束");
              return;
            } else if (seckillService.getCount() <= 0) {
              showToast("库存不足");
              return;
            }
          } catch (ParseException e) {
            e.printStackTrace();
          }
          // Only the first selected spec is ordered; with no selection the user is asked to pick
          // one.
          List<Integer> selectedList = new ArrayList<>(binding.attrSkuTfl.getSelectedList());
          if (ListUtils.isListNotEmpty(selectedList)) {

            if (getMinNumber() == getMaxNumber() && getMaxNumber() == 0) {
              showToast("已达限购数量");
              return;
            }
            // Packages (isSetmeal 1) hide the quantity row, so they always order a quantity of 1;
            // other services send the number shown in the sheet.
            SeckillServicePlaceOrderActivity.goIntent(mActivity, seckillService, serviceTime,
                attrSkuList.get(selectedList.get(0)), seckillService.getIsSetmeal() == 1 ? 1 :
                    Integer.parseInt(binding.skuNumber.getText().toString()));
          } else {
            showToast("请选择购买的规格");
          }
          break;
      }
    }
  };

  @Override
  public void onGetSeckillServiceDetailSuccess(SeckillService seckillService) {
    // A null result shows a toast and closes the page, so no later code has to deal with a missing
    // service.
    if (seckillService == null) {
      showToast("未查询到数据");
      finish();
      return;
    }
    this.seckillService = seckillService;

    // This image is the thumbnail in the spec sheet, not the banner.
    Glide.with(this).load(seckillService.getImage()).placeholder(R.drawable.image_placeholder).into(binding.attrServiceImage);
    if (ListUtils.isListNotEmpty(seckillService.getScrollImg())) {
      binding.serviceBanner.setData(seckillService.getScrollImg(), null);
    } else {
      // Without scroll images the banner falls back to a single slide of the main image.
      binding.serviceBanner.setData(Collections.singletonList(seckillService.getImage()), null);
    }
    binding.price.setText(StringUtils.moneyFormat(seckillService.getPrice(), true));
    binding.unit.setText(TextUtils.isEmpty(seckillService.getUnitTypeName()) ? "" :
        seckillService.getUnitTypeName());
    // The saving shown is salePrice minus price; with a sale price of 99 and a price of 59 it
    // shows a drop of 40.
    binding.discountPrice.setText("直降" + StringUtils.moneyFormat(seckillService.getSalePrice() - seckillService.getPrice()));
    binding.stock.setText("仅剩" + seckillService.getCount() + "份");
    binding.serviceName.setText(this.seckillService.getServiceName());
    binding.attrServiceName.setText(this.seckillService.getServiceName());

    // isStore 1 means the user has already collected the service, shown by the checked icon.
    if (this.seckillService.getIsStore() == 1) {
      binding.collect.setImageResource(R.mipmap.ic_service_detail_collection_checked);
    } else {
      binding.collect.setImageResource(R.mipmap.ic_service_detail_collection_normal);
    }

    //服务介绍
    binding.serviceDesc.setText(this.seckillService.getServiceDescription());
    // The adapter is cleared before refilling so a second load does not duplicate rows; the price
    // block is hidden when there is no charge list.
    priceListAdapter.getData().clear();
    if (seckillService.getServiceCharges2() != null && seckillService.getServiceCharges2().size() > 0) {
      binding.priceListTitle.setVisibility(View.VISIBLE);
      binding.priceListView.setVisibility(View.VISIBLE);
      priceListAdapter.addData(seckillService.getServiceCharges2());
    } else {
      binding.priceListTitle.setVisibility(View.GONE);
      binding.priceListView.setVisibility(View.GONE);
    }
    priceListAdapter.notifyDataSetChanged();
    imageAdapter.getData().clear();
    if (!TextUtils.isEmpty(seckillService.getImageRemark())) {
      // imageRemark holds comma-separated image URLs, one detail image per entry.
      imageAdapter.getData().addAll(Arrays.asList(seckillService.getImageRemark().split(",")));
    }
    imageAdapter.notifyDataSetChanged();
    // Only one comment is shown; with none the whole comment block is hidden.
    if (this.seckillService.getServiceComment() != null) {
      //去展示信息
      binding.goodCommentView.setVisibility(View.VISIBLE);
      ServiceComment serviceComment = this.seckillService.getServiceComment();

      Glide.with(this).load(serviceComment.getAvatar()).placeholder(R.drawable.image_placeholder).into(binding.avatar);
      binding.displayName.setText(serviceComment.getDisplayName());
      try {
        // The creation date is reparsed into a month-day-time form; if parsing fails the raw
        // string is shown instead.
        binding.timeAndService.setText(DateUtils.mmddhhmmSdf.format(Objects.requireNonNull(DateUtils.dateSdf.parse(serviceComment.getCreateDate()))) + "/" + serviceComment.getServiceName());
      } catch (ParseException e) {
        //解析出错无所谓
        binding.timeAndService.setText(serviceComment.getCreateDate() + "/" + serviceComment.getServiceName());
      }

      binding.commentRatingBar.setRating(serviceComment.getScore());
      if (!TextUtils.isEmpty(serviceComment.getTags())) {
        // Tags arrive as one comma-separated string and each piece becomes a tag view.
        skillTagList.addAll(Arrays.asList(serviceComment.getTags().split(",")));
      }
      skillTagAdapter.notifyDataChanged();
      binding.commentContent.setText(serviceComment.getContent());
      commentImageAdapter.getData().clear();
      if (!TextUtils.isEmpty(serviceComment.getImageUrl())) {
        commentImageAdapter.addData(StringUtils.split(serviceComment.getImageUrl(), ","));
      }
      commentImageAdapter.notifyDataSetChanged();
      // A shopId of 0 marks the platform's own merchant, which is shown with a fixed string
      // resource instead of a shop name.
      if (serviceComment.getShopId() == 0) {
        binding.merchantInfo.setText(getResources().getString(R.string.self_merchant) + "·" + serviceComment.getWorkUserName());
      } else {
        binding.merchantInfo.setText(serviceComment.getShopName() + "·" + serviceComment.getWorkUserName());
      }
    } else {
      binding.goodCommentView.setVisibility(View.GONE);
    }

    // First render of the countdown and main button; later renders come from the timer event.
    setTimeCountDownViewUI();

    //规格选择视图
    if (ListUtils.isListNotEmpty(this.seckillService.getServiceCharge())) {
      //有规格选择
      binding.chooseAttrView.setVisibility(View.VISIBLE);

      //套餐不展示选择服务时间、购买数量，分隔线也隐藏
      if (seckillService.getIsSetmeal() == 1) {
        binding.attrLine.setVisibility(View.GONE);
      } else {
        binding.attrLine.setVisibility(View.VISIBLE);
      }
      binding.chooseAttrView.setVisibility(View.VISIBLE);
      // Specs are copied into the picker's backing list before the adapter is told to redraw.
      attrSkuList.addAll(this.seckillService.getServiceCharge());
      attrSkuAdapter.notifyDataChanged();
      //初始化选中第一个条目
      Set<Integer> selectedPosSet = new HashSet<>();
      selectedPosSet.add(0);
      attrSkuAdapter.setSelectedList(selectedPosSet);
      //赋值默认选中第一个条目
      binding.choosedAttr.setText(this.seckillService.getServiceCharge().get(0).getName());
      binding.attrPrice.setText(String.valueOf(this.seckillService.getServiceCharge().get(0).getPrice()));
      binding.attrUnit.setText(String.valueOf(this.seckillService.getServiceCharge().get(0).getUnitName()));
      setSkuBuyButtonUI();
      // The quantity starts at the minimum for the preselected spec, for example 1 when that spec
      // has stock and 0 when it has none.
      binding.skuNumber.setText(String.valueOf(getMinNumber()));
    } else {
      binding.chooseAttrView.setVisibility(View.GONE);
      binding.attrLine.setVisibility(View.GONE);
    }

    //选择时间
    if (seckillService.getIsSetmeal() == 1) {
      binding.chooseServiceTime.setVisibility(View.GONE);
      binding.numberView.setVisibility(View.GONE);
      binding.numberLine.setVisibility(View.GONE);
    } else {
      binding.chooseServiceTime.setVisibility(View.VISIBLE);
      binding.numberView.setVisibility(View.VISIBLE);
      binding.numberLine.setVisibility(View.VISIBLE);
    }

    // The divider under the time row is hidden only for a package that has no specs, the one case
    // where neither the spec row nor the time row shows.
    if (ListUtils.isListNotEmpty(this.seckillService.getServiceCharge()) || seckillService.getIsSetmeal() != 1) {
      binding.chooseTimeLine.setVisibility(View.VISIBLE);
    } else {
      binding.chooseTimeLine.setVisibility(View.GONE);
    }

    // Recharge offers are fetched only after the detail has loaded successfully.
    mPresenter.selectRechargeMeal();
  }

  @Override
  public void onGetRechargeMealSuccess(List<RechargeMeal> rechargeMealList) {
    // Each offer becomes a line of the form pay X, get Y, where Y is giveCash plus couponAmount,
    // and entries are joined by a full-width comma; the substring drops the trailing comma, which
    // needs at least one offer, guaranteed by this branch.
    if (rechargeMealList != null && rechargeMealList.size() > 0) {
      binding.rechargeView.setVisibility(View.VISIBLE);
      binding.rechargeLine.setVisibility(View.VISIBLE);
      StringBuilder activity = new StringBuilder();
      for (int i = 0; i < rechargeMealList.size(); i++) {
        activity.append("充").append(StringUtils.moneyFormat(rechargeMealList.get(i).getPayMoney())).append("送").append(
            StringUtils.moneyFormat(rechargeMealList.get(i).getGiveCash() + rechargeMealList.get(i).getCouponAmount()))
            .append("，");
      }
      binding.rechargeActivity.setText(activity.substring(0, activity.length() - 1));
    } else {
      binding.rechargeView.setVisibility(View.GONE);
      binding.rechargeLine.setVisibility(View.GONE);
    }
  }

  @Override
  public void onCollectSuccess(int isStore) {
    // Other screens listening for this event can refresh their followed list; the new flag is
    // stored locally so the icon and later toggles stay in step.
    EventBus.getDefault().post("event_refresh_follow_service");
    seckillService.setIsStore(isStore);
    if (isStore == 1) {
      binding.collect.setImageResource(R.mipmap.ic_service_detail_collection_checked);
    } else {
      binding.collect.setImageResource(R.mipmap.ic_service_detail_collection_normal);
    }
  }

  //设置倒计时视图和中间购买按钮
  private void setTimeCountDownViewUI() {
    // Timer events can arrive before the detail has loaded, so nothing is drawn until then.
    if (seckillService == null) {
      return;
    }
    Date date = new Date();
    String dateStr = DateUtils.yyyymmddSdf.format(date);
    long currentStamp = date.getTime();
    try {
      long startStamp = Objects.requireNonNull(DateUtils.dateSdf.parse(dateStr + " " + seckillService.getStartTime()))
          .getTime();
      long endStamp = Objects.requireNonNull(DateUtils.dateSdf.parse(dateStr + " " + (seckillService.getEndTime())))
          .getTime();
      // The window includes its start and excludes its end; inside it the remaining seconds are
      // split into hours, minutes and seconds, for example 3725 s gives 3725 / 3600 = 1 h, 3725 %
      // 3600 / 60 = 2 min and 5 s.
      if (startStamp <= currentStamp && currentStamp < endStamp) {
        binding.timeView.setVisibility(View.VISIBLE);
        long diff = (endStamp - currentStamp) / 1000;
        long hours = diff / 3600;
        long minutes = diff % 3600 / 60;
        long seconds = diff % 3600 % 60;
        binding.hour.setText(StringUtils.getDoubleDigit(hours));
        binding.minute.setText(StringUtils.getDoubleDigit(minutes));
        binding.second.setText(StringUtils.getDoubleDigit(seconds));

        // Inside the window the main button follows the total stock; outside it the button is
        // greyed with a label for before start or after end.
        if (seckillService.getCount() > 0) {
          binding.buy.setText("立即抢购");
          binding.buy.setBackgroundResource(R.drawable.service_detail_appointed_button_background);
        } else {
          binding.buy.setText("已抢光");
          binding.buy.setBackgroundResource(R.drawable.solid_bbbbbb_shape);
        }
      } else if (startStamp > currentStamp) {
        binding.timeView.setVisibility(View.GONE);
        binding.buy.setText("马上开抢");
        binding.buy.setBackgroundResource(R.drawable.solid_bbbbbb_shape);
      } else if (endStamp < currentStamp) {
        binding.timeView.setVisibility(View.GONE);
        binding.buy.setText("已结束");
        binding.buy.setBackgroundResource(R.drawable.solid_bbbbbb_shape);
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }

  }

  //设置展开时候的购买按钮
  private void setSkuBuyButtonUI() {
    // Only services with specs have the sheet button, so nothing happens otherwise; it also
    // refreshes the shared countdown view.
    if (seckillService != null && ListUtils.isListNotEmpty(seckillService.getServiceCharge())) {
      Date date = new Date();
      String dateStr = DateUtils.yyyymmddSdf.format(date);
      long currentStamp = date.getTime();
      try {
        long startStamp = Objects.requireNonNull(DateUtils.dateSdf.parse(dateStr + " " + seckillService.getStartTime()))
            .getTime();
        long endStamp = Objects.requireNonNull(DateUtils.dateSdf.parse(dateStr + " " + (seckillService.getEndTime())))
            .getTime();
        if (startStamp <= currentStamp && currentStamp < endStamp) {
          binding.timeView.setVisibility(View.VISIBLE);
          long diff = (endStamp - currentStamp) / 1000;
          long hours = diff / 3600;
          long minutes = diff % 3600 / 60;
          long seconds = diff % 3600 % 60;
          binding.hour.setText(StringUtils.getDoubleDigit(hours));
          binding.minute.setText(StringUtils.getDoubleDigit(minutes));
          binding.second.setText(StringUtils.getDoubleDigit(seconds));

          // Inside the window the sheet button follows the stock of the selected spec rather than
          // the service's total stock.
          List<Integer> selectedList = new ArrayList<>(binding.attrSkuTfl.getSelectedList());
          if (ListUtils.isListNotEmpty(selectedList)) {
            if (attrSkuList.get(selectedList.get(0)).getCount() > 0) {
              binding.skuBuy.setText("立即抢购");
              binding.skuBuy.setBackgroundResource(R.drawable.service_detail_appointed_button_background);
            } else {
              binding.skuBuy.setText("已抢光");
              binding.skuBuy.setBackgroundResource(R.drawable.solid_bbbbbb_shape);
            }
          } else {
            // With no spec selected the button still looks active; skuBuy then asks the user to
            // pick a spec.
            binding.skuBuy.setText("立即抢购");
            binding.skuBuy.setBackgroundResource(R.drawable.service_detail_appointed_button_background);
          }
        } else if (startStamp > currentStamp) {
          binding.timeView.setVisibility(View.GONE);
          binding.skuBuy.setText("马上开抢");
          binding.skuBuy.setBackgroundResource(R.drawable.solid_bbbbbb_shape);
        } else if (endStamp < currentStamp) {
          binding.timeView.setVisibility(View.GONE);
          binding.skuBuy.setText("已结束");
          binding.skuBuy.setBackgroundResource(R.drawable.solid_bbbbbb_shape);
        }
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Minimum quantity: 0 when personCount is 0 (no purchase allowed), otherwise 1 unless the
   * relevant stock is 0. With specs the stock of the first selected spec is used, and with specs
   * but no selection the minimum is 0. Example: a spec with count 5 gives min(1, 5) = 1, and count
   * 0 gives 0.
   */
  private int getMinNumber() {
    int minNumber = 0;
    if (ListUtils.isListNotEmpty(attrSkuList)) {
      List<Integer> selectedList = new ArrayList<>(binding.attrSkuTfl.getSelectedList());
      if (seckillService.getPersonCount() == 0) {
        minNumber = 0;
      } else if (seckillService.getPersonCount() == -1) {
        if (ListUtils.isListNotEmpty(selectedList)) {
          minNumber = Math.min(1, attrSkuList.get(selectedList.get(0)).getCount());
        }
      } else {
        if (ListUtils.isListNotEmpty(selectedList)) {
          minNumber = Math.min(1, attrSkuList.get(selectedList.get(0)).getCount());
        }
      }
    } else {
      if (seckillService.getPersonCount() == 0) {
        minNumber = 0;
      } else if (seckillService.getPersonCount() == -1) {
        minNumber = Math.min(1, seckillService.getCount());
      } else {
        minNumber = Math.min(1, seckillService.getCount());
      }
    }
    return minNumber;
  }

  /**
   * Maximum quantity: 0 when personCount is 0; the whole stock when personCount is -1 (no
   * per-person limit); otherwise the smaller of personCount and stock. Example: personCount 5 with
   * stock 3 gives 3, and personCount 2 with stock 10 gives 2. With specs but no selection the
   * maximum is 0.
   */
  public int getMaxNumber() {
    int maxNumber = 0;
    if (ListUtils.isListNotEmpty(attrSkuList)) {
      List<Integer> selectedList = new ArrayList<>(binding.attrSkuTfl.getSelectedList());
      if (seckillService.getPersonCount() == 0) {
        maxNumber = 0;
      } else if (seckillService.getPersonCount() == -1) {
        if (ListUtils.isListNotEmpty(selectedList)) {
          maxNumber = attrSkuList.get(selectedList.get(0)).getCount();
        }
      } else {
        if (ListUtils.isListNotEmpty(selectedList)) {
          maxNumber = Math.min(seckillService.getPersonCount(), attrSkuList.get(selectedList.get(0)).getCount());
        }
      }
    } else {
      if (seckillService.getPersonCount() == 0) {
        maxNumber = 0;
      } else if (seckillService.getPersonCount() == -1) {
        maxNumber = seckillService.getCount();
      } else {
        maxNumber = Math.min(seckillService.getPersonCount(), seckillService.getCount());
      }
    }
    return maxNumber;
  }

  private void setScrollPos(int tabPos) {
    // setScrollPosition moves the tab indicator without selecting the tab, so onTabSelected does
    // not fire and scrolling does not start another smooth scroll.
    if (lastPos != tabPos) {
      binding.tableLayout.setScrollPosition(tabPos, 0F, true);
    }
    lastPos = tabPos;
  }

  //展示选择服务属性和数量界面
  private void showChooseAttribute() {
    // An open sheet is left as it is so the slide-in animation is not replayed.
    if (binding.attributeView.getVisibility() == View.VISIBLE) {
      return;
    }
    //弹框动画效果
    binding.attributeView.setVisibility(View.VISIBLE);
    Animation animation = AnimationUtils.loadAnimation(this, R.anim.dialog_from_bottom_anim_in);
    // The slide-in plays on the inner panel while the backdrop appears at once.
    binding.attributeDetailView.setAnimation(animation);
    //设置购买按钮的样式
    setSkuBuyButtonUI();
  }

  //关闭选择服务属性界面
  private void closeChooseAttribute() {
    // A sheet that is not visible (gone or already hidden) is not animated again.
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
        // The backdrop is hidden only after the slide-out ends, so the panel stays visible while
        // it animates.
        binding.attributeView.setVisibility(View.INVISIBLE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    binding.attributeDetailView.startAnimation(animation);
  }

  private void buildServiceShareDialog() {
    if (seckillService == null) {
      return;
    }
    // This page link carries the flash-sale id and serves both as the QR code content and as the
    // link shared to WeChat.
    String parameter = "https://shop.service-app.example/#/pages/seckill/detail?id=" + seckillServiceId;
    // Inflated without a parent because the dialog hosts the view.
    View contentView = LayoutInflater.from(this).inflate(R.layout.service_detail_share_dialog_view, null);
    ImageView serviceImage = contentView.findViewById(R.id.serviceImage);
    TextView serviceName = contentView.findViewById(R.id.serviceName);
    TextView price = contentView.findViewById(R.id.price);
    TextView unit = contentView.findViewById(R.id.unit);
    View merchantView = contentView.findViewById(R.id.merchantView);
    ImageView qrcode = contentView.findViewById(R.id.qrcode);
    LinearLayout parentContent = contentView.findViewById(R.id.parent_content);
    Glide.with(this).load(seckillService.getImage()).placeholder(R.drawable.image_placeholder).into(serviceImage);
    serviceName.setText(seckillService.getServiceName());
    price.setText(StringUtils.moneyFormat(seckillService.getPrice()));
    unit.setText(seckillService.getUnitTypeName());

    merchantView.setVisibility(View.GONE);

    //生成二维码
    Bitmap qrCodeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
    Bitmap bitmap = CodeUtils.createQRCode(parameter, 600, qrCodeBitmap, 0.2F, Color.BLACK);
    qrcode.setImageBitmap(bitmap);

    // The close button and the outer area dismiss the dialog; mServiceShareDialog is read only at
    // click time, after it has been assigned below.
    contentView.findViewById(R.id.close).setOnClickListener(v -> mServiceShareDialog.dismiss());
    contentView.findViewById(R.id.parent_content_view).setOnClickListener(v -> mServiceShareDialog.dismiss());
    // An empty listener consumes taps on the card so they do not reach the outer area and close
    // the dialog.
    parentContent.setOnClickListener(v -> {
      //拦截点击，点击分享图片内容时不关闭弹框
    });
    contentView.findViewById(R.id.wechatFriend).setOnClickListener(v -> {
      mServiceShareDialog.dismiss();
      //微信好友
      share(0, seckillService.getImage(), seckillService.getServiceName(),
          seckillService.getServiceDescription(), parameter);
    });
    contentView.findViewById(R.id.wechatCircle).setOnClickListener(v -> {
      mServiceShareDialog.dismiss();
      //微信朋友圈
      share(1, seckillService.getImage(), seckillService.getServiceName(),
          seckillService.getServiceDescription(), parameter);
    });
    // Saving needs storage permission; if it is missing the request is made and this tap ends, so
    // the user must tap save again after granting it.
    contentView.findViewById(R.id.savePicture).setOnClickListener(v -> {
      mServiceShareDialog.dismiss();
      if (!EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
          .WRITE_EXTERNAL_STORAGE)) {
        showToast("储存权限已被拒绝");
        EasyPermissions.requestPermissions(this, "保存图片需要储存权限", 0,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return;
      }
      //转换成bitmap保存
      parentContent.setDrawingCacheEnabled(true);
      parentContent.buildDrawingCache();
      Bitmap orderShareBitmap = parentContent.getDrawingCache();
      //保存到sd卡
      File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
      if (!fileDir.exists()) {
        fileDir.mkdirs();
      }
      String filePath = FileUtils.saveBitmap2Sdcard(orderShareBitmap, fileDir.getAbsolutePath());
      if (filePath == null) {
        showToast("保存失败");
        return;
      }
      parentContent.destroyDrawingCache();
      showToast("保存成功");
      // The media scan makes the saved file visible to gallery apps.
      MediaScannerConnection.scanFile(this, new String[]{filePath}, new String[]{"image/*"}, null);
    });

    // Full-screen and cancelable; a new dialog and QR code are built on every share tap.
    mServiceShareDialog = new ApplicationDialog.Builder(this)
        .setContentView(contentView)
        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        .setCancelAble(true)
        .show();
  }

  /**
   * The scene is 0 for a WeChat friend and 1 for Moments, as chosen by the dialog buttons; a
   * loading dialog covers the image download.
   */
  private void share(int scene, String imgUrl, String serviceName, String desc, String parameter) {
    showDialog();
    new AsyncTask<Void, Void, Bitmap>() {
      @Override
      protected Bitmap doInBackground(Void... voids) {
        // Runs off the main thread: the image is downloaded from imgUrl and compressed with a
        // limit of 32 before it is used as the share thumbnail.
        return FileUtils.bitmapCompress(FileUtils.getBitmapFromUrl(imgUrl), 32);
      }

      @Override
      protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // Runs on the main thread, where the loading dialog is closed and the webpage share starts
        // with the thumbnail.
        dismiss();
        ShareUtils.shareWebpage2Wechat(scene, parameter, serviceName, desc, bitmap);
      }
    }.execute();
  }
}
