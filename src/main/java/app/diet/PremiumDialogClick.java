package app.diet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.billing2.PurchaseManager;
import com.rentavik.linkedincomment.player.CMainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.URLEncoder;

/**
 * Click handler shared by both buttons of PremiumOfferDialog; mode 0 starts the six-month
 * purchase, any other value dismisses the dialog and opens the player.
 */
public final class PremiumDialogClick implements View.OnClickListener {
    public final int mode;
    public final PremiumOfferDialog dialog;
    @Override
    public final void onClick(View view) {
        // Mode is fixed at construction, so one listener instance always takes the same branch.
        switch (mode) {
            case 0:
                PremiumOfferDialog popUpText = dialog;
                // Analytics runs in its own try so a logging failure never blocks the purchase
                // attempt below.
                try {
                    Bundle bundle = new Bundle();
                    // Language falls back to "en" when "languageset" was never stored.
                    bundle.putString("language", popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(popUpText.getContext());
                    mFirebaseAnalytics.logEvent("CoursePremiumCardTryItButton", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any exception from creating the purchase manager or starting the flow ends in a
                // short "Try again later" toast instead of a crash.
                try {
                    Log.d("premiumcalling", "button clicked");
                    PurchaseManager purchaseManager = new PurchaseManager(popUpText.getContext(), popUpText.activity);
                    // The product id comes from preferences so it can be changed without a
                    // release; "6month_premium_ios4" is used only when no id was stored.
                    purchaseManager.connect(popUpText.getContext(), popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).getString("six_month_premiumId", "6month_premium_ios4"), "6month");
                } catch (Exception e) {
                    Toast.makeText(popUpText.activity, "Try again later", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                // Returning here keeps the purchase button from also falling through to the player
                // launch.
                return;
            default:
                launchPlayer();
        }
    }

    public PremiumDialogClick(PremiumOfferDialog popUpText, int i) {
        mode = i;
        dialog = popUpText;
    }
    /**
     * Dismisses first, then records the "later" click, stores the chosen plan in preferences and
     * opens CMainActivity with a player deeplink. Every branch ends in a return, and any exception
     * in the outer try is only printed, so the dialog is gone even if no player starts.
     */
    private void launchPlayer() {
        dialog.dismiss();
        PremiumOfferDialog popUpText = dialog;
        try {
            Bundle bundle = new Bundle();
            bundle.putString("language", popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(popUpText.getContext());
            mFirebaseAnalytics.logEvent("CoursePremiumCardLaterButton", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // An empty "currentPlanName" means no plan was stored yet, so this plan becomes the
            // current one and playback starts from the first chapter.
            if (popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).getString("currentPlanName", "").equals("")) {

                // Each put goes through its own editor with apply(), so the writes are committed
                // one after another and never as a single batch.
                popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("chapterListArray", popUpText.chapterList.toString()).apply();
                popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentPlanName", popUpText.planName).apply();
                popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoTitle", "").apply();
                // "homeWorkoutTop" copies "imageTop", or the bundled pack image URL when
                // "imageTop" is unset.
                popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("homeWorkoutTop", popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).getString("imageTop", "http://media-host.example/wellness/Packs/w-keto-diet-p.png")).apply();
                // Equal first and second video URLs, including both missing and read as "", select
                // the looping player page; otherwise the unified lesson player is used.
                if (popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).getString("firstVideoUrl","").equals(popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).getString("secondVideoUrl",""))) {
                    // The plan name is URL-encoded because it goes into the lurl query value; a
                    // name such as "Keto Plan" becomes "Keto+Plan".
                    String deeplinkURLString = "http://recipehub.example/openurl2/"+"file:///android_asset/player/playLoop.html?lurl=" + URLEncoder.encode(popUpText.planName, "UTF-8") +"&workoutSeries&learnSeries&autoPlay&noCalories";
                    // The tracking query string is placed between the fixed player flags and the
                    // trailing stream flags, and this order is the same in every branch.
                    deeplinkURLString = deeplinkURLString+popUpText.trackingParams.buildQueryString();
                    deeplinkURLString = deeplinkURLString+"&rstream&videos&backstack=true";
                    Intent intent = new Intent(popUpText.getContext(), CMainActivity.class);
                    intent.putExtra("playerYogafragment", true);
                    intent.putExtra("category", popUpText.planName);
                    intent.putExtra("deeplinkURL", deeplinkURLString);
                    intent.putExtra("cVideoPlayer", true);
                    Intent finalIntent = intent;
                    try {
                        popUpText.getContext().startActivity(finalIntent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }else {
                    Intent intent = new Intent(popUpText.getContext(), CMainActivity.class);
                    intent.putExtra("playerLearningfragment", true);
                    String completeURL = "";
                    String videoCode = "";
                    String videoTitle = "";
                    // Index 0 is read without a length check, so an empty chapter list throws here
                    // and the outer catch swallows it without launching anything.
                    if (popUpText.chapterList.getJSONObject(0).has("video")) {
                        videoCode = popUpText.chapterList.getJSONObject(0).getString("video");
                        intent.putExtra("code", popUpText.chapterList.getJSONObject(0).getString("video"));
                        popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoId", popUpText.chapterList.getJSONObject(0).getString("video")).apply();
                    }
                    if (popUpText.chapterList.getJSONObject(0).has("title")) {
                        videoTitle = popUpText.chapterList.getJSONObject(0).getString("title");
                        intent.putExtra("title", popUpText.chapterList.getJSONObject(0).getString("title"));
                        popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoTitle", popUpText.chapterList.getJSONObject(0).getString("title")).apply();
                    }
                    if (popUpText.chapterList.getJSONObject(0).has("thumbnailUrl")) {
                        popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoImage", popUpText.chapterList.getJSONObject(0).getString("thumbnailUrl")).apply();
                    }
                    if (popUpText.chapterList.getJSONObject(0).has("description")) {
                        popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoDesc", popUpText.chapterList.getJSONObject(0).getString("description")).apply();
                    }
                    // Starting a plan always resets the stored position to 0 so that a later
                    // resume on the same plan begins at the first chapter.
                    popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putInt("currentVideoPos", 0).apply();
                    // Missing "video" or "title" keys leave the code and title as "", which still
                    // encode to empty ycode and ytitle values.
                    completeURL = "http://recipehub.example/openurl2/" +"file:///android_asset/player/playUnified.html?lurl="+URLEncoder.encode(popUpText.planName, "UTF-8")+"&ycode="+URLEncoder.encode(videoCode, "UTF-8")+"&ytitle="+URLEncoder.encode(videoTitle, "UTF-8")+"&ypos="+ 0 +"&learnSeries&autoPlay&fromLessonModule";
                    completeURL = completeURL+popUpText.trackingParams.buildQueryString();
                    completeURL = completeURL+"&rstream&videos&backstack=true";
                    intent.putExtra("deeplinkURL", completeURL);
                    intent.putExtra("cVideoPlayer", true);
                    intent.putExtra("videoPos", 0);
                    Log.d("playunifie","one");
                    Intent finalIntent = intent;
                    try {
                        popUpText.getContext().startActivity(finalIntent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else {
                // A different plan than the stored one starts from its first video
                if (!popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).getString("currentPlanName", "").equals(popUpText.planName)) {
                    popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("chapterListArray", popUpText.chapterList.toString()).apply();
                    popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentPlanName", popUpText.planName).apply();
                    popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoTitle", "").apply();
                    popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("homeWorkoutTop", popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).getString("imageTop", "http://media-host.example/wellness/Packs/w-keto-diet-p.png")).apply();
                    if (popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).getString("firstVideoUrl","").equals(popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).getString("secondVideoUrl",""))) {
                        String deeplinkURLString = "http://recipehub.example/openurl2/"+"file:///android_asset/player/playLoop.html?lurl=" + URLEncoder.encode(popUpText.planName, "UTF-8") +"&workoutSeries&learnSeries&autoPlay&noCalories";
                        deeplinkURLString = deeplinkURLString+popUpText.trackingParams.buildQueryString();
                        deeplinkURLString = deeplinkURLString+"&rstream&videos&backstack=true";
                        Intent intent = new Intent(popUpText.getContext(), CMainActivity.class);
                        intent.putExtra("playerYogafragment", true);
                        intent.putExtra("category", popUpText.planName);
                        intent.putExtra("deeplinkURL", deeplinkURLString);
                        intent.putExtra("cVideoPlayer", true);
                        Intent finalIntent = intent;
                        try {
                            popUpText.getContext().startActivity(finalIntent);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        Intent intent = new Intent(popUpText.getContext(), CMainActivity.class);
                        intent.putExtra("playerLearningfragment", true);
                        String completeURL = "";
                        String videoCode = "";
                        String videoTitle = "";
                        if (popUpText.chapterList.getJSONObject(0).has("video")) {
                            videoCode = popUpText.chapterList.getJSONObject(0).getString("video");
                            intent.putExtra("code", popUpText.chapterList.getJSONObject(0).getString("video"));
                            popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoId", popUpText.chapterList.getJSONObject(0).getString("video")).apply();
                        }
                        if (popUpText.chapterList.getJSONObject(0).has("title")) {
                            videoTitle = popUpText.chapterList.getJSONObject(0).getString("title");
                            intent.putExtra("title", popUpText.chapterList.getJSONObject(0).getString("title"));
                            popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoTitle", popUpText.chapterList.getJSONObject(0).getString("title")).apply();
                        }
                        if (popUpText.chapterList.getJSONObject(0).has("thumbnailUrl")) {
                            popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoImage", popUpText.chapterList.getJSONObject(0).getString("thumbnailUrl")).apply();
                        }
                        if (popUpText.chapterList.getJSONObject(0).has("description")) {
                            popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoDesc", popUpText.chapterList.getJSONObject(0).getString("description")).apply();
                        }
                        popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putInt("currentVideoPos", 0).apply();
                        intent.putExtra("videoPos", 0);
                        completeURL = "http://recipehub.example/openurl2/"+"file:///android_asset/player/playUnified.html?lurl="+URLEncoder.encode(popUpText.planName, "UTF-8")+"&ycode="+URLEncoder.encode(videoCode, "UTF-8")+"&ytitle="+URLEncoder.encode(videoTitle, "UTF-8")+"&ypos="+ 0 +"&learnSeries&autoPlay&fromLessonModule";
                        completeURL = completeURL+popUpText.trackingParams.buildQueryString();
                        completeURL = completeURL+"&rstream&videos&backstack=true";
                        intent.putExtra("deeplinkURL", completeURL);
                        intent.putExtra("cVideoPlayer", true);
                        Log.d("playunifie","four");
                        Intent finalIntent = intent;
                        // Unlike the other branches this startActivity is not wrapped locally, so
                        // a failure here reaches the outer catch, with the same visible result.
                        popUpText.getContext().startActivity(finalIntent);
                        return;
                    }

                } else {
                    // Same plan: resume at the stored video if it is still in the list
                    popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("chapterListArray", popUpText.chapterList.toString()).apply();
                    popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentPlanName", popUpText.planName).apply();
                    popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoTitle", "").apply();
                    popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("homeWorkoutTop", popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).getString("imageTop", "http://media-host.example/wellness/Packs/w-keto-diet-p.png")).apply();
                    if (popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).getString("firstVideoUrl","").equals(popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).getString("secondVideoUrl",""))) {
                        String deeplinkURLString = "http://recipehub.example/openurl2/"+"file:///android_asset/player/playLoop.html?lurl=" + URLEncoder.encode(popUpText.planName, "UTF-8") +"&workoutSeries&learnSeries&autoPlay&noCalories";
                        deeplinkURLString = deeplinkURLString+popUpText.trackingParams.buildQueryString();
                        deeplinkURLString = deeplinkURLString+"&rstream&videos&backstack=true";
                        Intent intent = new Intent(popUpText.getContext(), CMainActivity.class);
                        intent.putExtra("playerYogafragment", true);
                        intent.putExtra("category", popUpText.planName);
                        intent.putExtra("deeplinkURL", deeplinkURLString);
                        intent.putExtra("cVideoPlayer", true);
                        Intent finalIntent = intent;
                        try {
                            popUpText.getContext().startActivity(finalIntent);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }else {
                        Intent intent = new Intent(popUpText.getContext(), CMainActivity.class);
                        intent.putExtra("playerLearningfragment", true);
                        String completeURL = "";
                        String videoCode = "";
                        String videoTitle = "";
                        int pos = 0;
                        // An empty stored "currentVideoId" means no resume point, so the plan
                        // starts from chapter 0 exactly as for a new plan.
                        if (!popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).getString("currentVideoId", "").equals("")) {
                            // Linear search for the stored video id; the first match wins and the
                            // loop stops at the break.
                            for (int i=0;i<popUpText.chapterList.length();i++) {
                                Log.d("playunifie","currentVideoId id: "+popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).getString("currentVideoId", ""));
                                Log.d("playunifie","finalChapterListArray id: "+popUpText.chapterList.getJSONObject(i).getString("video"));
                                // getString on a chapter without "video" throws and ends the whole
                                // launch, unlike the first-chapter path which checks has() first.
                                if (popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).getString("currentVideoId", "").equals(popUpText.chapterList.getJSONObject(i).getString("video"))) {
                                    intent.putExtra("code", popUpText.chapterList.getJSONObject(i).getString("video"));
                                    intent.putExtra("title", popUpText.chapterList.getJSONObject(i).getString("title"));
                                    intent.putExtra("videoPos", i);
                                    videoCode = popUpText.chapterList.getJSONObject(i).getString("video");
                                    videoTitle = popUpText.chapterList.getJSONObject(i).getString("title");
                                    // pos feeds ypos in the deeplink, so a match at index 3 gives
                                    // "&ypos=3" and "currentVideoPos" 3.
                                    pos = i;
                                    Log.d("playunifie","two: "+i);
                                    popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoId", popUpText.chapterList.getJSONObject(i).getString("video")).apply();
                                    popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoTitle", popUpText.chapterList.getJSONObject(i).getString("title")).apply();
                                    // Thumbnail and description are required on the matched
                                    // chapter here; a missing key throws before any launch.
                                    popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoImage", popUpText.chapterList.getJSONObject(i).getString("thumbnailUrl")).apply();
                                    popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoDesc", popUpText.chapterList.getJSONObject(i).getString("description")).apply();
                                    popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putInt("currentVideoPos", i).apply();
                                    break;
                                }
                            }
                            // The stored video is not in this plan: start from the first chapter
                            if (videoCode.equals("") && popUpText.chapterList.length() > 0) {
                                videoCode = popUpText.chapterList.getJSONObject(0).optString("video");
                                videoTitle = popUpText.chapterList.getJSONObject(0).optString("title");
                            }
                        } else {
                            if (popUpText.chapterList.getJSONObject(0).has("video")) {
                                videoCode = popUpText.chapterList.getJSONObject(0).getString("video");
                                intent.putExtra("code", popUpText.chapterList.getJSONObject(0).getString("video"));
                                popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoId", popUpText.chapterList.getJSONObject(0).getString("video")).apply();
                            }
                            if (popUpText.chapterList.getJSONObject(0).has("title")) {
                                videoTitle = popUpText.chapterList.getJSONObject(0).getString("title");
                                intent.putExtra("title", popUpText.chapterList.getJSONObject(0).getString("title"));
                                popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoTitle", popUpText.chapterList.getJSONObject(0).getString("title")).apply();
                            }
                            if (popUpText.chapterList.getJSONObject(0).has("thumbnailUrl")) {
                                popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoImage", popUpText.chapterList.getJSONObject(0).getString("thumbnailUrl")).apply();
                            }
                            if (popUpText.chapterList.getJSONObject(0).has("description")) {
                                popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoDesc", popUpText.chapterList.getJSONObject(0).getString("description")).apply();
                            }
                            popUpText.getContext().getSharedPreferences(popUpText.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putInt("currentVideoPos", 0).apply();
                            intent.putExtra("videoPos", 0);
                            Log.d("playunifie","three");
                        }
                        Log.d("afewfawaw","hreere");
                        // If the stored id matched no chapter, pos stays 0 and the code and title
                        // are the first chapter's.
                        completeURL = "http://recipehub.example/openurl2/"+"file:///android_asset/player/playUnified.html?lurl="+URLEncoder.encode(popUpText.planName, "UTF-8")+"&ycode="+URLEncoder.encode(videoCode, "UTF-8")+"&ytitle="+URLEncoder.encode(videoTitle, "UTF-8")+"&ypos="+ pos +"&learnSeries&autoPlay&fromLessonModule";
                        completeURL = completeURL+popUpText.trackingParams.buildQueryString();
                        completeURL = completeURL+"&rstream&videos&backstack=true";
                        intent.putExtra("deeplinkURL", completeURL);
                        intent.putExtra("cVideoPlayer", true);
                        Intent finalIntent = intent;
                        try {
                            popUpText.getContext().startActivity(finalIntent);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
