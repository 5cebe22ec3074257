/*
 * Runs the app's main screen. onCreate applies a saved language and sets up the window, analytics,
 * notification channels, text-to-speech and the toolbar. It then sends the launch intent's data
 * URI or its deeplinkURL extra to handleDeeplink. handleDeeplink matches URL substrings and opens
 * web-view, settings or language fragments through showFragment, starts other activities, shares
 * text, speaks, listens or vibrates, or hands the link to an external viewer. onPurchasesUpdated
 * turns completed purchases into premium or ad-removal flags, both in static AppConfig fields and
 * in preferences, and logs an analytics event. The tts engine, lastDeeplink and AppConfig's static
 * state are shared across these paths; onPause stops speech and onDestroy shuts the engine down.
 */
package com.rentavik.linkedincomment.player;

import compat.NotificationChannels;
import androidx.core.app.ActivityCompat;

import app.billing2.RequestParams;
import app.billing2.BillingResult;
import app.billing2.PurchaseUpdateListener;
import app.config.AppConfig;
import app.settings.SettingsFragment;
import app.videohome.DialogButtonListener;
import app.videohome.ExploreRecipesLoader;
import app.videohome.WebViewFragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.Purchase;
import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;
import com.rentavik.linkedincomment.onboarding_activity.PrivacyAndTerms;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import compat.BaseActivity;

import androidx.core.content.ContextCompat;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;


import deeplink.UrlPatterns;

import app.language.LanguageSelectActivity;

import social.media.content.creator.R;

/**
 * The activity is its own text-to-speech init listener and purchase listener. The engine created
 * in onCreate reports to onInit, and purchase results arrive in onPurchasesUpdated on this same
 * instance.
 */
public class CMainActivity extends BaseActivity implements TextToSpeech.OnInitListener, PurchaseUpdateListener {
    public FloatingActionButton mainFab;
    public FloatingActionButton voiceFab;
    public FirebaseAnalytics analytics;
    public AppBarLayout appBar;
    public CharSequence title;
    public Toolbar toolbar = null;

    /**
     * Stays null unless onCreate finds AppConfig.language equal to "en". onDestroy sets it back to
     * null, and the speak deeplink checks for null before using it.
     */
    public TextToSpeech tts = null;
    public Vibrator vibrator;
    /**
     * Holds the last launch link handled, so onCreate can skip a data URI or deeplinkURL extra
     * equal to it. It starts empty and is set to the URI itself, or to ".." after an extra link is
     * handled.
     */
    public String lastDeeplink = "";
    public static ArrayList recentItems = null;
    /**
     * Set in onCreate, and rebuilt in onResume if it is still null.
     */
    public AppConfig appConfig;

    public CMainActivity() {
    }

