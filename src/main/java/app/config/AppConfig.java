/*
 * Loads app settings into static fields when an AppConfig is built, taking values from the
 * package's private SharedPreferences, the package info, locale, SIM or network country, a
 * resource flag and the device memory class. The two query builders combine those statics with
 * subscription flags from SubscriptionPrefs and the current network type into a parameter string
 * that UrlBuilder.build finishes. getNetworkType2 caches its result in networkType and asks the
 * system only on every third call, counting in networkCheckCount. Since nearly all state is
 * static, each new instance overwrites what every other caller reads.
 */
package app.config;

import settings.SubscriptionPrefs;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;

import java.net.URLEncoder;
import java.util.Locale;

import urls.UrlBuilder;
import social.media.content.creator.R;

public final class AppConfig {

    /**
     * Sent as loadcount; replaced in the constructor by the stored "total_appload" value, falling
     * back to 2.
     */
    public static int loadCount = 2;
    /**
     * Sent as devtype: stays "p" unless the is_phone resource is false, which sets "t"; nothing
     * sets it back to "p" later.
     */
    public static String deviceType = "p";
    public static int osVersion = 16;
    public static String appName = "";
    public static int versionCode = 0;
    public static String email = "";
    public static String country = "US";
    public static String simCountry = "US";
    public static String language = "en";
    public static String versionName = "";
    /**
     * Sent as catlimit. The constructor lowers it to 18 on non-phones and then to 11 when
     * memoryClass is 100 or less, so the memory rule wins: a tablet with memory class 96 ends at
     * 11. Being static and never reset to 21, a lowered value stays for later instances.
     */
    public static int catLimit = 21;

    public static String cookbookId = "default";
    public static boolean cookbookPremium = false;
    public static boolean removeAdsPurchased = false;
    public static boolean premiumOptionAvailable = false;
    public static String referralId = "";
    public static boolean referralPremium = false;
    public static String monthlyValue = "";
    public static String sixMonthValue = "";
    public static String monthlyPremiumId = "";
    public static String sixMonthPremiumId = "";
    public static boolean nativeAdCategoryEnabled = false;    // flag to enable native
    public static String removeAdsPrice = "0";

    /**
     * Cached result of getNetworkType2, returned unchanged on the calls that skip the system query
     * or when the query throws.
     */
    public static String networkType = "unknown";
    /**
     * Starts at 3 so the very first getNetworkType2 call increments it to 4, passes the threshold
     * and queries the system at once.
     */
    public static int networkCheckCount = 3;
    public static boolean initialized = false;
    /**
     * Shared by all instances and reassigned by every constructor; both query builders read "lang"
     * from it at call time.
     */
    public static SharedPreferences prefs = null;

    /**
     * Created per instance with a 30000 ms timeout.
     */
    public final AsyncHttpClient httpClient;
    public final Context context;


    /**
     * Memory class in megabytes from ActivityManager; the default 100 remains if that lookup
     * throws and is what UrlBuilder.build then receives.
     */
    public int memoryClass = 100;


