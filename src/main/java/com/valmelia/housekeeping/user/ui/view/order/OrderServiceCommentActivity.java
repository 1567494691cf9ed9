/*
 * Screen for rating an order's service. It shows five fixed evaluation tags in a flow layout and a
 * three-column grid of remark images capped by MAX_CHOOSE, and loadData does nothing yet. Both
 * widgets are set up once in initView. The image list is created there and shared only with the
 * adapter and its delete callback.
 */
package com.valmelia.housekeeping.user.ui.view.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.databinding.OrderServiceCommentActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.order.presenter.OrderServiceCommentPresenter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.PlaceOrderRemarkImageAdapter;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.FlowLayout;
import com.valmelia.housekeeping.user.ui.widget.flowlayout.TagAdapter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @Des 订单 服务项目评价
 */
public class OrderServiceCommentActivity extends BaseActivity<OrderServiceCommentActivityBinding, OrderServiceCommentPresenter> {

    /**
     * Passed to PlaceOrderRemarkImageAdapter as its third constructor argument; this screen passes
     * 6, while the place-order screen passes 3.
     */
    private static final int MAX_CHOOSE = 6;

    @Override
    protected void initTitle() {
        super.initTitle();
        NavigationBar navigationBar = new NavigationBar.Builder(this)
                .setTitle("订单评价")
                .builder();
    }

    @Override
    protected void initView() {

        // 评价标签
        List<String> tagList = new ArrayList<>();
        // Tags appear in the order they are added here, and this list is handed to the TagAdapter
        // below.
        tagList.add("准时到达");
        tagList.add("工具齐全");
        tagList.add("服务专业");
        tagList.add("着装规范");
        tagList.add("态度热情");
        TagAdapter tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating against commentTagFl with attachToRoot false gives the tag the
                // parent's layout params without adding it, which leaves insertion to the flow
                // layout.
                TextView tag = (TextView) LayoutInflater.from(OrderServiceCommentActivity.this).inflate(R.layout.order_service_comment_tag_item_view, binding.commentTagFl, false);
                tag.setText(s);
                return tag;
            }
        };
        binding.commentTagFl.setAdapter(tagAdapter);

        // 图片列表
        binding.remarkImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        List<String> mImageList = new ArrayList<>();
        PlaceOrderRemarkImageAdapter mImageAdapter = new PlaceOrderRemarkImageAdapter(this, mImageList, MAX_CHOOSE);
        mImageAdapter.setOnItemClickListener(new PlaceOrderRemarkImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                int type = mImageAdapter.getItemViewType(position);
            }

            @Override
            public void onDeleteClick(int position, View v) {
                // Removes the tapped entry from the list the adapter was built with, then
                // notifyItemRemoved lets the RecyclerView drop just that cell instead of redrawing
                // the whole grid; the position has to index into mImageList.
                mImageList.remove(position);
                mImageAdapter.notifyItemRemoved(position);
            }
        });
        binding.remarkImageRv.setAdapter(mImageAdapter);
    }

    @Override
    protected void loadData() {
    }
}
