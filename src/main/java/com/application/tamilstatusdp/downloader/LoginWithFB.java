/*
 * Shows a login page in a WebView and, after each page load, asks FBhelper.valadateCooki whether
 * the cookies show a login. If they do, a script reads the page's fb_dtsg input, and the cookies
 * and that value are saved under literal preference keys. The value is then returned to the caller
 * and the screen closes. Pull-to-refresh reloads the page, and every finished load stops the
 * spinner.
 */
package com.application.tamilstatusdp.downloader;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.databinding.ActivityLoginFbBinding;
import com.application.tamilstatusdp.downloader.utils.FBhelper;
import com.application.tamilstatusdp.downloader.utils.SharePrefs;

/**
 * Facebook's own login page in a WebView; once the cookies carry the user (FBhelper), the
 * cookies and the page's fb_dtsg key are stored and the screen returns RESULT_OK.
 */
public class LoginWithFB extends AppCompatActivity {
    static final String LOGIN_PAGE = "https://m.facebook.com/";
    ActivityLoginFbBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_fb);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.swipeRefreshLayout.setRefreshing(false);
                String cookies = CookieManager.getInstance().getCookie(url);
                if (FBhelper.valadateCooki(cookies)) {
                    // evaluateJavascript hands back the script's result as a JSON value, so a
                    // string arrives wrapped in quotes, which the callback strips; a null result
                    // becomes "".
                    view.evaluateJavascript("(function(){return document.getElementsByName('fb_dtsg')[0].value})()",
                            key -> loggedIn(cookies, key == null ? "" : key.replace("\"", "")));
                }
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(() -> binding.webView.reload());
        binding.webView.loadUrl(LOGIN_PAGE);
    }

    /**
     * Reached only from the script callback. It stores the cookies and the key, but only the key
     * goes back to the caller under "key".
     */
    void loggedIn(String cookies, String key) {
        SharePrefs prefs = SharePrefs.getInstance(this);
        prefs.putBoolean("isFbLogin", true);
        prefs.putString("fbCookies", cookies);
        prefs.putString("fbKey", key);
        setResult(RESULT_OK, new Intent().putExtra("key", key));
        finish();
    }
}
