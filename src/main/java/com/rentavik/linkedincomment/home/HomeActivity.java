/*
 * Runs the tabbed home screen. onCreate counts app launches in the package's shared preferences,
 * asks the object from ThemeOverlays for update info with a HomeEventHandler listener, and stores
 * any plain text shared into the app in the static sharedUrl. It then builds the ViewPager2 pages
 * from AiPagerAdapter and links them to the TabLayout through a mediator. onResume repeats the
 * update request, onActivityResult forwards recognized speech to the adapter's aiFragment, and
 * back navigation returns to the first tab before offering an exit dialog.
 */
package com.rentavik.linkedincomment.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.rentavik.linkedincomment.settings.SettingsActivity;
import com.google.android.material.tabs.TabLayout;

import compat.BaseActivity;

import tasks.ResultExecutors;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;


import events.SparkleEventHandler;
import events.ThemeOverlays;

import ads.dialogs.ExitAppDialog;

import app.config.AppConfig;

import app.sparkle.AiPagerAdapter;
import app.sparkle.DismissClickListener;
import app.sparkle.HomeEventHandler;

import social.media.content.creator.R;

public class HomeActivity extends BaseActivity {
	/**
	 * Static, so the shared text outlives this instance; a plain-text share without EXTRA_TEXT
	 * sets it to null, and any other launch leaves the previous value in place.
	 */
	public static String sharedUrl = "";
	public String action = null, type;

	public Intent intent = null;
	public ViewPager2 viewPager;
	public AiPagerAdapter pagerAdapter;
	public AppConfig appConfig = null;
	public SparkleEventHandler updateManager=null;
	public TabLayout tabLayout=null;



	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);


		appConfig = new AppConfig(this);
		try{
			SharedPreferences pref = getSharedPreferences(getPackageName(),MODE_PRIVATE);

			// A missing key reads as 0, so the first launch stores 1.
			int total_appload = pref.getInt("total_appload",0)+1;
			pref.edit().putInt("total_appload",total_appload).apply();


			// If getInstance throws, the catch below swallows it and updateManager stays null,
			// which makes onResume skip its request; the launch count may already be saved by
			// then.
			updateManager=ThemeOverlays.getInstance(this);
			updateManager.requestUpdateInfo().addListener(ResultExecutors.DEFAULT,new HomeEventHandler(this,0));


		}
		catch (Exception e){
			e.printStackTrace();

		}

		try{
			intent = getIntent();
			action = intent.getAction();
			type = intent.getType();
			try{
 				// Only ACTION_SEND with MIME type text/plain updates sharedUrl; every other action
 				// or type falls through without changing it.
 				if (Intent.ACTION_SEND.equals(action)) {
					if (type != null) {
						if ("text/plain".equals(type)) {
							sharedUrl = intent.getStringExtra(Intent.EXTRA_TEXT);
							Log.d("HTMLforlinkedin", "urlfromapp: " + sharedUrl);


						}
					}
				}

			}

			catch (Exception e){
				Log.d("HTMLforlinkedin", "action send error: " + e.getMessage());
				e.printStackTrace();
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}




	
		// The adapter gets the activity's own lifecycle, so its pages follow this activity rather
		// than a fragment.
		pagerAdapter = new AiPagerAdapter(getSupportFragmentManager(), getLifecycle(), this);

		viewPager =  findViewById(R.id.pager);
		// For every package name but one, swiping is disabled and pages change only through the
		// tabs.
		if(!getPackageName().equals("ai.food.recipe.generator")){
			viewPager.setUserInputEnabled(false);
		}

		// The adapter must be set before the mediator is attached, or attach() below throws
		// IllegalStateException.
		viewPager.setAdapter(pagerAdapter);


		tabLayout=findViewById(R.id.tab_layout);




		// The same single package name gets its own tab colours; the eight-digit hex string is
		// read as alpha first, then red, green and blue.
		if(getPackageName().equals("ai.food.recipe.generator")){
			tabLayout.setTabTextColors(Color.parseColor("#42000000"), Color.BLACK);
			tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FF6E6E"));
		}


		// link the tabs with the pager
		new TabLayoutMediator(tabLayout, viewPager, new HomeEventHandler(this,1)).attach();


		
	}


	@Override
	public final void onResume() {
		super.onResume();
		try {
			// updateManager stays null if setup in onCreate failed; the config is fetched again
			// on each resume.
			if(updateManager!=null){
				updateManager.requestUpdateInfo().addListener(ResultExecutors.DEFAULT,new HomeEventHandler(this,2));
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}

	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Recognizer results hold candidate phrases in EXTRA_RESULTS and only the first entry is
		// passed to askQuestion2; a missing or empty list throws inside the try and is only
		// printed.
		if (requestCode == 2379) {
			// Voice input completed
			if(data!=null){
				try {
					ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
					String voiceText = result.get(0);
					Log.d("speeachinput","voiceText: "+voiceText);
					pagerAdapter.aiFragment.askQuestion2(voiceText);
				}
				catch (Exception e){
					e.printStackTrace();

				}


			}
		}
		// super runs for every request code, after the voice branch too, so other results still
		// reach the base class.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onBackPressed() {

		// From any tab but the first, back selects tab 0; only on tab 0, or when tabLayout is
		// null, does it open the exit dialog.
		if(tabLayout!=null && tabLayout.getSelectedTabPosition()!=0){
			tabLayout.getTabAt(0).select();
		}
		else{
			showExitDialog();
		}

	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		//inflate the menu; this adds items to the action bar if it is present
		MenuInflater inflater=getMenuInflater();
		inflater.inflate(R.menu.mymenu,menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public final boolean onOptionsItemSelected(MenuItem item){
		//this method is called whenever an item in this menu is selected
		if(item.getItemId()==(R.id.settingsButton)){
			Log.d("menubutton","its settings button");
			try{
				Intent intent=new Intent(this,SettingsActivity.class);
				startActivity(intent);

			}
			catch (Exception e){
				e.printStackTrace();
			}

		}

		return super.onOptionsItemSelected(item);
	}

	public final void showExitDialog() {

		try {
			// One package name gets ExitAppDialog sized from the screen width in pixels; all
			// others get an AlertDialog that back or an outside touch cannot dismiss, with both
			// buttons using DismissClickListener told apart by its second argument.
			if(getPackageName().equals("ai.food.recipe.generator")){
				try {
					DisplayMetrics displayMetrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
					int screenWidth = displayMetrics.widthPixels;
					ExitAppDialog exitAppDialog=new ExitAppDialog(this,this,screenWidth);
					exitAppDialog.create();
					exitAppDialog.show();
				}
				catch (Exception e){
					Log.d("arebewa","error: "+e.getMessage());
					e.printStackTrace();

				}

			}
			else{
				new AlertDialog.Builder(this)
						.setCancelable(false)
						.setMessage(R.string.sure_to_exit)
						.setPositiveButton(getString(R.string.exit), new DismissClickListener(this,1))
						.setNegativeButton(getString(R.string.cancel),new DismissClickListener(this,0))
						.create().show();
			}

		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

}
