package app.article;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.rentavik.linkedincomment.article.ArticleRead;

import java.util.Locale;

/**
 * Configures text-to-speech once the engine reports readiness: language, pitch, rate, voice and
 * progress listener.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final ArticleRead activity;
    public final Fragment fragment;
    public TtsInitListener(final ArticleRead activity, final Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onInit(final int n) {
        // 0 is TextToSpeech.SUCCESS; any other status only logs.
        if (n == 0) {
            int language = 0;
            try {
                if (this.activity.getSharedPreferences(this.activity.getPackageName(), Context.MODE_PRIVATE).getString("lang", "en").equals("en")) {
                    // An "en" setting uses the device's default locale, not English specifically.
                    language = this.activity.tts.setLanguage(Locale.getDefault());
                }
                else {
                    language = this.activity.tts.setLanguage(new Locale(this.activity.getSharedPreferences(this.activity.getPackageName(), Context.MODE_PRIVATE).getString("lang", "en").toLowerCase()));
                }
                this.activity.tts.setPitch(1.3f);
                this.activity.tts.setSpeechRate(0.85f);
                // The UK voice is set only for English, so it cannot override another chosen
                // language.
                if (this.activity.getSharedPreferences(this.activity.getPackageName(), Context.MODE_PRIVATE).getString("lang", "en").equals("en")) {
                    final Voice voice = new Voice("en-GB-SMTf00", Locale.UK, 300, 300, false, null);
                    this.activity.tts.setVoice(voice);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                String s;
                // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED. If setup threw earlier,
                // language stays 0 and is logged as success.
                if (language != -1 && language != -2) {
                    s = "Initilization Success!";
                }
                else {
                    s = "This Language is not supported";
                }
                Log.e("TTS", s);
                // The listener is attached whether or not the language is supported.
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
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }
}
