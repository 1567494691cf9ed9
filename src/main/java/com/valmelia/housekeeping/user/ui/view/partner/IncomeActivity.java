/*
 * Shows the logged-in user's account balance above two swipeable record pages, plus a bottom-sheet
 * date-range picker. The login check runs first. loadData then registers for EventBus string
 * events and asks IncomePresenter for the user info; its success callback writes the formatted
 * balance into the header, and the same request repeats whenever the refresh event arrives.
 * initView wires the two buttons and builds the ViewPager, whose page order must match mTitles,
 * because the tab strip reads titles by index and moves the pager to the tapped index. The date
 * dialog shares the type field with its listeners to decide which of its two labels the wheel
 * writes to.
 */
package com.valmelia.housekeeping.user.ui.view.partner;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Userinfo;
import com.valmelia.housekeeping.user.databinding.IncomeActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.partner.iview.IIncomeView;
import com.valmelia.housekeeping.user.ui.view.partner.presenter.IncomePresenter;
import com.valmelia.housekeeping.user.ui.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.ViewPagerHelper;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.valmelia.housekeeping.user.ui.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.wheelpicker.widget.WheelDatePicker;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IncomeActivity extends BaseActivity<IncomeActivityBinding, IncomePresenter> implements IIncomeView{

    /**
     * Tab titles are read by position in the indicator adapter: index 0 pairs with
     * IncomeRecordFragment and index 1 with WithdrawRecordFragment, so the two lists must keep the
     * same order and length.
     */
    private String[] mTitles = {"收入", "提现"};

    /**
     * Kept so the confirm button, created before the dialog is shown, can dismiss it; it is
     * rebuilt each time the time filter opens.
     */
    private ApplicationDialog mTimeFilterDialog;
    /**
     * Which label the date wheel edits: 1 for the start label, 2 for the end label; any other
     * value makes wheel changes write nowhere.
     */
    private int type = 1;
    /**
     * Parses the picker's date text once a time of day is appended, so each label must hold only a
     * date matching yyyy-MM-dd.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected boolean getIntentData() {
        // A user who is not logged in is sent to the login screen, this screen finishes, and false
        // is returned instead of the base result.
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
        binding.timeFilter.setOnClickListener(new ViewOnClickListener());
        binding.withdraw.setOnClickListener(new ViewOnClickListener());

        initFragment();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle("我的收益")
                .setMenuText("提现账户").setMenuTextColor(ContextCompat.getColor(this, R.color.color_666666))
                .setMenuClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(WithdrawAccountActivity.class);
                    }
                }).builder();
    }

    @Override
    protected IncomePresenter getPresenter() {
        return new IncomePresenter(this);
    }

    @Override
    protected void loadData() {
        // Registration comes before the first request; because onEvent is sticky, a refresh string
        // already posted as sticky is delivered at once and triggers a second selectUserinfo call.
        EventBus.getDefault().register(this);

        mPresenter.selectUserinfo();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String s) {
        // Only the user-info refresh string is acted on; every other string posted on the bus
        // falls through and is ignored.
        switch (s) {
            case "event_refresh_userinfo":
                mPresenter.selectUserinfo();
                break;
        }
    }

    /**
     * One listener class serves both buttons and dispatches on view id; taps arrive through
     * onSingleClick from ViewSingleClickListener.
     */
    private class ViewOnClickListener extends ViewSingleClickListener {

        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.timeFilter:
                    buildTimeFilterDialog();
                    break;
                case R.id.withdraw:
                    // Hands the balance as currently displayed, already run through moneyFormat,
                    // to the withdrawal screen; before the first user-info response it is whatever
                    // text the layout holds.
                    WithdrawActivity.goIntent(IncomeActivity.this, binding.income.getText().toString());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onGetUserinfoSuccess(Userinfo data) {
        // A null payload leaves the previous balance text in place.
        if (data != null) {
            // 账户余额
            binding.income.setText(StringUtils.moneyFormat(data.getShareAccount()));
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new IncomeRecordFragment());
        fragments.add(new WithdrawRecordFragment());

        FragmentAdapter fragmentAdapter = new FragmentAdapter(fragments, getSupportFragmentManager());
        binding.viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count (2) keeps the other page alive while one is shown, so
        // switching tabs does not rebuild either record list.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        // Runs after the adapter is set, so ViewPagerHelper.bind links the indicator to a pager
        // that already has its pages.
        initMagicIndicator();
    }

    /**
     * 初始化分类指示器
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setTypefaceMode(Typeface.BOLD);
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setMinScale(0.9f);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(IncomeActivity.this, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(IncomeActivity.this, R.color.colorPrimary));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to the same index, which relies on
                        // mTitles and the fragment list sharing order.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(ContextCompat.getColor(IncomeActivity.this, R.color.colorPrimary));
                indicator.setRoundRadius(20f);
                // Sizes are given in dp and converted to pixels, giving a 30dp by 2.5dp rounded
                // bar in the primary colour.
                indicator.setLineHeight(DisplayUtils.dp2px(2.5F));
                indicator.setLineWidth(DisplayUtils.dp2px(30F));
                return indicator;
            }

        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    /**
     * 弹出筛选时间框
     */
    private void buildTimeFilterDialog() {
        // Every open starts with the start label as the one the wheel edits, whichever label was
        // active last time.
        type = 1;
        View timeFilterView = LayoutInflater.from(this).inflate(R.layout.time_filter_dialog, null);
        WheelDatePicker datePicker = timeFilterView.findViewById(R.id.datePicker);
        TextView startTimeTv = timeFilterView.findViewById(R.id.startTime);
        View startTimeLineV = timeFilterView.findViewById(R.id.startTimeLine);
        TextView endTimeTv = timeFilterView.findViewById(R.id.endTime);
        View endTimeLineV = timeFilterView.findViewById(R.id.endTimeLine);

        // Both labels start at the wheel's current date, so an immediate confirm checks a range of
        // a single day.
        startTimeTv.setText(datePicker.getDate());
        endTimeTv.setText(datePicker.getDate());

        startTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;

                // Moves the wheel to the date already in the chosen label, so further scrolling
                // starts from it; the colour swap below marks which label is active.
                datePicker.setDefaultCheck(startTimeTv.getText().toString());

                startTimeTv.setTextColor(ContextCompat.getColor(IncomeActivity.this, R.color.colorPrimary));
                startTimeLineV.setBackgroundColor(ContextCompat.getColor(IncomeActivity.this, R.color.colorPrimary));
                endTimeTv.setTextColor(ContextCompat.getColor(IncomeActivity.this, R.color.color_666666));
                endTimeLineV.setBackgroundColor(ContextCompat.getColor(IncomeActivity.this, R.color.color_dddddd));
            }
        });

        endTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;

                datePicker.setDefaultCheck(endTimeTv.getText().toString());

                startTimeTv.setTextColor(ContextCompat.getColor(IncomeActivity.this, R.color.color_666666));
                startTimeLineV.setBackgroundColor(ContextCompat.getColor(IncomeActivity.this, R.color.color_dddddd));
                endTimeTv.setTextColor(ContextCompat.getColor(IncomeActivity.this, R.color.colorPrimary));
                endTimeLineV.setBackgroundColor(ContextCompat.getColor(IncomeActivity.this, R.color.colorPrimary));
            }
        });

        timeFilterView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Start is taken at 00:00:00 and end at 23:59:59, so the same day on both
                    // sides gives start below end and passes; only a start date later than the end
                    // date reaches the toast, and the dialog then stays open.
                    long start = sdf.parse(startTimeTv.getText().toString() + " 00:00:00").getTime();
                    long end = sdf.parse(endTimeTv.getText().toString() + " 23:59:59").getTime();
                    if (start >= end) {
                        showToast("开始时间不能大于结束时间");
                        return;
                    }
                } catch (ParseException e) {
                    // A parse failure is only logged; the dialog is still dismissed below.
                    e.printStackTrace();
                }

                mTimeFilterDialog.dismiss();
            }
        });

        datePicker.setOnDateChangeListener(new WheelDatePicker.OnDateChangeListener() {
            @Override
            public void onDateChange(String date) {
                // The shared type field, set by the label taps, picks which label receives the
                // wheel's new date.
                if(type == 1){
                    startTimeTv.setText(datePicker.getDate());
                }else if(type == 2){
                    endTimeTv.setText(datePicker.getDate());
                }
            }
        });

        // Opens a full-width, content-height sheet that slides up from the bottom; the field it is
        // stored in is what the confirm button later dismisses.
        mTimeFilterDialog = new ApplicationDialog.Builder(this, R.style.dialog_from_bottom_anim)
                .setContentView(timeFilterView).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }
}
