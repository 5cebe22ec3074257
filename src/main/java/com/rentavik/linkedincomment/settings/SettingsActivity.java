/*
 * Shows the settings screen by inflating activity_settings and putting a new SettingsFragment into
 * its container.
 */
package com.rentavik.linkedincomment.settings;

import android.os.Bundle;

import compat.BaseActivity;

import app.settings.SettingsFragment;

import social.media.content.creator.R;

/**
 * Hosts the SettingsFragment in R.id.fragment_container_settings.
 */
public class SettingsActivity extends BaseActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		// There is no savedInstanceState check, so a recreated activity swaps any restored
		// fragment for a fresh one.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container_settings, new SettingsFragment(), null)
				.commit();
	}
}
