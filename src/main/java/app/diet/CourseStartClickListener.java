/*
 * Handles the start button of a course plan. It records lesson and chapter counts, then either
 * launches the in-app video player or logs an analytics event and opens a premium offer dialog.
 * The player is chosen when any purchase or subscription flag is set, or when the premium card
 * counts as removed. Entitlement, the previously chosen plan and video, and the choice of player
 * page are all read from the fragment's shared preferences, and the chosen chapter is written back
 * there before the player activity starts. The player learns what to play from a deep-link URL
 * built from the plan name, an optional chapter video code, title and position, the plan store's
 * query string and a fixed tail of flags. Three branches share this pattern (same plan as saved, a
 * different plan, no saved plan), and only the same-plan branch resumes at a saved video.
 */
package app.diet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.rentavik.linkedincomment.player.CMainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.URLEncoder;

import org.json.JSONArray;

public final class CourseStartClickListener implements View.OnClickListener {
  /**
   * Supplies the shared preferences, the lesson count, the plan store and the hosting activity on
   * each click. getActivity() is dereferenced without a check, so the fragment must be attached
   * when the click arrives.
   */
  public final LessonExploreFragment fragment;
  /**
   * Chapter objects with video, title, thumbnailUrl and description keys, where element 0 is the
   * default starting chapter. Where element 0 is read directly, an empty array makes
   * getJSONObject(0) throw a JSONException; the surrounding catch prints it and the click does
   * nothing more.
   */
  public final JSONArray chapters;
  /**
   * Compared with the saved currentPlanName to decide whether to resume. It is URL-encoded into
   * the lurl parameter and passed as the category extra to the loop player.
   */
  public final String planName;

  public CourseStartClickListener(LessonExploreFragment fragment, JSONArray chapters, String planName) {
    this.fragment = fragment;
    this.chapters = chapters;
    this.planName = planName;
  }

