/*
 * Handles the init result for the activity's tts engine. On success it configures that engine from
 * the lang value in the activity's package-named preferences, then registers a TtsProgressListener
 * built from this listener. The fragment given at construction is not used here but is read later
 * by TtsProgressListener.
 */
package app.article;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.rentavik.linkedincomment.article.ArticleRead;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final ArticleRead activity;
    public final Fragment fragment;
    public TtsInitListener(final ArticleRead activity, final Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onInit(final int status) {
        // Any status other than SUCCESS only logs.
        if (status == TextToSpeech.SUCCESS) {
            int language = 0;
            try {
                if (this.activity.getSharedPreferences(this.activity.getPackageName(), Context.MODE_PRIVATE).getString("lang", "en").equals("en")) {
                    // For "en" the device's default locale is used rather than English itself;
                    // other codes are lowercased, so a stored "FR" becomes new Locale("fr").
                    language = this.activity.tts.setLanguage(Locale.getDefault());
                }
                else {
                    language = this.activity.tts.setLanguage(new Locale(this.activity.getSharedPreferences(this.activity.getPackageName(), Context.MODE_PRIVATE).getString("lang", "en").toLowerCase()));
                }
                // Pitch 1.3 and rate 0.85 apply whatever language was chosen; 1.0 is the engine's
                // normal value for both.
                this.activity.tts.setPitch(1.3f);
                this.activity.tts.setSpeechRate(0.85f);
                // The UK voice is set only for English, so it cannot override another chosen
                // language.
                if (this.activity.getSharedPreferences(this.activity.getPackageName(), Context.MODE_PRIVATE).getString("lang", "en").equals("en")) {
                    // The voice is built by name with no network requirement, and setVoice
                    // overrides the locale picked above.
                    final Voice voice = new Voice("en-GB-SMTf00", Locale.UK, 300, 300, false, null);
                    this.activity.tts.setVoice(voice);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            // Kept in a separate try so the progress listener is still registered when the setup
            // above throws.
            try {
                String message;
                // If setup threw earlier, language stays 0 and is logged as success.
                if (language != TextToSpeech.LANG_MISSING_DATA && language != TextToSpeech.LANG_NOT_SUPPORTED) {
                    message = "Initilization Success!";
                }
                else {
                    message = "This Language is not supported";
                }
                Log.e("TTS", message);
                this.activity.tts.setOnUtteranceProgressListener(new TtsProgressListener(this));
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else {
            try {
                Log.e("TTS", "Initilization Failed!");
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
