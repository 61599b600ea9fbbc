/*
 * Shows the "link" argument in a WebView with JavaScript on. A navigation whose URL contains any
 * Config.OPEN_OUTSIDE_WEBVIEW entry is handed to an ACTION_VIEW intent and cancelled in the view;
 * the rest load in place. onBackPressed steps back through the page history and returns false once
 * there is none, leaving back to the host.
 */
package com.application.tamilstatusdp.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.RelateToFragment_OnBack.RootFragment;

/**
 * A web page ("link") in a WebView; links that Config.OPEN_OUTSIDE_WEBVIEW names open outside
 * the app, and back goes back in the page's history first.
 */
public class WebFragment extends RootFragment {
    WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = (WebView) inflater.inflate(R.layout.fragment_web, container, false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // True stops the WebView from loading the URL; false lets it load inside.
                return openOutside(request.getUrl().toString());
            }
        });
        // The fragment must be created with arguments holding "link", or this throws.
        webView.loadUrl(getArguments().getString("link"));
        return webView;
    }

    boolean openOutside(String url) {
        for (String outside : Config.OPEN_OUTSIDE_WEBVIEW) {
            // A plain substring test, so an entry matches anywhere in the URL, the query included.
            if (url.contains(outside)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