  @Override
  public void onClick(View view) {
    // Both counts are stored on every click, before the entitlement check, so they are updated
    // even when the premium dialog is shown instead of the player.
    this.fragment.prefs.edit().putInt("lessonsCount", this.fragment.lessonsCount).apply();
    this.fragment.prefs.edit().putInt("chaptersCount", this.chapters.length()).apply();
    // Subscribers, and users without the premium card, start the course right away
    if ((this.fragment.prefs.getBoolean("purchased", false) || this.fragment.prefs.getBoolean("monthlySubscribed", false) || this.fragment.prefs.getBoolean("sixMonthSubscribed", false) || this.fragment.prefs.getBoolean("removePremiumCard", true))) {
      // removePremiumCard defaults to true, so a user with no stored value for it also skips the
      // dialog. The dialog is reached only when that key is stored as false and all three purchase
      // flags are false. loopUrl is assigned only in the no-saved-plan branch.
      String loopUrl;
      // An empty saved plan name, which is also what an unset key reads as, goes to the final else
      // branch.
      if (!this.fragment.prefs.getString("currentPlanName", "").equals("")) {
        if (this.fragment.prefs.getString("currentPlanName", "").equals(this.planName)) {
          Log.d("videoplayitem", "one");
          // Plan state is rewritten even when resuming. currentVideoTitle is cleared here and set
          // again below only when a chapter supplies a title. homeWorkoutTop copies imageTop, or
          // the fixed fallback image when imageTop is unset.
          this.fragment.prefs.edit().putString("chapterListArray", this.chapters.toString()).apply();
          this.fragment.prefs.edit().putString("currentPlanName", this.planName).apply();
          this.fragment.prefs.edit().putString("currentVideoTitle", "").apply();
          this.fragment.prefs.edit().putString("homeWorkoutTop", this.fragment.prefs.getString("imageTop", "http://media.example/wellness/Packs/w-keto-diet-p.png")).apply();
          // Player choice: when the two stored video URLs differ, the unified page plays one
          // chosen chapter. When they are equal, including both unset and read as empty, control
          // skips to the loop page after this if.
          if(!this.fragment.prefs.getString("firstVideoUrl", "").equals(this.fragment.prefs.getString("secondVideoUrl", ""))) {
            Log.d("videoplayitem", "three");
            try {
              String videoTitle;
              String videoCode;
              int videoPos = 0;
              Intent intent = new Intent(this.fragment.getActivity(), CMainActivity.class);
              intent.putExtra("playerLearningfragment", true);
              // A saved video id means resuming, so its chapter is looked up by matching each
              // chapter's video key.
              if (!this.fragment.prefs.getString("currentVideoId", "").equals("")) {
                Log.d("videoplayitem", "four");
                videoCode = "";
                videoTitle = "";
                // Linear search: with chapter videos a, b, c and saved id b, the loop stops at
                // videoPos 1 and copies that chapter into the intent and preferences. getString
                // throws if a checked chapter lacks video, or if the matched one lacks title,
                // thumbnailUrl or description. The catch below then ends the click.
                for (videoPos = 0; videoPos < this.chapters.length(); ++videoPos) {
                  if (this.fragment.prefs.getString("currentVideoId", "").equals(this.chapters.getJSONObject(videoPos).getString("video"))) {
                    intent.putExtra("code", this.chapters.getJSONObject(videoPos).getString("video"));
                    videoCode = this.chapters.getJSONObject(videoPos).getString("video");
                    videoTitle = this.chapters.getJSONObject(videoPos).getString("title");
                    intent.putExtra("title", this.chapters.getJSONObject(videoPos).getString("title"));
                    intent.putExtra("videoPos", videoPos);
                    this.fragment.prefs.edit().putString("currentVideoId", this.chapters.getJSONObject(videoPos).getString("video")).apply();
                    this.fragment.prefs.edit().putString("currentVideoTitle", this.chapters.getJSONObject(videoPos).getString("title")).apply();
                    this.fragment.prefs.edit().putString("currentVideoImage", this.chapters.getJSONObject(videoPos).getString("thumbnailUrl")).apply();
                    this.fragment.prefs.edit().putString("currentVideoDesc", this.chapters.getJSONObject(videoPos).getString("description")).apply();
                    this.fragment.prefs.edit().putInt("currentVideoPos", videoPos).apply();
                    break;
                  }
                }
                // The saved video is not in this plan: start from the first chapter
                if (videoPos >= this.chapters.length()) {
                  // With saved id z the loop ends at videoPos 3, which equals the length.
                  // optString gives an empty string for a missing key instead of throwing. In this
                  // case the intent gets no code, title or videoPos extras; only the URL names the
                  // first chapter.
                  videoPos = 0;
                  videoCode = this.chapters.length() > 0 ? this.chapters.getJSONObject(0).optString("video") : "";
                  videoTitle = this.chapters.length() > 0 ? this.chapters.getJSONObject(0).optString("title") : "";
                }
              }
              else {
                // No saved video: start at chapter 0, copying each field only if present, so
                // missing keys are skipped rather than thrown on. Chapter 0 itself must exist.
                videoTitle = "";
                Log.d("videoplayitem", "five");
                if (this.chapters.getJSONObject(0).has("video")) {
                  videoCode = this.chapters.getJSONObject(0).getString("video");
                  intent.putExtra("code", this.chapters.getJSONObject(0).getString("video"));
                  this.fragment.prefs.edit().putString("currentVideoId", this.chapters.getJSONObject(0).getString("video")).apply();
                } else {
                  videoCode = "";
                }
                if (this.chapters.getJSONObject(0).has("title")) {
                  videoTitle = this.chapters.getJSONObject(0).getString("title");
                  intent.putExtra("title", this.chapters.getJSONObject(0).getString("title"));
                  this.fragment.prefs.edit().putString("currentVideoTitle", this.chapters.getJSONObject(0).getString("title")).apply();
                }
                if (this.chapters.getJSONObject(0).has("thumbnailUrl")) {
                  this.fragment.prefs.edit().putString("currentVideoImage", this.chapters.getJSONObject(0).getString("thumbnailUrl")).apply();
                }
                if (this.chapters.getJSONObject(0).has("description")) {
                  this.fragment.prefs.edit().putString("currentVideoDesc", this.chapters.getJSONObject(0).getString("description")).apply();
                }
                this.fragment.prefs.edit().putInt("currentVideoPos", 0).apply();
                intent.putExtra("videoPos", 0);
                videoPos = 0;
              }
              Log.d("videoplayitem", "videoPos: " + videoPos);
              // Plan, code and title are URL-encoded as UTF-8, so a plan named Keto Plan becomes
              // lurl=Keto+Plan. The position goes in unencoded. The plan store's query string and
              // then the backstack flags are appended after the fixed flags.
              String unifiedUrl = "http://recipehub.example/openurl2/file:///android_asset/player/playUnified.html?lurl=" + URLEncoder.encode(this.planName, "UTF-8") + "&ycode=" + URLEncoder.encode(videoCode, "UTF-8") + "&ytitle=" + URLEncoder.encode(videoTitle, "UTF-8") + "&ypos=" + videoPos + "&learnSeries&autoPlay&fromLessonModule";
              String suffix = this.fragment.planStore.buildQueryString();
              String url = unifiedUrl + suffix;
              String backstack = "&rstream&videos&backstack=true";
              String result = url + backstack;
              intent.putExtra("deeplinkURL", result);
              intent.putExtra("cVideoPlayer", true);
              // Returning here keeps control from falling through to the loop-player block below.
              this.fragment.getActivity().startActivity(intent);
              return;
            }
            catch (Exception ex) {
              ex.printStackTrace();
              // A failure also returns, so the loop player is never tried as a fallback for the
              // unified one.
              return;
            }
          }
          // Reached only when both video URLs are equal. The loop page gets the plan name and
          // series flags but no chapter code, title or position.
          try {
            Log.d("videoplayitem", "two");
            String baseUrl = "http://recipehub.example/openurl2/file:///android_asset/player/playLoop.html?lurl=" + URLEncoder.encode(this.planName, "UTF-8");
            String seriesFlags = "&workoutSeries&learnSeries&autoPlay&noCalories";
            String seriesUrl = baseUrl + seriesFlags;
            String suffix = this.fragment.planStore.buildQueryString();
            String backstack = "&rstream&videos&backstack=true";
            String url = seriesUrl + suffix + backstack;
            Intent loopIntent = new Intent(this.fragment.getActivity(), CMainActivity.class);
            loopIntent.putExtra("playerYogafragment", true);
            loopIntent.putExtra("category", this.planName);
            loopIntent.putExtra("deeplinkURL", url);
            loopIntent.putExtra("cVideoPlayer", true);
            this.fragment.getActivity().startActivity(loopIntent);
            return;
          }
          catch (Exception ex) {
            // After a failure here, control reaches the return at the end of the entitled block,
            // so the premium dialog is not shown either.
            ex.printStackTrace();
          }
        }
        else {
          // A different plan replaces the saved one. Unlike the resume branch, it always starts at
          // chapter 0 and ignores any saved currentVideoId.
          this.fragment.prefs.edit().putString("chapterListArray", this.chapters.toString()).apply();
          this.fragment.prefs.edit().putString("currentPlanName", this.planName).apply();
          this.fragment.prefs.edit().putString("currentVideoTitle", "").apply();
          this.fragment.prefs.edit().putString("homeWorkoutTop", this.fragment.prefs.getString("imageTop", "http://media.example/wellness/Packs/w-keto-diet-p.png")).apply();
          // Same player choice as in the resume branch: differing stored URLs pick the unified
          // page, equal ones the loop page.
          if (!this.fragment.prefs.getString("firstVideoUrl", "").equals(this.fragment.prefs.getString("secondVideoUrl", ""))) {
            try {
              Intent intent = new Intent(this.fragment.getActivity(), CMainActivity.class);
              intent.putExtra("playerLearningfragment", true);
              String videoCode = "";
              String videoTitle = "";
              // Missing keys leave code and title empty, so the URL carries empty ycode and ytitle
              // values. With no video key, currentVideoId keeps the previous plan's value.
              if (this.chapters.getJSONObject(0).has("video")) {
                videoCode = this.chapters.getJSONObject(0).getString("video");
                intent.putExtra("code", this.chapters.getJSONObject(0).getString("video"));
                this.fragment.prefs.edit().putString("currentVideoId", this.chapters.getJSONObject(0).getString("video")).apply();
              }
              if (this.chapters.getJSONObject(0).has("title")) {
                videoTitle = this.chapters.getJSONObject(0).getString("title");
                intent.putExtra("title", this.chapters.getJSONObject(0).getString("title"));
                this.fragment.prefs.edit().putString("currentVideoTitle", this.chapters.getJSONObject(0).getString("title")).apply();
              }
              if (this.chapters.getJSONObject(0).has("thumbnailUrl")) {
                this.fragment.prefs.edit().putString("currentVideoImage", this.chapters.getJSONObject(0).getString("thumbnailUrl")).apply();
              }
              if (this.chapters.getJSONObject(0).has("description")) {
                this.fragment.prefs.edit().putString("currentVideoDesc", this.chapters.getJSONObject(0).getString("description")).apply();
              }
              this.fragment.prefs.edit().putInt("currentVideoPos", 0).apply();
              intent.putExtra("videoPos", 0);
              String unifiedUrl = "http://recipehub.example/openurl2/file:///android_asset/player/playUnified.html?lurl=" + URLEncoder.encode(this.planName, "UTF-8") + "&ycode=" + URLEncoder.encode(videoCode, "UTF-8") + "&ytitle=" + URLEncoder.encode(videoTitle, "UTF-8") + "&ypos=0&learnSeries&autoPlay&fromLessonModule";
              String suffix = this.fragment.planStore.buildQueryString();
              intent.putExtra("deeplinkURL", unifiedUrl + suffix + "&rstream&videos&backstack=true");
              intent.putExtra("cVideoPlayer", true);
              this.fragment.getActivity().startActivity(intent);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
          } else {
            try {
              String baseUrl = "http://recipehub.example/openurl2/file:///android_asset/player/playLoop.html?lurl=" + URLEncoder.encode(this.planName, "UTF-8");
              String seriesFlags = "&workoutSeries&learnSeries&autoPlay&noCalories";
              String seriesUrl = baseUrl + seriesFlags;
              String suffix = this.fragment.planStore.buildQueryString();
              String backstack = "&rstream&videos&backstack=true";
              String url = seriesUrl + suffix + backstack;
              Intent intent = new Intent(this.fragment.getActivity(), CMainActivity.class);
              intent.putExtra("playerYogafragment", true);
              intent.putExtra("category", this.planName);
              intent.putExtra("deeplinkURL", url);
              intent.putExtra("cVideoPlayer", true);
              this.fragment.getActivity().startActivity(intent);
            } catch (Exception ex) {
              ex.printStackTrace();
            }
          }
        }
      } else {
        // No plan saved yet: the same first-chapter start as the different-plan branch, laid out
        // with an early return instead of an else.
        this.fragment.prefs.edit().putString("chapterListArray", this.chapters.toString()).apply();
        this.fragment.prefs.edit().putString("currentPlanName", this.planName).apply();
        this.fragment.prefs.edit().putString("currentVideoTitle", "").apply();
        this.fragment.prefs.edit().putString("homeWorkoutTop", this.fragment.prefs.getString("imageTop", "http://media.example/wellness/Packs/w-keto-diet-p.png")).apply();
        if (!this.fragment.prefs.getString("firstVideoUrl", "").equals(this.fragment.prefs.getString("secondVideoUrl", ""))) {
          try {
            Intent intent = new Intent(this.fragment.getActivity(), CMainActivity.class);
            intent.putExtra("playerLearningfragment", true);
            String videoCode = "";
            String videoTitle = "";
            if (chapters.getJSONObject(0).has("video")) {
              intent.putExtra("code", chapters.getJSONObject(0).getString("video"));
              videoCode = chapters.getJSONObject(0).getString("video");
              fragment.prefs.edit().putString("currentVideoId", chapters.getJSONObject(0).getString("video")).apply();
            }
            if (chapters.getJSONObject(0).has("title")) {
              videoTitle = chapters.getJSONObject(0).getString("title");
              intent.putExtra("title", chapters.getJSONObject(0).getString("title"));
              fragment.prefs.edit().putString("currentVideoTitle", chapters.getJSONObject(0).getString("title")).apply();
            }
            if (chapters.getJSONObject(0).has("thumbnailUrl")) {
              fragment.prefs.edit().putString("currentVideoImage", chapters.getJSONObject(0).getString("thumbnailUrl")).apply();
            }
            if (chapters.getJSONObject(0).has("description")) {
              fragment.prefs.edit().putString("currentVideoDesc", chapters.getJSONObject(0).getString("description")).apply();
            }
            fragment.prefs.edit().putInt("currentVideoPos", 0).apply();
            String st;
            // Built step by step, but the result has the same shape as the unified URLs above:
            // encoded plan, code and title, ypos=0, flags, the plan store query string, then the
            // backstack flags.
            st = "http://recipehub.example/openurl2/file:///android_asset/player/playUnified.html?lurl=" + URLEncoder.encode(this.planName, "UTF-8") + "&ycode=" + URLEncoder.encode(videoCode, "UTF-8");
            st = st + "&ytitle=" + URLEncoder.encode(videoTitle, "UTF-8") + "&ypos=0";
            st = st + "&learnSeries&autoPlay&fromLessonModule";
            String suffix = fragment.planStore.buildQueryString();
            st = st + suffix;
            st = st + "&rstream&videos&backstack=true";
            intent.putExtra("deeplinkURL", st);
            intent.putExtra("videoPos", 0);
            intent.putExtra("cVideoPlayer", true);
            fragment.getActivity().startActivity(intent);
          }
          catch (Exception ex) {
            ex.printStackTrace();
          }
          // Returns whether or not the launch succeeded, so the loop-player block below runs only
          // when the two video URLs are equal.
          return;
        }
        try {
          // Same loop-page URL as the other branches: encoded plan name, series flags, plan store
          // query string, backstack flags.
          loopUrl = "http://recipehub.example/openurl2/file:///android_asset/player/playLoop.html?lurl=" + URLEncoder.encode(planName, "UTF-8");
          loopUrl = loopUrl + "&workoutSeries&learnSeries&autoPlay&noCalories";
          String suffix = fragment.planStore.buildQueryString();
          loopUrl = loopUrl + suffix;
          String backstack = "&rstream&videos&backstack=true";
          loopUrl = loopUrl + backstack;
          Intent intent = new Intent(fragment.getActivity(), CMainActivity.class);
          intent.putExtra("deeplinkURL", loopUrl);
          intent.putExtra("playerYogafragment", true);
          intent.putExtra("category", planName);
          intent.putExtra("cVideoPlayer", true);
          fragment.getActivity().startActivity(intent);
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
      return;
    }
    // Not entitled. The analytics event and the dialog each have their own try, so a logging
    // failure still lets the dialog open.
    try {
      Bundle bundle = new Bundle();
      // Language comes from the preferences file named after the package, falling back to en when
      // languageset is unset.
      bundle.putString("language", fragment.getActivity().getSharedPreferences(fragment.getActivity().getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
      FirebaseAnalytics.getInstance(fragment.getActivity()).logEvent("PremiumCardShowFromCourseStart", bundle);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    try {
      // The dialog is given the current display width in pixels, read from the hosting activity's
      // default display.
      DisplayMetrics displayMetrics = new DisplayMetrics();
      fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
      PremiumOfferDialog premiumOfferDialog = new PremiumOfferDialog(fragment.getActivity(), planName, chapters, fragment.getActivity(), displayMetrics.widthPixels, fragment.planStore);
      premiumOfferDialog.create();
      premiumOfferDialog.show();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
