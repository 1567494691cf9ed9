package com.valmelia.housekeeping.user.ui.view.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.services.core.PoiItem;
import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.databinding.CirclePublishActivityBinding;
import com.valmelia.housekeeping.user.databinding.CirclePublishChooseClassifyDialogViewBinding;
import com.valmelia.housekeeping.user.event.EventName;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.address.ChooseAddressActivity;
import com.valmelia.housekeeping.user.ui.view.circle.adapter.CirclePublishClassifyAdapter;
import com.valmelia.housekeeping.user.ui.view.circle.iview.ICirclePublishView;
import com.valmelia.housekeeping.user.ui.view.circle.presenter.CirclePublishPresenter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.order.adapter.PlaceOrderRemarkImageAdapter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布动态
 */
public class CirclePublishActivity extends BaseActivity<CirclePublishActivityBinding, CirclePublishPresenter>
        implements ICirclePublishView {

    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 22;
    public static final int MAX_CHOOSE = 3;

    private List<LocalMedia> mediaList;
    private PlaceOrderRemarkImageAdapter mediaAdapter;
    private CirclePublishClassifyAdapter classifyAdapter;
    private ApplicationDialog mClassifyDialog;
    private HomeMenu checkedClassify;
    private String address = Constant.poiname;
    private double latitude = Constant.latitude;
    private double longitude = Constant.longitude;

    @Override
    protected boolean getIntentData() {
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.titleText.setText("发布动态");
        binding.address.setText(address);
        classifyAdapter = new CirclePublishClassifyAdapter();
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> classifyAdapter.setCheckedIndex(position));

        binding.remarkImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        mediaList = new ArrayList<>();
        mediaAdapter = new PlaceOrderRemarkImageAdapter(this, mediaList, MAX_CHOOSE);
        mediaAdapter.setOnItemClickListener(new PlaceOrderRemarkImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // view type 2 is the "add image" cell
                if (mediaAdapter.getItemViewType(position) == 2) {
                    mPresenter.openAlbum(mediaList);
                }
            }

            @Override
            public void onDeleteClick(int position, View v) {
                mediaList.remove(position);
                mediaAdapter.notifyItemRemoved(position);
            }
        });
        binding.remarkImageRv.setAdapter(mediaAdapter);

        binding.back.setOnClickListener(new ViewOnClickListener());
        binding.classifyView.setOnClickListener(new ViewOnClickListener());
        binding.addressView.setOnClickListener(new ViewOnClickListener());
        binding.publish.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected CirclePublishPresenter getPresenter() {
        return new CirclePublishPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectCircleClassify();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS && resultCode == RESULT_OK && data != null) {
            PoiItem poi = data.getParcelableExtra(ChooseAddressActivity.EXTRA_POI);
            address = poi.getTitle();
            latitude = poi.getLatLonPoint().getLatitude();
            longitude = poi.getLatLonPoint().getLongitude();
            binding.address.setText(address);
        }
    }

    @Override
    public void onGetCircleClassifySuccess(List<HomeMenu> list) {
        classifyAdapter.getData().clear();
        if (list != null) {
            classifyAdapter.addData(list);
        }
        classifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMediaSuccessCallback(List<LocalMedia> localMedia) {
        mediaList.clear();
        if (localMedia != null) {
            mediaList.addAll(localMedia);
        }
        mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMediaUploadSuccess(String url, boolean isImg) {
        // 第二个参数为 true 时上传的是视频
        publishCircle(url, isImg ? 2 : 1);
    }

    @Override
    public void onPublishCircleSuccess() {
        showToast("发布成功");
        EventBus.getDefault().post(EventName.EVENT_REFRESH_CIRCLE);
        finish();
    }

    private void publishCircle(String resUrl, int sourceType) {
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(checkedClassify.getId()));
        map.put("content", binding.content.getText().toString());
        if (!TextUtils.isEmpty(resUrl)) {
            map.put("resUrl", resUrl);
            map.put("sourceType", String.valueOf(sourceType));
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address);
        }
        map.put("latitude", String.valueOf(latitude));
        map.put("longitude", String.valueOf(longitude));
        mPresenter.publishCircle(map);
    }

    // 选择动态分类
    private void buildClassifyDialog() {
        CirclePublishChooseClassifyDialogViewBinding dialogBinding = CirclePublishChooseClassifyDialogViewBinding.inflate(getLayoutInflater());
        dialogBinding.classifyRv.setLayoutManager(new GridLayoutManager(this, 4));
        dialogBinding.classifyRv.setAdapter(classifyAdapter);
        dialogBinding.confirm.setOnClickListener(v -> {
            mClassifyDialog.dismiss();
            if (classifyAdapter.getCheckedIndex() != -1) {
                checkedClassify = classifyAdapter.getItem(classifyAdapter.getCheckedIndex());
                binding.choosedClassify.setText(checkedClassify.getName());
            }
        });
        mClassifyDialog = new ApplicationDialog.Builder(this)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.classifyView:
                    buildClassifyDialog();
                    break;
                case R.id.addressView:
                    startActivity(ChooseAddressActivity.class, REQUEST_CODE_CHOOSE_ADDRESS);
                    break;
                case R.id.publish:
                    if (checkedClassify == null) {
                        showToast("请选择分类");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.content.getText())) {
                        showToast("请输入动态内容");
                        return;
                    }
                    if (mediaList.size() > 0) {
                        mPresenter.uploadMedia(mediaList);
                    } else {
                        showDialog();
                        publishCircle(null, 0);
                    }
                    break;
            }
        }
    }
}