    public AppConfig(Context context) {
        this.context = context;
        if (!initialized) {
            initialized = true;
        }

        context.getPackageName();
        // Must be assigned before the reads below; the file is named after the package and opened
        // in private mode.
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        int appStartCount = prefs.getInt("tutorial", 0);

        // An absent key yields an empty id, which makes the query builders leave out the _id
        // parameter.
        cookbookId = prefs.getString("cookBkId", "");


        // create the singleton analytics tracker for Google Analytics

        try {
            FirebaseAnalytics.getInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String beautifulImage = "https://images.example/uploads/imgs/invite.jpg";

        String inviteImageUrl = prefs.getString("invite_imgurl", beautifulImage);
        boolean enableNativeAd = prefs.getBoolean("enableNativeAd", false);
        boolean enableNativeAdHome = prefs.getBoolean("enableNativeAdHome", true);
        boolean enableNativeAdInAppUpdate = prefs.getBoolean("enableIAU", false);
        boolean enableValidatedPhotosBanner = prefs.getBoolean("enableValidMediaBanner", false);

        boolean enableExitInter = prefs.getBoolean("enableExitInter", false);

        boolean enableNativeAdCategory = prefs.getBoolean("enableNativeAdCategory", false);
        AppConfig.nativeAdCategoryEnabled = enableNativeAdCategory;
        boolean enableNativeAdRecipe = prefs.getBoolean("enableNativeAdRecipe", false);
        int runLimit = prefs.getInt("runlimit", 5);
        int trailRunLimit = prefs.getInt("maxtrials", 8);
        int trailRun = prefs.getInt("trialsUsed", 0);
        int trialPrintLimit = prefs.getInt("trialLeftPrint", 5);

        int favcount = prefs.getInt("favcount1", 0);
        int repeatedRun = prefs.getInt("repeatedrun", 0);

        int splashId = prefs.getInt("splash_id", 0);

        loadCount = prefs.getInt("total_appload", 2);
        int offlineAdMaxCount = prefs.getInt("offlineAdMaxCount", 12);
        int networkAdMaxCount = prefs.getInt("networkAdMaxCount", 5);

        String pushMsg = prefs.getString("push_message", "none");
        boolean isPushMsgNeed = prefs.getBoolean("gcm_bool", false);

        // Defaults to true when no value has been stored.
        cookbookPremium = prefs.getBoolean("cookbookPremiumTest", true);
        removeAdsPurchased = prefs.getBoolean("removeads_app", false);
        premiumOptionAvailable = prefs.getBoolean("cookbookPremiumOptionAvailable", false);

        boolean imageUploaded = prefs.getBoolean("imageuploaded", false);
        boolean isFirstFork = prefs.getBoolean("first_fork", true);
        boolean firstWearNotification = prefs.getBoolean("firstWearNotification", true);
        boolean isFirstPersonalItem = prefs.getBoolean("firstPersonalItem", true);


        // Absent prices and product ids read as "-".
        monthlyValue = prefs.getString("monthly", "-");
        sixMonthValue = prefs.getString("6month", "-");
        sixMonthPremiumId = prefs.getString("six_month_premiumId", "-");
        monthlyPremiumId = prefs.getString("monthly_premiumId", "-");

        httpClient = new AsyncHttpClient();
        httpClient.setTimeout(30000);
        SyncHttpClient syncClient = new SyncHttpClient();
        syncClient.setTimeout(30000);


        float rating = prefs.getFloat("rating", 0.0f);
        language = prefs.getString("lang", "en");

        referralId = prefs.getString("referalid", "");
        referralPremium = prefs.getBoolean("referalpremium", false);
        String referralExpiry = prefs.getString("referalpremiumvalidity", "01-01-2011");

        String adDeeplink = prefs.getString("adDeeplink", "");
        String adImg = prefs.getString("adImg", "");
        String adText = prefs.getString("adText", "");
        String adPackage = prefs.getString("adPackage", "");

        String festivalAdImg = prefs.getString("festivalAppIcon", "");
        String festivalImg = prefs.getString("festivalImg", "");
        String festivalText = prefs.getString("festivalText", "");
        String festivalColor = prefs.getString("festivalColor", "");
        String festivalStartDate = prefs.getString("startDate", "");
        String festivalEndDate = prefs.getString("endDate", "");
        boolean festivalSplash = prefs.getBoolean("festivalSplash", false);

        // Overwrites the default 16 with the running device's API level.
        osVersion = Build.VERSION.SDK_INT;

        String premiumIAPRemoveAdsProductID = prefs.getString("premiumID_IAP_removeads", "cookbook_removeads_iap");
        removeAdsPrice = prefs.getString("priceIAP_removeads", "0");
        String macroPriceRemoveAds = prefs.getString("macroPrice_removeads", "0");

        // On failure versionName and versionCode keep their previous static values, "" and 0 on a
        // first run.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            email = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        email = "";

        appName = context.getPackageName();

        // Uses the country of the current resource configuration; if this throws, the previous
        // value ("US" at first) stays.
        try {
            country = context.getResources().getConfiguration().locale.getCountry();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A stored "simcountry101" other than "en" overrides detection and is used as is; an
        // absent key reads as "en" and so triggers detection.
        if (prefs.getString("simcountry101", "en").equals("en")) {
            String iso = null;
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                iso = telephonyManager.getSimCountryIso();

                // Only a two-letter code is accepted, lowercased with a fixed locale, so "US"
                // becomes "us"; this differs in case from the "US" field default.
                if (null != iso && iso.length() == 2)
                    iso = iso.toLowerCase(Locale.US);

                else if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                    // fall back to the network country
                    iso = telephonyManager.getNetworkCountryIso();

                    // Reached only on non-CDMA phones with no usable SIM code; CDMA phones end
                    // with null instead.
                    if (null != iso && iso.length() == 2)
                        iso = iso.toLowerCase(Locale.US);
                    else
                        iso = null;
                } else
                    iso = null;

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception in the lookup leaves iso null.
                iso = null;
            }
            // simCountry can end up null, which string concatenation in the query builders writes
            // as the text null.
            simCountry = iso;
        } else {
            simCountry = prefs.getString("simcountry101", "en");
        }

        Locale loc = Locale.getDefault();
        String lang = loc.getLanguage();

        try {
            // The is_phone boolean resource decides device type; if it cannot be read, deviceType
            // keeps its current value.
            boolean isPhone = context.getResources().getBoolean(R.bool.is_phone);

            if (!isPhone)
                deviceType = "t";
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            memoryClass = am.getMemoryClass();

            boolean isPhone = context.getResources().getBoolean(R.bool.is_phone);
            if (!isPhone) {
                catLimit = 18;
            }

            // Checked after the tablet rule so low memory takes precedence; any exception earlier
            // in this block skips both rules.
            if (memoryClass <= 100) {
                catLimit = 11;
            }
            context.getResources().getBoolean(R.bool.is_phone);

        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            // This call also advances networkCheckCount, so it counts toward the every-third-call
            // cycle.
            networkType = getNetworkType2(context);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns true only when an active network exists and reports connected; no active network
     * gives false, while an exception in the lookup is treated as online and gives true.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean intIsOnline = false;
        try {
            ConnectivityManager connectManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectManager.getActiveNetworkInfo();

            if (network != null) {
                network.isConnected();
            }

            if (network != null && network.isConnected()) {
                intIsOnline = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            intIsOnline = true;
        }
        return intIsOnline;
    }


    /**
     * Every third call queries the system; the rest return the cached networkType. Trace from the
     * initial count of 3: call one raises it to 4, resets to 0 and queries; calls two and three
     * see 1 and 2 and return the cache; call four reaches 3 and queries again. Both query builders
     * and the constructor call this, so each advances the cycle.
     */
    public static String getNetworkType2(Context context) {
        String networkTypeIn = "unknown";
        try {
            // re-query only on every third call, otherwise return the cached type
            ++networkCheckCount;
            if (networkCheckCount < 3) {
                return networkType;
            } else {
                networkCheckCount = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return networkType;
        }

        try {

            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

            // With no active network, or one that is neither Wi-Fi nor mobile, the result is
            // lowercase "unknown", distinct from "Unknown" for an unlisted mobile type.
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkTypeIn = "wifi";
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    TelephonyManager mTelephonyManager = (TelephonyManager)
                            context.getSystemService(Context.TELEPHONY_SERVICE);
                    // Unlisted types give "Unknown".
                    switch (mTelephonyManager.getNetworkType()) {
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            networkTypeIn = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            networkTypeIn = "2G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                            networkTypeIn = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            networkTypeIn = "4G";
                            break;
                        default:
                            networkTypeIn = "Unknown";
                    }
                }
            }
            // The cache is updated only after a successful query; if it throws, the cached value
            // is returned and the counter stays at 0.
            networkType = networkTypeIn;
        } catch (Exception ex) {
            ex.printStackTrace();
            return networkType;
        }
        return networkTypeIn;
    }


    /**
     * Builds an ampersand-led parameter string: optional _id, then the markers data=1 and
     * datanew=1 passed through SubscriptionPrefs.concat when any of the three subscription flags
     * is set, rads=1 when removeAdsPurchased, then the fixed device and app parameters. With an
     * empty cookbookId and no purchases it begins directly with "&email=".
     */
    public String buildQueryString() {
        String selectionSql = "";
        if (AppConfig.cookbookId != null && !AppConfig.cookbookId.isEmpty())
            selectionSql = "&_id=" + AppConfig.cookbookId;
        // The same three-flag test is evaluated again before datanew, so both markers are either
        // added together or both left out.
        if (SubscriptionPrefs.getBoolean(context,0, "monthlySubscribed", false) || SubscriptionPrefs.getBoolean(context,0, "sixMonthSubscribed", false) || SubscriptionPrefs.getBoolean(context,0,"purchased", false))
            selectionSql = SubscriptionPrefs.concat(selectionSql, "&data=1");
        if (SubscriptionPrefs.getBoolean(context,0, "monthlySubscribed", false) || SubscriptionPrefs.getBoolean(context,0, "sixMonthSubscribed", false) || SubscriptionPrefs.getBoolean(context,0,"purchased", false))
            selectionSql = SubscriptionPrefs.concat(selectionSql, "&datanew=1");
        if (AppConfig.removeAdsPurchased)
                selectionSql = SubscriptionPrefs.concat(selectionSql, "&rads=1");
        // Only the network value goes through URLEncoder; lang and inputlang both come from the
        // stored "lang" rather than the language field. The string ends in "&mem=" and
        // UrlBuilder.build receives memoryClass and a fixed suffix to complete it.
        selectionSql += "&email=" + AppConfig.email + "&appname=" + AppConfig.appName + "&country=" + AppConfig.country + "&devid=" + "DefaultID1"
                + "&simcountry=" + AppConfig.simCountry + "&version=" + AppConfig.versionName + "&versioncode=" + AppConfig.versionCode + "&lang=" + prefs.getString("lang", "en") + "&inputlang=" + prefs.getString("lang", "en") + "&network=" + URLEncoder.encode(AppConfig.getNetworkType2(context)) + "&catlimit=" + AppConfig.catLimit + "&loadcount=" + AppConfig.loadCount + "&devtype=" + AppConfig.deviceType + "&osver=" + AppConfig.osVersion + "&mem=";
        selectionSql = UrlBuilder.build(new StringBuilder(selectionSql), this.memoryClass,"&android&n2021&displayPage&sessID=genesis");
        return selectionSql;
    }

    /**
     * Same parameters as buildQueryString but led by "?" with each optional piece ending in "&" so
     * the next key joins directly: cookbookId "abc" with no purchases gives "?_id=abc&email=...",
     * and an empty id gives "?email=...".
     */
    public String buildPathQuery() {
        String selectionSql = "?";
        if (AppConfig.cookbookId != null && !AppConfig.cookbookId.isEmpty())
            selectionSql = "?_id=" + AppConfig.cookbookId + "&";
        if (SubscriptionPrefs.getBoolean(context,0, "monthlySubscribed", false) || SubscriptionPrefs.getBoolean(context,0, "sixMonthSubscribed", false) || SubscriptionPrefs.getBoolean(context,0,"purchased", false))
            selectionSql = SubscriptionPrefs.concat(selectionSql, "data=1&");
        if (SubscriptionPrefs.getBoolean(context,0, "monthlySubscribed", false) || SubscriptionPrefs.getBoolean(context,0, "sixMonthSubscribed", false) || SubscriptionPrefs.getBoolean(context,0,"purchased", false))
            selectionSql = SubscriptionPrefs.concat(selectionSql, "datanew=1&");
        if (AppConfig.removeAdsPurchased)
            selectionSql = SubscriptionPrefs.concat(selectionSql, "rads=1&");
        selectionSql += "email=" + AppConfig.email + "&appname=" + AppConfig.appName + "&country=" + AppConfig.country + "&devid=" + "DefaultID1"
                + "&simcountry=" + AppConfig.simCountry + "&version=" + AppConfig.versionName + "&versioncode=" + AppConfig.versionCode + "&lang=" + prefs.getString("lang", "en") + "&inputlang=" + prefs.getString("lang", "en") + "&network=" + URLEncoder.encode(AppConfig.getNetworkType2(context)) + "&catlimit=" + AppConfig.catLimit + "&loadcount=" + AppConfig.loadCount + "&devtype=" + AppConfig.deviceType + "&osver=" + AppConfig.osVersion + "&mem=";
        selectionSql = UrlBuilder.build(new StringBuilder(selectionSql), this.memoryClass,"&android&n2021&displayPage&sessID=genesis");
        return selectionSql;
    }

}
