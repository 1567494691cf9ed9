/*
 * Books a service out of a meal package order passed in through the intent. The screen shows the
 * order's contact, service and optional spec, and the user picks a service time from a chooser
 * activity. When the order mode is 1, the user also picks a technician; the result comes back
 * through onActivityResult into serviceTime and tech. Up to MAX_CHOOSE remark images are kept in
 * mediaList, which the adapter shares. Placing the order checks the choices, uploads any images
 * through the presenter, then sends a parameter map; on success it posts a refresh event and
 * closes.
 */
package com.valmelia.housekeeping.user.ui.view.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MealOrder;
import com.valmelia.housekeeping.user.bean.Tech;
import com.valmelia.housekeeping.user.databinding.MealservicePlaceOrderActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.order.adapter.PlaceOrderRemarkImageAdapter;
import com.valmelia.housekeeping.user.ui.view.order.iview.IMealServicePlaceOrderView;
import com.valmelia.housekeeping.user.ui.view.order.presenter.MealServicePlaceOrderPresenter;
import com.valmelia.housekeeping.user.ui.view.service.ChooseServiceTimeActivity;
import com.valmelia.housekeeping.user.ui.view.service.ChooseTechActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 套餐下单
 */
public class MealServicePlaceOrderActivity extends BaseActivity<MealservicePlaceOrderActivityBinding, MealServicePlaceOrderPresenter> implements IMealServicePlaceOrderView {

    /**
     * Request codes tell onActivityResult which chooser replied: time only, or technician plus
     * time.
     */
    private static final int REQUEST_CODE_SERVICE_TIME = 1;
    private static final int REQUEST_CODE_SERVICE_TECH_TIME = 2;

    /**
     * Key written by goIntent and read back by getIntentData.
     */
    private static final String EXTRA_MEAL_ORDER = "extra_meal_order";

    /**
     * The order is read back with getSerializableExtra, so it is carried as a Serializable extra.
     */
    public static void goIntent(Context context, MealOrder order) {
        Intent intent = new Intent(context, MealServicePlaceOrderActivity.class);
        intent.putExtra(EXTRA_MEAL_ORDER, order);
        context.startActivity(intent);
    }

    /**
     * order is set once from the intent; serviceTime and tech stay empty until a chooser returns,
     * and placeOrder checks them before sending.
     */
    private MealOrder order;
    private String serviceTime;
    private Tech tech;

    @Override
    protected boolean getIntentData() {
        // Without an order the screen toasts, finishes and returns false instead of the base
        // result, since fillPage and every click read order.
        order = (MealOrder) getIntent().getSerializableExtra(EXTRA_MEAL_ORDER);
        if (order == null){
            showToast("未传递参数");
            finish();
            return false;
        }

        return super.getIntentData();
    }

    /**
     * One single-click listener serves the time row, the technician row and the place-order
     * button, told apart by view id.
     */
    private ViewSingleClickListener clickListener = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                // Both rows open the same chooser. The technician chooser gets the shop id and the
                // service id, while the time chooser gets only the service id.
                case R.id.serviceTimeView:
                case R.id.techView:
                    // order mode 1 requires choosing a technician together with the time
                    if (order.getOrderMode() == 1){
                        ChooseTechActivity.goIntent(MealServicePlaceOrderActivity.this, order.getShopId(), String.valueOf(order.getServiceId()), REQUEST_CODE_SERVICE_TECH_TIME);
                    }else {
                        ChooseServiceTimeActivity.goIntent(MealServicePlaceOrderActivity.this, String.valueOf(order.getServiceId()), REQUEST_CODE_SERVICE_TIME);
                    }
                    break;
                // Checks run in order, time first and then a technician only for mode 1; each
                // failure toasts and breaks without sending anything.
                case R.id.placeOrder:
                    if (TextUtils.isEmpty(serviceTime)){
                        showToast("请选择服务时间");
                        break;
                    }

                    if (order.getOrderMode() == 1 && tech == null){
                        showToast("请选择服务技师");
                        break;
                    }

