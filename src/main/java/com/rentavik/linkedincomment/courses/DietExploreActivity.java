/*
 * Shows the diet lesson screen: onCreate inflates the activity layout, then places a new
 * LessonExploreFragment into its fragment container in a single transaction.
 */
package com.rentavik.linkedincomment.courses;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import compat.BaseActivity;

import app.diet.LessonExploreFragment;

import social.media.content.creator.R;

public class DietExploreActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_explore);

        LessonExploreFragment fragment = new LessonExploreFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace() removes whatever fragment already sits in the container, so only the new one
        // remains; commit() schedules the change rather than running it at once.
        fragmentTransaction.replace(R.id.fragment_container, fragment, null);
        fragmentTransaction.commit();
    }
}
