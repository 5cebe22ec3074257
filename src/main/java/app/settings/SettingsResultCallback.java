package app.settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The settings screen's activity-result callback; the result of a started activity needs no
 * further handling there.
 */
public final class SettingsResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Ignores every result, including a cancelled one; nothing is read from it.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
