/*
 * Robolectric tests for the screen that shows the privacy policy or the terms of use in a WebView.
 * The intent extra name decides the page, and loaded() launches with one extra and returns the URL
 * the shadow WebView last loaded. The offline test shows that no load happens without a network
 * until the dialog's retry button is pressed after the connection is restored.
 */
package social.media.content.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.rentavik.linkedincomment.onboarding_activity.PrivacyAndTerms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    /**
     * The extra's key and value are the same string, like the privacy and termsofuse intents other
     * screens send.
     */
    static String loaded(String extra) {
        PrivacyAndTerms page = Robolectric.buildActivity(PrivacyAndTerms.class, new Intent().putExtra(extra, extra)).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.privacyandtermsWebview)).getLastLoadedUrl();
    }

    @Test
    public void privacyAndTermsLoadTheirPages() {
        String privacy = loaded("privacy");
        // The privacy URL carries an email parameter and ends with an unencoded apptitle
        // parameter.
        assertTrue(privacy, privacy.startsWith("https://legal-pages.example/wellness/privacy.php?email=") && privacy.endsWith("&apptitle=Content Creator"));
        assertTrue(loaded("termsofuse").startsWith("https://legal-pages.example/wellness/terms.php?"));
    }

    @Test
    public void offlineDialogRetries() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Save the real network info so the retry can run with a connection again.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PrivacyAndTerms page = Robolectric.buildActivity(PrivacyAndTerms.class, new Intent().putExtra("privacy", "privacy")).setup().get();
        WebView webView = page.findViewById(R.id.privacyandtermsWebview);
        // No URL is loaded while offline, only the dialog is shown.
        assertEquals(null, shadowOf(webView).getLastLoadedUrl());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The positive button retries the load. The looper idle runs the posted work before the
        // assert.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://legal-pages.example/wellness/privacy.php?"));
    }
}