                    // With images, the upload goes first and onMediaUploadSuccess passes the
                    // returned string to useMealService. Without images the request goes straight
                    // out with null, so no img key is sent.
                    if (mediaList.size() > 0) {
                        mPresenter.uploadMedia(mediaList);
                    }else {
                        useMealService(null);
                    }
                    break;
            }
        }
    };

    /**
     * The same list instance is handed to the adapter, so it is always changed in place (clear,
     * addAll, remove) and never replaced.
     */
    private List<LocalMedia> mediaList;

    private PlaceOrderRemarkImageAdapter mediaAdapter;

    /**
     * Cap on remark images, handed to the adapter.
     */
    public final static int MAX_CHOOSE = 3;

    @Override
    protected void initView() {
        // Remark images are laid out four to a row.
        binding.remarkImageRv.setLayoutManager(new GridLayoutManager(this, 4));

        mediaList = new ArrayList<>();
        mediaAdapter = new PlaceOrderRemarkImageAdapter(this, mediaList, MAX_CHOOSE);
        mediaAdapter.setOnItemClickListener(new PlaceOrderRemarkImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // view type 2 is the "add image" item
                if (mediaAdapter.getItemViewType(position) == 2) {
                    // The current selection list is passed to the presenter's album call.
                    mPresenter.openAlbum(mediaList);
                }
            }
            @Override
            public void onDeleteClick(int position, View v) {
                // Removing from the backing list and notifying the same position keeps the
                // adapter's rows in step with mediaList.
                mediaList.remove(position);
                mediaAdapter.notifyItemRemoved(position);
            }
        });
        binding.remarkImageRv.setAdapter(mediaAdapter);


        binding.serviceTimeView.setOnClickListener(clickListener);
        binding.techView.setOnClickListener(clickListener);
        binding.placeOrder.setOnClickListener(clickListener);

        // fillPage reads order, so it depends on getIntentData having set it.
        fillPage();
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        // The navigation bar reuses the activity's own title text.
        new NavigationBar.Builder(this)
                .setTitle(getTitle().toString())
                .builder();
    }

    @Override
    protected MealServicePlaceOrderPresenter getPresenter() {
        return new MealServicePlaceOrderPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK and non-null data, so a cancelled chooser keeps the earlier
        // choice. The time-only branch leaves tech as it was.
        if (requestCode == REQUEST_CODE_SERVICE_TIME && resultCode == RESULT_OK && data != null){
            serviceTime = data.getStringExtra("extra_time");
            binding.recentTime.setText(serviceTime);
        }else if (requestCode == REQUEST_CODE_SERVICE_TECH_TIME && resultCode == RESULT_OK && data != null){
            serviceTime = data.getStringExtra("extra_time");
            tech = (Tech) data.getSerializableExtra("extra_tech");
            binding.recentTime.setText(serviceTime);
            // A null technician hides the shop row with INVISIBLE, which keeps its space in the
            // layout.
            if (tech != null){
                binding.shopView.setVisibility(View.VISIBLE);
                binding.shopName.setText(tech.getShopName());
                binding.techName.setText(tech.getUserName());
            }else {
                binding.shopView.setVisibility(View.INVISIBLE);
            }

        }
    }

    private void fillPage(){
        binding.name.setText(order.getContactName());
        binding.telephone.setText(order.getContactPhone());
        binding.address.setText(order.getAddress());

        Glide.with(this).load(order.getServiceAvatar())
                .placeholder(R.drawable.image_placeholder)
                .into(binding.serviceImage);

        binding.serviceName.setText(order.getServiceName());
        // A normId of 0 means there is no spec, and the spec label is hidden but still takes
        // space.
        if (order.getNormId() != 0){
            binding.attrSku.setVisibility(View.VISIBLE);
            binding.attrSku.setText("规格："+order.getNormName());
        }else {
            binding.attrSku.setVisibility(View.INVISIBLE);
        }

        // The technician row and its divider appear only in mode 1. GONE removes them from the
        // layout entirely.
        if (order.getOrderMode() == 1){
            binding.techLine.setVisibility(View.VISIBLE);
            binding.techView.setVisibility(View.VISIBLE);
        }else {
            binding.techLine.setVisibility(View.GONE);
            binding.techView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetMediaSuccessCallback(List<LocalMedia> mediaList) {
        // Replaces the shared list's contents in place; a null result leaves it empty.
        this.mediaList.clear();
        if (mediaList != null)
            this.mediaList.addAll(mediaList);

        mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMediaUploadSuccess(String img) {
        useMealService(img);
    }

    @Override
    public void onUseMealServiceSuccess() {
        // The plain string event lets subscribers refresh their service order lists before this
        // screen closes.
        EventBus.getDefault().post("event_refresh_service_order");
        showToast("下单成功");
        finish();
    }

    /**
     * Builds the form sent to the presenter. uid is turned into a string by concatenating it with
     * "", and id is the meal order's id.
     */
    private void useMealService(String img) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserUtils.getInstance().getUserId()+"");
        params.put("id", String.valueOf(order.getId()));
        params.put("serviceTime", serviceTime);

        // workUserId, img and userRemark are added only when present. For example, an order in a
        // mode other than 1 with no images and no remark sends only uid, id and serviceTime.
        if (tech != null)
            params.put("workUserId", String.valueOf(tech.getId()));

        if (!TextUtils.isEmpty(img)){
            params.put("img", img);
        }

        if (!TextUtils.isEmpty(binding.remark.getText()))
            params.put("userRemark", binding.remark.getText().toString());

        mPresenter.useMealService(params);
    }
}
