package com.rentavik.linkedincomment.courses;

import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.x0_2;

import compat.BaseActivity;

import app.diet.LessonExploreFragment;

import social.media.content.creator.R;

/**
 * Hosts a LessonExploreFragment in R.id.fragment_container; the layout must be set first so that
 * container exists.
 */
public class DietExploreActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_explore);

        // A new fragment is added on every onCreate, including re-creation after a configuration
        // change.
        LessonExploreFragment fragment = new LessonExploreFragment();
        x0_2 fragmentManager = getSupportFragmentManager();

        a_2 fragmentTransaction = new a_2(fragmentManager);
        fragmentTransaction.i(R.id.fragment_container, fragment, null);
        fragmentTransaction.e(false);
    }
}
