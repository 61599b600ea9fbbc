/*
 * Shows a login page in a WebView and checks its cookies after every page load. When both the
 * user-id and session cookies are present, it saves them through SharePrefs, returns the whole
 * cookie string to the caller and closes. Until both appear, nothing is stored and the screen
 * stays open. Pull-to-refresh reloads the page, and every finished load stops the refresh spinner.
 */
package com.application.tamilstatusdp.downloader;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.application.tamilstatusdp.databinding.ActivityLoginBinding;
import com.application.tamilstatusdp.downloader.utils.SharePrefs;

/**
 * Instagram's own login page in a WebView; once the site's cookies hold a session, its user id and
 * session are stored and the screen returns RESULT_OK with the cookies as "key".
 */
public class LoginActivity extends AppCompatActivity {
    static final String LOGIN_PAGE = "https://www.instagram.com/accounts/login/";
    ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // JavaScript is turned on so the login page's own scripts can run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.swipeRefreshLayout.setRefreshing(false);
                // Runs after every page, including the first load, so a session already in the
                // WebView's cookie store ends the screen at once.
                loggedIn(CookieManager.getInstance().getCookie(url));
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(() -> binding.webView.reload());
        binding.webView.loadUrl(LOGIN_PAGE);
    }

    void loggedIn(String cookies) {
        String user = cookie(cookies, "ds_user_id");
        String session = cookie(cookies, "sessionid");
        // Either cookie missing means the user is not logged in yet; returning here keeps the
        // screen open for the next page load.
        if (user.isEmpty() || session.isEmpty()) return;
        SharePrefs prefs = SharePrefs.getInstance(this);
        prefs.putBoolean(SharePrefs.ISINSTALOGIN, true);
        prefs.putString(SharePrefs.USERID, user);
        prefs.putString(SharePrefs.SESSIONID, session);
        // The caller gets the full cookie header under "key", not only the two saved values.
        setResult(RESULT_OK, new Intent().putExtra("key", cookies));
        finish();
    }

    /** One cookie's value from a Cookie header, or "". */
    static String cookie(String cookies, String name) {
        if (cookies == null) return "";
        // Pairs are split on ';' and trimmed, so "x=1; sessionid=abc" yields "abc" for
        // "sessionid"; names are compared case-sensitively.
        for (String pair : cookies.split(";")) {
            // A limit of 2 keeps any '=' inside a value, so "a=b=c" gives the name "a" and the
            // value "b=c"; a pair without '=' has length 1 and is skipped.
            String[] kv = pair.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) return kv[1];
        }
        return "";
    }
}
