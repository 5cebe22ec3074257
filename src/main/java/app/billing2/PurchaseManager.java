/*
 * Runs Play Billing purchases for the app and records the outcome in SharedPreferences. connect or
 * purchaseWithCallback must run first: each builds a fresh BillingClient, passing this manager as
 * its PurchaseUpdateListener, and starts the connection that launchPurchaseFlow,
 * queryProductDetails and acknowledgement then use. Play reports results to onPurchasesUpdated,
 * which sends each matching purchase to handlePurchase; that method sets the purchased and
 * subscription flags, logs an analytics event and either shows a dialog or opens HomeActivity.
 * When built from a ResultDispatcher instead, the preferences and key fields hold the dispatcher
 * and a result key, which is the form onResult and dispatchResult read.
 */
package app.billing2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import app.billing.ActionHandler;
import app.billing.ConnectCallback;
import app.billing.MultiHandler;
import app.billing.WebViewHolder;
import app.config.ConnectedAction;
import app.config.PremiumDialog;
import app.config.PriceUpdater;
import app.config.ResultCallback;

import builders.NavCallback;
import callbacks.ItemCallback;
import com.android.billingclient.api.Purchase;
import com.rentavik.linkedincomment.home.HomeActivity;
import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import connection.ClientSource;
import connection.ResultListener;
import dispatch.ResultDispatcher;
import dispatch.ResultHandler;
import dispatch.ResultKey;
import lists.QueryBuilder;
import lists.QueryParams;
import social.media.content.creator.R;
import status.QueryResult;

public final class PurchaseManager implements PurchaseUpdateListener, ResultListener {

    /**
     * Becomes true when an OK (code 0) update arrives and is cleared when the next cancel (code 1)
     * is handled; a cancel arriving while it is false is ignored.
     */
    public boolean awaitingResponse;

    // SharedPreferences, or the ResultDispatcher when built from one
    public final Object preferences;

    public Object activity;
    public Object context;

    /**
     * Result key in dispatcher mode; after a successful purchase it is replaced by the
     * ItemCallback handed to acknowledgePurchase.
     */
    public Object key;
    /**
     * Null until connect or purchaseWithCallback runs; methods that use it earlier hit a null
     * dereference that their catch blocks only print.
     */
    public Object billingClient;


