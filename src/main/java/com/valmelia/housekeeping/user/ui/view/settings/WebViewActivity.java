/*
 * Acts as a generic in-app browser. goIntent packs a title and URL into the intent, and
 * getIntentData reads them back. The title goes to the navigation bar and the URL is loaded into
 * the WebView. A progress bar follows page loading, Back walks the page history before leaving,
 * and the WebView is torn down when the screen is destroyed.
 */
package com.valmelia.housekeeping.user.ui.view.settings;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmelia.housekeeping.user.databinding.WebViewActivityBinding;
import com.valmelia.housekeeping.user.ui.base.BaseActivity;
import com.valmelia.housekeeping.user.ui.view.settings.presenter.WebViewPresenter;
import com.valmelia.housekeeping.user.ui.widget.navigation.NavigationBar;

public class WebViewActivity extends BaseActivity<WebViewActivityBinding, WebViewPresenter>{
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";

    private String title;
    private String url;

    @Override
    protected boolean getIntentData() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);
        // Reports success even when either extra is missing, so the title or URL can be null.
        return true;
    }

    @Override
    protected void initView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//开启js支持
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);//支持缩放
        // The webChromeClient field is assigned by its initializer when the activity is
        // constructed, so it is already set at this point.
        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same WebView and returning true keeps navigation inside
                // the screen instead of handing the URL to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(title)
                .builder();
    }

    @Override
    protected void loadData() {
        binding.webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the WebView has history, Back goes to the previous page and the key is consumed;
        // otherwise the activity handles it as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Detaching the chrome client first stops progress callbacks from reaching the binding
        // while the WebView is stopped and destroyed.
        binding.webView.setWebChromeClient(null);
        binding.webView.stopLoading();
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 30 the bar is shown if it was hidden and set to 30; at 100 it is hidden.
            // INVISIBLE keeps its space in the layout, so the page does not shift.
            if (newProgress == 100) {//加载完毕进度条消失
                binding.progress.setVisibility(View.INVISIBLE);
            } else {//更新进度
                if (View.INVISIBLE == binding.progress.getVisibility()) {//开始加载时显示进度条
                    binding.progress.setVisibility(View.VISIBLE);
                }
                binding.progress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    };

    public static final void goIntent(Context context, String title, String url){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }
}
