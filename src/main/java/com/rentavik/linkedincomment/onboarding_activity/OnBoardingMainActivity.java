/*
 * Hosts the onboarding and premium screens as local HTML pages in a WebView, picking each page
 * from the package name, the saved language, the saved trial value, night mode and intent extras.
 * onCreate applies the saved locale, builds the page URLs, starts a remote config fetch and a
 * remote lookup limited to once a day, sets up the WebView and a one-time reminder job, then hands
 * off to openStartPage. openStartPage loads one page through loadUrlIfOnline, which also triggers
 * a course-list fetch, or forwards returning users to HomeActivity and new users once to
 * LanguageActivity. Billing runs through launchPurchase, which connects a client that leads on to
 * queryPrice, and through per-plan callbacks on PurchaseManager. The SharedPreferences file named
 * after the package carries the flags that steer these branches across launches.
 */
package com.rentavik.linkedincomment.onboarding_activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.WebPageRunnable;
import androidx.appcompat.widget.RetryClickListener;

import app.article.DialogActionListener;

import compat.BaseActivity;

import app.billing.ActionHandler;
import billing.FetchResultListener;
import app.billing.MultiHandler;

import com.rentavik.linkedincomment.home.HomeActivity;
import com.rentavik.linkedincomment.language.LanguageActivity;
import com.rentavik.linkedincomment.work_manager.NotEnterPremium;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import appcore.AppContextHolder;

import app.config.ActivityBackRunnable;
import app.config.AppConfig;
import app.config.LifetimePriceListener;
import app.config.OnBoardingResponseHandler;
import app.config.OnBoardingWebViewClient;
import app.config.OnboardingResultCallback;
import app.config.PremiumDialog;
import app.config.PriceParser;
import app.config.PriceQueryCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lists.QueryBuilder;
import lists.QueryParams;


import app.billing2.BillingConfig;
import app.billing2.BillingClient;
import app.billing2.BillingResult;
import app.billing2.PurchaseManager;
import app.billing2.PurchaseUpdateListener;

import builders.NavCallback;

import remoteconfig.RemoteConfig;
import remoteconfig.ConfigSettings;
import remoteconfig.RemoteConfigComponent;
import remoteconfig.SettingsUpdateTask;

import callbacks.ItemCallback;

import androidx.work.WorkManager;

import tasks.ExecutorHolder;
import tasks.SuccessListenerEntry;
import tasks.TaskImpl;

import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import social.media.content.creator.R;

/**
 * Implements PurchaseUpdateListener so the billing clients built in launchPurchase and the
 * PurchaseManager can report back to this activity. The update handler below only logs.
 */
public class OnBoardingMainActivity extends BaseActivity implements PurchaseUpdateListener
{
	/**
	 * Created in onCreate before any URL is built. Its buildQueryString output is appended to the
	 * local page URLs, and its httpClient carries both remote GET requests.
	 */
	public AppConfig urlHelper;

	/**
	 * Set in onCreate before openStartPage runs, because every page load and the client setup at
	 * the end of openStartPage use it.
	 */
	public WebView webView;
	public SharedPreferences prefs;
	/**
	 * The page URLs are rebuilt on each onCreate. openStartPage may then overwrite premiumUrl or
	 * append to changePrefsUrl, so they hold state for this launch only.
	 */
	public String onboardingUrl;
	public String premiumUrl;
	public String changePrefsUrl;
	public String planUrl;
	public HashMap pendingParams;
	public final static int DEFAULT_STATE = 0;
	/**
	 * onResume and onBackPressed read its onboardingShown flag. It is assigned only after a page
	 * load has been requested.
	 */
	public OnBoardingWebViewClient webClient;

	public PurchaseManager purchaseManager;
	/**
	 * Set true when openStartPage opens a premium page directly. onBackPressed then skips the
	 * onboarding back handling and uses WebView history or the default back action.
	 */
	public boolean premiumPageOpened = false;
	/**
	 * Starts empty and is filled from the "link" extra. It is passed on to HomeActivity and to the
	 * WebView client.
	 */
	public String deepLink = "";

