/*
 * Works like the base activity, but onCreateView inflates the binding through the three-argument
 * inflate(LayoutInflater, ViewGroup, boolean) and returns its root. Setup waits for onViewCreated,
 * where getIntentData gates initView, initTitle, getPresenter and loadData in that order. Unlike
 * the activity, it does not register with ActivityController, and its default initTitle does
 * nothing. onDestroy unregisters it from the default EventBus when it is registered.
 */
package com.valmelia.housekeeping.user.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.valmelia.housekeeping.user.event.EventName;
import com.valmelia.housekeeping.user.ui.base.iview.IBaseView;
import com.valmelia.housekeeping.user.ui.dialog.LoadingDialog;
import com.valmelia.housekeeping.user.ui.dialog.TokenInvalidDialog;
import com.valmelia.housekeeping.user.utils.ToastUtils;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * T must be a binding class with a static inflate(LayoutInflater, ViewGroup, boolean), given
 * directly in the subclass's extends clause.
 */
public abstract class BaseFragment<T extends ViewBinding, P> extends Fragment implements IBaseView {

    protected Activity mActivity;
    private Bundle savedInstanceState;
    protected P mPresenter;

    protected T binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // 通过泛型参数反射调用ViewBinding的inflate方法
        Type obj = getClass().getGenericSuperclass();
        if (obj instanceof ParameterizedType) {
            try {
                Class<T> clazz = (Class<T>) ((ParameterizedType) (obj)).getActualTypeArguments()[0];
                // Passing false leaves attaching the returned root to the fragment machinery, so
                // it is not added to the container twice.
                Method method = clazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                binding = (T) method.invoke(null, getLayoutInflater(), container, false);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // mActivity is captured here, so showDialog, dismiss and showToast rely on onCreateView
        // having already run.
        mActivity = getActivity();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has returned the binding root, so initView can use the
        // binding's views. The presenter is still null during initView and initTitle.
        if (getIntentData()) {
            initView();
            initTitle();
            mPresenter = getPresenter();
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // Registration is checked first because subclasses decide whether to register at all.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    /**
     * 初始化控件
     */
    protected abstract void initView();

    protected void initTitle() {
    }

    /**
     * 加载数据
     */
    protected void loadData() {
    }

    protected void startActivity(Class<?> clazz) {
        startActivity(clazz, -1);
    }

    protected void startActivity(Class<?> clazz, int requestCode) {
        // Uses getActivity() at call time rather than the cached mActivity. A requestCode of -1
        // behaves like a plain start.
        Intent intent = new Intent(getActivity(), clazz);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showDialog() {
        LoadingDialog.build(mActivity);
    }

    @Override
    public void dismiss() {
        // Checks the host activity rather than the fragment, so a destroyed host turns the call
        // into a no-op.
        if (mActivity.isDestroyed()) {
            return;
        }
        LoadingDialog.dismiss();
    }

    @Override
    public void showToast(String tip) {
        ToastUtils.showToast(mActivity, tip);
    }

    @Override
    public void showToast(int tip) {
        ToastUtils.showToast(mActivity, getResources().getString(tip));
    }

    @Override
    public void onTokenInvalid() {
        // Logout runs before the three refresh keys are posted, and then the token-invalid dialog
        // is shown on the host activity.
        UserUtils.getInstance().logout();
        EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO);
        EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOPPING_CAR);
        EventBus.getDefault().post(EventName.EVENT_REFRESH_SERVICE_ORDER);
        TokenInvalidDialog.build(mActivity);
    }

    /**
     * 获取Intent参数，返回false时不初始化页面
     */
    protected boolean getIntentData() {
        // The default accepts every fragment; override it to read arguments and return false to
        // skip setup.
        return true;
    }

    /**
     * 创建Presenter
     */
    protected P getPresenter() {
        // The default null leaves mPresenter null for fragments without a presenter.
        return null;
    }

}
