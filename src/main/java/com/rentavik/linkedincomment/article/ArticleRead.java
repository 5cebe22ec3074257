package com.rentavik.linkedincomment.article;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import compat.BaseActivity;

import app.article.ArticleOpenTask;
import app.config.AppConfig;

import social.media.content.creator.R;

/**
 * The article reader: shows the article page of the extra articlereader in a WebViewFragment and
 * owns the text-to-speech engine that the page's fragment sets up.
 */
public class ArticleRead extends BaseActivity {
    public TextToSpeech tts;
    public AppConfig appConfig;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_read);
        appConfig = new AppConfig(this);
        // The open task runs only on a fresh start, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            new ArticleOpenTask(this, getIntent().getStringExtra("articlereader"), 0).run();
        }
    }

    public final void stopSpeech() {
        if (tts != null) {
            tts.stop();
        }
    }

    @Override
    public final void onPause() {
        // Speech stops whenever the screen leaves the foreground. tts stays null if the page never
        // set it up.
        stopSpeech();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // After shutdown the engine cannot be reused; a new one must be created.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }
}
