/*
 * Handles both buttons of PremiumOfferDialog and picks its behavior from the mode given at
 * construction. Mode 0 logs a Firebase Analytics event and starts a six-month purchase through
 * PurchaseManager. Any other mode dismisses the dialog, logs a different event and opens
 * CMainActivity on a video player. The player path reads and writes the app's package-named
 * SharedPreferences file as shared state: it records the current plan, its chapter list and the
 * current video, which a later launch of the same plan reads to resume. Two stored video URL
 * strings decide between a loop player and a learning player, and the deep link is built from the
 * plan name, the chosen chapter and dialog.trackingParams.
 */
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
 * One instance is created per button, so this single class serves both the action and the cancel
 * listener, keeping no state beyond its two final fields.
 */
public final class PremiumDialogClick implements View.OnClickListener {
    /**
     * Selects the behavior in onClick: 0 starts the purchase and any other value runs
     * launchPlayer. PremiumOfferDialog passes 0 for its action button and 1 for its cancel view.
     */
    public final int mode;
    /**
     * Supplies the context, stored activity, plan name, chapter list and tracking parameters used
     * by both paths.
     */
    public final PremiumOfferDialog dialog;
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                try {
                    // The event carries one parameter, the stored 'languageset' preference, or
                    // 'en' when it was never set. An analytics failure is only printed, so the
                    // purchase attempt below still runs.
                    Bundle bundle = new Bundle();
                    bundle.putString("language", dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(dialog.getContext());
                    analytics.logEvent("CoursePremiumCardTryItButton", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Log.d("premiumcalling", "button clicked");
                    // The dialog stays open on this path. PurchaseManager receives both the
                    // dialog's context and the stored activity, and connect gets the product id
                    // from the 'six_month_premiumId' preference, or the built-in default, plus the
                    // label '6month'.
                    PurchaseManager purchaseManager = new PurchaseManager(dialog.getContext(), dialog.activity);
                    purchaseManager.connect(dialog.getContext(), dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).getString("six_month_premiumId", "6month_premium_ios4"), "6month");
                } catch (Exception e) {
                    // Any exception while building or connecting is shown to the user as a short
                    // toast on the stored activity instead of being propagated.
                    Toast.makeText(dialog.activity, "Try again later", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                // Without this return the switch would fall through into the default case and also
                // launch the player after starting the purchase.
                return;
            default:
                launchPlayer();
        }
    }

    public PremiumDialogClick(PremiumOfferDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
    /**
     * Dismisses first, so the dialog closes even when an exception below keeps any activity from
     * starting. It then compares the stored 'currentPlanName' with dialog.planName. No stored plan
     * and a different plan both start at chapter 0, while the same plan tries to resume at the
     * stored 'currentVideoId'.
     */
    private void launchPlayer() {
        dialog.dismiss();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("language", dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(dialog.getContext());
            // Logged before any navigation, so the event is recorded even if the player cannot be
            // started afterwards.
            analytics.logEvent("CoursePremiumCardLaterButton", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // Empty means no plan has been stored yet. Each of the three branches first rewrites
            // the same four keys. These apply() calls update the in-memory preferences at once and
            // save to disk in the background, so the reads that follow already see the new values.
            if (dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).getString("currentPlanName", "").equals("")) {

                dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("chapterListArray", dialog.chapterList.toString()).apply();
                dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentPlanName", dialog.planName).apply();
                dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoTitle", "").apply();
                // homeWorkoutTop receives a copy of the stored 'imageTop' value, or the built-in
                // image address when 'imageTop' is unset.
                dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("homeWorkoutTop", dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).getString("imageTop", "http://media-host.example/wellness/Packs/w-keto-diet-p.png")).apply();
                // Both keys default to an empty string, so when neither URL is stored they compare
                // equal and the loop player is chosen.
                if (dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).getString("firstVideoUrl","").equals(dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).getString("secondVideoUrl",""))) {
                    // The loop link carries no chapter fields, only the URL-encoded plan name. For
                    // example, planName 'Keto Week' becomes lurl=Keto+Week, since URLEncoder turns
                    // spaces into plus signs.
                    String deeplinkURLString = "http://recipehub.example/openurl2/"+"file:///android_asset/player/playLoop.html?lurl=" + URLEncoder.encode(dialog.planName, "UTF-8") +"&workoutSeries&learnSeries&autoPlay&noCalories";
                    // Whatever trackingParams.buildQueryString() returns is appended verbatim, and
                    // the fixed tail of flags is added after it.
                    deeplinkURLString = deeplinkURLString+dialog.trackingParams.buildQueryString();
                    deeplinkURLString = deeplinkURLString+"&rstream&videos&backstack=true";
                    // The loop path sets 'playerYogafragment' and 'category'. The learning path
                    // below sets 'playerLearningfragment' and the per-chapter extras instead.
                    Intent intent = new Intent(dialog.getContext(), CMainActivity.class);
                    intent.putExtra("playerYogafragment", true);
                    intent.putExtra("category", dialog.planName);
                    intent.putExtra("deeplinkURL", deeplinkURLString);
                    intent.putExtra("cVideoPlayer", true);
                    try {
                        // A failed start is printed and the method returns; nothing is retried.
                        dialog.getContext().startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }else {
                    // The learning player starts at chapter 0 here. An empty chapterList makes
                    // getJSONObject(0) throw JSONException, which the outer catch absorbs, leaving
                    // the dialog dismissed and no activity started.
                    Intent intent = new Intent(dialog.getContext(), CMainActivity.class);
                    intent.putExtra("playerLearningfragment", true);
                    String completeURL = "";
                    String videoCode = "";
                    String videoTitle = "";
                    // Each chapter field is optional here. A missing 'video' or 'title' leaves the
                    // code or title empty in the link and omits that intent extra. The matching
                    // preference then keeps its earlier value, except currentVideoTitle, which was
                    // cleared above.
                    if (dialog.chapterList.getJSONObject(0).has("video")) {
                        videoCode = dialog.chapterList.getJSONObject(0).getString("video");
                        intent.putExtra("code", dialog.chapterList.getJSONObject(0).getString("video"));
                        dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoId", dialog.chapterList.getJSONObject(0).getString("video")).apply();
                    }
                    if (dialog.chapterList.getJSONObject(0).has("title")) {
                        videoTitle = dialog.chapterList.getJSONObject(0).getString("title");
                        intent.putExtra("title", dialog.chapterList.getJSONObject(0).getString("title"));
                        dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoTitle", dialog.chapterList.getJSONObject(0).getString("title")).apply();
                    }
                    if (dialog.chapterList.getJSONObject(0).has("thumbnailUrl")) {
                        dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoImage", dialog.chapterList.getJSONObject(0).getString("thumbnailUrl")).apply();
                    }
                    if (dialog.chapterList.getJSONObject(0).has("description")) {
                        dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoDesc", dialog.chapterList.getJSONObject(0).getString("description")).apply();
                    }
                    // The stored position is reset to 0 whichever fields were present.
                    dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putInt("currentVideoPos", 0).apply();
                    // Example: planName 'Keto Week', video 'a1' and title 'Day 1' give
                    // lurl=Keto+Week&ycode=a1&ytitle=Day+1&ypos=0, followed by the fixed flags and
                    // the tracking query.
                    completeURL = "http://recipehub.example/openurl2/" +"file:///android_asset/player/playUnified.html?lurl="+URLEncoder.encode(dialog.planName, "UTF-8")+"&ycode="+URLEncoder.encode(videoCode, "UTF-8")+"&ytitle="+URLEncoder.encode(videoTitle, "UTF-8")+"&ypos="+ 0 +"&learnSeries&autoPlay&fromLessonModule";
                    completeURL = completeURL+dialog.trackingParams.buildQueryString();
                    completeURL = completeURL+"&rstream&videos&backstack=true";
                    intent.putExtra("deeplinkURL", completeURL);
                    intent.putExtra("cVideoPlayer", true);
                    intent.putExtra("videoPos", 0);
                    Log.d("playunifie","one");
                    try {
                        dialog.getContext().startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else {
                // A different plan than the stored one starts from its first video
                if (!dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).getString("currentPlanName", "").equals(dialog.planName)) {
                    // Switching plans replaces the stored chapter list and plan name. The steps
                    // below then store chapter 0's fields and position 0, so the earlier plan's
                    // resume point is dropped.
                    dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("chapterListArray", dialog.chapterList.toString()).apply();
                    dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentPlanName", dialog.planName).apply();
                    dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoTitle", "").apply();
                    dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("homeWorkoutTop", dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).getString("imageTop", "http://media-host.example/wellness/Packs/w-keto-diet-p.png")).apply();
                    // Same loop-versus-learning choice as in the first branch, based on the same
                    // two stored URLs.
                    if (dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).getString("firstVideoUrl","").equals(dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).getString("secondVideoUrl",""))) {
                        String deeplinkURLString = "http://recipehub.example/openurl2/"+"file:///android_asset/player/playLoop.html?lurl=" + URLEncoder.encode(dialog.planName, "UTF-8") +"&workoutSeries&learnSeries&autoPlay&noCalories";
                        deeplinkURLString = deeplinkURLString+dialog.trackingParams.buildQueryString();
                        deeplinkURLString = deeplinkURLString+"&rstream&videos&backstack=true";
                        Intent intent = new Intent(dialog.getContext(), CMainActivity.class);
                        intent.putExtra("playerYogafragment", true);
                        intent.putExtra("category", dialog.planName);
                        intent.putExtra("deeplinkURL", deeplinkURLString);
                        intent.putExtra("cVideoPlayer", true);
                        try {
                            dialog.getContext().startActivity(intent);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        Intent intent = new Intent(dialog.getContext(), CMainActivity.class);
                        intent.putExtra("playerLearningfragment", true);
                        String completeURL = "";
                        String videoCode = "";
                        String videoTitle = "";
                        if (dialog.chapterList.getJSONObject(0).has("video")) {
                            videoCode = dialog.chapterList.getJSONObject(0).getString("video");
                            intent.putExtra("code", dialog.chapterList.getJSONObject(0).getString("video"));
                            dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoId", dialog.chapterList.getJSONObject(0).getString("video")).apply();
                        }
                        if (dialog.chapterList.getJSONObject(0).has("title")) {
                            videoTitle = dialog.chapterList.getJSONObject(0).getString("title");
                            intent.putExtra("title", dialog.chapterList.getJSONObject(0).getString("title"));
                            dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoTitle", dialog.chapterList.getJSONObject(0).getString("title")).apply();
                        }
                        if (dialog.chapterList.getJSONObject(0).has("thumbnailUrl")) {
                            dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoImage", dialog.chapterList.getJSONObject(0).getString("thumbnailUrl")).apply();
                        }
                        if (dialog.chapterList.getJSONObject(0).has("description")) {
                            dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoDesc", dialog.chapterList.getJSONObject(0).getString("description")).apply();
                        }
                        dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putInt("currentVideoPos", 0).apply();
                        intent.putExtra("videoPos", 0);
                        completeURL = "http://recipehub.example/openurl2/"+"file:///android_asset/player/playUnified.html?lurl="+URLEncoder.encode(dialog.planName, "UTF-8")+"&ycode="+URLEncoder.encode(videoCode, "UTF-8")+"&ytitle="+URLEncoder.encode(videoTitle, "UTF-8")+"&ypos="+ 0 +"&learnSeries&autoPlay&fromLessonModule";
                        completeURL = completeURL+dialog.trackingParams.buildQueryString();
                        completeURL = completeURL+"&rstream&videos&backstack=true";
                        intent.putExtra("deeplinkURL", completeURL);
                        intent.putExtra("cVideoPlayer", true);
                        Log.d("playunifie","four");
                        // This start has no try of its own, so a failure reaches the outer catch,
                        // which prints it just as the other paths do.
                        dialog.getContext().startActivity(intent);
                        return;
                    }

                } else {
                    // Same plan: resume at the stored video if it is still in the list
                    dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("chapterListArray", dialog.chapterList.toString()).apply();
                    dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentPlanName", dialog.planName).apply();
                    dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoTitle", "").apply();
                    dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("homeWorkoutTop", dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).getString("imageTop", "http://media-host.example/wellness/Packs/w-keto-diet-p.png")).apply();
                    if (dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).getString("firstVideoUrl","").equals(dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).getString("secondVideoUrl",""))) {
                        String deeplinkURLString = "http://recipehub.example/openurl2/"+"file:///android_asset/player/playLoop.html?lurl=" + URLEncoder.encode(dialog.planName, "UTF-8") +"&workoutSeries&learnSeries&autoPlay&noCalories";
                        deeplinkURLString = deeplinkURLString+dialog.trackingParams.buildQueryString();
                        deeplinkURLString = deeplinkURLString+"&rstream&videos&backstack=true";
                        Intent intent = new Intent(dialog.getContext(), CMainActivity.class);
                        intent.putExtra("playerYogafragment", true);
                        intent.putExtra("category", dialog.planName);
                        intent.putExtra("deeplinkURL", deeplinkURLString);
                        intent.putExtra("cVideoPlayer", true);
                        try {
                            dialog.getContext().startActivity(intent);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }else {
                        Intent intent = new Intent(dialog.getContext(), CMainActivity.class);
                        intent.putExtra("playerLearningfragment", true);
                        String completeURL = "";
                        String videoCode = "";
                        String videoTitle = "";
                        // pos becomes ypos in the link and stays 0 unless a chapter matches the
                        // stored id.
                        int pos = 0;
                        // A non-empty stored currentVideoId is searched for in the chapter list.
                        // An empty one starts at chapter 0, as in the other branches.
                        if (!dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).getString("currentVideoId", "").equals("")) {
                            // Linear scan in list order; the first chapter whose 'video' equals
                            // the stored id wins. Unlike the chapter-0 code, it reads every field
                            // with getString. A chapter without 'video', or a matching one without
                            // 'title', 'thumbnailUrl' or 'description', therefore throws, and the
                            // outer catch ends the launch.
                            for (int i=0;i<dialog.chapterList.length();i++) {
                                Log.d("playunifie","currentVideoId id: "+dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).getString("currentVideoId", ""));
                                Log.d("playunifie","finalChapterListArray id: "+dialog.chapterList.getJSONObject(i).getString("video"));
                                // Example: stored id 'b2' and chapters [{video:'a1'}, {video:'b2',
                                // ...}] match at i = 1, so videoPos, currentVideoPos and ypos all
                                // become 1.
                                if (dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).getString("currentVideoId", "").equals(dialog.chapterList.getJSONObject(i).getString("video"))) {
                                    intent.putExtra("code", dialog.chapterList.getJSONObject(i).getString("video"));
                                    intent.putExtra("title", dialog.chapterList.getJSONObject(i).getString("title"));
                                    intent.putExtra("videoPos", i);
                                    videoCode = dialog.chapterList.getJSONObject(i).getString("video");
                                    videoTitle = dialog.chapterList.getJSONObject(i).getString("title");
                                    pos = i;
                                    Log.d("playunifie","two: "+i);
                                    // These writes refresh the current-video keys from the matched
                                    // chapter, restoring the title that was cleared above.
                                    dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoId", dialog.chapterList.getJSONObject(i).getString("video")).apply();
                                    dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoTitle", dialog.chapterList.getJSONObject(i).getString("title")).apply();
                                    dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoImage", dialog.chapterList.getJSONObject(i).getString("thumbnailUrl")).apply();
                                    dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoDesc", dialog.chapterList.getJSONObject(i).getString("description")).apply();
                                    dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putInt("currentVideoPos", i).apply();
                                    break;
                                }
                            }
                            // The stored video is not in this plan: start from the first chapter
                            if (videoCode.equals("") && dialog.chapterList.length() > 0) {
                                // optString yields an empty string for a missing key instead of
                                // throwing. Only the link's code and title are filled here, not
                                // the intent extras or the stored preferences.
                                videoCode = dialog.chapterList.getJSONObject(0).optString("video");
                                videoTitle = dialog.chapterList.getJSONObject(0).optString("title");
                            }
                        } else {
                            // Same chapter-0 setup as the other branches, used when no video id is
                            // stored.
                            if (dialog.chapterList.getJSONObject(0).has("video")) {
                                videoCode = dialog.chapterList.getJSONObject(0).getString("video");
                                intent.putExtra("code", dialog.chapterList.getJSONObject(0).getString("video"));
                                dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoId", dialog.chapterList.getJSONObject(0).getString("video")).apply();
                            }
                            if (dialog.chapterList.getJSONObject(0).has("title")) {
                                videoTitle = dialog.chapterList.getJSONObject(0).getString("title");
                                intent.putExtra("title", dialog.chapterList.getJSONObject(0).getString("title"));
                                dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoTitle", dialog.chapterList.getJSONObject(0).getString("title")).apply();
                            }
                            if (dialog.chapterList.getJSONObject(0).has("thumbnailUrl")) {
                                dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoImage", dialog.chapterList.getJSONObject(0).getString("thumbnailUrl")).apply();
                            }
                            if (dialog.chapterList.getJSONObject(0).has("description")) {
                                dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putString("currentVideoDesc", dialog.chapterList.getJSONObject(0).getString("description")).apply();
                            }
                            dialog.getContext().getSharedPreferences(dialog.getContext().getPackageName(), Context.MODE_PRIVATE).edit().putInt("currentVideoPos", 0).apply();
                            intent.putExtra("videoPos", 0);
                            Log.d("playunifie","three");
                        }
                        Log.d("afewfawaw","hreere");
                        // If the stored id matched no chapter, pos stays 0 and the code and title
                        // are the first chapter's.
                        completeURL = "http://recipehub.example/openurl2/"+"file:///android_asset/player/playUnified.html?lurl="+URLEncoder.encode(dialog.planName, "UTF-8")+"&ycode="+URLEncoder.encode(videoCode, "UTF-8")+"&ytitle="+URLEncoder.encode(videoTitle, "UTF-8")+"&ypos="+ pos +"&learnSeries&autoPlay&fromLessonModule";
                        completeURL = completeURL+dialog.trackingParams.buildQueryString();
                        completeURL = completeURL+"&rstream&videos&backstack=true";
                        intent.putExtra("deeplinkURL", completeURL);
                        intent.putExtra("cVideoPlayer", true);
                        try {
                            dialog.getContext().startActivity(intent);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Catches JSON and encoding failures from any branch. By then the dialog is already
            // dismissed and no activity has started.
            e.printStackTrace();
        }
    }
}
