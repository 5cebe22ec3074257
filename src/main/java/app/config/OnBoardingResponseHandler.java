/*
 * Handles HTTP responses for the onboarding activity and turns them into saved preferences. Mode 0
 * stores the raw body as course visibility in the prefs file named after the package. Any other
 * mode parses the body as a JSON config, copies flags and product ids into the activity's prefs,
 * and then calls registerPurchaseCallbacks. Each value is written in its own try block, so a
 * missing or malformed key leaves only that pref unchanged while the others are still saved.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public final class OnBoardingResponseHandler extends AsyncHttpResponseHandler {


    public final int mode;

    public final OnBoardingMainActivity activity;

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        switch (this.mode){
            case 0:
                try {
                    // The body is decoded with the platform default charset and stored unparsed,
                    // with no check on its content.
                    String body = new String(responseBody);
                    activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit().putString("courseVisibility", body).apply();

                } catch (Exception e){
                    e.printStackTrace();
                }

                break;
            default:
                String values;
                try {
                    values = new String(responseBody);
                    Log.d("premiumidUrl", "values: " + values);
                    JSONObject object = new JSONObject(values);
                    // premiumIds is required: if the body isn't JSON or lacks this object, the
                    // exception jumps to the outer catch, nothing below is saved and
                    // registerPurchaseCallbacks is not called.
                    JSONObject premiumIds = object.getJSONObject("premiumIds");


                    try {
                        if (!values.equals("")) {
                            // The full body is kept in addition to the separate keys written
                            // below.
                            activity.prefs.edit().putString("premiumidJson", values).apply();
                        }
                    } catch (Exception e){
                        e.printStackTrace();


                    }

                    try {
                        // langOnlyEnglish is true only when the languages array has exactly one
                        // entry; zero or several entries give false, and a missing array leaves
                        // the old value.
                        if (object.has("languages")) {
                            int check = object.getJSONArray("languages").length();
                            SharedPreferences.Editor editor;
                            if (check == 1) {
                                editor = activity.prefs.edit().putBoolean("langOnlyEnglish", true);
                            } else {
                                editor = activity.prefs.edit().putBoolean("langOnlyEnglish", false);
                            }
                            editor.apply();
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        // getString also turns a JSON boolean true into "true"; any other value
                        // gives false, and a missing key throws and leaves the old flag.
                        if (object.getString("onboarding").equals("true")){
                            activity.prefs.edit().putBoolean("onboardingskip", true).apply();
                        } else {
                            activity.prefs.edit().putBoolean("onboardingskip", false).apply();
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        // The key is read exactly as spelled here, so a body that spells it
                        // another way leaves introductoryshow unchanged.
                        if (object.getString("indtroductory").equals("true")){
                            activity.prefs.edit().putBoolean("introductoryshow", true).apply();
                        } else {
                            activity.prefs.edit().putBoolean("introductoryshow", false).apply();
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        // Each plan id is saved on its own, so one missing id does not stop the
                        // others; PremiumDialogClickListener reads six_month_premiumId for the
                        // six-month purchase.
                        activity.prefs.edit().putString("six_month_premiumId", premiumIds.getString("sixMonth")).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        activity.prefs.edit().putString("monthly_premiumId", premiumIds.getString("monthly")).apply();
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        activity.prefs.edit().putString("lifeTime_premiumId", premiumIds.getString("lifetime")).apply();
                    } catch (Exception e){
                        e.printStackTrace();
                    }


                    try {
                        // The introductory ids are optional; if this object is absent, the three
                        // _intro keys keep their old values.
                        JSONObject introPremiumIds = object.getJSONObject("premiumIdsIntroductory");
                        try {
                            activity.prefs.edit().putString("six_month_premiumId_intro", introPremiumIds.getString("sixMonth")).apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            activity.prefs.edit().putString("monthly_premiumId_intro", introPremiumIds.getString("monthly")).apply();
                        } catch (Exception e){
                            e.printStackTrace();
                        }

                        try {
                            activity.prefs.edit().putString("lifeTime_premiumId_intro", introPremiumIds.getString("lifetime")).apply();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    // Runs only after all the ids above are written, and only when the body parsed
                    // and held premiumIds.
                    activity.registerPurchaseCallbacks();
                } catch (Exception e){
                    e.printStackTrace();
                }

                break;
        }

    }

    /**
     * Failed requests leave the prefs with whatever an earlier response stored.
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }

    public OnBoardingResponseHandler(OnBoardingMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
