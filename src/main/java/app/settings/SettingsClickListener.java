/*
 * Handles every tap on the settings screen with one class, picking the behavior from the action
 * code given at construction by SettingsFragment. Each branch builds an Intent and starts an
 * activity through the fragment or its context, wrapping the work in a try that only prints the
 * stack trace, so a failed launch leaves the screen as it was. Cases 1 to 3 open the same
 * onboarding activity and differ only in the extra they pass.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.rentavik.linkedincomment.language.LanguageActivity;
import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;
import com.rentavik.linkedincomment.onboarding_activity.PrivacyAndTerms;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Codes as SettingsFragment assigns them: 0 more apps, 1 remove ads, 2 change preferences, 3
     * plan, 4 language, 5 privacy, 6 terms, 7 share; any other value, such as 8, runs the rate-app
     * branch.
     */
    public final int action;
    public final SettingsFragment settingsFragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View v) {
        Uri marketUri;
        switch (this.action) {
            case 0:
                try {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                    settingsFragment.startActivity(myIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("clickedcard", "more apps");
                break;
            case 1:
                // The flag is set to false before the launch, and apply updates it in memory at
                // once and writes to disk in the background, so the change holds even if the
                // launch then fails.
                settingsFragment.preferences.edit().putBoolean("premiumFromSettings", false).apply();
                try {
                    Intent intent = new Intent(settingsFragment.getContext(), OnBoardingMainActivity.class);
                    intent.putExtra("fromCardView", "fromCardView");
                    settingsFragment.getContext().startActivity(intent);
                    Log.d("clickedcard", "ads");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    Intent intent = new Intent(settingsFragment.getContext(), OnBoardingMainActivity.class);
                    intent.putExtra("changePrefs", "changePrefs");
                    settingsFragment.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    Intent intent = new Intent(settingsFragment.getContext(), OnBoardingMainActivity.class);
                    // Same key as case 2 with a different value, so the receiver has to read the
                    // value, not only check for the key.
                    intent.putExtra("changePrefs", "myplan");
                    settingsFragment.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    Intent langActivityIntent = new Intent(settingsFragment.getActivity(), LanguageActivity.class);
                    // With CLEAR_TOP, an existing LanguageActivity in the task is brought forward
                    // and the activities above it finished, rather than a second copy being
                    // stacked.
                    langActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    settingsFragment.startActivity(langActivityIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    Intent privacyIntent = new Intent(settingsFragment.getContext(), PrivacyAndTerms.class);
                    // Privacy and terms open the same activity; the two cases differ only in the
                    // extra key they put.
                    privacyIntent.putExtra("privacy", "privacy");
                    settingsFragment.startActivity(privacyIntent);
                    Log.d("clickedcard", "pirvacy policy");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    Intent termsIntent = new Intent(settingsFragment.getContext(), PrivacyAndTerms.class);
                    termsIntent.putExtra("termsofuse", "termsofuse");
                    settingsFragment.startActivity(termsIntent);
                    Log.d("clickedcard", "terms of use");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    Log.d("clickedcard", "tell friends");
                    // The share link is built from this app's package name, and createChooser
                    // makes the system show an app picker each time instead of using a default.
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Enjoy this awesome app");
                    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + settingsFragment.getActivity().getPackageName());
                    settingsFragment.startActivity(Intent.createChooser(intent, "Enjoy this awesome app"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    Log.d("clickedcard", "rate app");
                    Toast.makeText(settingsFragment.getContext(), "Please add review in Google Play.", Toast.LENGTH_SHORT).show();
                    marketUri = Uri.parse("market://details?id=" + settingsFragment.getActivity().getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
                    // NO_HISTORY drops the store page from the back stack once the user leaves it,
                    // and NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task instead of
                    // inside this one.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        settingsFragment.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        settingsFragment.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + settingsFragment.getActivity().getPackageName())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
