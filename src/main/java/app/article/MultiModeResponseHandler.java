/*
 * Routes one asynchronous HTTP response to one of three screens by the integer mode, casting the
 * Fragment host to the matching type. Mode 0 keeps the JSON article array in preferences and asks
 * ArticleFragment to re-parse only when the article count changes. Mode 1 goes through loadPlans,
 * which caches diet-plan JSON in SharedPreferences, per course when one is set, and builds
 * CourseItems for DietListFragment. Any other mode stores premium product ids and either builds a
 * language radio picker or, with one language, applies it and opens the home or onboarding
 * activity. Exceptions are caught and printed rather than thrown, and mode 2 also suppresses the
 * library's onStart and onRetry callbacks.
 */
package app.article;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import app.config.AppConfig;
import compat.ConfirmClickListener;
import app.diet.CourseItem;
import app.diet.DietListFragment;
import app.language.LanguageSelectActivity;

import com.rentavik.linkedincomment.home.HomeActivity;
import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import social.media.content.creator.R;

/**
 * Handles one HTTP response in one of three ways chosen by mode; host is cast to
 * ArticleFragment, DietListFragment or LanguageSelectActivity to match, so a mismatched pair
 * fails the cast inside the try blocks.
 */
public final class MultiModeResponseHandler extends AsyncHttpResponseHandler{
	/**
	 * Typed as Fragment but cast at each use to the type that mode needs, so the pairing of mode
	 * and host is fixed at construction.
	 */
	public final Fragment host;
	// 0: article list, 1: diet plans, any other value: language list and premium ids
	public final int mode;
	/**
	 * Both fields are final, so one handler instance serves a single mode and host for its whole
	 * life.
	 */
	public MultiModeResponseHandler(int mode,Fragment host){
		this.mode=mode;
		this.host=host;
	}
    
    
    	@Override
    	public void onFailure(int code,Header[] headers,byte[] bytes,Throwable t){
		// Modes 0 and 1 leave the UI unchanged on failure. Only the language modes hide the
		// spinner and content and show the no-internet snackbar.
		switch(mode){
			case 0:
                        break;
            
						case 1:
			break;
            
            				default:
    				try{
    					((LanguageSelectActivity)host).progressBar.setVisibility(View.INVISIBLE);
    					((LanguageSelectActivity)host).contentView.setVisibility(View.INVISIBLE);
    					((LanguageSelectActivity)host).showSnackbar(((LanguageSelectActivity)host).getString(R.string.no_internet)).show();
				}catch(Exception e){
						// Also reached when host is not a LanguageSelectActivity, because the cast
						// fails inside this try.
						e.printStackTrace();
				}
			break;
            
		}
	}		
    
