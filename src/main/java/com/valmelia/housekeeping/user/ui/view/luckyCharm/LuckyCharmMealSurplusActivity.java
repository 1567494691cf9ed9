/*
 * Lists the services left in a lucky-charm package that is in use, with its end date. Callers open
 * it with goIntent, which puts the record into the intent. getIntentData requires a login and that
 * record before the screen continues, and initView then reads it from the field.
 */
package com.valmelia.housekeeping.user.ui.view.luckyCharm;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.UserLuckyCharm;
import com.valmelia.housekeeping.user.databinding.LuckyCharmMealSurplusActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.login.LoginActivity;
import com.valmelia.housekeeping.user.ui.view.luckyCharm.adapter.LuckyCharmMealSurplusAdapter;
import com.valmelia.housekeeping.user.ui.view.luckyCharm.presenter.LuckyCharmMealSurplusPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;
import com.valmelia.housekeeping.user.ui.widget.recyclerview.RecyclerViewDecoration;
import com.valmelia.housekeeping.user.utils.UserUtils;

public class LuckyCharmMealSurplusActivity extends BaseActivity<LuckyCharmMealSurplusActivityBinding, LuckyCharmMealSurplusPresenter> {


    /**
     * Intent key shared by goIntent and getIntentData; both must use the same string for the
     * record to be found.
     */
    private static final String EXTRA_LUCKY_CHARM = "extra_lucky_charm";

    /**
     * The record goes into the intent as a Serializable, which is how getIntentData reads it back.
     */
    public static void goIntent(Context context, UserLuckyCharm userLuckyCharm) {
        Intent intent = new Intent(context, LuckyCharmMealSurplusActivity.class);
        intent.putExtra(EXTRA_LUCKY_CHARM, userLuckyCharm);
        context.startActivity(intent);
    }

    private UserLuckyCharm luckyCharm;

    @Override
    protected boolean getIntentData() {
        if (!UserUtils.getInstance().isLogin()) {
            showToast("请登录");
            startActivity(LoginActivity.class);
            finish();
            return false;
        }
        // A missing extra leaves this null; the screen then closes with a toast instead of drawing
        // an empty page.
        luckyCharm = (UserLuckyCharm) getIntent().getSerializableExtra(EXTRA_LUCKY_CHARM);
        if (luckyCharm == null) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // luckyCharm is set here because getIntentData finishes the screen whenever the record is
        // missing.
        binding.endDate.setText(luckyCharm.getTimeOut());
        binding.luckyCharmMealSurplusRv.setLayoutManager(new LinearLayoutManager(this));
        LuckyCharmMealSurplusAdapter adapter = new LuckyCharmMealSurplusAdapter();
        // A null service list leaves the adapter empty rather than adding null to it.
        if (luckyCharm.getVipServices() != null) {
            adapter.addData(luckyCharm.getVipServices());
        }
        binding.luckyCharmMealSurplusRv.setAdapter(adapter);
        // Draws a 2-unit line in the colour color_dddddd between rows, and also under the last
        // row.
        binding.luckyCharmMealSurplusRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // Adds a titled navigation bar with its bottom shadow set to 0.
        new NavigationBar
                .Builder(this)
                .setTitle("锦鲤套餐")
                .showBottomShadow(0)
                .builder();
    }
}
