/*
 * Displays the page whose address arrives in the "URL" extra in a WebView with JavaScript turned
 * on. The title comes from the "titleRes" extra, or app_name when absent. A loading animation
 * starts before the page loads and is hidden once progress reaches 100. The back key walks the
 * WebView's history before it leaves the activity.
 */
package com.brametra.logisticssender.widget.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.duoduo.app.shipper.R;
import com.brametra.logistics.base.frame.ReturnBarActivity;
import com.brametra.logistics.base.utils.LoadingAnimationUtils;

public class CommonWebViewActivity extends ReturnBarActivity {

    private WebView  mWebView;

    private Activity mActivity = this;

    private void initWebView() {
        mWebView = (WebView) findViewById(R.id.notice_webview);

        final LoadingAnimationUtils loadingAnimationUtils = new LoadingAnimationUtils(
                CommonWebViewActivity.this);
        loadingAnimationUtils.showLoadingAnimation();
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Intermediate progress values keep the animation visible; only a report of 100
                // hides it.
                if (newProgress == 100) {
                    loadingAnimationUtils.hideLoadingAnimation();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comm_webview;

    }

    @Override
    public int getTitleNameRes() {
        return getIntent().getIntExtra("titleRes", R.string.app_name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page history has an earlier entry, back steps through it. Otherwise the key
        // goes to the activity as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
