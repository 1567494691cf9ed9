/*
 * Lets a logged-in user pick a technician, a service date and a free time slot for the given
 * services at a merchant, then hands the chosen time and technician back to the caller as the
 * activity result. Loading runs as a chain: loadData asks the presenter for dates, the date
 * callback checks the first date and requests technicians for the current sex filter, and the
 * technician callback builds the list and ViewPager, checks the first technician and requests time
 * slots. The checked indices of the three adapters are the shared selection state; any change of
 * date or technician resets the time selection to -1 and reloads slots. Confirming sends the
 * selection to presenter.checkTime, and onTimeCanChoose closes the screen with the result.
 */
package com.valmelia.housekeeping.user.ui.view.service;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.MDate;
import com.valmelia.housekeeping.user.bean.MTime;
import com.valmelia.housekeeping.user.bean.Tech;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.databinding.ChooseTechActivityBinding;
import com.valmelia.housekeeping.user.listener.ViewSingleClickListener;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.base.adapter.ViewPagerAdapter;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.service.adapter.DateAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.TechRecyclerAdapter;
import com.valmelia.housekeeping.user.ui.view.service.adapter.TimeAdapter;
import com.valmelia.housekeeping.user.ui.view.service.iview.IChooseTechView;
import com.valmelia.housekeeping.user.ui.view.service.params.CheckTimeParams;
import com.valmelia.housekeeping.user.ui.view.service.params.ServiceId;
import com.valmelia.housekeeping.user.ui.view.service.presenter.ChooseTechPresenter;
import com.valmelia.housekeeping.user.ui.view.tech.TechMainActivity;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.ui.widget.viewpager.transformer.CoverModeTransformer;
import com.valmelia.housekeeping.user.utils.DisplayUtils;
import com.valmelia.housekeeping.user.utils.StringUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseTechActivity extends BaseActivity<ChooseTechActivityBinding, ChooseTechPresenter> implements IChooseTechView {

    /**
     * Merchant sent with each time-slot query; getIntentData stores 0 when the caller passed none.
     */
    private long merchantId;
    /**
     * Comma-separated service ids, e.g. "12,34"; sent as-is for dates and technicians and split
     * into numbers by checkTime.
     */
    private String serviceIds;
    private static final String EXTRA_MERCHANT_ID = "extra_merchant_id";
    private static final String EXTRA_SERVICE_IDS = "EXTRA_SERVICE_IDS";
    /**
     * Result keys the caller reads after RESULT_OK: the full "date time:00" string and the chosen
     * Tech.
     */
    public static final String EXTRA_TIME = "extra_time";
    public static final String EXTRA_TECH = "extra_tech";
    // 性别，0：所有技师，1：男技师，2：女技师
    private int sex;
    /**
     * Each adapter keeps its own checked index, with -1 meaning nothing selected; the confirm
     * handler tests that value.
     */
    private TechRecyclerAdapter techAdapter;
    private DateAdapter dateAdapter;
    private TimeAdapter timeAdapter;
    // 显示模式，1：viewpager模式，2：linear模式
    private int displayMode = 1;

    /**
     * Starts the screen for a result, so the caller gets EXTRA_TIME and EXTRA_TECH in
     * onActivityResult when the user confirms.
     */
    public static final void goIntent(Activity activity, long merchantId, String serviceIds, int requestCode) {
        Intent intent = new Intent(activity, ChooseTechActivity.class);
        intent.putExtra(EXTRA_MERCHANT_ID, merchantId);
        intent.putExtra(EXTRA_SERVICE_IDS, serviceIds);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns false after finishing the screen when the user is not logged in or no service ids
     * were passed; otherwise it defers to the base class.
     */
    @Override
    protected boolean getIntentData() {
        // The login check runs before the extras are read, so a logged-out user goes to the login
        // screen and this screen closes.
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        merchantId = getIntent().getLongExtra(EXTRA_MERCHANT_ID, 0);
        serviceIds = getIntent().getStringExtra(EXTRA_SERVICE_IDS);
        if (TextUtils.isEmpty(serviceIds)) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // All eight views share one listener class that dispatches on the view id.
        binding.allTechView.setOnClickListener(new ViewOnClickListener());
        binding.maleTechView.setOnClickListener(new ViewOnClickListener());
        binding.femaleTechView.setOnClickListener(new ViewOnClickListener());
        binding.displayMode.setOnClickListener(new ViewOnClickListener());
        binding.confirmChoose.setOnClickListener(new ViewOnClickListener());
        binding.vpConfirmChoose.setOnClickListener(new ViewOnClickListener());
        binding.techMain.setOnClickListener(new ViewOnClickListener());
        binding.followView.setOnClickListener(new ViewOnClickListener());

        binding.dateRv.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        dateAdapter = new DateAdapter();
        dateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The date is checked before the technician check, so the highlight moves even
                // when there are no technicians; with none, the slot query is skipped because
                // there is no technician item to take an id from.
                dateAdapter.setCheckedIndex(position);
                if (techAdapter.getItemCount() < 1) {
                    return;
                }
                // Slots belong to one date and technician, so the old time choice is cleared
                // before the new slots are loaded.
                timeAdapter.setCheckedIndex(-1);
                mPresenter.selectServiceTime(merchantId, techAdapter.getItem(techAdapter.getCheckedIndex()).getId(), dateAdapter.getItem(dateAdapter.getCheckedIndex()).getDate());
            }
        });
        binding.dateRv.setAdapter(dateAdapter);

        binding.timeRv.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        timeAdapter = new TimeAdapter();
        timeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only slots with status 0 can be chosen; isBusy counts every other status as
                // taken.
                if (timeAdapter.getData().get(position).getStatus() != 0) {
                    return;
                }
                timeAdapter.setCheckedIndex(position);
            }
        });
        binding.timeRv.setAdapter(timeAdapter);
        // Adds 15dp of transparent spacing between slots and before the first and after the last.
        binding.timeRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(1)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(15.0f))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());

        // Page selection is the main path that changes the technician: it syncs the list's checked
        // index, updates the follow label and reloads slots for the checked date.
        binding.techVp.setPageTransformer(false, new CoverModeTransformer(binding.techVp));
        binding.techVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showFollowView();
                techAdapter.setCheckedIndex(position);
                timeAdapter.setCheckedIndex(-1);
                mPresenter.selectServiceTime(merchantId, techAdapter.getItem(techAdapter.getCheckedIndex()).getId(), dateAdapter.getItem(dateAdapter.getCheckedIndex()).getDate());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.techRv.setLayoutManager(new LinearLayoutManager(this));
        techAdapter = new TechRecyclerAdapter();
        // A list tap checks the row and moves the pager; when the page actually changes,
        // onPageSelected reloads the slots. Tapping the row already shown moves no page, so
        // nothing reloads.
        techAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                techAdapter.setCheckedIndex(position);
                binding.techVp.setCurrentItem(position);
            }
        });
        techAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the avatar opens that technician's page instead of selecting the row.
                if (view.getId() == R.id.techAvatar) {
                    TechMainActivity.goIntent(ChooseTechActivity.this,techAdapter.getData().get(position).getId());
                }
            }
        });
        binding.techRv.setAdapter(techAdapter);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle("选择人员/时间")
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected ChooseTechPresenter getPresenter() {
        return new ChooseTechPresenter(this);
    }

    @Override
    protected void loadData() {
        // Only dates are requested here; the technician and slot requests follow from the
        // callbacks, because a slot query needs a checked date.
        mPresenter.selectServiceDate(serviceIds);
    }

    @Override
    public void onGetDateListSuccess(List<String> data) {
        // Old dates are cleared and redrawn first, so null data leaves an empty row.
        dateAdapter.getData().clear();
        dateAdapter.notifyDataSetChanged();
        if (data != null) {
            List<MDate> dateList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                dateList.add(new MDate(data.get(i)));
            }
            dateAdapter.addData(dateList);
        }
        // The first date is checked automatically, and technicians are requested only when at
        // least one date came back; sex is 0 on the first load.
        if (dateAdapter.getItemCount() > 0) {
            dateAdapter.setCheckedIndex(0);
            mPresenter.selectServiceTech(serviceIds, sex);
        }
    }

    @Override
    public void onGetServiceTechSuccess(List<Tech> data) {
        // Copying into a fresh list turns null data into an empty list, so the code below needs no
        // null checks.
        List<Tech> techList = new ArrayList<>();
        if (data != null) {
            techList.addAll(data);
        }
        techAdapter.getData().clear();
        techAdapter.addData(techList);

        // viewpager
        List<View> viewList = new ArrayList<>();
        View viewPagerItemView;
        // One page per technician, in list order, so a pager position is also an index into
        // techAdapter's data; showFollowView, techMain and followView rely on that.
        for (int i = 0; i < techList.size(); i++) {
            viewPagerItemView = LayoutInflater.from(this).inflate(R.layout.service_detail_choose_tech_viewpager_item_view,
                    binding.techVp, false);
            ImageView techImage = viewPagerItemView.findViewById(R.id.techImage);
            TextView techName = viewPagerItemView.findViewById(R.id.techName);
            TextView skill = viewPagerItemView.findViewById(R.id.skill);
            TextView commentNumber = viewPagerItemView.findViewById(R.id.commentNumber);
            TextView goodCommentPercent = viewPagerItemView.findViewById(R.id.goodCommentPercent);
            TextView desc = viewPagerItemView.findViewById(R.id.desc);
            TextView shopName = viewPagerItemView.findViewById(R.id.shopName);
            TextView distance = viewPagerItemView.findViewById(R.id.distance);
            Glide.with(this).load(techList.get(i).getImg())
                    .placeholder(R.drawable.image_placeholder)
                    .into(techImage);
            techName.setText(techList.get(i).getUserName());
            skill.setText(techList.get(i).getSkillTags());
            // The comment count shows the value of getPercent, which also serves as the divisor
            // for the good-review rate below.
            commentNumber.setText("评论"+techList.get(i).getPercent()+"条");
            // The zero check guards the division; e.g. 45 favourable of 50 gives 45*100/50 = 90,
            // and with no comments the label shows 100%.
            if (techList.get(i).getPercent()>0){
                goodCommentPercent.setText("好评"+techList.get(i).getFavorablePercent()*100/techList.get(i).getPercent()+"%");
            }else {
                goodCommentPercent.setText("好评100%");
            }
            desc.setText(techList.get(i).getDescription());
            shopName.setText(techList.get(i).getShopName());
            // Distance is in metres; values of 1000 or more are divided by 1000 and labelled km,
            // smaller ones keep m.
            if (techList.get(i).getDistance() >= 1000) {
                distance.setText(techList.get(i).getDistance() / 1000 + "km");
            } else {
                distance.setText(techList.get(i).getDistance() + "m");
            }

            viewList.add(viewPagerItemView);
        }
        // A new adapter replaces all pages, so old views from an earlier filter are dropped.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(viewList);
        binding.techVp.setAdapter(viewPagerAdapter);
        // The technician set changed, so any earlier time choice is no longer valid.
        timeAdapter.setCheckedIndex(-1);
        // With technicians, the first is checked and the action bar is shown before slots load;
        // with none, the controls are hidden so confirm cannot be pressed.
        if (viewList.size() > 0) {
            techAdapter.setCheckedIndex(0);
            binding.operateView.setVisibility(View.VISIBLE);
            binding.confirmChoose.setVisibility(View.VISIBLE);
            showFollowView();
            // The slot query needs a checked date, which onGetDateListSuccess set before
            // requesting technicians.
            mPresenter.selectServiceTime(merchantId, techAdapter.getItem(techAdapter.getCheckedIndex()).getId(), dateAdapter.getItem(dateAdapter.getCheckedIndex()).getDate());
        } else {
            binding.operateView.setVisibility(View.INVISIBLE);
            binding.confirmChoose.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onGetTimeListSuccess(List<MTime> data) {
        // Replaces the slot row, then marks the checked date busy when every slot is taken and
        // redraws only that date cell.
        timeAdapter.getData().clear();
        timeAdapter.notifyDataSetChanged();
        if (data != null) {
            timeAdapter.addData(data);
        }
        // isBusy returns false for an empty list, so a date with no slots is not marked busy.
        dateAdapter.getItem(dateAdapter.getCheckedIndex()).setBusy(isBusy(timeAdapter.getData()));
        dateAdapter.notifyItemChanged(dateAdapter.getCheckedIndex());
    }

    /**
     * Posts a refresh string on EventBus, stores the new follow value on the technician at the
     * pager position the request was made from, and redraws the label.
     */
    @Override
    public void onCollectSuccess(int collect, int viewpagerCurrentItem) {
        EventBus.getDefault().post("event_refresh_follow_tech");
        techAdapter.getData().get(viewpagerCurrentItem).setFollow(collect);
        showFollowView();
    }

    /**
     * Called by the presenter once the chosen time passes its check; Tech goes in as an Intent
     * extra, so it must be Parcelable or Serializable.
     */
    @Override
    public void onTimeCanChoose(String time, Tech tech) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_TIME, time);
        intent.putExtra(EXTRA_TECH, tech);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 显示收藏view
     */
    private void showFollowView() {
        // Uses the pager's current item, so the technician list must not be empty; a follow value
        // of 1 shows "已关注", any other value shows "关注".
        if (techAdapter.getData().get(binding.techVp.getCurrentItem()).getFollow() == 1) {
            binding.followText.setText("已关注");
        } else {
            binding.followText.setText("关注");
        }
    }

    /**
     * True only when the list is non-empty and every slot has a status other than 0: statuses 1,
     * 2, 1 give n = 3, which equals the size, so true; one 0 among them makes it false.
     */
    private boolean isBusy(List<MTime> list) {
        int n = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStatus() != 0) {
                n++;
            }
        }
        if (list.size() == n && list.size() != 0) {
            return true;
        }
        return false;
    }

    /**
     * Builds the check request from the chosen time and technician, the parsed service ids and the
     * stored coordinates.
     */
    private void checkTime(String time, Tech tech) {
        CheckTimeParams params = new CheckTimeParams();
        // 时间
        params.setServiceTime(time);
        // 技师id
        params.setWorkUserId(tech.getId());
        // 服务id集合
        List<String> stringList = StringUtils.split(serviceIds, ",");
        // Each piece of the split string goes through Long.parseLong, so "12,34" becomes two
        // ServiceId entries and a non-numeric piece throws NumberFormatException.
        List<ServiceId> serviceIdList = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            ServiceId serviceId = new ServiceId();
            serviceId.setServiceId(Long.parseLong(stringList.get(i)));
            serviceIdList.add(serviceId);
        }
        params.setServiceIds(serviceIdList);
        // 纬度
        params.setLat(Constant.latitude);
        // 经度
        params.setLng(Constant.longitude);
        // Time and tech are passed along so the presenter can return them through onTimeCanChoose.
        mPresenter.checkTime(params, time, tech);
    }

    /**
     * Handles every button on the screen; it extends ViewSingleClickListener and gets taps through
     * onSingleClick.
     */
    private class ViewOnClickListener extends ViewSingleClickListener {

        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.allTechView:
                    // Tapping the filter already active does nothing; otherwise the three checkbox
                    // icons are redrawn and the technician list is fetched again, which resets the
                    // technician and time selection in onGetServiceTechSuccess.
                    if (sex == 0) {
                        return;
                    }
                    sex = 0;
                    binding.allCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    binding.maleCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.femaleCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    mPresenter.selectServiceTech(serviceIds, sex);
                    break;
                case R.id.maleTechView:
                    if (sex == 1) {
                        return;
                    }
                    sex = 1;
                    binding.allCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.maleCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    binding.femaleCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    mPresenter.selectServiceTech(serviceIds, sex);
                    break;
                case R.id.femaleTechView:
                    if (sex == 2) {
                        return;
                    }
                    sex = 2;
                    binding.allCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.maleCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
                    binding.femaleCheckbox.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
                    mPresenter.selectServiceTech(serviceIds, sex);
                    break;
                case R.id.displayMode:
                    // Toggles between mode 1 and mode 2 and swaps which container is visible; both
                    // modes share the same adapters, so the selection is kept.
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
                case R.id.confirmChoose:
                case R.id.vpConfirmChoose:
                    // Checks date, then technician, then time, and shows a toast for the first one
                    // missing.
                    if (dateAdapter.getCheckedIndex() == -1) {
                        showToast("请选择日期");
                        break;
                    }
                    if (techAdapter.getCheckedIndex() == -1) {
                        showToast("请选择技师");
                        break;
                    }
                    if (timeAdapter.getCheckedIndex() == -1) {
                        showToast("请选择时间");
                        break;
                    }
                    // The service time is the date string, a space, the slot time and ":00"
                    // seconds, so a 09:30 slot ends in "09:30:00".
                    checkTime(dateAdapter.getItem(dateAdapter.getCheckedIndex()).getDate() + " " + timeAdapter.getItem(timeAdapter.getCheckedIndex()).getTime() + ":00",
                            techAdapter.getItem(techAdapter.getCheckedIndex()));
                    break;
                case R.id.techMain:
                    // Uses the pager's current page rather than the list's checked index; the two
                    // match because technician changes go through onPageSelected.
                    TechMainActivity.goIntent(ChooseTechActivity.this, techAdapter.getData().get(binding.techVp.getCurrentItem()).getId());
                    break;
                case R.id.followView:
                    // Following requires login; unlike getIntentData, this screen stays open
                    // behind the login screen.
                    if (!UserUtils.getInstance().isLogin()) {
                        showToast("请登录");
                        startActivity(LoginActivity.class);
                        break;
                    }
                    // The pager position is passed so onCollectSuccess updates the same technician
                    // even if the page changes before the reply arrives.
                    mPresenter.collectTech(techAdapter.getData().get(binding.techVp.getCurrentItem()), binding.techVp.getCurrentItem());
                    break;
                default:
                    break;
            }
        }

    }

}
