/*
 * Reacts to a choice in the course spinner. Every call logs a "DifferentCourseIdClicked" analytics
 * event with the language, package name and picked course id. On each selection after the first,
 * it stores that course's position, id and name in the app's shared preferences, then recreates
 * the hosting activity so screens that read those keys rebuild for the new course.
 */
package app.diet;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class CourseSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final DietListAdapter adapter;
    /**
     * One-element array shared with whoever created this listener, so the count kept here persists
     * across calls and is visible outside.
     */
    public final int[] selectionCount;

    public CourseSpinnerListener(DietListAdapter adapter, int[] selectionCount) {
        this.adapter = adapter;
        this.selectionCount = selectionCount;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        try {
            Bundle bundle = new Bundle();
            Context activity = adapter.activity;
            bundle.putString("language", activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("languageset", "en"));
            bundle.putString("app_id", adapter.activity.getPackageName());
            // position indexes adapter.courseIds; a position past its end throws, the catch prints
            // it, and no event is logged for that selection.
            bundle.putString("course_id", (String) adapter.courseIds.get(position));
            FirebaseAnalytics.getInstance(adapter.activity).logEvent("DifferentCourseIdClicked", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            int count = ++this.selectionCount[0];
            // the first call comes from the spinner's initial selection
            if (count > 1) {
                Log.d("afawefaw", "pos value: " + position);
                Context context = adapter.context;
                context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("currentCourseIdPos", position).apply();
                context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString("currentCourseId", (String) adapter.courseIds.get(position)).apply();
                context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString("currentCourseName", (String) adapter.courseNames.get(position)).apply();
                adapter.activity.recreate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
