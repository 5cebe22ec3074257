/*
 * Shows a diet plan's lessons and chapters in a vertical list, built from a JSON string passed as
 * the host activity's "dietData" intent extra. onCreateView inflates the layout into rootView,
 * then onViewCreated opens the package-named SharedPreferences, finds the views and an AppConfig,
 * and calls loadLessons. loadLessons parses the JSON into LessonItem and ChapterItem lists,
 * records first-load values in the preferences and hands the list to showLessons. The preferences
 * must be opened before loadLessons runs, because parsing reads and writes them. A flat JSON array
 * of every chapter goes to the start-plan card's click listener.
 */
package app.diet;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;

import com.rentavik.linkedincomment.home.HomeActivity;

import java.util.ArrayList;

import lessons.ChapterItem;
import lessons.LessonItem;
import lessons.LessonListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import social.media.content.creator.R;

public class LessonExploreFragment extends Fragment {

    public RecyclerView lessonRecyclerView;
    /**
     * Raw list of the LessonItem objects built by the last loadLessons call; null until a plan
     * with a "lessons" key is loaded.
     */
    public ArrayList lessons;
    /**
     * Replaced with a fresh list for each lesson, so after loading it holds only the last lesson's
     * chapters.
     */
    public ArrayList chapters;
    public ProgressBar progressBar;
    public CardView startPlanCard;
    public TextView startPlanText;
    public SharedPreferences prefs;
    /**
     * Taken from the HomeActivity when it has one, otherwise created in onViewCreated.
     */
    public AppConfig planStore;
    /**
     * Stays "" unless no plan name was stored when the first chapter of the first lesson was
     * parsed.
     */
    public String firstVideoUrl ="";
    /**
     * Counts every entry in "lessons", including entries that later fail to parse.
     */
    public int lessonsCount = 0;
    public View rootView;

    /**
     * Builds a new adapter on each call, so a second call replaces the list instead of adding to
     * it. loadLessons passes the plan description as lessonName and the plan title as planName.
     */
    public final void showLessons(ArrayList lessons, String lessonName, String planName) {
        // Keeps up to 20 offscreen rows bound, so scrolling back to them does not rebind them.
        lessonRecyclerView.setItemViewCacheSize(20);
        lessonRecyclerView.setDrawingCacheEnabled(true);
        lessonRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        //use a vertical linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lessonRecyclerView.setLayoutManager(layoutManager);

        FragmentActivity activity = getActivity();
        LessonListAdapter lessonListAdapter = new LessonListAdapter(activity, lessons, lessonName, planName);
        lessonRecyclerView.setAdapter(lessonListAdapter);
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // Opened here because loadLessons reads and writes these preferences and would fail on a
        // null prefs.
        prefs = getActivity().getSharedPreferences(getActivity().getPackageName(),
                Context.MODE_PRIVATE);

        //setting up attributes
        progressBar = rootView.findViewById(R.id.lessonProgress);
        // Looked up in rootView, which onCreateView set before this method runs.
        lessonRecyclerView = rootView.findViewById(R.id.lesson_recycler_view);
        startPlanCard = rootView.findViewById(R.id.startPlanCard);
        startPlanText = rootView.findViewById(R.id.startPlanText);
        //end of setting up attributes

        try {
            // If the activity is not a HomeActivity the cast throws and the catch builds a new
            // AppConfig; a null appConfig field gets the same fallback.
            HomeActivity homeActivity = (HomeActivity) getActivity();
            planStore = homeActivity.appConfig;
            if (planStore == null) {
                planStore = new AppConfig(getActivity());
            }
        } catch (Exception e) {
            planStore = new AppConfig(getActivity());
        }

        try {
            // Without the extra, loadLessons never runs and the progress bar stays visible, since
            // only loadLessons hides it.
            if (getActivity().getIntent().getStringExtra("dietData") != null)
                loadLessons(getActivity().getIntent().getStringExtra("dietData"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadLessons(String data) {

        try {

            try {
                // Hidden before parsing, so the spinner goes away even when the JSON turns out to
                // be invalid.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject jsonObj = null;
            try {
                // Invalid JSON throws here and lands in the catch at the end, so no list is shown
                // and no click listener is set.
                jsonObj = new JSONObject(data);
                String description = "";
                if (jsonObj.has("description")) {
                    description = jsonObj.getString("description");
                }
                String planTitle = "";
                if (jsonObj.has("name")) {
                    planTitle = jsonObj.getString("name");
                }
                JSONArray lessonsArray = null;
                JSONArray chaptersArray = new JSONArray();
                // A plan without "lessons" skips straight to setting the click listener, leaving
                // counts, label and stored plan name untouched.
                if (jsonObj.has("lessons")) {
                    lessonsArray = jsonObj.getJSONArray("lessons");
                    chaptersArray = new JSONArray();
                    int c = 0;
                    lessons = new ArrayList<LessonItem>();
                    lessonsCount = lessonsArray.length();
                    // An exception in one lesson is caught inside the loop, so i still advances to
                    // the next lesson.
                    for (int i = 0; i < lessonsArray.length(); i++) {
                        try {
                            chapters = new ArrayList<>();

                            String lessonId = "";
                            if (lessonsArray.getJSONObject(i).has("id")) {
                                lessonId = lessonsArray.getJSONObject(i).getString("id");
                            }
                            String title = "";
                            if (lessonsArray.getJSONObject(i).has("title")) {
                                title = lessonsArray.getJSONObject(i).getString("title");
                            }
                            String lessonDesc = "";
                            if (lessonsArray.getJSONObject(i).has("description")) {
                                lessonDesc = lessonsArray.getJSONObject(i).getString("description");
                            }
                            if (lessonsArray.getJSONObject(i).has("chapters")) {
                                for (int k = 0; k < lessonsArray.getJSONObject(i).getJSONArray("chapters").length(); k++) {
                                    try {
                                        String id = "";
                                        if (lessonsArray.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).has("id")) {
                                            id = lessonsArray.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).getString("id");
                                        }
                                        String ctitle = "";
                                        if (lessonsArray.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).has("title")) {
                                            ctitle = lessonsArray.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).getString("title");
                                        }
                                        String cDesc = "";
                                        if (lessonsArray.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).has("description")) {
                                            cDesc = lessonsArray.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).getString("description");
                                        }
                                        if (lessonsArray.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).has("video")) {
                                            String videoUrl = lessonsArray.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).getString("video");
                                            // Only the first chapter of lessons 0 and 1 is saved,
                                            // and both keys are rewritten on every load whether or
                                            // not a plan is already stored.
                                            if (i == 0 && k == 0)
                                                prefs.edit().putString("firstVideoUrl", videoUrl).apply();
                                            else if (i == 1 && k == 0)
                                                prefs.edit().putString("secondVideoUrl", videoUrl).apply();
                                        }

                                        String thumbnail = "";
                                        if (lessonsArray.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).has("thumbnailUrl")) {
                                            thumbnail = lessonsArray.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).getString("thumbnailUrl");
                                        }

                                        String start_time = "";
                                        if (lessonsArray.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).has("start_time")) {
                                            start_time = lessonsArray.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).getString("start_time");
                                        }

                                        String end_time = "";
                                        if (lessonsArray.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).has("end_time")) {
                                            end_time = lessonsArray.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).getString("end_time");
                                        }

