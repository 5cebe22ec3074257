/*
 * Robolectric tests for the settings screen and the server-fed language picker. click() taps a
 * card and returns the intent it started, or null if none. The visibility test reads the
 * subscription and English-only flags at launch. picker() starts the local test server through
 * TestSupport and waits until the fragment has built three languages. Later tests pick a language,
 * or push a failure through the response handler.
 */
package social.media.content.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rentavik.linkedincomment.language.LanguageActivity;
import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;
import com.rentavik.linkedincomment.onboarding_activity.PrivacyAndTerms;
import com.rentavik.linkedincomment.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import app.article.MultiModeResponseHandler;
import app.language.LanguageSelectActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static SettingsActivity settings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The returned intent is removed from the shadow's queue, so each click is checked alone.
     */
    static Intent click(SettingsActivity activity, int card) {
        activity.findViewById(card).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static LanguageSelectActivity picker() throws Exception {
        TestSupport.startServer();
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        LanguageSelectActivity picker = (LanguageSelectActivity) activity.getSupportFragmentManager().findFragmentById(R.id.langLayout);
        // The list loads asynchronously from the server, so the test polls until three languages
        // have arrived.
        assertTrue(TestSupport.waitFor(() -> picker.languageCount == 3));
        return picker;
    }

    @Test
    public void eachCardStartsItsScreen() {
        SettingsActivity activity = settings();
        // The more-apps card opens a developer page in the app store.
        assertTrue(click(activity, R.id.moreappsRelative).getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        Intent premium = click(activity, R.id.RemoveAds);
        assertEquals(OnBoardingMainActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("fromCardView", premium.getStringExtra("fromCardView"));
        // The read defaults to true, so false proves the premium card wrote the flag.
        assertTrue(!TestSupport.prefs().getBoolean("premiumFromSettings", true));
        assertEquals("changePrefs", click(activity, R.id.changePrefs).getStringExtra("changePrefs"));
        Intent language = click(activity, R.id.changelanguage);
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        // The flags must equal exactly CLEAR_TOP plus NEW_TASK, with no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, language.getFlags());
        Intent privacy = click(activity, R.id.privacyPolicy);
        assertEquals(PrivacyAndTerms.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("privacy"));
        assertEquals("termsofuse", click(activity, R.id.TermsOfUse).getStringExtra("termsofuse"));
        // Tell-a-friend goes through a chooser whose inner intent carries the store link as its
        // text.
        Intent share = click(activity, R.id.tellFriendRelative).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=social.media.content.creator", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=social.media.content.creator", click(activity, R.id.RateApp).getDataString());
    }

    @Test
    public void cardsFollowPurchaseAndLanguageFlags() {
        SettingsActivity free = settings();
        assertEquals(View.VISIBLE, free.findViewById(R.id.RemoveAds).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.myPlan).getVisibility());
        assertEquals("Version 1.0", ((TextView) free.findViewById(R.id.version)).getText().toString());
        assertEquals(free.getString(R.string.buyPremium), ((TextView) free.findViewById(R.id.RemoveAdsText)).getText().toString());
        // A six-month subscription hides the premium card, and the English-only flag hides the
        // language card.
        TestSupport.prefs().edit().putBoolean("sixMonthSubscribed", true).putBoolean("langOnlyEnglish", true).commit();
        SettingsActivity subscriber = settings();
        assertEquals(View.GONE, subscriber.findViewById(R.id.RemoveAds).getVisibility());
        assertEquals(View.GONE, subscriber.findViewById(R.id.changelanguage).getVisibility());
    }

    @Test
    public void languagesComeFromTheServer() throws Exception {
        LanguageSelectActivity picker = picker();
        RadioGroup group = picker.radioContainer.findViewById(R.id.radioGroup1);
        assertEquals(3, group.getChildCount());
        // Radio buttons follow server order, and the one tagged en starts checked.
        assertEquals("Español", ((RadioButton) group.getChildAt(1)).getText().toString());
        assertEquals("en", group.findViewById(group.getCheckedRadioButtonId()).getTag());
        assertEquals(View.VISIBLE, picker.languageGroupView.getVisibility());
        // The server response also stores a premium product id under six_month_premiumId.
        assertEquals("6month_premium_ios4", TestSupport.prefs().getString("six_month_premiumId", ""));
    }

    @Test
    public void pickingALanguageSavesItAndMovesOn() throws Exception {
        LanguageSelectActivity picker = picker();
        RadioGroup group = picker.radioContainer.findViewById(R.id.radioGroup1);
        // Checking the second button and tapping the confirm view saves es under both lang and
        // languageset, switches the locale, starts onboarding and finishes the host.
        group.check(group.getChildAt(1).getId());
        picker.languageGroupView.performClick();
        assertEquals("es", TestSupport.prefs().getString("lang", ""));
        assertEquals("es", TestSupport.prefs().getString("languageset", ""));
        assertTrue(TestSupport.prefs().getBoolean("languageChosen", false));
        assertEquals("es", picker.getResources().getConfiguration().locale.getLanguage());
        Intent next = shadowOf(picker.requireActivity()).getNextStartedActivity();
        assertEquals(OnBoardingMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(picker.requireActivity().isFinishing());
    }

    @Test
    public void failedListShowsTheNoInternetMessage() throws Exception {
        LanguageSelectActivity picker = picker();
        // The failure callback is called directly, with status 0, null headers and body, and an
        // IOException, as for a request that never reached the server.
        new MultiModeResponseHandler(2, picker).onFailure(0, null, null, new IOException("offline"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, picker.progressBar.getVisibility());
        assertTrue(contains(picker.rootView, picker.getString(R.string.no_internet)));
    }

    /**
     * A depth-first search of the view tree for a TextView whose text equals the string exactly. A
     * leaf that is not a TextView gives false.
     */
    static boolean contains(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