	/**
	 * Handles the result of the speech request that startVoiceInput starts with code 2379. It
	 * takes the first recognised phrase, escapes its single quotes and posts it to the WebView.
	 * The superclass is called afterwards for every request code.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (data != null) {
			Log.d("gawegawe", "data: " + data.toString());
		}
		if ((requestCode == 2379) && (data != null))
		{
			try
			{
				// A null or empty result list throws here. The outer catch prints the error and
				// nothing is posted.
				String voiceText = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
				Log.d("speeachinput", "voiceText: " + voiceText);
				Log.e("webviewurl", voiceText);
				try
				{
					// escape single quotes before the text is handed to the page
					voiceText = voiceText.replace("'", "\\'");
					// The runnable runs on the WebView's message queue after this callback
					// returns. For spoken text can't, the value passed here is can\'t.
					webView.post(new WebPageRunnable(this, 28, voiceText));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Order matters here. The saved locale is applied before super.onCreate and setContentView, so
	 * the inflated layout uses the updated configuration. urlHelper must exist before any URL is
	 * built. webView and purchaseManager must be set before openStartPage, which uses both.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		try
		{
			SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
			// The saved language defaults to "en", and English skips setAppLocale entirely. Any
			// other code is applied only when the device's current locale is English, as
			// setAppLocale checks.
			String lang = prefs.getString("languageset", "en");
			Locale locale = new Locale(lang);
			if (!lang.equals("en"))
			{
				setAppLocale(this, locale);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds content,
		// otherwise it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main_onboarding);
		prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		try
		{
			if (getIntent().hasExtra("link"))
			{
				deepLink = getIntent().getStringExtra("link");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			Bundle params = new Bundle();
			String language = getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("languageset", "en");
			params.putString("language", language);
			FirebaseAnalytics.getInstance(this).logEvent("onboardingActivityCalled", params);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		this.urlHelper = new AppConfig(this);
		try
		{
			// The remote config fetch is attempted only when a network looks available.
			// isNetworkAvailable reports true if the check itself fails.
			if (isNetworkAvailable(this)) {
				initRemoteConfig();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The URL choice is layered, and later blocks win. This package-based block sets defaults,
		// night mode appends flags, the language and trial block overwrites most URLs, and an
		// exact package match overrides three of them again.
		if (getPackageName().contains("keto"))
		{
			this.onboardingUrl = ("file:///android_asset/onboarding/onboarding_2020.html?" + urlHelper.buildQueryString() + "&appname=keto.weightloss.diet.plan");
			this.premiumUrl = ("file:///android_asset/onboarding/premium2020.html?" + urlHelper.buildQueryString() + "&appname=keto.weightloss.diet.plan");
			this.changePrefsUrl = ("file:///android_asset/onboarding/changePref.html?" + urlHelper.buildQueryString() + "&appname=keto.weightloss.diet.plan");

			this.planUrl = ("file:///android_asset/onboarding/weight.html?" + urlHelper.buildQueryString() + "&appname=keto.weightloss.diet.plan");
			this.planUrl += "&pageType=plan";
			// The prefs= marker is added only when a plan is saved, but the saved value is
			// appended either way. For example, a saved plan abc gives
			// ...&pageType=plan&prefs=abc#plan, and no saved plan gives ...&pageType=plan#plan.
			if (!prefs.getString("prefsPlan", "").equals("")) {
				this.planUrl += "&prefs=";
			}
			this.planUrl += this.prefs.getString("prefsPlan", "");
			this.planUrl += "#plan";
		}
		else
		{
			this.onboardingUrl = ("file:///android_asset/onboarding/onboardingcaseynew.html?" + urlHelper.buildQueryString());
			this.premiumUrl = ("file:///android_asset/onboarding/premiumcaseynew.html?" + urlHelper.buildQueryString());
			this.changePrefsUrl = ("file:///android_asset/onboarding/changePref.html?" + urlHelper.buildQueryString());
		}
		try
		{
			// uiMode is masked down to its night bits, and only the explicit night-yes value adds
			// the dark flags.
			int night = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
			if (night == Configuration.UI_MODE_NIGHT_YES)
			{
				this.premiumUrl += "&android&dark";
				this.onboardingUrl += "&android&dark";
				this.changePrefsUrl += "&android&dark";
				this.planUrl += "&android&dark";
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			// English users get weight.html for all four pages, told apart by pageType and a hash
			// fragment. Non-English users with no saved 6month_trial value get weight.html only
			// for onboarding and premium. Users with a saved trial value get the older onboarding
			// and premium pages.
			if (getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("languageset", "en").equals("en"))
			{
				this.onboardingUrl = ("file:///android_asset/onboarding/weight.html?" + urlHelper.buildQueryString());
				this.premiumUrl = ("file:///android_asset/onboarding/weight.html?" + urlHelper.buildQueryString());
				this.changePrefsUrl = ("file:///android_asset/onboarding/weight.html?" + urlHelper.buildQueryString());
				this.planUrl = ("file:///android_asset/onboarding/weight.html?" + urlHelper.buildQueryString());
				this.onboardingUrl += "&pageType=onboarding";
				this.premiumUrl += "&pageType=premium";
				this.premiumUrl += "#slide6";
				this.changePrefsUrl += "&pageType=change";
				if (!prefs.getString("prefsPlan", "").equals("")) {
					this.changePrefsUrl += "&prefs=";
				}
				this.changePrefsUrl += this.prefs.getString("prefsPlan", "");
				this.changePrefsUrl += "#change";

				this.planUrl += "&pageType=plan";
				if (!prefs.getString("prefsPlan", "").equals("")) {
					this.planUrl += "&prefs=";
				}
				this.planUrl += this.prefs.getString("prefsPlan", "");
				this.planUrl += "#plan";
			}
			else if (getSharedPreferences(getPackageName(), 0).getString("6month_trial", "").equals(""))
			{
				this.onboardingUrl = ("file:///android_asset/onboarding/weight.html?" + urlHelper.buildQueryString());
				this.onboardingUrl += "&pageType=onboarding";
				this.premiumUrl = ("file:///android_asset/onboarding/weight.html?" + urlHelper.buildQueryString());
				this.premiumUrl += "&pageType=premium";
				this.premiumUrl += "#slide6";
			}
			else
			{
				this.onboardingUrl = ("file:///android_asset/onboarding/onboardingcaseynew.html?" + urlHelper.buildQueryString());
				this.premiumUrl = ("file:///android_asset/onboarding/premiumcaseynew.html?" + urlHelper.buildQueryString());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// An exact match on this package name replaces the onboarding, premium and change-prefs
		// URLs. planUrl keeps whatever an earlier block gave it.
		if (getPackageName().equals("comments.auto.ai.generator.comment"))
		{
			this.onboardingUrl = ("file:///android_asset/onboarding/commentGPT.html?" + urlHelper.buildQueryString());
			this.premiumUrl = ("file:///android_asset/onboarding/commentGPT.html?" + urlHelper.buildQueryString());
			this.changePrefsUrl = ("file:///android_asset/onboarding/commentGPT.html?" + urlHelper.buildQueryString());
			this.onboardingUrl += "&pageType=onboarding";
			this.premiumUrl += "&pageType=premium";
			this.premiumUrl += "#slide6";
			this.changePrefsUrl += "&pageType=change";
		}
		// Only onboardingUrl gets this fragment, so a launch marked fromNotEnter opens the
		// onboarding page at slide3.
		if (getIntent().getBooleanExtra("fromNotEnter", false)) {
			this.onboardingUrl += "#slide3";
		}
		try
		{
			this.pendingParams = new HashMap();

			Button checkInternetButton = findViewById(R.id.checkInternetButton);
			TextView checkInternetText = findViewById(R.id.checkInternetText);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
		try
		{
			// With no cached premiumidJson, the lookup runs on every launch. Once a value is
			// cached, it runs at most once per formatted calendar date, which is stored under
			// PremiumIdSeed.
			if (prefs.getString("premiumidJson", "").equals(""))
			{
				fetchRemoteUrl("https://api.example/grid.php?page=isLang&type=isLang&versionCode=" + AppConfig.versionCode + this.urlHelper.buildQueryString() + "&account=walking");
			}
			else
			{
				try
				{
					// The month abbreviation follows the default locale. If setAppLocale has
					// changed that locale, the formatted date differs from the stored seed and one
					// more fetch happens that day.
					SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
					Date date = Calendar.getInstance().getTime();
					String currentDate = formatter.format(date);
					// fetch at most once per day
					if (!this.prefs.getString("PremiumIdSeed", "").equals(currentDate)) {
						// The seed is saved before the request is sent, so a request that fails
						// still counts as today's fetch.
						prefs.edit().putString("PremiumIdSeed", currentDate).apply();
						fetchRemoteUrl("https://api.example/grid.php?page=isLang&type=isLang&versionCode=" + AppConfig.versionCode + this.urlHelper.buildQueryString() + "&account=walking");
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		catch (Exception e)
		{
			Log.d("thepremiumval", "here error " + e.getMessage());
			e.printStackTrace();
		}
		try
		{
			// Must exist before openStartPage, which registers purchase callbacks on it.
			this.purchaseManager = new PurchaseManager(this, this);
			WebView webView = findViewById(R.id.webView);
			this.webView = webView;
			WebSettings webSettings = webView.getSettings();

			webSettings.setJavaScriptEnabled(true);
			webSettings.setDomStorageEnabled(true);
			try
			{
				// schedule the NotEnterPremium reminder only once
				if (!prefs.getBoolean("enterLastPage", false))
				{
					// The work runs after a 24-hour delay with no constraints. The flag is saved
					// only after enqueue succeeds, so if enqueue throws, the flag stays false and
					// the next launch tries again.
					WorkRequest lastPageReminder = new OneTimeWorkRequest.Builder(NotEnterPremium.class)
							.setInitialDelay(24, TimeUnit.HOURS)
							.setConstraints(Constraints.NONE)
							.build();
					WorkManager.getInstance(this).enqueue(Collections.singletonList(lastPageReminder));
					prefs.edit().putBoolean("enterLastPage", true).apply();
					Log.d("enterLastPage", "notification done");
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			try
			{
				this.prefs.getBoolean("onboardingskip", false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			boolean fromPremiumCategory = false;
			try
			{
				fromPremiumCategory = getIntent().getBooleanExtra("frompremiumcategory", false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// A premium-category launch bypasses openStartPage. The given URL gets the query
			// string, loses any &data=1, gains a fixed versioncode=255, and the client is attached
			// with an empty deep link. This path registers no billing callbacks.
			if (fromPremiumCategory)
			{
				String premiumCategoryUrl = getIntent().getStringExtra("premiumCategory") + urlHelper.buildQueryString();

				Log.d("itcamehere", " url = " + premiumCategoryUrl);
				premiumCategoryUrl = premiumCategoryUrl.replace("&data=1", "");

				premiumCategoryUrl += "&versioncode=255";

				Log.d("itcamehere", " url = " + premiumCategoryUrl);

				loadUrlIfOnline(this, this.webView, premiumCategoryUrl);

				this.webClient = new OnBoardingWebViewClient(this, this, this.prefs, "");

				this.webView.setWebViewClient(this.webClient);
			}
			else
			{
				openStartPage();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Switches the default locale and the resource configuration only when the current first
	 * locale differs from the target and has the English language. For example, a device in en-US
	 * with a target of de switches, while a device in fr with a target of de is left alone. From
	 * API 24 the first entry of the locale list is read; earlier versions read the single locale
	 * field. Failures are printed and ignored.
	 */
	public static void setAppLocale(Context context, Locale locale)
	{
		try
		{
			Resources res = context.getResources();
			Configuration conf = res.getConfiguration();
			Locale defaultLocale = null;
			try
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
				{
					LocaleList locales = conf.getLocales();
					defaultLocale = locales.get(0);
				}
				else
				{
					defaultLocale = conf.locale;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			if (defaultLocale != null) {
				if (!defaultLocale.equals(locale) && defaultLocale.getLanguage().equals(new Locale("en").getLanguage()))
				{
					Locale.setDefault(locale);
					Configuration newConfig = new Configuration(conf);
					newConfig.setLocale(locale);
					res.updateConfiguration(newConfig, res.getDisplayMetrics());
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sends a GET through urlHelper's client and hands the response to OnBoardingResponseHandler
	 * in mode 1. fetchLearnSeriesList uses mode 0 with the same handler class.
	 */
	public final void fetchRemoteUrl(String filteredUrl)
	{
		try
		{
			Log.d("premiumidVals", "1 val is: " + filteredUrl);
			urlHelper.httpClient.get(this, filteredUrl, new OnBoardingResponseHandler(this, 1));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Each call builds its own BillingClient, so the three calls in openStartPage open three
	 * separate connections. If the config reports that pending purchases are unsupported, the
	 * thrown exception is caught here and no connection starts.
	 */
	public final void launchPurchase(String productId, String type)
	{
		try
		{
			boolean justLaunch = false;
			BillingConfig config = new BillingConfig(justLaunch);
			if (!config.supported) {
				throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
			}
			BillingClient client = new BillingClient(config, this, this);
			// The prices are asked for once the client is connected.
			client.startConnection(new PriceQueryCallback(this, client, productId, type));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing unless the client reports ready. A trimmed type of "lifetime" is queried as a
	 * one-time product ("inapp"); any other type, such as "monthly" or "6month", is queried as a
	 * subscription ("subs"). The single-product details go to an ActionHandler that carries the
	 * type.
	 */
	public final void queryPrice(BillingClient client, String productId, String type)
	{
		try
		{
			boolean connected = client.isReady();
			if (connected)
			{
				MultiHandler product = null;
				if (type.trim().equals("lifetime"))
				{
					product = new MultiHandler();
					product.source = productId;
					product.target = "inapp";
				}
				else
				{
					product = new MultiHandler();
					product.source = productId;
					product.target = "subs";
				}
				QueryParams flowParams = QueryBuilder.of(product.buildProduct());
				NavCallback navCallback = new NavCallback((Object) null);
				navCallback.setParams(flowParams);
				ItemCallback params = new ItemCallback(navCallback);
				ActionHandler callback = new ActionHandler(this, type, 7);
				client.queryProductDetailsAsync(params, callback);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public final void initRemoteConfig()
	{
		try
		{
			AppContextHolder appContextHolder = AppContextHolder.getInstance();
			appContextHolder.ensureActive();
			RemoteConfig remoteConfig = ((RemoteConfigComponent)appContextHolder.components.get(RemoteConfigComponent.class)).getDefault();
			ConfigSettings configSettingsBuilder = new ConfigSettings();
			// 3600 seconds is a one-hour minimum between fetches. The settings task is handed to
			// the remote config's executor before fetchAndActivate starts.
			configSettingsBuilder.minimumFetchIntervalInSeconds = 3600L;
			ConfigSettings configSettings = new ConfigSettings(configSettingsBuilder);
			SettingsUpdateTask taskCompletionListener = new SettingsUpdateTask(remoteConfig, 0, configSettings);
			n3_2.f(remoteConfig.executor, taskCompletionListener);

			TaskImpl fetchTask = remoteConfig.fetchAndActivate();
			FetchResultListener fetchSuccessListener = new FetchResultListener(this, remoteConfig, 7);

			// FetchResultListener is queued on the main executor, and dispatchIfComplete is then
			// called on the task it was added to.
			SuccessListenerEntry successEntry = new SuccessListenerEntry(ExecutorHolder.MAIN, fetchSuccessListener);
			fetchTask.listenerQueue.add(successEntry);

			fetchTask.dispatchIfComplete();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}




	public final void fetchLearnSeriesList()
	{
		try
		{
			String learnseriesCourseUrl = "https://console.example/app-console/get-learn-series-apps-list-api.php" + "?appname=" + "list" + this.urlHelper.buildQueryString();
			learnseriesCourseUrl += "&appname=list";

			// The response goes to OnBoardingResponseHandler in mode 0.
			this.urlHelper.httpClient.get(this, learnseriesCourseUrl, new OnBoardingResponseHandler(this, 0));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}




	/**
	 * Loads the URL only when a network looks available; otherwise it shows the no-connection
	 * dialog. After a load, the course list is fetched every time if no courseVisibility value is
	 * saved, and at most once per formatted date (CourseVisibleSeed) if one is. The early return
	 * skips only that fetch, since the page load has already been requested.
	 */
	public final void loadUrlIfOnline(Context context, WebView webView, String url)
	{
		try
		{
			if (isNetworkAvailable(context))
			{
				Log.d("HTMLforlinkedin", url);
				webView.loadUrl(url);

				if (!getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("courseVisibility", "").equals(""))
				{
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                Date date = Calendar.getInstance().getTime();
                String currentDate = formatter.format(date);
                if (getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("CourseVisibleSeed", "").equals(currentDate)) {
                    return;
                }

                getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString("CourseVisibleSeed", currentDate).apply();
            }
            fetchLearnSeriesList();
        }
        else
        {
            buildNoConnectionDialog(context, webView, url).show();
        }
	    }
        catch (Exception e)
        {
            e.printStackTrace();
        }
	}




	/**
	 * Builds a dialog that back presses and outside taps cannot dismiss. Retry receives the same
	 * context, WebView and URL, and Cancel goes to DialogActionListener. Returns null if building
	 * throws.
	 */
	public final AlertDialog buildNoConnectionDialog(Context context, WebView webView, String url)
	{
		AlertDialog noConnectionDialog = null;
		try
		{
			noConnectionDialog = new AlertDialog.Builder(context)
					.setCancelable(false)
					.setTitle(getString(R.string.no_connection))
					.setMessage(getString(R.string.no_internet))
					.setPositiveButton(getString(R.string.retry), new RetryClickListener(this, context, webView, url, 3))
					.setNegativeButton(getString(R.string.cancel), new DialogActionListener(this, context, 3))
					.create();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return noConnectionDialog;
	}

	/**
	 * Starts the system speech recognizer in free-form mode, with the default locale's language
	 * tag and a silence length of 10000 ms. The result comes back to onActivityResult under code
	 * 2379. If no activity can handle the intent, startActivityForResult throws and a toast is
	 * shown instead.
	 */
	public final void startVoiceInput()
	{
		Intent intent = null;
		try
		{
			intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
			intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 10000);
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_now));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
		try
		{
			startActivityForResult(intent, 2379);
		}
		catch (Exception e1)
		{
			try
			{
				Toast.makeText(this, getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
				e1.printStackTrace();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Picks the first page from the trimmed fromCardView extra, falling back to the changePrefs
	 * extra. "showRemyPageReload" loads nothing and skips the whole selection block, so only the
	 * billing and client setup at the end runs.
	 */
	public final void openStartPage()
	{
		Log.d("isanythingown", "success" + this.prefs.getBoolean("purchased", false) + " " + this.prefs.getBoolean("monthlySubscribed", false) + " " + this.prefs.getBoolean("sixMonthSubscribed", false));
		Intent intent = getIntent();
		String fromCardView = intent.getStringExtra("fromCardView");
		Log.d("ewafewaf", "" + fromCardView);
		// For example, a launch with changePrefs set to "changePrefs" and no fromCardView selects
		// the change-prefs branch below.
		if (fromCardView == null) {
			fromCardView = intent.getStringExtra("changePrefs");
		}
		if ((fromCardView != null) && (fromCardView.trim().equals("fromCardView")))
		{
			try
			{
				Log.d("ewafewaf", "" + this.premiumUrl);
				loadUrlIfOnline(this, this.webView, this.premiumUrl);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// Set whether the page loaded or the no-connection dialog appeared, so onBackPressed
			// treats this launch as a direct premium visit.
			this.premiumPageOpened = true;
			try
			{
				Bundle params = new Bundle();
				params.putString("language", getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("languageset", "en"));
				FirebaseAnalytics.getInstance(this).logEvent("onboardingPremiumPageDirectly", params);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if ((fromCardView == null) || (!fromCardView.trim().equals("showRemyPageReload")))
		{
			if ((fromCardView != null) && (fromCardView.trim().equals("showRemyPage")))
			{
				try
				{
					// Overwrites premiumUrl with the chat home page. Unlike the premium branches,
					// this one leaves premiumPageOpened false.
					this.premiumUrl = ("file:///android_asset/onboarding/chatHome.html?" + this.urlHelper.buildQueryString());
					Log.d("HTMLforlinkedin", "first here: " + this.premiumUrl);
					loadUrlIfOnline(this, this.webView, this.premiumUrl);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if ((fromCardView != null) && (fromCardView.trim().equals("fromHtmlShare")))
			{
				try
				{
					this.premiumUrl = ("file:///android_asset/onboarding/chatHome.html?" + this.urlHelper.buildQueryString());
					Log.d("ewafewaf", "" + this.premiumUrl);
					loadUrlIfOnline(this, this.webView, this.premiumUrl);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if ((fromCardView != null) && (fromCardView.trim().equals("fromCardNotifyPremium")))
			{
				try
				{
					this.premiumUrl = ("file:///android_asset/onboarding/premium_notification.html?" + this.urlHelper.buildQueryString());
					Log.d("ewafewaf", "" + this.premiumUrl);
					loadUrlIfOnline(this, this.webView, this.premiumUrl);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				this.premiumPageOpened = true;
				try
				{
					Bundle params = new Bundle();
					params.putString("language", getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("languageset", "en"));

					FirebaseAnalytics.getInstance(this).logEvent("premium_notification_page_open", params);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if ((fromCardView != null) && (fromCardView.trim().equals("fromCardMorgan")))
			{
				try
				{
					this.premiumUrl = ("file:///android_asset/onboarding/premiummorgan.html?" + this.urlHelper.buildQueryString());
					Log.d("ewafewaf", "" + this.premiumUrl);
					loadUrlIfOnline(this, this.webView, this.premiumUrl);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				this.premiumPageOpened = true;
				try
				{
					Bundle params = new Bundle();
					params.putString("language", getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("languageset", "en"));

					FirebaseAnalytics.getInstance(this).logEvent("premiummorganOpen", params);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if ((fromCardView != null) && (fromCardView.trim().equals("fromCardLifetime")))
			{
				try
				{
					this.premiumUrl = ("file:///android_asset/onboarding/premiumcaseynew.html?" + this.urlHelper.buildQueryString());
					Log.d("ewafewaf", "" + this.premiumUrl);
					loadUrlIfOnline(this, this.webView, this.premiumUrl);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				this.premiumPageOpened = true;
				try
				{
					Bundle params = new Bundle();
					params.putString("language", getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("languageset", "en"));

					FirebaseAnalytics.getInstance(this).logEvent("onboardingPremiumPageDirectly", params);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if ((fromCardView != null) && (fromCardView.trim().equals("changePersona")))
			{
				try
				{
					// The field itself is changed, so &fromChat stays in changePrefsUrl for the
					// rest of this activity's life.
					this.changePrefsUrl += "&fromChat";
					loadUrlIfOnline(this, this.webView, this.changePrefsUrl);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				try
				{
					Bundle params = new Bundle();
					params.putString("language", getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("languageset", "en"));

					FirebaseAnalytics.getInstance(this).logEvent("onboardingChangePrefPageDirectly", params);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if ((fromCardView != null) && (fromCardView.trim().equals("changePrefs")))
			{
				try
				{
					loadUrlIfOnline(this, this.webView, this.changePrefsUrl);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				try
				{
					Bundle params = new Bundle();
					params.putString("language", getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("languageset", "en"));

					FirebaseAnalytics.getInstance(this).logEvent("onboardingChangePrefPageDirectly", params);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if ((fromCardView != null) && (fromCardView.trim().equals("myplan")))
			{
				try
				{
					loadUrlIfOnline(this, this.webView, this.planUrl);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				try
				{
					Bundle params = new Bundle();
					// This branch logs the default locale's language rather than the saved
					// languageset value.
					params.putString("language", Locale.getDefault().getLanguage());

					FirebaseAnalytics.getInstance(this).logEvent("OnboardingMyplan", params);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if (intent.getBooleanExtra("fromRecipe", false))
			{
				try
				{
					// The extra is loaded as a complete URL, exactly as given, and only when it is
					// non-null.
					String recipeUrl = intent.getStringExtra("recipe_code");
					Log.d("planselected", "url is " + recipeUrl);
					if (recipeUrl != null) {
						loadUrlIfOnline(this, this.webView, recipeUrl);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if (intent.getBooleanExtra("fromBabyLedRecipe", false))
			{
				try
				{
					String recipeUrl = intent.getStringExtra("recipe_code");
					// For recipe_code r12, this gives
					// recipeDetail.html?<query>&code=r12&nopremium&appname=..., plus &datanew=1
					// only when ItemPremium is explicitly false. A missing ItemPremium counts as
					// true.
					recipeUrl = "file:///android_asset/onboarding/recipeDetail.html?" + this.urlHelper.buildQueryString() + "&code=" + recipeUrl + "&nopremium" + "&appname=baby.led.weaning.cookbook_ingredients";
					if (!intent.getBooleanExtra("ItemPremium", true)) {
						recipeUrl = recipeUrl + "&datanew=1";
					}
					Log.d("planselected", "url is " + recipeUrl);
					loadUrlIfOnline(this, this.webView, recipeUrl);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				Log.d("appisopenedbbb", this.prefs.getBoolean("appOpened", false) + " running " + this.prefs.getBoolean("purchased", false));
				Log.d("appisopenedbbb", this.prefs.getBoolean("monthlySubscribed", false) + " running " + this.prefs.getBoolean("sixMonthSubscribed", false));
				// Users who have purchased or have opened the app before skip onboarding. Prices
				// are queried for three plans, result callbacks are registered, premiumapp is
				// recomputed, and HomeActivity opens with showRemyPage.
				if ((this.prefs.getBoolean("purchased", false)) || (this.prefs.getBoolean("appOpened", false)))
				{
					try
					{
						launchPurchase(prefs.getString("lifeTime_premiumId", "rstream_premium__iap_ios4"), "lifetime");

						launchPurchase(prefs.getString("monthly_premiumId", "monthly_premium_ios4"), "monthly");

						launchPurchase(prefs.getString("six_month_premiumId", "6month_premium_ios4"), "6month");
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					registerPurchaseCallbacks();
					try
					{
						// premiumapp becomes true if any of purchased, monthlySubscribed or
						// sixMonthSubscribed is true, and false only when all three are false.
						if ((!this.prefs.getBoolean("purchased", false)) && (!this.prefs.getBoolean("monthlySubscribed", false)) && (!this.prefs.getBoolean("sixMonthSubscribed", false))) {
							this.prefs.edit().putBoolean("premiumapp", false).apply();
						} else {
							this.prefs.edit().putBoolean("premiumapp", true).apply();
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					Log.d("appisopenedbbb", "premiumapp : " + this.prefs.getBoolean("premiumapp", false));

					Intent homeIntent = new Intent(this, HomeActivity.class);

					homeIntent.putExtra("fromCardView", "showRemyPage");

					homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					try
					{
						if ((this.deepLink != null) && (!this.deepLink.isEmpty()))
						{
							homeIntent.putExtra("link", this.deepLink);
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					// finish() removes this activity so back from home does not return to it.
					// Execution still continues to the code after the branches.
					startActivity(homeIntent);
					finish();
				}
				else
				{
					Log.d("appisopened", this.prefs.getBoolean("appOpened", false) + " here");
					// notLangLoaded defaults to true. It is cleared before LanguageActivity
					// starts, so the language screen is shown only once even if the user leaves
					// it, and later launches load the onboarding page.
					if (this.prefs.getBoolean("notLangLoaded", true))
					{
						this.prefs.edit().putBoolean("notLangLoaded", false).apply();

						Intent intentLanguage = new Intent(this, LanguageActivity.class);
						intentLanguage.putExtra("fromOnBoarding", true);
						intentLanguage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intentLanguage);
						finish();
					}
					else
					{
						loadUrlIfOnline(this, this.webView, this.onboardingUrl);
						try
						{
							Bundle params = new Bundle();
							params.putString("language", getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("languageset", "en"));
							FirebaseAnalytics.getInstance(this).logEvent("onboardingLoaded", params);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}
				Log.d("itsheretogo", "hahayes third, ");
			}
		}
		Log.d("firebasemessagecome", this.prefs.getBoolean("notification", true) ? "running" : "walking");
		// This block runs after every branch, including the ones that called finish(), and is
		// skipped only when purchased is true. Each of the four plans gets its own listener
		// instance with a distinct mode number.
		if (!this.prefs.getBoolean("purchased", false))
		{
			purchaseManager.purchaseWithCallback(this, "sixmonthIntro", prefs.getString("six_month_premiumId_intro", "6month_premium_introductory"), new PriceParser(this, 0));

			purchaseManager.purchaseWithCallback(this, "lifetime", prefs.getString("lifeTime_premiumId", "rstream_premium__iap_ios4"), new LifetimePriceListener(this, 0));

			purchaseManager.purchaseWithCallback(this, "monthly", prefs.getString("monthly_premiumId", "monthly_premium_ios4"), new PriceParser(this, 1));

			purchaseManager.purchaseWithCallback(this, "6month", prefs.getString("six_month_premiumId", "6month_premium_ios4"), new LifetimePriceListener(this, 1));
		}
		// A null deep link is replaced with an empty string before the client is built.
		if (this.deepLink != null) {
			this.webClient = new OnBoardingWebViewClient(this, this, this.prefs, this.deepLink);
		} else {
			this.webClient = new OnBoardingWebViewClient(this, this, this.prefs, "");
		}
		this.webView.setWebViewClient(this.webClient);
	}

	/**
	 * Only logs, so purchase updates from the billing clients change no state here.
	 */
	@Override
	public final void onPurchasesUpdated(BillingResult billingResult, List purchases)
	{
		Log.e("billingclient", "purchase updated here");
	}

	/**
	 * Once onboarding has been shown and no premium page was opened directly, back saves
	 * appOpened, which makes the next openStartPage go straight to HomeActivity. Instead of
	 * leaving, it posts a runnable or shows PremiumDialog depending on language and trial state.
	 * Otherwise back steps through WebView history and then falls back to the default action,
	 * which is also used if anything throws.
	 */
	@Override
	public final void onBackPressed()
	{
		try
		{
			if ((this.webClient != null) && (this.webClient.onboardingShown) && (!this.premiumPageOpened))
			{
				this.prefs.edit().putBoolean("appOpened", true).apply();
				if (getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("languageset", "en").equals("en"))
				{
					try
					{
						this.webView.post(new ActivityBackRunnable(this, 0));
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					boolean noTrial;
					try
					{
						// If reading the trial value throws, the method returns without any back
						// action.
						noTrial = getSharedPreferences(getPackageName(), 0).getString("6month_trial", "").equals("");
					}
					catch (Exception e)
					{
						e.printStackTrace();
						return;
					}
					if (noTrial)
					{
						try
						{
							this.webView.post(new ActivityBackRunnable(this, 1));
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					else
					{
						try
						{
							DisplayMetrics displayMetrics = new DisplayMetrics();
							getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
							int screenWidth = displayMetrics.widthPixels;
							// The dialog receives the current screen width in pixels.
							Dialog dialog = new PremiumDialog(this, this, screenWidth);
							dialog.create();
							dialog.show();
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}
			}
			else if ((this.webView != null) && (this.webView.canGoBack()))
			{
				this.webView.goBack();
			}
			else
			{
				super.onBackPressed();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			super.onBackPressed();
		}
	}

	@Override
	public final void onPause()
	{
		super.onPause();
	}

	@Override
	public final void onResume()
	{
		try
		{
			// Saves showDismissNotify before super.onResume runs. An exception while reading the
			// client's flag is printed and ignored.
			if (this.webClient.onboardingShown) {
				this.prefs.edit().putBoolean("showDismissNotify", true).apply();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		super.onResume();
	}

	/**
	 * Runs only when purchased is false. It registers result callbacks for the lifetime, monthly
	 * and 6month plans with modes 0, 1 and 2, reading each product id from preferences with a
	 * fixed default.
	 */
	public final void registerPurchaseCallbacks()
	{
		if (!prefs.getBoolean("purchased", false))
		{
			this.purchaseManager.purchaseWithCallback(this, "lifetime", prefs.getString("lifeTime_premiumId", "rstream_premium__iap_ios4"), new OnboardingResultCallback(this, 0));

			this.purchaseManager.purchaseWithCallback(this, "monthly", prefs.getString("monthly_premiumId", "monthly_premium_ios4"), new OnboardingResultCallback(this, 1));

			this.purchaseManager.purchaseWithCallback(this, "6month", prefs.getString("six_month_premiumId", "6month_premium_ios4"), new OnboardingResultCallback(this, 2));
		}
	}

	/**
	 * Returns true only for a connected active network when the check succeeds. If the check
	 * throws, it also returns true, so callers proceed as if online.
	 */
	public final boolean isNetworkAvailable(Context context)
	{
		try
		{
			ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
			return (activeNetworkInfo != null) && (activeNetworkInfo.isConnected());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return true;
	}
}
