package billing;

import android.util.Log;

import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;

import remoteconfig.RemoteConfig;
import tasks.SuccessListener;

/**
 * Success listener of the onboarding screen's remote config fetch: the result tells whether new
 * values were activated.
 */
public final class FetchResultListener implements SuccessListener {
    public final OnBoardingMainActivity activity;
    public final RemoteConfig config;
    public final int kind;

    public FetchResultListener(OnBoardingMainActivity activity, RemoteConfig config, int kind) {
        this.activity = activity;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object activated) {
        // Only logs the fetch result, printed as it is even when null; none of the stored fields
        // are read here.
        Log.d("remoteconfig", "activated: " + activated);
    }
}
