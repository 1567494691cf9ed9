/*
 * Collects a feedback entry (a type chosen from a server-supplied dictionary, free text, a contact
 * phone and optional images) and hands it to FeedbackPresenter for submission. The login check in
 * getIntentData runs first; loadData then asks the presenter for the types, which come back in
 * onGetFeedbackTypeSuccess. On submit with images, the presenter uploads them first and
 * onImageUploadSuccess passes the returned string to submitFeedback; with no images submitFeedback
 * runs at once with null. onFeedbackSuccess shows a thank-you toast and closes the page.
 */
package com.valmelia.housekeeping.user.ui.view.settings;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.user.bean.SystemDict;
import com.valmelia.housekeeping.user.bean.SystemDictValue;
import com.valmelia.housekeeping.user.databinding.FeedbackActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.order.adapter.PlaceOrderRemarkImageAdapter;
import com.valmelia.housekeeping.user.ui.view.settings.adapter.FeedbackTypeAdapter;
import com.valmelia.housekeeping.user.ui.view.settings.iview.IFeedbackView;
import com.valmelia.housekeeping.user.ui.view.settings.presenter.FeedbackPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity<FeedbackActivityBinding, FeedbackPresenter> implements IFeedbackView {

    /**
     * Passed to PlaceOrderRemarkImageAdapter as its third constructor argument; nothing else in
     * this class reads it.
     */
    public static final int MAX_CHOOSE = 3;

    /**
     * Created once in initView and given to the image adapter. Later changes mutate this same
     * instance (clear, addAll, remove) and then notify the adapter, instead of assigning a new
     * list.
     */
    private List<LocalMedia> mImageList;
    private PlaceOrderRemarkImageAdapter mImageAdapter;
    private FeedbackTypeAdapter typeAdapter;

    @Override
    protected boolean getIntentData() {
        // Logged-out users get a toast, are sent to LoginActivity and this page finishes.
        // Returning false instead of the base result is what the base class receives. Login also
        // matters later, because submitFeedback reads the user id.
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
        binding.feedbackTypeRv.setLayoutManager(new GridLayoutManager(this, 3));
        typeAdapter = new FeedbackTypeAdapter();
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?,?> adapter, View view, int position) {
                // The adapter keeps a single checked index. Submit reads it back, where -1 means
                // no type was picked.
                typeAdapter.setCheckedIndex(position);
            }
        });
        binding.feedbackTypeRv.setAdapter(typeAdapter);

        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. For example, 12 typed characters show "12/300" and an
                // emptied box shows "0/300". The 300 exists here only as display text.
                if (!TextUtils.isEmpty(s)) {
                    binding.inputLength.setText(s.length() + "/300");
                } else {
                    binding.inputLength.setText("0/300");
                }
            }
        });

        binding.remarkImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        mImageList = new ArrayList<>();
        mImageAdapter = new PlaceOrderRemarkImageAdapter(this, mImageList, MAX_CHOOSE);
        mImageAdapter.setOnItemClickListener(new PlaceOrderRemarkImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // view type 2 is the "add image" item
                if (mImageAdapter.getItemViewType(position) == 2) {
                    // The current selection is handed to the picker. The chosen set comes back
                    // through onGetImageSuccess, which replaces the list instead of appending to
                    // it.
                    mPresenter.openAlbum(mImageList);
                }
            }

            @Override
            public void onDeleteClick(int position, View view) {
                // The entry is removed before the adapter is notified, so the adapter's count
                // already reflects the removal when it updates.
                mImageList.remove(position);
                mImageAdapter.notifyItemRemoved(position);
            }
        });
        binding.remarkImageRv.setAdapter(mImageAdapter);

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order: type, then content, then phone. The first failure
                // shows a toast and stops. Only emptiness is checked, never the format of the
                // phone number.
                if (typeAdapter.getCheckedIndex() == -1) {
                    showToast("请选择反馈类型");
                    return;
                }
                if (TextUtils.isEmpty(binding.content.getText())) {
                    showToast("请输入反馈内容");
                    return;
                }
                if (TextUtils.isEmpty(binding.telephone.getText())) {
                    showToast("请输入联系电话");
                    return;
                }

                // With images, submission waits for the upload callback onImageUploadSuccess.
                // Without images it goes straight to submitFeedback with no image string.
                if (mImageList.size() > 0) {
                    mPresenter.uploadImages(mImageList);
                } else {
                    submitFeedback(null);
                }
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("意见反馈")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected FeedbackPresenter getPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectFeedbackType();
    }

    @Override
    public void onGetFeedbackTypeSuccess(SystemDict data) {
        // Old entries are cleared first, so a repeated load does not add the types twice.
        typeAdapter.getData().clear();

        List<SystemDictValue> list = new ArrayList<>();
        if (data != null) {
            if (data.getEnumValues() != null && data.getEnumValues().size() > 0) {
                // Each dictionary entry becomes one key/value item, and the key is what is later
                // sent as feedbackType. Display order follows the keySet iteration order of
                // whatever map getEnumValues returns. A null or empty dictionary adds an empty
                // list.
                for (String key : data.getEnumValues().keySet()) {
                    SystemDictValue value = new SystemDictValue();
                    value.setKey(key);
                    value.setValue(data.getEnumValues().get(key));
                    list.add(value);
                }
            }
        }

        typeAdapter.addData(list);
    }

    @Override
    public void onGetImageSuccess(List<LocalMedia> data) {
        // The picker result replaces the whole selection. A null result leaves the list empty, and
        // the adapter is refreshed either way.
        mImageList.clear();
        if (data != null) {
            mImageList.addAll(data);
        }
        mImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onImageUploadSuccess(String imageConcat) {
        submitFeedback(imageConcat);
    }

    @Override
    public void onFeedbackSuccess() {
        showToast("感谢您的宝贵意见");
        finish();
    }

    /**
     * imageConcat is null on the no-image path, and then the "images" key is left out. The
     * feedback type is looked up by checked index, which submit has already confirmed is not -1.
     * For example, if the second type is checked, the key of item 1 is sent.
     */
    private void submitFeedback(String imageConcat) {
        Map<String, String> map = new HashMap<>();
        map.put("contactInformation", binding.telephone.getText().toString());
        map.put("content", binding.content.getText().toString());
        map.put("feedbackType", typeAdapter.getData().get(typeAdapter.getCheckedIndex()).getKey());
        if (!TextUtils.isEmpty(imageConcat)) {
            map.put("images", imageConcat);
        }
        map.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        mPresenter.submitFeedback(map);
    }
}
