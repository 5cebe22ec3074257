/*
 * Shows the diet plans of the chosen course, cached per course in the app's shared preferences.
 * onViewCreated sets prefs, the views and appConfig, then picks a path: offline shows a retry
 * dialog, while missing cached JSON or a new day calls fetchDietPlans, and otherwise
 * loadCachedPlans runs. fetchDietPlans sends a GET whose response goes to a
 * MultiModeResponseHandler bound to this fragment, then calls loadCachedPlans. That method turns
 * the cached home.plans into CourseItem rows and hands them to populateList, which builds the
 * DietListAdapter. prefs, views and appConfig must be set by onViewCreated first.
 */
package app.diet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.article.DialogActionListener;
import app.article.DialogClickListener;
import app.article.MultiModeResponseHandler;
import app.config.AppConfig;

import com.rentavik.linkedincomment.home.HomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import social.media.content.creator.R;

public class DietListFragment extends Fragment {
    public RecyclerView dietList;
    public AppConfig appConfig;
    public ProgressBar progressBar;
    public SharedPreferences prefs;
    /**
     * Reused across loads: loadCachedPlans clears and refills this same instance rather than
     * creating a new list.
     */
    public final ArrayList dietItems = new ArrayList();
    /**
     * When both parses in populateList succeed, this field ends up holding the package-name list
     * built by its second loop.
     */
    public ArrayList courseNames = null;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Set first because every later step, including fetchDietPlans and loadCachedPlans, reads
        // the course id and the cached JSON from it.
        this.prefs = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        try {
            Bundle bundle = new Bundle();
            bundle.putString("language", getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
            bundle.putString("app_id", getActivity().getPackageName());
            FirebaseAnalytics.getInstance(getActivity()).logEvent("CourseFragmentOpened", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.progressBar = view.findViewById(R.id.dietListProgress);
        this.dietList = view.findViewById(R.id.dietListRv);
        try {
            // Throws ClassCastException when the host is not HomeActivity. The catch then leaves
            // appConfig null, and the URL build below fails inside the outer try-free line.
            this.appConfig = ((HomeActivity) getActivity()).appConfig;
            if (this.appConfig == null) {
                this.appConfig = new AppConfig(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This URL is built only for the log line below, which appends "&appname=" and the course
        // id when one is stored; fetchDietPlans builds its own copy.
        String url = "https://console.app.example/app-console/get-learn-series-api.php?page=home&type=home" + this.appConfig.buildQueryString();
        Log.d("newbasevalues", "url: " + (!this.prefs.getString("currentCourseId", "").equals("")
                ? url + "&appname=" + this.prefs.getString("currentCourseId", "") : url));
        FragmentActivity activity = getActivity();
        try {
            if (isNetworkAvailable(activity)) {
                // nothing cached yet for the selected course: fetch right away
                if (!this.prefs.getString("currentCourseId", "").equals("")) {
                    if (this.prefs.getString("dietListJson_" + this.prefs.getString("currentCourseId", ""), "").equals("")) {
                        fetchDietPlans();
                        return;
                    }
                } else if (this.prefs.getString("dietListJson", "").equals("")) {
                    fetchDietPlans();
                    return;
                }
                // refresh once a day, otherwise show the cached plans
                Date time = Calendar.getInstance().getTime();
                String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(time);
                // courseDataSeed holds one date string for all courses, so switching to another
                // course on a day already seeded shows that course's cache without refreshing it.
                if (this.prefs.getString("courseDataSeed", "").equals(today)) {
                    loadCachedPlans();
                } else {
                    // The seed is saved before the request is sent, so a fetch that fails still
                    // counts as today's refresh and later opens that day use the cache.
                    this.prefs.edit().putString("courseDataSeed", today).apply();
                    fetchDietPlans();
                }
            } else {
                createNoConnectionDialog(activity).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the series URL from appConfig's query string plus "&appname=" and the chosen course
     * id, when one is stored. It then issues a GET handled by a MultiModeResponseHandler created
     * with 1 and this fragment, and shows whatever is already cached.
     */
    public final void fetchDietPlans() {
        try {
            String url = "https://console.app.example/app-console/get-learn-series-api.php?page=home&type=home" + this.appConfig.buildQueryString();
            if (!this.prefs.getString("currentCourseId", "").equals("")) {
                url = url + "&appname=" + this.prefs.getString("currentCourseId", "");
            }
            Log.d("newbasevalues", "url: " + url);
            try {
                this.appConfig.httpClient.get(url, new MultiModeResponseHandler(1, this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs right after the get call returns or throws, so a stored list is shown even when
            // the request could not be sent.
            loadCachedPlans();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the RecyclerView up as a vertical list and installs a new DietListAdapter over the
     * given items. Course names and package names come from the JSON array under courseVisibility;
     * if that key is empty, "[]" or unparsable, that list is passed as null. For example, a stored
     * [{"name":"A","package_name":"p.a"}] gives names [A] and package names [p.a].
     */
    public final void populateList(ArrayList arrayList) {
        Log.d("afawefaw", "recycler view ");
        this.dietList.setItemViewCacheSize(20);
        this.dietList.setDrawingCacheEnabled(true);
        this.dietList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.dietList.setLayoutManager(linearLayoutManager);
        FragmentActivity activity = getActivity();
        FragmentActivity context = getActivity();
        ArrayList names;
        try {
            String courseVisibility = this.prefs.getString("courseVisibility", "");
            if (courseVisibility.equals("") || courseVisibility.equals("[]")) {
                names = null;
            } else {
                JSONArray courses = new JSONArray(courseVisibility);
                this.courseNames = new ArrayList();
                for (int i = 0; i < courses.length(); i++) {
                    this.courseNames.add(i, courses.getJSONObject(i).getString("name"));
                }
                names = this.courseNames;
            }
        } catch (Exception e) {
            names = null;
        }
        ArrayList packageNames;
        try {
            String courseVisibility = this.prefs.getString("courseVisibility", "");
            if (courseVisibility.equals("") || courseVisibility.equals("[]")) {
                packageNames = null;
            } else {
                JSONArray courses = new JSONArray(courseVisibility);
                this.courseNames = new ArrayList();
                for (int i = 0; i < courses.length(); i++) {
                    this.courseNames.add(i, courses.getJSONObject(i).getString("package_name"));
                }
                packageNames = this.courseNames;
            }
        } catch (Exception e) {
            packageNames = null;
        }
        // The same activity is passed twice, once as the adapter's activity and once as its
        // context.
        this.dietList.setAdapter(new DietListAdapter(activity, context, arrayList, names, packageNames));
    }

    /**
     * Returns true only when an active network reports it is connected; if the lookup throws, it
     * returns true, so callers go on as if online.
     */
    public final boolean isNetworkAvailable(Context context) {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Builds a dialog that can't be cancelled. Its retry button goes to DialogActionListener with
     * this fragment, the context and 1, and its cancel button goes to DialogClickListener with 1
     * and this fragment. Returns null if building throws.
     */
    public final AlertDialog createNoConnectionDialog(Context context) {
        AlertDialog alertDialog;
        try {
            alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle(context.getString(R.string.no_connection)).setMessage(context.getString(R.string.no_internet)).setPositiveButton(context.getString(R.string.retry), new DialogActionListener(this, context, 1)).setNegativeButton(context.getString(R.string.cancel), new DialogClickListener(1, this)).create();
        } catch (Exception e) {
            e.printStackTrace();
            alertDialog = null;
        }
        return alertDialog;
    }

    /**
     * Returns without showing anything when the list of the chosen course (or, with none chosen,
     * the default key "dietListJson") is empty. dietItems is cleared first, so a second call
     * replaces the earlier entries.
     */
    public final void loadCachedPlans() {
        // This guard checks only the default key; with a course id set it passes, and the
        // per-course key is checked further down.
        if (this.prefs.getString("currentCourseId", "").equals("") && this.prefs.getString("dietListJson", "").equals("")) {
            Log.d("dietitem", " empty ");
            return;
        }
        Log.d("dietitem", " content exists:  " + this.prefs.getString("dietListJson", ""));
        try {
            String key;
            if (this.prefs.getString("currentCourseId", "").equals("")) {
                key = "dietListJson";
            } else {
                key = "dietListJson_" + this.prefs.getString("currentCourseId", "");
                if (this.prefs.getString(key, "").equals("")) {
                    return;
                }
            }
            ArrayList items = this.dietItems;
            items.clear();
            // Expects an object whose home.plans is an array; any other shape throws, the catch
            // prints it, and the progress bar stays visible because hiding it comes after the
            // loop.
            JSONArray plans = new JSONObject(this.prefs.getString(key, "")).getJSONObject("home").getJSONArray("plans");
            for (int i = 0; i < plans.length(); i++) {
                ArrayList goals = new ArrayList();
                JSONObject plan = plans.getJSONObject(i);
                String name = plan.has("name") ? plan.getString("name") : "";
                String packageName = plan.has("package_name") ? plan.getString("package_name") : "";
                String coverImage = plan.has("coverImage") ? plan.getString("coverImage") : "";
                String description = plan.has("description") ? plan.getString("description") : "";
                if (plan.has("description")) {
                    plan.getString("description");
                }
                if (plan.has("quote")) {
                    plan.getString("quote");
                }
                if (plan.has("goals")) {
                    JSONArray goalArray = plan.getJSONArray("goals");
                    for (int j = 0; j < goalArray.length(); j++) {
                        try {
                            goals.add(j, goalArray.getString(j));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // random badge shown on the plan card
                String tag;
                try {
                    int tagRes;
                    // nextInt(6) gives 0 to 5. Cases 1 to 4 map to one badge each, while 0 and 5
                    // both fall to the default, so trending comes up 2 times in 6 and each other
                    // badge 1 in 6.
                    switch (new Random().nextInt(6)) {
                        case 1:
                            tagRes = R.string.featured;
                            break;
                        case 2:
                            tagRes = R.string.our_favorites;
                            break;
                        case 3:
                            tagRes = R.string.try_something_new;
                            break;
                        case 4:
                            tagRes = R.string.newly_added;
                            break;
                        default:
                            tagRes = R.string.trending;
                            break;
                    }
                    // A missing string resource gives an empty badge instead of aborting the whole
                    // list.
                    tag = getContext().getResources().getString(tagRes);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    tag = "";
                }
                // The plan's full JSON text is stored with the row alongside the fields taken from
                // it.
                items.add(i, new CourseItem(name, packageName, coverImage, description, tag, plan.toString()));
            }
            // Reached only after every plan parsed; an empty plans array still hides the bar and
            // installs an adapter over an empty list.
            this.progressBar.setVisibility(View.GONE);
            populateList(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_diet_list, viewGroup, false);
    }
}
