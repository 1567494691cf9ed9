/*
 * Lists a merchant's technicians in two forms the user can switch between: a swipeable pager of
 * cards and a vertical list. Both are filled from the same result in onGetMerchantTechSuccess, so
 * a pager position is also an index into the list adapter's data, and the follow label, the detail
 * button and the follow action all rely on that. The gender filter in sex (0 all, 1 male, 2
 * female) is sent with each fetch and changed by the click listener, which reloads the data.
 * Following a technician goes through the presenter, and onCollectSuccess writes the new state
 * back into the shared list.
 */
package com.valmelia.housekeeping.user.ui.view.merchant;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Tech;
import com.valmelia.housekeeping.user.databinding.MerchantTechActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.base.adapter.ViewPagerAdapter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.merchant.iview.IMerchantTechView;
import com.valmelia.housekeeping.user.ui.view.merchant.presenter.MerchantTechPresenter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.TechRecyclerAdapter;
import com.valmelia.housekeeping.user.ui.view.tech.TechMainActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.viewpager.transformer.CoverModeTransformer;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类的用途: 商家技师
 */
public class MerchantTechActivity extends BaseActivity<MerchantTechActivityBinding, MerchantTechPresenter> implements IMerchantTechView {

    private static final String EXTRA_MERCHANT_ID = "extra_merchant_id";

    /**
     * Gender filter sent with every fetch; it starts at 0, the value the all-technicians option
     * uses.
     */
    private int sex;
    private long merchantId;

    private TechRecyclerAdapter techAdapter;

    private int displayMode = 1; // 1: 翻页模式, 2: 列表模式