	@Override
	public void onSuccess(int code,Header[] headers,byte[] bytes){
		// Each branch decodes the body with new String(bytes), which uses the platform default
		// charset.
		switch(mode){
			case 0:
			try {
					String str=new String(bytes);
				// An empty body skips all article work, so the stored count and the saved JSON
				// stay as they were.
				if(!str.equals("")) {
					// A body that is not a JSON array throws here and lands in the outer catch,
					// before any preference is written.
					JSONArray articles=new JSONArray(str);
					try{
						// The raw body is saved at most once per calendar day. The date text uses
						// the default locale, so a locale change can make the same day compare
						// unequal and save again.
						Date dt = Calendar.getInstance().getTime();
						SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
						String today = format.format(dt);
						if(!((ArticleFragment)host).preferences.getString("articleSeed", "").equals(today)){
							((ArticleFragment)host).preferences.edit().putString("articleSeed", today).apply();
							((ArticleFragment)host).preferences.edit().putString("articlejsonval", str).apply();
						}
					}catch(Exception e){
						e.printStackTrace();
					}
					// Parsing depends only on the array length. For example, a stored length of 12
					// and a response of 15 runs parseArticles, while a second response of 15 is
					// skipped even if its content changed. The default of 0 means an empty first
					// response is never parsed.
					if(((ArticleFragment)host).preferences.getInt("jsonvalLength", 0)!=articles.length()){
						((ArticleFragment)host).parseArticles(str);
					}
					((ArticleFragment)host).preferences.edit().putInt("jsonvalLength", articles.length()).apply();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			break;
            
						case 1:
			// All diet-plan handling, including caching and early returns, lives in loadPlans.
			loadPlans(bytes);
			break;

            				default:
					
    				try{
    					// The premium-id parse has its own try, so a malformed or missing block
    					// does not stop the language handling below.
    					try{
    						JSONObject jsonIds = new JSONObject(new String(bytes));
    						if(jsonIds.has("premiumIds")){
    							JSONObject jaIds = jsonIds.getJSONObject("premiumIds");
    							// Each id is written in its own try. A missing "monthly" key, for
    							// example, still lets "sixMonth" and "lifetime" be stored.
    							try{
    								((LanguageSelectActivity)host).prefs.edit().putString("six_month_premiumId", jaIds.getString("sixMonth")).apply();
								}catch(Exception e){
    								e.printStackTrace();
								}
								try{
									((LanguageSelectActivity)host).prefs.edit().putString("monthly_premiumId", jaIds.getString("monthly")).apply();
								}catch(Exception e){
									e.printStackTrace();
								}
								try{
									((LanguageSelectActivity)host).prefs.edit().putString("lifeTime_premiumId", jaIds.getString("lifetime")).apply();
								}catch(Exception e){
									e.printStackTrace();
								}
							}
							if(jsonIds.has("premiumIdsIntroductory")){
								// Same per-key handling as the regular ids, written under keys
								// with an "_intro" suffix.
								JSONObject jaIds = jsonIds.getJSONObject("premiumIdsIntroductory");
								try{
									((LanguageSelectActivity)host).prefs.edit().putString("six_month_premiumId_intro", jaIds.getString("sixMonth")).apply();
								}catch(Exception e){
									e.printStackTrace();
								}
								try{
									((LanguageSelectActivity)host).prefs.edit().putString("monthly_premiumId_intro", jaIds.getString("monthly")).apply();
								}catch(Exception e){
									e.printStackTrace();
								}
								try{
									((LanguageSelectActivity)host).prefs.edit().putString("lifeTime_premiumId_intro", jaIds.getString("lifetime")).apply();
								}catch(Exception e){
									e.printStackTrace();
								}
							}
						}catch (Exception e){
    						e.printStackTrace();
						}
						// The body is parsed again. A non-object body or a missing "languages"
						// array jumps to the outer catch, which shows the no-internet snackbar.
						JSONObject job =new JSONObject(new String(bytes));
						JSONArray languages=job.getJSONArray("languages");
						((LanguageSelectActivity)host).languageCount=languages.length();
						// With two or more languages the user picks from a list. With one, it is
						// applied at once. With zero, getJSONObject(0) below throws and the
						// snackbar path runs.
						if( ((LanguageSelectActivity)host).languageCount>1 ) {
							// Entries are appended to the host's codes and names lists without
							// clearing them first. Index i in both lists describes the same
							// language, which the button loop relies on.
							for (int i = 0; i < languages.length(); i++) {
								JSONObject json = languages.getJSONObject(i);
								((LanguageSelectActivity)host).codes.add(json.getString("code"));
								((LanguageSelectActivity)host).names.add(json.getString("name"));
							
							}
							try{
								((LanguageSelectActivity)host).prefs.edit().putBoolean("langOnlyEnglish",false).apply();
							}catch(Exception e){
								e.printStackTrace();
							}
							try{
								((LanguageSelectActivity)host).prefs.edit().putBoolean("nolanguages", false).apply();
							}catch(Exception e){
								e.printStackTrace();
							}
							((LanguageSelectActivity)host).progressBar.setVisibility(View.INVISIBLE);
							((LanguageSelectActivity)host).contentView.setVisibility(View.INVISIBLE);
							((LanguageSelectActivity)host).languageGroupView.setVisibility(View.VISIBLE);
							RadioGroup rg = ((LanguageSelectActivity)host).radioContainer.findViewById(R.id.radioGroup1);
							for (int i = 0; i < ((LanguageSelectActivity)host).languageCount; i++) {
								// Inflated with a null parent, so the layout's own root layout
								// attributes are dropped and the params are set explicitly on the
								// next line.
								RadioButton rb = (RadioButton) LayoutInflater.from(((LanguageSelectActivity)host).getActivity()).inflate(R.layout.customradio_button, null);
								rb.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
								// The language code is stored as the view tag so that the
								// preselection below can find the button by code.
								rb.setTag( ((LanguageSelectActivity)host).codes.get(i));
								rb.setText( ((LanguageSelectActivity)host).names.get(i));
								rb.setTypeface(Typeface.createFromAsset( ((LanguageSelectActivity)host).getActivity().getAssets(), "Roboto-Regular.ttf"));
								rg.addView(rb);
							}
							try {
								// If no button's tag equals selectedCode, findViewWithTag returns
								// null and getId throws. The catch then leaves the group with
								// nothing checked.
								rg.check(rg.findViewWithTag( ((LanguageSelectActivity)host).selectedCode).getId());
							}catch (Exception e){
								e.printStackTrace();
							}
							((LanguageSelectActivity)host).languageGroupView.setOnClickListener(new ConfirmClickListener(4, this));
						
						}else{
							try{
								((LanguageSelectActivity)host).prefs.edit().putBoolean("langOnlyEnglish",true).apply();
							}catch(Exception e){
								e.printStackTrace();
							}
							// Only the single-language case reaches here, so index 0 is the sole
							// entry. The code is written to both "lang" and "languageset", and
							// "firstrun" is cleared.
							JSONObject json = languages.getJSONObject(0);
							((LanguageSelectActivity)host).prefs.edit().putString("lang", json.getString("code")).apply();
							((LanguageSelectActivity)host).prefs.edit().putString("languageset", json.getString("code")).apply();
							((LanguageSelectActivity)host).prefs.edit().putBoolean("firstrun", false).apply();
							((LanguageSelectActivity)host).selectedCode=json.getString("code");
							HashMap<String, String> baseParamsFacebook = new HashMap<>();
									baseParamsFacebook.put("Language", ((LanguageSelectActivity)host).selectedCode);
									baseParamsFacebook.put("Language_Country", ((LanguageSelectActivity)host).selectedCode + "_" + AppConfig.simCountry);
									baseParamsFacebook.put("Country_Language", AppConfig.simCountry  + "_" + ((LanguageSelectActivity)host).selectedCode );
							try{
								// A code other than "en" forces that language on the application
								// resources. "en" instead restores the device's default locale.
								if( !((LanguageSelectActivity)host).selectedCode.equalsIgnoreCase("en") ){
									Locale locale = new Locale(((LanguageSelectActivity)host).selectedCode);
									Configuration config = new Configuration();
									config.locale = locale;
									LanguageSelectActivity.appContext.getApplicationContext().getResources().updateConfiguration(config, null);
						
								}else{
									Locale locale = new Locale(Locale.getDefault().getLanguage());
						
									Configuration config = new Configuration();
									config.locale = Locale.getDefault();
									LanguageSelectActivity.appContext.getResources().updateConfiguration(config, null);
						
						
								}
							}catch(Exception e){
								e.printStackTrace();
							}
							try{
								((LanguageSelectActivity)host).prefs.edit().putBoolean("nolanguages", true).apply();
							}catch(Exception e){
								e.printStackTrace();
							}
							try{
								// Works on the preferences file named after the package, which is
								// opened by name rather than through the host's prefs field.
								SharedPreferences prefs = ((LanguageSelectActivity)host).getActivity().getSharedPreferences(
										((LanguageSelectActivity)host).getActivity().getPackageName(),
										Context.MODE_PRIVATE
								);
								
								SharedPreferences.Editor editor = prefs.edit();
								editor.remove("jsonval");
								editor.apply();
							}catch (Exception e){
								e.printStackTrace();
							}
							Intent intent;
							
							// The "languageChosen" flag in the package-named file picks the
							// target. The first pass sets the flag and goes to onboarding, and
							// later passes go to HomeActivity with the extras below.
							if(((LanguageSelectActivity)host).getActivity().getSharedPreferences(((LanguageSelectActivity)host).getActivity().getPackageName(),Context.MODE_PRIVATE).getBoolean("languageChosen",false)) {
								intent = new Intent(((LanguageSelectActivity)host).getActivity(), HomeActivity.class);
								
								
								intent.putExtra("fromCardView", "showRemyPage");
								// NEW_TASK with CLEAR_TOP is used, and the hosting activity is
								// finished, in both branches.
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								
								intent.putExtra("target", "none");
								intent.putExtra("fromLangPage", true);
								
								
								((LanguageSelectActivity)host).getActivity().finish();
							}else{
								((LanguageSelectActivity)host).getActivity().getSharedPreferences(((LanguageSelectActivity)host).getActivity().getPackageName(),Context.MODE_PRIVATE).edit().putBoolean("languageChosen",true).apply();
								
								// The flag was set just above, so a later pass through this method
								// takes the HomeActivity branch.
								intent = new Intent(((LanguageSelectActivity)host).getActivity(), OnBoardingMainActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								
								((LanguageSelectActivity)host).getActivity().finish();
							}
							((LanguageSelectActivity)host).startActivity(intent);
						}
					}catch(Exception e){
						// Any failure in the language path ends here, including a bad body, a
						// missing key or the wrong host type. The nested try keeps a second
						// failure in showing the snackbar from escaping.
						try{
    						((LanguageSelectActivity)host).progressBar.setVisibility(View.INVISIBLE);
					((LanguageSelectActivity)host).contentView.setVisibility(View.INVISIBLE);
					((LanguageSelectActivity)host).showSnackbar(((LanguageSelectActivity)host).getString(R.string.no_internet)).show();
						}catch(Exception snackbarError){
    								snackbarError.printStackTrace();
						}
    								e.printStackTrace();
    				}
			break;
            
		}
	}
	
			
			
	/**
	 * Mode 2 ignores retry notices, and every other mode keeps the library's default onRetry.
	 */
	@Override
	public void onRetry(int n){
		switch(mode){
				case 2:
					break;
				default:
					super.onRetry(n);
					break;
                        
		}
	}
	
	
			
	/**
	 * Mode 2 skips the library's default onStart, and every other mode delegates to it.
	 */
	@Override
	public void onStart(){
		switch(mode){
			case 2:
				break;
			default:
				super.onStart();
				break;
		}
	}
	
			/**
			 * Cache-first loader for diet plans. It picks the preference key
			 * "dietListJson_<currentCourseId>" when a course id is set and "dietListJson"
			 * otherwise; for example, id 7 gives "dietListJson_7". A response equal to the cached
			 * text, or an empty or "[]" response, returns before any UI change, so the progress
			 * bar stays as it was.
			 */
			private void loadPlans(byte[] bytes) {
		
			try {
				String str = new String(bytes);

				// This branch compares against the per-course cache, and the else branch compares
				// against the shared cache.
				if (!((DietListFragment)host).prefs.getString("currentCourseId", "").equals("")) {

					if (!str.equals("") && !str.equals("[]")) {
						if (str.equals(((DietListFragment)host).prefs.getString("dietListJson_" + ((DietListFragment)host).prefs.getString("currentCourseId", ""), "")))
							return;
					} else {
						return;
					}
				} else {
					if (!str.equals("") && !str.equals("[]")) {
						if (str.equals(((DietListFragment)host).prefs.getString("dietListJson", "")))
							return;
					} else {
						return;
					}
				}
				try {
					JSONObject json;
					JSONArray plans;
					// The list is built only when the matching cache was empty, meaning the first
					// load for that key. A later, different response just overwrites the cache
					// without rebuilding the list.
					if (!((DietListFragment)host).prefs.getString("currentCourseId", "").equals("")) {

						Log.d("afawefaw", "before dietListJson top");
						Log.d("afawefaw", "before dietListJson id: " + "dietListJson_" + ((DietListFragment)host).prefs.getString("currentCourseId", ""));

						// The response is written to the per-course key first and then parsed back
						// from it, so the list and the cache hold the same text.
						if (((DietListFragment)host).prefs.getString("dietListJson_" + ((DietListFragment)host).prefs.getString("currentCourseId", ""), "").equals("")) {
							Log.d("afawefaw", "before dietListJson_ item top: " + ((DietListFragment)host).prefs.getString("dietListJson_" + ((DietListFragment)host).prefs.getString("currentCourseId", ""), ""));

							((DietListFragment)host).prefs.edit().putString("dietListJson_" + ((DietListFragment)host).prefs.getString("currentCourseId", ""), str).apply();

							Log.d("afawefaw", "before dietListJson_ item bottom: " + ((DietListFragment)host).prefs.getString("dietListJson_" + ((DietListFragment)host).prefs.getString("currentCourseId", ""), ""));

							json = new JSONObject(((DietListFragment)host).prefs.getString("dietListJson_" + ((DietListFragment)host).prefs.getString("currentCourseId", ""), ""));
							// The expected shape is an object whose "home" object holds a "plans"
							// array. Anything else throws JSONException, which is caught below,
							// and the list is not populated.
							json = json.getJSONObject("home");
							plans = json.getJSONArray("plans");
							for (int t = 0; t < plans.length(); t++) {
								// In this path each plan has its own try, so a malformed plan is
								// skipped and the remaining plans are still added.
								try {

									ArrayList<String> goalsList = new ArrayList();

									String name = "";
									if (plans.getJSONObject(t).has("name"))
										name = plans.getJSONObject(t).getString("name");
									String alias = "";
									if (plans.getJSONObject(t).has("package_name"))
										alias = plans.getJSONObject(t).getString("package_name");
									String imageURL = "";
									if (plans.getJSONObject(t).has("coverImage"))
										imageURL = plans.getJSONObject(t).getString("coverImage");
									String description = "";
									if (plans.getJSONObject(t).has("description"))
										description = plans.getJSONObject(t).getString("description");
									String shortDescription = "";
									if (plans.getJSONObject(t).has("description"))
										shortDescription = plans.getJSONObject(t).getString("description");
									String quote = "";
									if (plans.getJSONObject(t).has("quote"))
										quote = plans.getJSONObject(t).getString("quote");
									// Goals are collected one by one, and an element that cannot
									// be read as a string is logged and skipped.
									if (plans.getJSONObject(t).has("goals")) {
										JSONArray goals = plans.getJSONObject(t).getJSONArray("goals");
										for (int i = 0; i < goals.length(); i++) {
											try {
												goalsList.add(i, goals.getString(i));
											} catch (JSONException e) {


												e.printStackTrace();
											}
										}
									}

									String category = "";
									try {
										// r falls in 0 to 5. Values 1 to 4 each map to one label
										// and both 0 and 5 fall to trending, so trending has a 2
										// in 6 chance and each other label 1 in 6. The label is
										// drawn again on every load, so a plan's category can
										// change between loads.
										int r = new Random().nextInt(6);
										if (r == 1) {
                                                category = ((DietListFragment)host).getActivity().getResources().getString(R.string.featured);
                                            } else if (r == 2) {
                                                category = ((DietListFragment)host).getActivity().getResources().getString(R.string.our_favorites);
                                            } else if (r == 3) {
                                                category = ((DietListFragment)host).getActivity().getResources().getString(R.string.try_something_new);
                                            } else if (r == 4) {
                                                category = ((DietListFragment)host).getActivity().getResources().getString(R.string.newly_added);
                                            } else {
                                                category = ((DietListFragment)host).getActivity().getResources().getString(R.string.trending);
                                            }
									} catch (Exception e) {
										// If the string lookup fails, for example because the
										// fragment has no activity, the plan is still added with
										// an empty category.
										Log.d("grher","error: "+e.getMessage());
										e.printStackTrace();
									}
									((DietListFragment)host).dietItems.add(new CourseItem(name, alias, imageURL, description, category, plans.getJSONObject(t).toString()));

								} catch (Exception e) {

									e.printStackTrace();

								}

							}
							((DietListFragment)host).progressBar.setVisibility(View.GONE);
							((DietListFragment)host).populateList(((DietListFragment)host).dietItems);

						} else {

							// Reached when a per-course cache already exists but differs from the
							// response. The new text replaces it for the next comparison, and the
							// visible list is not rebuilt.
							if (!((DietListFragment)host).prefs.getString("currentCourseId", "").equals("")) {
								((DietListFragment)host).prefs.edit().putString("dietListJson_" + ((DietListFragment)host).prefs.getString("currentCourseId", ""), str).apply();
							} else {
								((DietListFragment)host).prefs.edit().putString("dietListJson", str).apply();
							}
						}
					} else {
						// The no-course path builds the list only when the shared "dietListJson"
						// cache is still empty.
						if (((DietListFragment)host).prefs.getString("dietListJson", "").equals("")) {
							// currentCourseId is empty in this branch, so this check is false and
							// the response is written to "dietListJson".
							if (!((DietListFragment)host).prefs.getString("currentCourseId", "").equals("") && !((DietListFragment)host).prefs.getString("dietListJson_" + ((DietListFragment)host).prefs.getString("currentCourseId", ""), "").equals("")) {
								((DietListFragment)host).prefs.edit().putString("dietListJson_" + ((DietListFragment)host).prefs.getString("currentCourseId", ""), str).apply();
							} else {
								((DietListFragment)host).prefs.edit().putString("dietListJson", str).apply();
							}

							// Reads back the key just written, so parsing uses the stored copy of
							// the response.
							if (!((DietListFragment)host).prefs.getString("currentCourseId", "").equals("")) {
								json = new JSONObject(((DietListFragment)host).prefs.getString("dietListJson_" + ((DietListFragment)host).prefs.getString("currentCourseId", ""), ""));
							} else {
								json = new JSONObject(((DietListFragment)host).prefs.getString("dietListJson", ""));
							}
							json = json.getJSONObject("home");
							plans = json.getJSONArray("plans");
							// a failing plan here aborts the whole list
							for (int t = 0; t < plans.length(); t++) {
								// Unlike the per-course path, this loop has no per-plan try, so
								// the JSONException is caught at the method's inner catch and
								// populateList is not reached.
								ArrayList<String> goalsList = new ArrayList();

								String name = "";
								if (plans.getJSONObject(t).has("name"))
									name = plans.getJSONObject(t).getString("name");
								String alias = "";
								if (plans.getJSONObject(t).has("package_name"))
									alias = plans.getJSONObject(t).getString("package_name");
								String imageURL = "";
								if (plans.getJSONObject(t).has("coverImage"))
									imageURL = plans.getJSONObject(t).getString("coverImage");
								String description = "";
								if (plans.getJSONObject(t).has("description"))
									description = plans.getJSONObject(t).getString("description");
								String shortDescription = "";
								if (plans.getJSONObject(t).has("description"))
									shortDescription = plans.getJSONObject(t).getString("description");
								String quote = "";
								if (plans.getJSONObject(t).has("quote"))
									quote = plans.getJSONObject(t).getString("quote");
								if (plans.getJSONObject(t).has("goals")) {
									JSONArray goals = plans.getJSONObject(t).getJSONArray("goals");
									for (int i = 0; i < goals.length(); i++) {
										try {
											goalsList.add(i, goals.getString(i));
										} catch (JSONException e) {


											e.printStackTrace();
										}
									}
								}

								String category = "";
								try {
									// Uses the same category draw as the per-course path, with
									// labels taken through getContext instead of getActivity.
									int r = new Random().nextInt(6);
									if (r == 1) {
                                            category = ((DietListFragment)host).getContext().getResources().getString(R.string.featured);
                                        } else if (r == 2) {
                                            category = ((DietListFragment)host).getContext().getResources().getString(R.string.our_favorites);
                                        } else if (r == 3) {
                                            category = ((DietListFragment)host).getContext().getResources().getString(R.string.try_something_new);
                                        } else if (r == 4) {
                                            category = ((DietListFragment)host).getContext().getResources().getString(R.string.newly_added);
                                        } else {
                                            category = ((DietListFragment)host).getContext().getResources().getString(R.string.trending);
                                        }
								} catch (Exception e) {
									e.printStackTrace();
								}
								((DietListFragment)host).dietItems.add(new CourseItem(name, alias, imageURL, description, category, plans.getJSONObject(t).toString()));

							}
							((DietListFragment)host).progressBar.setVisibility(View.GONE);
							((DietListFragment)host).populateList(((DietListFragment)host).dietItems);
						} else {

							// A shared cache already exists and differs from the response, so only
							// the stored text is replaced and dietItems is left unchanged.
							if (!((DietListFragment)host).prefs.getString("currentCourseId", "").equals("")) {
								((DietListFragment)host).prefs.edit().putString("dietListJson_" + ((DietListFragment)host).prefs.getString("currentCourseId", ""), str).apply();
							} else {
								((DietListFragment)host).prefs.edit().putString("dietListJson", str).apply();
							}
						}
					}
				} catch (JSONException e) {

					// Covers malformed JSON and a missing "home" or "plans" in either path. The
					// list and progress bar stay as they were.
					e.printStackTrace();
				}
			} catch (Exception e) {
				// The outer catch also receives non-JSON failures, such as a host that is not a
				// DietListFragment.
				Log.d("artilceitem","error in async: "+e.getMessage());
				e.printStackTrace();
			}
		}
		}
