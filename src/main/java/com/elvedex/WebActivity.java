/*
 * Shows one page. start() puts the URL in the "url" extra, and onCreate loads it into a WebView
 * built in code that fills the screen.
 */
package com.elvedex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.elvedex.common.base.BaseActivity;

/**
 * Shows one web page.
 */
public class WebActivity extends BaseActivity {
    /**
     * Shared by start() and onCreate(); any caller that builds its own intent must use this same
     * key.
     */
    private static final String EXTRA_URL = "url";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
