/*
 * Opens a WebView on the URL from the RecipeWebUrl extra, with the app's query string appended.
 * JavaScript, DOM storage and file access are enabled before anything loads, and navigation goes
 * through UrlRoutingWebViewClient.
 */
package com.rentavik.linkedincomment.recipe;

import android.os.Bundle;
import android.webkit.WebView;

import compat.BaseActivity;

import app.config.AppConfig;
import app.web.UrlRoutingWebViewClient;

import social.media.content.creator.R;

/**
 * Shows a bundled recipe page (extra RecipeWebUrl) with the app's query string; its links are
 * routed by UrlRoutingWebViewClient.
 */
public class RecipeWebActivity extends BaseActivity {
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_web);
        webView = findViewById(R.id.recipeWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new UrlRoutingWebViewClient(this, this));
        // The query string is appended as is, with no separator added, so the extra's own URL
        // decides whether it follows a "?" or an existing parameter.
        webView.loadUrl(getIntent().getStringExtra("RecipeWebUrl") + new AppConfig(this).buildQueryString());
    }
}
