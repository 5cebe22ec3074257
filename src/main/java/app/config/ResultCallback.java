/*
 * Single-method callback that delivers a String result, implemented by OnboardingResultCallback.
 */
package app.config;

public interface ResultCallback {

    void onResult(String result);
}
