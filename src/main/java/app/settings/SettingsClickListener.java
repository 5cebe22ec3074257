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

/**
 * One listener class serves every settings card; the integer chosen at construction selects the
 * action.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final int action;
    public final SettingsFragment settingsFragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int i) {
        this.action = i;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View v) {
        Uri marketUri;
        int id = this.action;
        SettingsFragment sF = this.settingsFragment;
        switch (id) {
            // Action 0 opens a developer page in the store through an ACTION_VIEW link.
            case 0:
                try {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                    sF.startActivity(myIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("clickedcard", "more apps");
                break;
            case 1:
                // The flag is cleared before the onboarding screen opens, and it stays cleared
                // even when the launch fails.
                sF.preferences.edit().putBoolean("premiumFromSettings", false).apply();
                try {
                    Intent intent = new Intent(sF.getContext(), OnBoardingMainActivity.class);
                    // The extra's value matches its key; the receiving screen reads it to tell
                    // where it was opened from.
                    intent.putExtra("fromCardView", "fromCardView");
                    sF.getContext().startActivity(intent);
                    Log.d("clickedcard", "ads");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    Intent intent = new Intent(sF.getContext(), OnBoardingMainActivity.class);
                    intent.putExtra("changePrefs", "changePrefs");
                    sF.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    Intent intent = new Intent(sF.getContext(), OnBoardingMainActivity.class);
                    // Same screen and key as action 2, but the value "myplan" selects a different
                    // mode.
                    intent.putExtra("changePrefs", "myplan");
                    sF.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    Intent langActivityIntent = new Intent(sF.getActivity(), LanguageActivity.class);
                    // Starts the language screen in a new task, clearing any activities above an
                    // existing instance of it.
                    langActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    sF.startActivity(langActivityIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    Intent privacyIntent = new Intent(sF.getContext(), PrivacyAndTerms.class);
                    // Privacy and terms share one screen; the extra key alone decides which
                    // content is shown.
                    privacyIntent.putExtra("privacy", "privacy");
                    sF.startActivity(privacyIntent);
                    Log.d("clickedcard", "pirvacy policy");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    Intent termsIntent = new Intent(sF.getContext(), PrivacyAndTerms.class);
                    termsIntent.putExtra("termsofuse", "termsofuse");
                    sF.startActivity(termsIntent);
                    Log.d("clickedcard", "terms of use");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    Log.d("clickedcard", "tell friends");
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Enjoy this awesome app");
                    // The shared link is built from the running package name, so it follows
                    // whatever package is installed.
                    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + sF.getActivity().getPackageName());
                    sF.startActivity(Intent.createChooser(intent, "Enjoy this awesome app"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Any action other than 0 to 7 falls here; the fragment registers 8 for rating.
            default:
                try {
                    Log.d("clickedcard", "rate app");
                    // The toast appears before the store opens, even when neither store link can
                    // be handled.
                    Toast.makeText(sF.getContext(), "Please add review in Google Play.", 0).show();
                    marketUri = Uri.parse("market://details?id=" + sF.getActivity().getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
                    // These flags open the store page as a separate document that does not stay in
                    // this app's back stack.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        sF.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        sF.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + sF.getActivity().getPackageName())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
