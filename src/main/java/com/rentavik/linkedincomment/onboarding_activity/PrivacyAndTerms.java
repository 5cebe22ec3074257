/*
 * Shows the privacy policy or the terms page in a full-screen WebView with JavaScript enabled. The
 * page depends on which intent extra is present. Both URLs are built up front from AppConfig's
 * query string and the app name. If AppConfig throws, they fall back to a query containing only
 * the app title. When there is no network, a dialog that cannot be cancelled offers Retry, handled
 * with the WebView and the URL, or Cancel. If both extras are set, both branches run and the terms
 * page is loaded last.
 */
package com.rentavik.linkedincomment.onboarding_activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.RetryClickListener;

import compat.BaseActivity;

import app.article.DialogActionListener;

import social.media.content.creator.R;

import app.config.AppConfig;

public class PrivacyAndTerms extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //hide title bar of the window
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //making it full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features have to be requested before the content view is set, so these calls must
        // stay in this order.
        setContentView(R.layout.activity_privacy_and_terms);

        WebView webView=findViewById(R.id.privacyandtermsWebview);

        Intent intent=this.getIntent();
        String theurl;

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        String termsofserviceurl, privacyurl;

        try
        {
            AppConfig appConfig=new AppConfig(PrivacyAndTerms.this);

            // buildPathQuery starts the query string, because the app title is
            // appended with "&". The fallback below starts the query with "?" itself.
            termsofserviceurl="https://legal-pages.example/wellness/terms.php"+appConfig.buildPathQuery()+"&apptitle="+getResources().getString(R.string.app_name);
            privacyurl="https://legal-pages.example/wellness/privacy.php"+appConfig.buildPathQuery()+"&apptitle="+getResources().getString(R.string.app_name);

        }catch (Exception e){

            // The fallback URLs carry only the app title, so the pages get none of the AppConfig
            // parameters.
            termsofserviceurl="https://legal-pages.example/wellness/terms.php"+"?apptitle="+getResources().getString(R.string.app_name);
            privacyurl="https://legal-pages.example/wellness/privacy.php"+"?apptitle="+getResources().getString(R.string.app_name);
            e.printStackTrace();
        }


        // Only whether the extra exists matters; its value is never read.
        if(intent.getStringExtra("privacy")!=null)
        {
            theurl=privacyurl;
            try
            {
                Log.d("theur", ""+theurl);

                if (isNetworkAvailable(PrivacyAndTerms.this))
                {
                webView.loadUrl(theurl);
                }
                else
                {
                    // If createNoInternetDialog returned null, calling show() throws, and the
                    // surrounding catch prints the error.
                    createNoInternetDialog(PrivacyAndTerms.this,webView,theurl).show();
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        // This check is separate from the privacy branch, not an else, so an intent carrying both
        // extras loads the terms page after the privacy one.
        if(intent.getStringExtra("termsofuse")!=null)
        {
            theurl=termsofserviceurl;
            try
            {
                Log.d("theur", ""+theurl);

                if (isNetworkAvailable(PrivacyAndTerms.this))
                {
                    webView.loadUrl(theurl);
                }
                else
                {
                    // Display an alert dialog with the message "No Internet" and "Retry" as
                    // positive button and "Cancel" as negative button.
                    createNoInternetDialog(PrivacyAndTerms.this,webView,theurl).show();
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    /**
     * Starts at true, so if the system service lookup throws, it reports a network and the page
     * load is still tried.
     */
    public final boolean isNetworkAvailable(Context context) {
        boolean netInfoBool = true;

        try {

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);

            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, and that counts
            // as disconnected.
            boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

            if (!isConnected) {
                netInfoBool = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netInfoBool;
    }

    /**
     * Returns null when building the dialog throws, so callers get either a ready dialog or null.
     */
    public final AlertDialog createNoInternetDialog(Context context, WebView webView, String urlValue) {
        // Create the dialog
        AlertDialog dialog = null;
        try {
            String no_connection,no_internet,retry,cancel;
            //language translation settings
            no_connection=getString(R.string.no_connection);
            no_internet=getString(R.string.no_internet);
            retry=getString(R.string.retry);
            cancel=getString(R.string.cancel);

            // Because the dialog cannot be cancelled, Back does not dismiss it, and the user has
            // to press Retry or Cancel.
            dialog = new AlertDialog.Builder(context).setCancelable(false).setTitle(no_connection)
                    .setMessage(no_internet)
                    .setPositiveButton(retry, new RetryClickListener(PrivacyAndTerms.this,context,webView,urlValue,4))
                    .setNegativeButton(cancel, new DialogActionListener(PrivacyAndTerms.this,context,4))
                    .create();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }
}