    /**
     * Looks up details for one product and hands them to a WebViewHolder callback carrying this
     * manager, the type and the ID; nothing is queried unless the client reports ready.
     */
    public void launchPurchaseFlow(String productID, String productType) {


        // Clears showDismissNotify before the flow starts; onPurchasesUpdated sets it back to true
        // when it handles a cancel.
        try {
            ((SharedPreferences) preferences).edit().putBoolean("showDismissNotify", false).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (((BillingClient) billingClient).isReady()) {


                MultiHandler productInfo;
                // Only the exact type "lifetime" (after trimming) is queried as a one-time "inapp"
                // product; null or any other type is treated as "subs".
                if (productType != null && productType.trim().equals("lifetime")) {
                    productInfo = new MultiHandler();
                    productInfo.source = productID;
                    productInfo.target = "inapp";
                } else {
                    productInfo = new MultiHandler();
                    productInfo.source = productID;
                    productInfo.target = "subs";
                }

                // Wraps the single product into query params and then into the request object the
                // client takes.
                QueryParams queryParams = QueryBuilder.of(productInfo.buildProduct());
                NavCallback navCallback = new NavCallback((Object) null);
                navCallback.setParams(queryParams);
                ItemCallback req = new ItemCallback(navCallback);

                ((BillingClient) billingClient).queryProductDetailsAsync(
                        req,
                        new WebViewHolder(this, productType, productID, 17)

                );

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Routes each reported purchase by its first product ID, then reacts to the response code
     * whether or not a list came with it.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {

        try {
            if (list != null) {


                for (Purchase purchase : (List<Purchase>) list) {
                    // The three checks are independent substring tests, so a product ID containing
                    // more than one configured SKU is handled once per match; only the first
                    // product of each purchase is examined.
                    if (((String) purchase.getProducts().get(0)).contains(((Context) context).getString(R.string.premium_sku))) {
                        handlePurchase(purchase, "premiumIAP");
                    }
                    if (((String) purchase.getProducts().get(0)).contains(((Context) context).getString(R.string.premium_sub_monthly))) {
                        handlePurchase(purchase, "monthly");
                    }
                    if (((String) purchase.getProducts().get(0)).contains(((Context) context).getString(R.string.premium_sub_sixmonth))) {
                        handlePurchase(purchase, "sixmonth");
                    }
                }


            }

            try {
                // response code 1: user canceled, 0: ok
                if (billingResult.responseCode == 1) {
                    // A cancel is acted on only after an earlier OK update; e.g. updates 0 then 1
                    // reach the code below once, while a lone 1 returns here.
                    if (!this.awaitingResponse) {
                        return;
                    }
                    this.awaitingResponse = false;

                    try {
                        ((SharedPreferences) preferences).edit().putBoolean("showDismissNotify", true).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        // premiumFromSettings defaults to true, so the navigation below runs
                        // unless the flag was stored as false.
                        if (!((SharedPreferences) preferences).getBoolean("premiumFromSettings", true))
                            return;

                        // English users go straight back through the onboarding page's handleSkip
                        // script; the activity must be an OnBoardingMainActivity or the cast
                        // throws into the catch below.
                        if (((SharedPreferences) preferences).getString("languageset", "en").equals("en")) { // if English
                            ((OnBoardingMainActivity) (Activity) activity).webView.loadUrl("javascript:handleSkip('back')");

                        } else {
                            // For other languages, a stored 6month_trial value other than the
                            // default opens the premium dialog sized to the screen width, after
                            // marking the app as opened.
                            if (!((SharedPreferences) preferences).getString("6month_trial", "")
                                    .equals("")) {
                                ((SharedPreferences) preferences).edit()
                                        .putBoolean("appOpened", true)
                                        .apply();
                                final DisplayMetrics displayMetrics = new DisplayMetrics();
                                ((Activity) activity).getWindowManager()
                                        .getDefaultDisplay()
                                        .getMetrics(displayMetrics);
                                int deviceWidth = displayMetrics.widthPixels;
                                PremiumDialog dialog = new PremiumDialog((Context) context, (Activity) activity, deviceWidth);
                                dialog.create();
                                dialog.show();

                            } else {
                                ((OnBoardingMainActivity) (Activity) activity).webView.loadUrl("javascript:handleSkip('back')");

                            }
                        }


                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }


                } else if (billingResult.responseCode == 0) {
                    // Arms the cancel handling above for the next update.
                    this.awaitingResponse = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same product query as launchPurchaseFlow, but the WebViewHolder carries the caller's
     * ResultCallback instead of the product ID; a blank or whitespace-only ID skips the query, and
     * a null ID throws into the catch.
     */
    public void queryProductDetails(String productID, ResultCallback callback, String productType) {

        try {
            Log.d("billingclient", "not ready");

            if (!productID.trim().isEmpty() && ((BillingClient) billingClient).isReady()) {


                MultiHandler productInfo;
                if (productType != null && productType.trim().equals("lifetime")) {
                    productInfo = new MultiHandler();
                    productInfo.source = productID;
                    productInfo.target = "inapp";
                } else {
                    productInfo = new MultiHandler();
                    productInfo.source = productID;
                    productInfo.target = "subs";
                }


                QueryParams queryParams = QueryBuilder.of(productInfo.buildProduct());
                NavCallback navCallback = new NavCallback((Object) null);
                navCallback.setParams(queryParams);
                ItemCallback req = new ItemCallback(navCallback);

                ((BillingClient) billingClient).queryProductDetailsAsync(
                        req,

                        new WebViewHolder(this, productType, callback, 18)

                );


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public PurchaseManager(Context context, Activity activity) {


        this.context = context;
        this.activity = activity;

        this.awaitingResponse = false;

        // The preferences file is named after the package and private to the app; the billing
        // client stays null until connect or purchaseWithCallback.
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

    }


    /**
     * Starts a connection for a later purchase of productId, giving ConnectCallback this manager,
     * the context, the type and the ID; a null context throws inside the try and is only printed,
     * so no client is created.
     */
    public void connect(Context context, String productId, String productType) {
        try {
            BillingConfig parameteres = new BillingConfig(false);
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (!parameteres.supported) {
                throw new IllegalArgumentException(
                        "Pending purchases for one-time products must be supported.");
            }


            // Each call builds a new client and overwrites the field, so later calls use the
            // newest connection.
            billingClient = new BillingClient(
                    parameteres, context, this);


            ((BillingClient) billingClient).startConnection(
                    new ConnectCallback(this, context, productType, productId));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Works like connect but passes the caller's ResultCallback to a ConnectedAction; the argument
     * order here is type then ID, the reverse of connect.
     */
    public void purchaseWithCallback(Context context, String productType, String productId, ResultCallback callback) {
        try {
            BillingConfig parameteres = new BillingConfig(false);
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (!parameteres.supported) {
                throw new IllegalArgumentException(
                        "Pending purchases for one-time products must be supported.");
            }


            billingClient = new BillingClient(
                    parameteres, context, this);


            ((BillingClient) billingClient).startConnection(
                    new ConnectedAction(this, productType, callback, productId, context));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies one purchase to the stored flags; IAPtype is "premiumIAP", "monthly" or "sixmonth"
     * as chosen by onPurchasesUpdated.
     */
    public void handlePurchase(Purchase purchase, String IAPtype) {

        Log.d("purchasedjson", "in handle purchase: " + IAPtype + " ,purchase state: " + purchase.getPurchaseState());
        Log.d("purchasedjson", "pending " + purchase.a);
        SharedPreferences preferences = (SharedPreferences) this.preferences;
        boolean purchased = preferences.getBoolean("purchased", false);

        boolean monthlySubscribed = preferences.getBoolean("monthlySubscribed", false);
        boolean sixMonthSubscribed = preferences.getBoolean("sixMonthSubscribed", false);

        boolean openPurchase = false;
        // Once purchased, monthlySubscribed or sixMonthSubscribed is true, later purchases are
        // only logged here and change nothing.
        if (purchased || monthlySubscribed || sixMonthSubscribed) {
            openPurchase = false;
        } else {
            openPurchase = true;
        }
        Log.d("purchasedjson", "openPurchase " + openPurchase);
        if (openPurchase) {


            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                // Stored in key so acknowledgePurchase receives it as the completion callback.
                this.key = new ItemCallback(19, this);

                if (!purchase.isAcknowledged()) {
                    // Acknowledge the purchase if it hasn't been acknowledged yet.
                    String purchaseToken = purchase.getPurchaseToken();
                    // A null token throws out of this method and skips every flag update below;
                    // onPurchasesUpdated's outer catch prints it.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    RequestParams queryParams = new RequestParams(0);
                    queryParams.value = purchaseToken;
                    ((BillingClient) billingClient).acknowledgePurchase(queryParams, (DietItem) this.key);


                }

                // A lifetime purchase sets purchased; any other type first clears both
                // subscription flags before the matching one is set below.
                if (IAPtype.trim().equals("premiumIAP")) {
                    preferences.edit().putBoolean("purchased", true).apply();
                } else {
                    Log.d("purchased", "one");
                    Log.d("monthlySubedaab", "fivemonth ");

                    preferences.edit().putBoolean("monthlySubscribed", false).apply();
                    preferences.edit().putBoolean("sixMonthSubscribed", false).apply();

                }


                Log.d("purchasedjson", "IAPtype: " + IAPtype);
                // Ends false for "monthly" and "sixmonth" and true otherwise: "sixmonth" sets it
                // true in the else branch and false again just below, while "premiumIAP" leaves it
                // true, so both subscription flags are cleared and only purchased stays set.
                boolean isTwoSubscribedAtOnce = false;

                if (IAPtype.trim().equals("monthly")) {
                    isTwoSubscribedAtOnce = false;
                    preferences.edit().putBoolean("monthlySubscribed", true).apply();
                    Log.d("monthlySubedaab", "purchased fivemonth becames " + preferences.getBoolean("monthlySubscribed", false));

                } else {
                    isTwoSubscribedAtOnce = true;
                }

                if (IAPtype.trim().equals("sixmonth")) {
                    isTwoSubscribedAtOnce = false;
                    preferences.edit().putBoolean("sixMonthSubscribed", true).apply();

                }

                if (isTwoSubscribedAtOnce) {
                    Log.d("purchased", "two");
                    Log.d("monthlySubedaab", "sixmonth ");

                    preferences.edit().putBoolean("sixMonthSubscribed", false).apply();
                    preferences.edit().putBoolean("monthlySubscribed", false).apply();

                }


                // Logs a premiumpurchased analytics event tagged with the stored language;
                // analytics failures are printed and don't stop the flow.
                try {
                    Bundle bundle = new Bundle();

                    bundle.putString("language", preferences.getString("languageset", "en"));
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance((Context) context);
                    mFirebaseAnalytics.logEvent("premiumpurchased", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.d("purchasedjson","appOpened: " + preferences.getBoolean("appOpened", false));
                Log.d("purchasedjson","monthlySubscribed: " + preferences.getBoolean("monthlySubscribed", false));

                // If the app was not yet marked opened, mark it and show a dialog on the UI thread
                // instead of navigating.
                if (!preferences.getBoolean("appOpened", false)) {

                    preferences.edit().putBoolean("appOpened", true).apply();

                    try {
                        ((Activity) activity).runOnUiThread(new androidx.activity.DialogRunnable(16, this));
                    } catch (Exception e) {
                        Log.d("alerterror","purchasedjson alert error: "+e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // premiumapp mirrors whether any of the three purchase flags is now set.
                        if (preferences.getBoolean("purchased", false) || preferences.getBoolean("monthlySubscribed", false) ||
                                preferences.getBoolean("sixMonthSubscribed", false)) {
                            preferences.edit().putBoolean("premiumapp", true).apply();


                        } else {
                            preferences.edit().putBoolean("premiumapp", false).apply();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    preferences.edit().putBoolean("appOpened", true).apply();
                    Log.d("appppurchased", "yes it is after " + preferences.getBoolean("appOpened", false));

                    // Opens HomeActivity with the fromCardView extra in a new task, clearing
                    // activities above it, then finishes the current activity.
                    Intent intent = new Intent(((Context) context), HomeActivity.class);

                    intent.putExtra("fromCardView", "showRemyPage");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ((Context) context).startActivity(intent);
                    // finish the base activity
                    ((Activity) activity).finish();
                }

                Log.d("purchased", "success");


            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {

                // A pending purchase clears all three flags, so nothing counts as premium until a
                // later PURCHASED update.
                preferences.edit().putBoolean("purchased", false).apply();
                preferences.edit().putBoolean("monthlySubscribed", false).apply();
                preferences.edit().putBoolean("sixMonthSubscribed", false).apply();
                Log.d("monthlySubedaab", "onemonth ");

            } else {


                Log.d("purchased", "not");


                // Any other state clears the subscription flags but leaves purchased as it was.
                preferences.edit().putBoolean("monthlySubscribed", false).apply();
                preferences.edit().putBoolean("sixMonthSubscribed", false).apply();
                Log.d("monthlySubedaab", "twomonth ");
                Log.d("purchasedListepmty", "else ");
            }
        }

    }


    /**
     * Queries existing purchases through the given client, not the field: "lifetime" checks
     * "inapp", "6month" and "monthly" check "subs", each with its own result handler holding this
     * manager and the context; null or any other value queries nothing.
     */
    public void querySkuDetails(final Context btnSubscribe, String skuCollections, BillingClient billingClient) {
        try {

            if (skuCollections != null) {
                if (skuCollections.trim().equals("lifetime")) {
                    RequestParams queryActiveProductsParams = new RequestParams(1);
                    queryActiveProductsParams.value = "inapp";
                    billingClient.queryPurchasesAsync(queryActiveProductsParams.build(),
                            new ActionHandler(this, btnSubscribe, 6)

                    );

                } else if (skuCollections.trim().equals("6month")) {
                    RequestParams queryActiveProductsParams = new RequestParams(1);
                    queryActiveProductsParams.value = "subs";
                    billingClient.queryPurchasesAsync(queryActiveProductsParams.build(),
                            new MultiHandler(this, 6, btnSubscribe));

                } else if (skuCollections.trim().equals("monthly")) {
                    RequestParams queryActiveProductsParams = new RequestParams(1);
                    queryActiveProductsParams.value = "subs";
                    billingClient.queryPurchasesAsync(queryActiveProductsParams.build(),
                            new m3_2(this, 6, btnSubscribe));
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts a PriceUpdater onto the dispatcher's handler so the result is processed on that
     * handler's thread; the cast requires the ResultDispatcher constructor.
     */
    @Override
    public void onResult(QueryResult result) {
        ((ResultDispatcher) preferences).handler.post(new PriceUpdater(this, 4, result));
    }


    /**
     * Delivers the result to the handler registered under key; with no registration the result is
     * dropped.
     */
    public void dispatchResult(QueryResult result) {
        ResultHandler handler = (ResultHandler) ((ResultDispatcher) preferences).handlers.get((ResultKey) key);
        if (handler != null) {
            handler.handle(result);
        }
    }


    /**
     * Dispatcher mode: context and activity stay null, and the client comes from the given
     * ClientSource.
     */
    public PurchaseManager(ResultDispatcher dispatcher, ClientSource client, ResultKey resultKey) {
        preferences = dispatcher;
        context = null;
        activity = null;
        awaitingResponse = false;
        billingClient = client;
        this.key = resultKey;
    }


}