                                        // Only while no plan is stored yet is the first chapter's
                                        // video taken as the starting video; it is "" if that
                                        // chapter has no "video" key.
                                        if (prefs.getString("currentPlanName", "").equals("") && i == 0 && k == 0) {
                                            firstVideoUrl = lessonsArray.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).optString("video");
                                            lessonsArray.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).getString("title");
                                        }

                                        // Appended, so a failed chapter before this one does
                                        // not end this lesson's loop.
                                        chapters.add(new ChapterItem(ctitle, cDesc, start_time, end_time));

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // Runs outside the inner try, so a chapter whose fields failed
                                    // is still added, and c keeps counting across lessons: lessons
                                    // with 2 and 3 chapters fill indexes 0 to 4.
                                    chaptersArray.put(c++, lessonsArray.getJSONObject(i).getJSONArray("chapters").getJSONObject(k));
                                }
                            }
                            // Like chapters, lessons are appended, so one failed lesson does not
                            // drop the later ones.
                            lessons.add(new LessonItem(title, chapters));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    try {
                        // Written only while the stored value is 0, so the first plan's counts
                        // stick. If a plan with 4 lessons was loaded first, a later one with 6
                        // leaves 4 stored. A plan with no lessons stores 0, and the next load
                        // writes again.
                        if (prefs.getInt("lessonsCount", 0) == 0) {
                            prefs.edit().putInt("lessonsCount", lessonsCount).apply();
                        }
                        if (prefs.getInt("chaptersCount", 0) == 0)
                            prefs.edit().putInt("chaptersCount", chaptersArray.length()).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        // A stored plan name equal to this title shows the upper-cased resume
                        // string. For a different title, or when none is stored yet, the
                        // start-plan string is shown.
                        if (prefs.getString("currentPlanName", "").equals(planTitle)) {
                            startPlanText.setText(getResources().getString(R.string.resume).toUpperCase());
                        } else {
                            startPlanText.setText(getResources().getString(R.string.start_plan));
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }

                    // Runs after the label is chosen. On the first load the card reads start plan
                    // and the title is stored. The next load of the same plan then finds a match
                    // and reads resume.
                    if (prefs.getString("currentPlanName", "").equals("")) {
                        prefs.edit().putString("currentPlanName", planTitle).apply();
                        // Pairs the stored plan with firstVideoUrl, which is "" when the first
                        // chapter had no "video" key.
                        prefs.edit().putString("currentVideoId", firstVideoUrl).apply();
                    }

                    try {
                        showLessons(lessons, description, planTitle);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Returning here also skips setting the card's click listener below.
                        return;
                    }
                }
                try {
                    // This is set even when there is no "lessons" key, in which case chaptersArray
                    // is empty.
                    startPlanCard.setOnClickListener(new CourseStartClickListener(this, chaptersArray, planTitle));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in rootView because onViewCreated looks up its children there, not in
        // the view it is passed.
        rootView = inflater.inflate(R.layout.fragment_lesson_explore, container, false);
        // The inflated view is not attached to container, because attachToRoot is false; the
        // fragment manager adds the returned view itself.
        return rootView;
    }
}
