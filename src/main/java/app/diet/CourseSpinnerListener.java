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
     * This is a shared one-element array, so the count survives across listener calls and can be
     * reset by whoever holds it.
     */
    public final int[] selectionCount;

    public CourseSpinnerListener(DietListAdapter dietListAdapter, int[] iArr) {
        this.adapter = dietListAdapter;
        this.selectionCount = iArr;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        DietListAdapter dietListAdapter = this.adapter;
        try {
            Bundle bundle = new Bundle();
            Context activity = dietListAdapter.activity;
            bundle.putString("language", activity.getSharedPreferences(activity.getPackageName(), 0).getString("languageset", "en"));
            bundle.putString("app_id", dietListAdapter.activity.getPackageName());
            // Throws IndexOutOfBounds when courseIds is shorter than the spinner items. Only the
            // analytics event is lost in that case.
            bundle.putString("course_id", (String) dietListAdapter.courseIds.get(i));
            FirebaseAnalytics.getInstance(dietListAdapter.activity).logEvent("DifferentCourseIdClicked", bundle);
        } catch (Exception e6) {
            e6.printStackTrace();
        }
        try {
            int[] iArr = this.selectionCount;
            int i2 = iArr[0] + 1;
            iArr[0] = i2;
            // the first call comes from the spinner's initial selection
            if (i2 > 1) {
                Log.d("afawefaw", "pos value: " + i);
                Context j2 = dietListAdapter.context;
                j2.getSharedPreferences(j2.getPackageName(), 0).edit().putInt("currentCourseIdPos", i).apply();
                Context j3 = dietListAdapter.context;
                j3.getSharedPreferences(j3.getPackageName(), 0).edit().putString("currentCourseId", (String) dietListAdapter.courseIds.get(i)).apply();
                Context j4 = dietListAdapter.context;
                j4.getSharedPreferences(j4.getPackageName(), 0).edit().putString("currentCourseName", (String) dietListAdapter.courseNames.get(i)).apply();
                dietListAdapter.activity.recreate();
            }
        } catch (Exception e7) {
            e7.printStackTrace();
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
