package com.rentavik.linkedincomment.home;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import compat.BaseActivity;

import app.sparkle.AiFragment;

import social.media.content.creator.R;

/**
 * Hosts an AiFragment in R.id.fragment_container_settings.
 */
public class AiActivity extends BaseActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before the transaction so the container view exists when the fragment is
		// attached.
		setContentView(R.layout.activity_ai);

		// Create a new Fragment to be placed in the activity layout
		AiFragment firstFragment = new AiFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();

		// Add the fragment to the settings container
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.fragment_container_settings, firstFragment, null);
        fragmentTransaction.commit();

	}
}