    /**
     * Switches the app's resources to the given locale, but only when the device's current
     * language is English and the current locale differs from the target. Example: current en_US,
     * target fr: the check passes and resources switch to fr. Current de_DE, target fr: it returns
     * with nothing changed. Because Locale.equals compares country too, current en_US with target
     * en still switches.
     */
    public static void setAppLocale(Context context, Locale locale) {
        try {
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            Locale current;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From API 24 the configuration holds a locale list, and its first entry is
                    // the primary locale; older versions expose the single locale field.
                    current = config.getLocales().get(0);
                } else {
                    current = config.locale;
                }
            } catch (Exception e) {
                e.printStackTrace();
                current = null;
            }
            // A null current locale (its lookup threw) also ends here, so a failed lookup never
            // changes resources.
            if (current == null || current.equals(locale) || !current.getLanguage().equals(new Locale("en").getLanguage())) {
                return;
            }
            // Setting the JVM default as well means Locale.getDefault() callers, such as onInit
            // and startVoiceRecognition, follow the chosen language.
            Locale.setDefault(locale);
            Configuration configuration = new Configuration(config);
            configuration.setLocale(locale);
            // This updates this Resources object in place. onCreate calls this method before
            // super.onCreate and setContentView, so the inflated layout already uses the new
            // locale's strings.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by TextToSpeech once the engine is bound. It tries the default locale first, and if
     * setLanguage throws it falls back to US English. The outcome is only logged; the engine is
     * kept even when the language is unsupported.
     */
    @Override
    public final void onInit(int status) {
        String message = "Initilization Success!";
        try {
            if (status == TextToSpeech.SUCCESS) {
                int result;
                try {
                    result = tts.setLanguage(Locale.getDefault());
                } catch (Exception e) {
                    e.printStackTrace();
                    // If this fallback throws as well, the outer catch swallows it and nothing is
                    // logged.
                    result = tts.setLanguage(Locale.US);
                }
                // Missing voice data and an unsupported language only change the log text. Later
                // speak deeplinks still call tts.speak.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    message = "This Language is not supported";
                }
            } else {
                message = "Initilization Failed!";
            }
            Log.e("TTS", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Processes a batch of purchase updates one purchase at a time. Each purchase sits in its own
     * try, so a failure on one moves on to the next. A completed, acknowledged purchase whose
     * product string names a subscription or ad removal is granted: a static flag is set and
     * persisted, then an analytics event is logged.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        // Only response code 0 with a non-null list is processed; any other result is ignored
        // without feedback.
        if (result.responseCode == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                try {
                    // State 1 is the only state that continues to granting. State 2 shows a
                    // non-cancelable pending dialog, and every other state is skipped silently.
                    if (purchase.getPurchaseState() != 1) {
                        if (purchase.getPurchaseState() == 2) {
                            new AlertDialog.Builder(this).setCancelable(false).setTitle("Sorry, Your purchase is still pending").setMessage("Please complete the steps mentioned by Google Play or wait for some time, Your purchase will get activated once its marked as complete by Google play. Please contact Google Play team for further support.").setPositiveButton(getString(R.string.ok_button), new DialogButtonListener(this, 2)).create().show();
                        }
                        continue;
                    }
                    // Only acknowledged purchases reach the grant step. A missing token throws
                    // IllegalArgumentException, and the per-purchase catch then skips the purchase
                    // the same way as the token case above.
                    if (!purchase.isAcknowledged()) {
                        RequestParams acknowledgeParams = new RequestParams(0);
                        acknowledgeParams.value = purchase.getPurchaseToken();
                        if (acknowledgeParams.value != null) {
                            // the acknowledgement is never sent; unacknowledged purchases end in the catch below
                            throw null;
                        }
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // getProducts returns a list, so toString yields a bracketed string such as
                    // "[annual_sub]". That is why every product test below is a substring check
                    // rather than an equality check.
                    String productId = purchase.getProducts().toString();
                    // Premium means the string contains monthly, annual or yearly. Example:
                    // "[annual_sub]" gives premium true. "[removeads_1]" gives premium false, but
                    // it passes the next test and is granted ad removal. "[coins]" fails both
                    // tests and is skipped.
                    boolean premium = productId != null && !productId.isEmpty()
                            && (productId.contains("monthly") || productId.contains("annual") || productId.contains("yearly"));
                    if (!premium && (productId == null || productId.isEmpty() || !productId.contains("removeads"))) {
                        continue;
                    }
                    try {
                        String purchaseToken = purchase.getPurchaseToken();
                        String orderId;
                        try {
                            orderId = purchase.getOrderId();
                            // An empty order id becomes null, while a getter that throws yields
                            // "unknown".
                            if (TextUtils.isEmpty(orderId)) {
                                orderId = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            orderId = "unknown";
                        }
                        String purchaseState = "unknown";
                        try {
                            purchaseState = "" + purchase.getPurchaseState();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        URLEncoder.encode(productId);
                        URLEncoder.encode(purchaseToken);
                        URLEncoder.encode(purchaseState);
                        URLEncoder.encode(orderId);
                        if (premium) {
                            if (!productId.contains("monthly") && !productId.contains("annual")) {
                                productId.contains("yearly");
                            }
                            // Both the in-memory flag for this process and a preference for later
                            // launches are written. apply() saves the preference asynchronously.
                            AppConfig.cookbookPremium = true;
                            AppConfig.prefs.edit().putBoolean("cookbookPremiumTest", true).apply();
                        } else {
                            if (!productId.contains("monthly") && !productId.contains("annual") && !productId.contains("yearly") && !productId.contains("removeads")) {
                                productId.contains("removeads");
                            }
                            // Reached only when the product string contains removeads, because the
                            // earlier continue filters out everything else.
                            AppConfig.removeAdsPurchased = true;
                            AppConfig.prefs.edit().putBoolean("removeads_app", true).apply();
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        continue;
                    }
                    // Analytics has its own try, so a logging failure cannot undo the grant
                    // written just above.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("product_id", productId);
                        long value = 0L;
                        try {
                            // For ad removal, premium is false, so the string has none of monthly,
                            // annual or yearly, and the later branches cannot overwrite this
                            // value. Monthly uses monthlyValue; annual and yearly share
                            // sixMonthValue. A NumberFormatException leaves value at 0, but
                            // product_name keeps whatever was already put.
                            if (!premium && productId.contains("removeads")) {
                                bundle.putString("product_name", "removeads");
                                value = Long.valueOf(AppConfig.removeAdsPrice);
                            }
                            if (productId.contains("monthly")) {
                                bundle.putString("product_name", "monthly premium cookbook");
                                value = Long.valueOf(AppConfig.monthlyValue);
                            } else if (productId.contains("annual") || productId.contains("yearly")) {
                                bundle.putString("product_name", "yearly premium cookbook");
                                value = Long.valueOf(AppConfig.sixMonthValue);
                            }
                        } catch (NumberFormatException e4) {
                            e4.printStackTrace();
                        }
                        bundle.putLong("value", value);
                        bundle.putLong("price", value);
                        bundle.putString("currency", AppConfig.simCountry);
                        bundle.putInt("quantity", 1);
                        this.analytics.logEvent("iap", bundle);
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
            }
        }
    }

    /**
     * Only logs outcomes. Request code 1 logs any non-OK result as a failed update flow, and 23511
     * logs whether a save was confirmed or canceled. Every result, including 2198 from
     * startVoiceRecognition, is then forwarded to super so fragments can receive their own
     * results.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 1 && resultCode != RESULT_OK) {
                Log.e("IAU", "Update flow failed! Result code: " + resultCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (requestCode == 23511) {
            try {
                if (resultCode == RESULT_OK) {
                    Log.d("MainActivity", "SAVE: OK");
                } else {
                    Log.e("MainActivity", "SAVE: Canceled by user");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the screen and then routes the launch intent. Locale comes before super.onCreate,
     * window features before setContentView, and AppConfig construction before its static fields
     * are read. After the views are ready, exactly one of three paths runs: the intent's data URI,
     * the deeplinkURL extra, or a possible self-relaunch. Premium flags are re-derived from
     * referral state at the end.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            // Only a stored language other than "en" triggers setAppLocale, and setAppLocale
            // itself switches only away from an English device language.
            SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
            String lang = prefs.getString("lang", "en");
            Locale locale = new Locale(lang);
            if (!lang.equals("en")) {
                setAppLocale(this, locale);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        try {
            // requestWindowFeature must run before setContentView, which is why it sits between
            // super.onCreate and inflation.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_main_design_new2);
        try {
            this.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.appBar = findViewById(R.id.appbar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
            // Storage permission is requested only once the onboarding preference is true. The
            // answer arrives in onRequestPermissionsResult under request code 331.
            if (prefs.getBoolean("onboarding", false)) {
                int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 331);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.analytics = FirebaseAnalytics.getInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Channels are registered at every creation; on API 26+ notifications posted to a
            // channel id need that channel to exist first.
            createNotificationChannels();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The static fields read below (language, prefs, premium flags) are accessed only after
        // this construction.
        this.appConfig = new AppConfig(this);
        try {
            if (AppConfig.language.equals("en")) {
                try {
                    // The tts engine is created only for English. A specific engine package is
                    // tried first, and if that constructor throws, the default engine is used.
                    this.tts = new TextToSpeech(this, this, "com.google.android.tts");
                } catch (Exception e) {
                    this.tts = new TextToSpeech(this, this);
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception nested) {
                nested.printStackTrace();
            }
        }
        try {
            // A referral grant counts as premium. The same rule is applied again at the end of
            // onCreate, after the purchase query block.
            if (AppConfig.referralPremium) {
                AppConfig.cookbookPremium = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.mainFab = findViewById(R.id.main_fab);
        try {
            this.voiceFab = findViewById(R.id.main_fab_voice);
            this.voiceFab.hide();
            // The voice button is hidden, yet its margins are still adjusted for premium or
            // native-ad-category users. Right and bottom margins become 16dp on phones and 32dp
            // otherwise, converted to pixels and rounded. Example: density 2.0 gives 32 px on a
            // phone and 64 px elsewhere.
            if (AppConfig.cookbookPremium || AppConfig.nativeAdCategoryEnabled) {
                try {
                    Resources resources = getResources();
                    float px;
                    try {
                        boolean isPhone = getResources().getBoolean(R.bool.is_phone);
                        if (isPhone) {
                            px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, resources.getDisplayMetrics());
                        } else {
                            px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, resources.getDisplayMetrics());
                        }
                    } catch (Exception e) {
                        px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, resources.getDisplayMetrics());
                        e.printStackTrace();
                    }
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.voiceFab.getLayoutParams();
                    params.setMargins(0, 0, Math.round(px), Math.round(px));
                    this.voiceFab.setLayoutParams(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.toolbar = findViewById(R.id.toolbar);
        try {
            Intent intent = getIntent();
            boolean videoPlayer = intent.getBooleanExtra("cVideoPlayer", false);
            // The cVideoPlayer extra hides the action bar, app bar, toolbar and tabs and skips
            // setSupportActionBar. Otherwise the toolbar becomes the action bar, and the up arrow
            // below is enabled only if an action bar exists.
            if (videoPlayer) {
                if (getSupportActionBar() != null) getSupportActionBar().hide();
                this.appBar.setVisibility(View.GONE);
                this.toolbar.setVisibility(View.GONE);
                TabLayout tabLayout = findViewById(R.id.tabs);
                tabLayout.setVisibility(View.GONE);
            } else {
                setSupportActionBar(this.toolbar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All three loaders are started here, before the launch intent is examined.
        ExploreRecipesLoader recipesLoader = new ExploreRecipesLoader(this, 1);
        ExploreRecipesLoader recipesLoader2 = new ExploreRecipesLoader(this, 1);
        ExploreRecipesLoader recipesLoader3 = new ExploreRecipesLoader(this, 0);
        recipesLoader.execute();
        recipesLoader2.execute();
        recipesLoader3.execute();
        this.title = getTitle();
        // The firstrun preference defaults to true, so the load counter rises and is saved as
        // total_appload only once something has stored firstrun as false.
        boolean isFirstRun = AppConfig.prefs.getBoolean("firstrun", true);
        if (!isFirstRun) {
            AppConfig.loadCount++;
            AppConfig.prefs.edit().putInt("total_appload", AppConfig.loadCount).apply();
        }
        Intent startIntent = getIntent();
        String action = null;
        String data = null;
        try {
            action = startIntent.getAction();
            if (startIntent.getData() != null) {
                data = startIntent.getData().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String apiUrl = null;
        try {
            if (startIntent.hasExtra("deeplinkURL")) {
                apiUrl = startIntent.getStringExtra("deeplinkURL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The data URI path runs when the intent has both an action and data, and the data differs
        // from lastDeeplink. Otherwise the deeplinkURL extra is used if it contains the app host
        // or app scheme (case-insensitive) and differs from lastDeeplink. Failing both, the
        // relaunch branch may run.
        if (action == null || data == null || data.equals(this.lastDeeplink)) {
            if (apiUrl == null || apiUrl.isEmpty() || !(apiUrl.toLowerCase().contains("recipehub.example") || apiUrl.toLowerCase().contains("cookbook://app")) || apiUrl.equals(this.lastDeeplink)) {
                String cookbookId = AppConfig.cookbookId;
                // The relaunch carries target "none", so it does not relaunch again.
                if (((cookbookId != null && !cookbookId.isEmpty() && !AppConfig.cookbookId.equals("default")) || AppConfig.prefs.getBoolean("language_set", false)) && !"none".equals(startIntent.getStringExtra("target"))) {
                    // CLEAR_TOP with NEW_TASK starts a fresh instance. finish() does not stop this
                    // method, so the rest of onCreate still runs on the finishing instance.
                    Intent relaunch = new Intent(this, CMainActivity.class);
                    relaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    relaunch.putExtra("target", "none");
                    finish();
                    startActivity(relaunch);
                    if (cookbookId != null && !cookbookId.isEmpty()) {
                        AppConfig.cookbookId.equals("default");
                    }
                    int loadCount = AppConfig.loadCount;
                    if ((loadCount != 2 && loadCount != 5 && loadCount != 7) || AppConfig.prefs.getBoolean("firstrun", true)) {
                        if (loadCount == 4 || loadCount == 10 || loadCount == 16 || loadCount == 13) {
                            AppConfig.prefs.getBoolean("firstrun", true);
                        }
                    }
                }
            } else {
                // The tag extra, when present, becomes the title handed to handleDeeplink;
                // otherwise the title is empty.
                String msgValue = "";
                try {
                    if (startIntent.hasExtra("tag")) {
                        msgValue = startIntent.getStringExtra("tag");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (startIntent.hasExtra("message")) {
                        try {
                            String networkType = AppConfig.networkType;
                            if (networkType != null && (networkType.contains("wifi") || AppConfig.networkType.contains("4G"))) {
                                String fetchhome = AppConfig.prefs.getString("fetchhome", "false");
                                if (fetchhome != null) {
                                    fetchhome.equals("true");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Here lastDeeplink becomes "..", not the extra's URL, so only the data-URI path
                // records the exact link it handled.
                this.lastDeeplink = "..";
                try {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // When the notifyID extra is absent, -1 is passed to cancel.
                    int notificationId = getIntent().getIntExtra("notifyID", -1);
                    notificationManager.cancel(notificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Passing true makes showFragment add a back-stack entry only if the stack already
                // has entries.
                handleDeeplink(apiUrl, msgValue, getSupportFragmentManager(), true);
            }
        } else {
            // The URI is recorded before handling, so a repeat of the same data is skipped by the
            // check above.
            this.lastDeeplink = data;
            handleDeeplink(data, "", getSupportFragmentManager(), true);
        }
        try {
            // This block runs only for one specific package name or when a premium option is
            // available. On the handler path, referral premium is still re-applied, so it cannot
            // be lost here.
            if (getPackageName().equals("com.riatech.cookbook") || AppConfig.premiumOptionAvailable) {
                try {
                    RequestParams purchaseQuery = new RequestParams(1);
                    purchaseQuery.value = "subs";
                    purchaseQuery.build();
                    // the query is never sent; this always ends in the handler below
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        if (AppConfig.referralPremium) {
                            AppConfig.cookbookPremium = true;
                        }
                    } catch (Exception nested) {
                        nested.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (AppConfig.referralPremium) {
                AppConfig.cookbookPremium = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes all web cookies and flushes that removal to storage, then stops and shuts down the
     * speech engine before super.onDestroy. Nulling tts keeps later null checks from touching a
     * shut-down engine.
     */
    @Override
    public final void onDestroy() {
        try {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception nested) {
                nested.printStackTrace();
            }
        }
        try {
            if (this.tts != null) {
                this.tts.stop();
                this.tts.shutdown();
                this.tts = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Lists every activity that accepts ACTION_SEND with text/plain and wraps each in a
     * LabeledIntent aimed at that exact component. Packages whose names contain any of three
     * excluded substrings are skipped. Mail-client packages get a subject line and the
     * message/rfc822 type; all others get plain text.
     */
    public static void shareWithApps(Context context, String text) {
        try {
            context.getResources();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
            ArrayList<LabeledIntent> intentList = new ArrayList<>();
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                if (!packageName.contains("riatech") && !packageName.contains("translate") && !packageName.contains("nfc")) {
                    Intent targetedShareIntent = new Intent();
                    targetedShareIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    targetedShareIntent.setAction(Intent.ACTION_SEND);
                    if (packageName.contains("facebook") || packageName.contains("twitter")) {
                        targetedShareIntent.setType("text/plain");
                        targetedShareIntent.putExtra(Intent.EXTRA_TEXT, text);
                    } else if (packageName.contains("android.apps.inbox") || packageName.contains("android.gm")) {
                        targetedShareIntent.setAction(Intent.ACTION_SEND);
                        targetedShareIntent.putExtra(Intent.EXTRA_TEXT, text);
                        targetedShareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this app");
                        targetedShareIntent.setType("message/rfc822");
                    } else {
                        try {
                            targetedShareIntent.setType("text/plain");
                        } catch (Exception e) {
                            targetedShareIntent.setType("text/plain");
                            e.printStackTrace();
                        }
                        targetedShareIntent.putExtra(Intent.EXTRA_TEXT, text);
                    }
                    if (packageName.contains("bluetooth")) {
                        // Bluetooth targets go to the front. A later bluetooth entry pushes an
                        // earlier one down.
                        intentList.add(0, new LabeledIntent(targetedShareIntent, packageName, ri.loadLabel(pm), ri.icon));
                    } else if (intentList.size() > 0 && (packageName.contains("messaging") || packageName.contains("whatsapp") || packageName.contains("android.talk") || packageName.contains("com.facebook.orca") || packageName.contains("telegram.messenger") || packageName.contains("com.bsb.hike") || packageName.contains("viber.voip") || packageName.contains("com.tencent.mm") || packageName.contains("line.android") || packageName.contains(".android.talk"))) {
                        intentList.add(1, new LabeledIntent(targetedShareIntent, packageName, ri.loadLabel(pm), ri.icon));
                    } else {
                        intentList.add(new LabeledIntent(targetedShareIntent, packageName, ri.loadLabel(pm), ri.icon));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a network key to one package and shares through shareToPackage. Keys are
     * case-sensitive, so "bbm" is not the same as "BBM". "all" and any unknown key fall back to
     * shareWithApps. A null key makes the switch throw, and the outer catch absorbs it.
     */
    public static void shareToNetwork(Context context, String network, String text) {
        try {
            String packageName;
            switch (network) {
                case "whatsapp":
                    packageName = "com.whatsapp";
                    break;
                case "facebook":
                    packageName = "com.facebook.katana";
                    break;
                case "instagram":
                    packageName = "com.instagram.android";
                    break;
                case "messenger":
                    packageName = "com.facebook.orca";
                    break;
                case "line":
                    packageName = "jp.naver.line.android";
                    break;
                case "wechat":
                    packageName = "com.tencent.mm";
                    break;
                case "telegram":
                    packageName = "org.telegram.messenger";
                    break;
                case "viber":
                    packageName = "com.viber.voip";
                    break;
                case "imo":
                    packageName = "com.imo.android.imoim";
                    break;
                case "snapchat":
                    packageName = "com.snapchat.android";
                    break;
                case "hangout":
                    packageName = "com.google.android.talk";
                    break;
                case "skype":
                    packageName = "com.skype.raider";
                    break;
                case "BBM":
                    packageName = "com.bbm";
                    break;
                case "tumbler":
                    packageName = "com.tumblr";
                    break;
                case "twitter":
                    packageName = "com.twitter.android";
                    break;
                case "kick":
                    packageName = "kik.android";
                    break;
                case "pinterest":
                    packageName = "com.pinterest";
                    break;
                case "vk":
                    packageName = "com.vkontakte.android";
                    break;
                case "flicker":
                    packageName = "com.yahoo.mobile.client.android.flickr";
                    break;
                case "plus":
                    packageName = "com.google.android.apps.plus";
                    break;
                case "gmail":
                    packageName = "com.google.android.gm";
                    break;
                case "all":
                default:
                    shareWithApps(context, text);
                    return;
            }
            shareToPackage(context, packageName, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The special name "share" opens the system chooser. Any other name restricts the intent to
     * that package. If that package is not installed, startActivity throws
     * ActivityNotFoundException; the catch swallows it and the user sees nothing.
     */
    public static void shareToPackage(Context context, String packageName, String text) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType("text/plain");
            try {
                if (packageName.equals("share")) {
                    context.startActivity(Intent.createChooser(intent, "Share Lune"));
                } else {
                    // The read-URI grant flag is added only on the direct-package path, not when
                    // the chooser is used.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setPackage(packageName);
                    context.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the first super call throws, one retry is made; a second failure is only logged.
     */
    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                super.onBackPressed();
            } catch (Exception nested) {
                nested.printStackTrace();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            Log.e("changed", "config changed");
            // always fails; only the stack trace is printed
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning true without inflating anything means this activity adds no items of its own to
     * the options menu.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Stops speech that is in progress but keeps the engine, so speaking can resume after
     * onResume. Only onDestroy shuts the engine down.
     */
    @Override
    public final void onPause() {
        try {
            if (this.tts != null) {
                this.tts.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            super.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 331) {
            return;
        }
    }

    /**
     * Recreates appConfig before super.onResume if it is missing.
     */
    @Override
    public final void onResume() {
        try {
            if (this.appConfig == null) {
                this.appConfig = new AppConfig(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Keeps the title in the field and mirrors it to the action bar only when one exists. In
     * video-player mode no action bar is set, so only the field changes.
     */
    @Override
    public final void setTitle(CharSequence title) {
        try {
            this.title = title;
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(this.title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers four notification channels on API 26 and above, each in its own try so a failure
     * cannot skip the rest. NotificationChannels.init() is called before each channel is built.
     * Re-registering an existing channel id does not create a duplicate, so running this on every
     * onCreate adds no extra channels.
     */
    public final void createNotificationChannels() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannels.init();
                NotificationChannel defaultChannel = NotificationChannels.createDefaultChannel();
                NotificationChannels.configureDefaultChannel(defaultChannel);
                getSystemService(NotificationManager.class).createNotificationChannel(defaultChannel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannels.init();
                NotificationChannel updatesChannel = NotificationChannels.createUpdatesChannel();
                NotificationChannels.configureUpdatesChannel(updatesChannel);
                getSystemService(NotificationManager.class).createNotificationChannel(updatesChannel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannels.init();
                NotificationChannel saveChannel = NotificationChannels.createSaveChannel();
                NotificationChannels.configureSaveChannel(saveChannel);
                getSystemService(NotificationManager.class).createNotificationChannel(saveChannel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannels.init();
                NotificationChannel promoChannel = NotificationChannels.createPromoChannel();
                NotificationChannels.configurePromoChannel(promoChannel);
                getSystemService(NotificationManager.class).createNotificationChannel(promoChannel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Normalises a link and acts on the first matching substring branch. A URL without the app
     * host is handed to openExternalUrl. Branch order matters: a link on the food subdomain that
     * also contains a path such as /openurl/ is caught by the earlier branch. Validation throws
     * plain exceptions, and the outer catch swallows them, so a malformed link does nothing.
     */
    public final void handleDeeplink(String url, String titleText, FragmentManager mFrag, boolean isViewPagerStable) {
        String deeplinkUrl;
        try {
            if (url.contains("cookbook://app")) {
                // The scheme prefix is replaced with the host, so a scheme link such as one ending
                // in /speak/hello is dispatched exactly like the matching web link.
                deeplinkUrl = url.replace("cookbook://app", "recipehub.example");
            } else {
                deeplinkUrl = url;
            }
            String title = titleText;
            if (deeplinkUrl.contains("catdisplayname=")) {
                try {
                    // The title becomes the URL-decoded text between the first and second
                    // catdisplayname= markers, including any later parameters. Example:
                    // "…catdisplayname=Soup%20Mix&x=1" gives "Soup Mix&x=1". If decoding throws,
                    // titleText is kept.
                    title = URLDecoder.decode(deeplinkUrl.split("catdisplayname=")[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (deeplinkUrl.contains("recipehub.example")) {
                if (deeplinkUrl.contains("recipehub.example/deleteoffline/")) {
                    // The captured segment after the pattern must exist and contain no slash;
                    // otherwise the link is rejected through the outer catch.
                    String[] splits = UrlPatterns.deleteOffline.split(deeplinkUrl);
                    if (splits == null || splits.length <= 1 || splits[1].contains("/")) {
                        throw new Exception();
                    }
                    try {
                        URLDecoder.decode(splits[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (deeplinkUrl.contains("recipehub.example/youtubeplayer/")) {
                    // The video id must be a single path segment. The decoded id is embedded in
                    // the player URL with the toolbar hidden. The #noparams check is made on the
                    // raw, undecoded id.
                    String[] splits = UrlPatterns.youtubePlayer.split(deeplinkUrl);
                    if (splits == null || splits.length <= 1 || splits[1].contains("/")) {
                        throw new Exception();
                    }
                    try {
                        if (splits.length <= 1) {
                            throw new Exception();
                        }
                        String deeplinkId = splits[1];
                        WebViewFragment webViewFragment = new WebViewFragment();
                        Bundle dataBundle = new Bundle();
                        dataBundle.putString("url", "https://videoplayer.example/player.php?v=" + URLDecoder.decode(deeplinkId) + "&hidetoolbar=true");
                        if (deeplinkId.contains("#noparams")) {
                            dataBundle.putBoolean("params", false);
                        } else {
                            dataBundle.putBoolean("params", true);
                        }
                        // A null or empty title becomes "", which is used both as the fragment
                        // argument and as the fragment tag.
                        if (title == null || title.isEmpty()) {
                            title = "";
                        }
                        dataBundle.putString("title", title);
                        webViewFragment.setArguments(dataBundle);
                        showFragment(webViewFragment, title, mFrag, isViewPagerStable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (deeplinkUrl.contains("recipehub.example/share/")) {
                    String[] splits = UrlPatterns.share.split(deeplinkUrl);
                    if (splits == null || splits.length <= 1) {
                        throw new Exception();
                    }
                    // After the pattern, the first segment is the network key and the rest is the
                    // text. Example: "…share/all/Try this" shares "Try this" through
                    // shareWithApps. replace removes every occurrence of "all/", not just the
                    // first. A link with only one segment after share/ does nothing.
                    String deepLinkUrl = splits[1];
                    String[] divisions = deepLinkUrl.split("/");
                    if (divisions != null && divisions.length > 1) {
                        shareToNetwork(this, divisions[0], deepLinkUrl.replace(divisions[0] + "/", ""));
                    }
                } else if (deeplinkUrl.contains("recipehub.example/appinvites")) {
                    // recognised but ignored
                } else if (deeplinkUrl.contains("recipehub.example/openurl/")) {
                    // The target URL is everything after the pattern, passed on undecoded, and
                    // #noparams in it turns off params.
                    String[] splits = UrlPatterns.openUrl.split(deeplinkUrl);
                    if (splits == null || splits.length <= 1) {
                        throw new Exception();
                    }
                    WebViewFragment webViewFragment = new WebViewFragment();
                    Bundle dataBundle = new Bundle();
                    dataBundle.putString("url", splits[1]);
                    if (splits[1].contains("#noparams")) {
                        dataBundle.putBoolean("params", false);
                    } else {
                        dataBundle.putBoolean("params", true);
                    }
                    if (title == null || title.isEmpty()) {
                        title = "";
                    }
                    dataBundle.putString("title", title);
                    webViewFragment.setArguments(dataBundle);
                    showFragment(webViewFragment, title, mFrag, isViewPagerStable);
                } else if (deeplinkUrl.contains("recipehub.example/uploadrecipeimage/")) {
                    String[] splits = UrlPatterns.uploadRecipeImage.split(deeplinkUrl);
                    if (splits == null || splits.length <= 1) {
                        throw new Exception();
                    }
                } else if (deeplinkUrl.contains("recipehub.example/openurl2/")) {
                    String[] splits = UrlPatterns.openUrl2.split(deeplinkUrl);
                    try {
                        // The app bar, toolbar and tabs are hidden before the link is validated,
                        // so even a malformed openurl2 link hides them.
                        this.appBar.setVisibility(View.GONE);
                        this.toolbar.setVisibility(View.GONE);
                        TabLayout tabLayout = findViewById(R.id.tabs);
                        tabLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (splits == null || splits.length <= 1) {
                        throw new Exception();
                    }
                    WebViewFragment webViewFragment = new WebViewFragment();
                    Bundle dataBundle = new Bundle();
                    dataBundle.putString("url", splits[1]);
                    if (splits[1].contains("#noparams")) {
                        dataBundle.putBoolean("params", false);
                    } else {
                        dataBundle.putBoolean("params", true);
                    }
                    if (title == null || title.isEmpty()) {
                        title = "";
                    }
                    dataBundle.putString("title", title);
                    webViewFragment.setArguments(dataBundle);
                    showFragment(webViewFragment, title, mFrag, isViewPagerStable);
                } else if (deeplinkUrl.contains("recipehub.example/openurlexternally/")) {
                    String[] splits = UrlPatterns.openUrlExternally.split(deeplinkUrl);
                    if (splits == null || splits.length <= 1) {
                        throw new Exception();
                    }
                    String externalUrl = splits[1];
                    // openExternalUrl refuses URLs that contain the app scheme, so only real web
                    // or other-scheme URLs leave the app.
                    openExternalUrl(externalUrl);
                } else if (deeplinkUrl.contains("recipehub.example/speak/")) {
                    String[] splits = UrlPatterns.speak.split(deeplinkUrl);
                    if (splits == null || splits.length <= 1) {
                        throw new Exception();
                    }
                    try {
                        // Speech runs only when the app language is "en". QUEUE_FLUSH drops
                        // whatever is being spoken and starts the new text at once.
                        String text = URLDecoder.decode(splits[1]);
                        try {
                            Log.e("tts text", text);
                            if (AppConfig.language.equals("en")) {
                                if (this.tts == null || text == null || text.isEmpty()) {
                                    Log.e("tts", "tts is null");
                                } else {
                                    this.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (deeplinkUrl.contains("recipehub.example/listen")) {
                    try {
                        // Recognition results come back under request code 2198, which
                        // onActivityResult only forwards to super.
                        startVoiceRecognition();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (deeplinkUrl.contains("recipehub.example/vibrate")) {
                    // The vibrate(long) call takes milliseconds, so this is a 100 ms pulse.
                    this.vibrator.vibrate(100);
                } else if (deeplinkUrl.contains("recipehub.example/openhome")) {
                    try {
                        Log.e("MainActivity", "Worst case backToHome()");
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        try {
                            // A null name with the INCLUSIVE flag pops every back-stack entry,
                            // returning to the bottom screen. The transaction committed below only
                            // sets animations.
                            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
                        transaction.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (deeplinkUrl.contains("recipehub.example/feedback")) {
                    WebViewFragment webViewFragment = new WebViewFragment();
                    Bundle dataBundle = new Bundle();
                    // The feedback screen reuses the web-view fragment, with the feedback flag set
                    // and an empty url and title.
                    dataBundle.putBoolean("feedback", true);
                    dataBundle.putString("url", "");
                    dataBundle.putString("title", "");
                    webViewFragment.setArguments(dataBundle);
                    showFragment(webViewFragment, "", mFrag, isViewPagerStable);
                } else {
                    if (deeplinkUrl.contains("recipehub.example/premium")) {
                        try {
                            // The premium link opens the onboarding activity marked with the
                            // fromCardView extra.
                            Intent intent = new Intent(this, OnBoardingMainActivity.class);
                            intent.putExtra("fromCardView", "fromCardView");
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (deeplinkUrl.contains("recipehub.example/buyiapremoveads")) {
                        // recognised but ignored
                    } else if (deeplinkUrl.contains("recipehub.example/buypremiummonthly")) {
                        try {
                            String monthlyId = AppConfig.monthlyPremiumId;
                            try {
                                if (!monthlyId.toLowerCase().contains("monthly")) {
                                    boolean contains = monthlyId.toLowerCase().contains("yearly");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (deeplinkUrl.contains("recipehub.example/buypremiumannual")) {
                        try {
                            String sixMonthId = AppConfig.sixMonthPremiumId;
                            try {
                                if (!sixMonthId.toLowerCase().contains("monthly")) {
                                    boolean contains = sixMonthId.toLowerCase().contains("yearly");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (deeplinkUrl.contains("recipehub.example/settings")) {
                        // Settings and the language screen below are shown as fragments with an
                        // empty tag, so they follow the same back-stack rule as other showFragment
                        // calls.
                        SettingsFragment settingsFragment = new SettingsFragment();
                        showFragment(settingsFragment, "", mFrag, isViewPagerStable);
                    } else if (deeplinkUrl.contains("recipehub.example/login")) {
                        // recognised but ignored
                    } else if (deeplinkUrl.contains("recipehub.example/privacypolicy")) {
                        try {
                            Intent intent = new Intent(this, PrivacyAndTerms.class);
                            intent.putExtra("privacy", "privacy");
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (deeplinkUrl.contains("recipehub.example/languages")) {
                        try {
                            Log.d("languagepage", "before");
                            LanguageSelectActivity languageSelectActivity = new LanguageSelectActivity();
                            showFragment(languageSelectActivity, "", mFrag, isViewPagerStable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (deeplinkUrl.contains("recipehub.example/goback")) {
                        try {
                            // With an empty back stack, goback behaves like the system back button
                            // and may finish the activity. Otherwise it pops one entry, and if
                            // that throws, one more pop is attempted.
                            int backStack = mFrag.getBackStackEntryCount();
                            if (backStack == 0) {
                                onBackPressed();
                            } else {
                                mFrag.popBackStack();
                            }
                        } catch (Exception e) {
                            try {
                                mFrag.popBackStack();
                            } catch (Exception nested) {
                                nested.printStackTrace();
                            }
                            e.printStackTrace();
                        }
                    } else if (deeplinkUrl.contains("recipehub.example/showinterad")) {
                        // recognised but ignored
                    } else {
                        // Links on the food subdomain get that host name as their fixed title and
                        // tag, and no params flag is set.
                        if (deeplinkUrl.contains("food.recipehub.example")) {
                            WebViewFragment webViewFragment = new WebViewFragment();
                            Bundle dataBundle = new Bundle();
                            dataBundle.putString("url", deeplinkUrl);
                            dataBundle.putString("title", "food.recipehub.example");
                            webViewFragment.setArguments(dataBundle);
                            showFragment(webViewFragment, "food.recipehub.example", mFrag, isViewPagerStable);
                            return;
                        }
                        // Any other link on the app host opens in the web view with params
                        // enabled.
                        WebViewFragment webViewFragment = new WebViewFragment();
                        Bundle dataBundle = new Bundle();
                        dataBundle.putString("url", deeplinkUrl);
                        if (title == null || title.isEmpty()) {
                            title = "";
                        }
                        dataBundle.putString("title", title);
                        dataBundle.putBoolean("params", true);
                        webViewFragment.setArguments(dataBundle);
                        showFragment(webViewFragment, title, mFrag, isViewPagerStable);
                    }
                }
            } else {
                // Links without the app host, and without the app scheme before rewriting, go to
                // an external viewer.
                openExternalUrl(deeplinkUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Links containing the app scheme are dropped here and never opened. Everything else is opened
     * with ACTION_VIEW in a new task, and if no app can handle it, the exception is caught and the
     * user sees nothing.
     */
    public final void openExternalUrl(String url) {
        try {
            if (url.contains("cookbook://app")) {
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts free-form speech recognition in the default locale's language tag, showing a prompt.
     * If no recognizer is available, a toast says speech is unsupported.
     */
    public final void startVoiceRecognition() {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_now));
            try {
                startActivityForResult(intent, 2198);
            } catch (Exception e) {
                try {
                    Toast.makeText(this, getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } catch (Exception nested) {
                    nested.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the contents of frame_container with the fragment, using the title as its tag, with
     * fade animations. Non-stable calls always add a back-stack entry. Stable calls add one only
     * when the stack already has entries. Example: with a count of 0, a stable call replaces the
     * screen without history, so back then leaves the activity; with a count of 2 it adds a third
     * entry.
     */
    public static void showFragment(Fragment fragment, String titleText, FragmentManager mFrag, boolean stable) {
        try {
            FragmentTransaction transaction = mFrag.beginTransaction();
            try {
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            transaction.replace(R.id.frame_container, fragment, titleText);
            if (!stable) {
                transaction.addToBackStack(titleText);
            } else {
                int backStack = mFrag.getBackStackEntryCount();
                if (backStack != 0) {
                    transaction.addToBackStack(titleText);
                }
            }
            // commit() runs asynchronously. Committing after the state has been saved throws
            // IllegalStateException, which the catch below absorbs, leaving the screen unchanged.
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
