package com.valmelia.housekeeping.user.ui.view.circle;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.databinding.CircleFragmentBinding;
import com.valmelia.housekeeping.user.event.EventName;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseFragment;
import com.valmelia.housekeeping.user.ui.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.user.ui.view.circle.iview.ICircleView;
import com.valmelia.housekeeping.user.ui.view.circle.presenter.CirclePresenter;
import com.valmelia.housekeeping.user.ui.view.message.MessageActivity;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.ViewPagerHelper;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子
 */
public class CircleFragment extends BaseFragment<CircleFragmentBinding, CirclePresenter> implements ICircleView {

    private final List<HomeMenu> mTitles = new ArrayList<>();

    @Override
    protected void initView() {
        binding.messageView.setOnClickListener(new ViewOnClickListener());
        binding.myCircle.setOnClickListener(new ViewOnClickListener());
        binding.publishCircle.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    protected CirclePresenter getPresenter() {
        return new CirclePresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        setUnreadCount();
        mPresenter.selectCircleClassify();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String event) {
        switch (event) {
            case EventName.EVENT_NAME_JPUSH_COUNT:
            case EventName.EVENT_NAME_REFRESH_CONVERSATION:
                setUnreadCount();
                break;
        }
    }

    private void setUnreadCount() {
        binding.unreadView.setVisibility(UserUtils.getInstance().getUnreadCount() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onGetCircleClassifySuccess(List<HomeMenu> list) {
        mTitles.clear();
        if (list != null) {
            mTitles.addAll(list);
        }
        List<Fragment> fragmentList = new ArrayList<>();
        for (HomeMenu menu : mTitles) {
            fragmentList.add(CircleChildFragment.setArgument(menu.getId()));
        }
        binding.viewPager.setAdapter(new FragmentAdapter(fragmentList, getChildFragmentManager()));
        binding.viewPager.setOffscreenPageLimit(Math.max(fragmentList.size(), 1));
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setTypefaceMode(Typeface.BOLD);
                titleView.setText(mTitles.get(index).getName());
                titleView.setTextSize(15);
                titleView.setMinScale(0.95f);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorPrimary));
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.colorPrimary));
                indicator.setRoundRadius(DisplayUtils.dp2px(1.5f));
                indicator.setLineHeight(DisplayUtils.dp2px(3));
                indicator.setLineWidth(DisplayUtils.dp2px(20));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    private class ViewOnClickListener extends ViewSingleClickListener {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.messageView:
                    startActivity(MessageActivity.class);
                    break;
                case R.id.myCircle:
                    startActivity(MyCircleActivity.class);
                    break;
                case R.id.publishCircle:
                    startActivity(CirclePublishActivity.class);
                    break;
            }
        }
    }
}
