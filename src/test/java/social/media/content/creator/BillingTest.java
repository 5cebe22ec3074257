/*
 * Robolectric tests that check how owned store purchases and cached store prices change the
 * onboarding flow and the premium dialog. Each test either seeds owned purchases with own or seeds
 * preferences, then opens the onboarding activity through OnboardingTest.open. It then reads saved
 * preference flags, the latest dialog or the next started activity. The owned-purchase list on
 * BillingClient is static, so the After method empties it to stop one test's purchases from
 * leaking into the next.
 */
package social.media.content.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.rentavik.linkedincomment.home.HomeActivity;
import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.billing2.BillingClient;
import app.config.PremiumDialog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    @After
    public void forgetPurchases() {
        BillingClient.clearOwnedPurchases();
    }

    /**
     * Builds a Purchase from JSON holding the product id, the product type ("inapp" or "subs"
     * here), a token made from the id and purchaseState 1. The id is pasted into the JSON
     * unescaped, so it must not contain quotes.
     */
    static void own(String productId, String type) throws Exception {
        BillingClient.addOwnedPurchase(new Purchase("{\"productId\":\"" + productId + "\",\"productType\":\"" + type
                + "\",\"purchaseToken\":\"token-" + productId + "\",\"purchaseState\":1}"));
    }

    @Test
    public void ownedLifetimePurchaseUnlocksPremium() throws Exception {
        own("rstream_premium__iap_ios4", "inapp");
        // The "fromCardView" extra opens the premium page. An owned lifetime product is expected
        // to set both "purchased" and "appOpened" and to show a thank-you alert.
        OnboardingTest.open(new Intent().putExtra("fromCardView", "fromCardView"));
        assertTrue(TestSupport.prefs().getBoolean("purchased", false));
        assertTrue(TestSupport.prefs().getBoolean("appOpened", false));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thank you! Your premium purchase is complete.",
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void ownedSixMonthSubscriptionIsFound() throws Exception {
        own("6month_premium_ios4", "subs");
        OnboardingTest.open(new Intent().putExtra("fromCardView", "fromCardView"));
        assertTrue(TestSupport.prefs().getBoolean("sixMonthSubscribed", false));
        // A subscription sets only its own flag, and "purchased" stays false, so the lifetime flag
        // is kept apart from subscriptions.
        assertFalse(TestSupport.prefs().getBoolean("purchased", false));
    }

    @Test
    public void ownedMonthlySubscriptionIsFound() throws Exception {
        own("monthly_premium_ios4", "subs");
        OnboardingTest.open(new Intent().putExtra("fromCardView", "fromCardView"));
        assertTrue(TestSupport.prefs().getBoolean("monthlySubscribed", false));
    }

    @Test
    public void subscribersGetTheStorePricesCached() {
        // A user already marked as purchased still gets prices cached. The lifetime entry holds
        // the display price and a second value joined by "||", and the six-month entries hold the
        // price and the trial period code.
        TestSupport.prefs().edit().putBoolean("purchased", true).commit();
        OnBoardingMainActivity activity = OnboardingTest.open(new Intent());
        assertEquals("$49.99||49990000", TestSupport.prefs().getString("lifetime", ""));
        assertEquals("$29.99", TestSupport.prefs().getString("6month", ""));
        assertEquals("P3D", TestSupport.prefs().getString("6month_trial", ""));
        assertTrue(TestSupport.prefs().getBoolean("premiumapp", false));
        // With no extras and "purchased" set, the activity goes straight on to HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void premiumDialogBuyIsCancelledAndLaterGoesHome() {
        // The trial period and six-month price are seeded so the dialog can build its message from
        // them: P3D becomes "3 days free" ahead of the price.
        TestSupport.prefs().edit().putString("languageset", "es").putString("6month_trial", "P3D").putString("6month", "$29.99").commit();
        OnBoardingMainActivity activity = OnboardingTest.open(new Intent().putExtra("fromCardView", "fromCardView"));
        PremiumDialog dialog = new PremiumDialog(activity, activity, 1080);
        dialog.show();
        assertEquals("3 days free, then $29.99 / 6 months.", ((TextView) dialog.findViewById(R.id.vMessage)).getText().toString());
        // Pressing buy here is expected to open a second, different PremiumDialog, the offer, and
        // to mark the app as opened. The looper idle lets posted work run before the check.
        dialog.findViewById(R.id.buttonAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PremiumDialog && ShadowDialog.getLatestDialog() != dialog);
        assertTrue(TestSupport.prefs().getBoolean("appOpened", false));
        PremiumDialog offer = (PremiumDialog) ShadowDialog.getLatestDialog();
        // Cancel on the offer records "cancelPressedPremium". A later cancel on a fresh dialog
        // then starts HomeActivity and finishes the onboarding activity.
        offer.findViewById(R.id.tvCancel).performClick();
        assertTrue(TestSupport.prefs().getBoolean("cancelPressedPremium", false));
        new PremiumDialog(activity, activity, 1080).show();
        ((PremiumDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tvCancel).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