    /**
     * Launches the screen for one merchant; getIntentData reads the id back from the same extra.
     */
    public static void goIntent(Context context, long merchantId) {
        Intent intent = new Intent(context, MerchantTechActivity.class);
        intent.putExtra(EXTRA_MERCHANT_ID, merchantId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // A missing extra yields the default 0, which is refused: the screen shows a message and
        // closes itself instead of querying without a merchant.
        merchantId = getIntent().getLongExtra(EXTRA_MERCHANT_ID, 0);
        if (merchantId == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Each clickable view gets its own listener instance, and all of them dispatch on the view
        // id in ViewOnClickListener.
        binding.allTechView.setOnClickListener(new ViewOnClickListener());
        binding.maleTechView.setOnClickListener(new ViewOnClickListener());
        binding.femaleTechView.setOnClickListener(new ViewOnClickListener());
        binding.displayMode.setOnClickListener(new ViewOnClickListener());
        binding.techMain.setOnClickListener(new ViewOnClickListener());
        binding.followView.setOnClickListener(new ViewOnClickListener());

        binding.techVp.setPageTransformer(false, new CoverModeTransformer(binding.techVp));
        // Only page selection matters here: the follow label is refreshed so it matches the
        // technician now on screen in the pager.
        binding.techVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showFollowView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.techRv.setLayoutManager(new LinearLayoutManager(this));
        techAdapter = new TechRecyclerAdapter();
        techAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen with the id of the technician at the tapped adapter
                // position.
                TechMainActivity.goIntent(MerchantTechActivity.this, techAdapter.getData().get(position).getId());
            }
        });
        binding.techRv.setAdapter(techAdapter);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle("店铺技师").showBottomShadow(0).builder();
    }

    @Override
    protected MerchantTechPresenter getPresenter() {
        return new MerchantTechPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectMerchantTech(merchantId, sex);
    }

    @Override
    public void onGetMerchantTechSuccess(List<Tech> data) {
        // Copying into a fresh list turns a null result into an empty one, so the loop and
        // adapters below need no null checks.
        List<Tech> mData = new ArrayList<>();
        if (data != null) {
            mData.addAll(data);
        }

        // The adapter's list is cleared and then refilled, so each fetch replaces what was shown
        // instead of appending; filter changes rely on this.
        techAdapter.getData().clear();
        techAdapter.addData(mData);

        List<View> viewList = new ArrayList<>();
        // 图片信息
        for (int i = 0; i < mData.size(); i++) {
            // One card view is inflated per technician, in the same order as the list adapter's
            // data, which keeps pager positions and list indices aligned.
            View view = LayoutInflater.from(this).inflate(R.layout.service_detail_choose_tech_viewpager_item_view, binding.techVp, false);
            ImageView techImage = view.findViewById(R.id.techImage);
            TextView techName = view.findViewById(R.id.techName);
            TextView skill = view.findViewById(R.id.skill);
            TextView commentNumber = view.findViewById(R.id.commentNumber);
            TextView goodCommentPercent = view.findViewById(R.id.goodCommentPercent);
            TextView desc = view.findViewById(R.id.desc);
            TextView shopName = view.findViewById(R.id.shopName);
            TextView distance = view.findViewById(R.id.distance);

            Glide.with(this).load(mData.get(i).getImg()).placeholder(R.drawable.image_placeholder).into(techImage);
            techName.setText(mData.get(i).getUserName());
            skill.setText(mData.get(i).getSkillTags());
            // The value from getPercent is shown as the comment count and is also the divisor for
            // the good-review rate below.
            commentNumber.setText("评论" + mData.get(i).getPercent() + "条");
            // The rate is the favourable count times 100 over the comment count, e.g. 9 of 12
            // gives 900 / 12 = 75%; with no comments the division is skipped and 100% is shown.
            if (mData.get(i).getPercent() > 0) {
                goodCommentPercent.setText("好评" + mData.get(i).getFavorablePercent() * 100 / mData.get(i).getPercent() + "%");
            } else {
                goodCommentPercent.setText("好评100%");
            }
            desc.setText(mData.get(i).getDescription());
            shopName.setText(mData.get(i).getShopName());
            // Distances of 1000 or more are shown divided by 1000 with a km suffix; smaller ones
            // stay in metres.
            if (mData.get(i).getDistance() >= 1000) {
                distance.setText(mData.get(i).getDistance() / 1000 + "km");
            } else {
                distance.setText(mData.get(i).getDistance() + "m");
            }
            viewList.add(view);
        }

        // A new pager adapter is set on every result, which also puts the pager back on its first
        // page.
        ViewPagerAdapter adapter = new ViewPagerAdapter(viewList);
        binding.techVp.setAdapter(adapter);
        // 至少有一个技师
        if (viewList.size() > 0) {
            binding.operateView.setVisibility(View.VISIBLE);
            showFollowView();
        } else {
            binding.operateView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCollectSuccess(int state, int position) {
        // Other screens learn through a string event that followed technicians changed; the local
        // copy at the given position is then updated so the label can be redrawn without a reload.
        EventBus.getDefault().post("event_refresh_follow_tech");
        techAdapter.getData().get(position).setFollow(state);
        showFollowView();
    }

    /**
     * Sets the follow label from the technician on the pager's current page; a follow value of 1
     * means followed, and any other value is shown as not followed.
     */
    private void showFollowView() {
        if (techAdapter.getData().get(binding.techVp.getCurrentItem()).getFollow() == 1) {
            binding.followText.setText("已关注");
        } else {
            binding.followText.setText("关注");
        }
    }

    /**
     * Handles every click on the screen by view id; the three filter cases return early when their
     * gender is already selected, so a repeat tap neither reloads nor changes the checkboxes.
     */
    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.allTechView: //显示所有技师
                    if (sex == 0) return;
                    sex = 0;
                    binding.allCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    binding.maleCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.femaleCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    mPresenter.selectMerchantTech(merchantId, sex);
                    break;
                case R.id.maleTechView: //显示男技师
                    if (sex == 1) return;
                    sex = 1;
                    binding.allCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.maleCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    binding.femaleCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    mPresenter.selectMerchantTech(merchantId, sex);
                    break;
                case R.id.femaleTechView: //显示女技师
                    if (sex == 2) return;
                    sex = 2;
                    binding.allCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.maleCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.femaleCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    mPresenter.selectMerchantTech(merchantId, sex);
                    break;
                // Toggles between modes 1 and 2, then shows only the matching container and swaps
                // the button icon with it.
                case R.id.displayMode: // 展现形式
                    if (displayMode == 1) {
                        displayMode = 2;
                    } else if (displayMode == 2) {
                        displayMode = 1;
                    }
                    if (displayMode == 1) {
                        binding.displayMode.setImageResource(R.mipmap.ic_tech_display_mode_list);
                        binding.viewPagerModeView.setVisibility(View.VISIBLE);
                        binding.linearModeView.setVisibility(View.GONE);
                    } else if (displayMode == 2) {
                        binding.displayMode.setImageResource(R.mipmap.ic_tech_display_mode_viewpager);
                        binding.viewPagerModeView.setVisibility(View.GONE);
                        binding.linearModeView.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.techMain: //查看技师详情
                    TechMainActivity.goIntent(MerchantTechActivity.this, techAdapter.getData().get(binding.techVp.getCurrentItem()).getId());
                    break;
                case R.id.followView: // 点击关注技师
                    // Following requires a login; otherwise the user is sent to the login screen
                    // and no request is made.
                    if (!UserUtils.getInstance().isLogin()) {
                        showToast("请登录");
                        startActivity(LoginActivity.class);
                        return;
                    }
                    // The current pager page supplies both the technician and the position that
                    // onCollectSuccess later updates.
                    mPresenter.collectTech(techAdapter.getData().get(binding.techVp.getCurrentItem()), binding.techVp.getCurrentItem());
                    break;
            }
        }
    }
}
