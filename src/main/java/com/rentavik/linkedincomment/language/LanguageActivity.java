/*
 * Shows a language-selection screen: a toolbar with a localized title, and a
 * LanguageSelectActivity fragment placed into the langLayout container. The title field mirrors
 * whatever setTitle receives and is pushed to the support action bar when one exists.
 */
package com.rentavik.linkedincomment.language;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import compat.BaseActivity;

import java.util.Objects;

import social.media.content.creator.R;

import app.language.LanguageSelectActivity;

public class LanguageActivity extends BaseActivity {

    /**
     * Starts as the activity's title in onCreate and changes with each setTitle call.
     */
    public CharSequence title;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        try
        {
            title = getTitle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.language_title));
        // The title text turns black only when the app's package name equals this one fixed value.
        // Otherwise it keeps the toolbar's default color.
        if(Objects.equals(getPackageName(), "ai.food.recipe.generator")) {
            toolbar.setTitleTextColor(Color.BLACK);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        //show the language fragment in the main layout
        LanguageSelectActivity languageFragment = new LanguageSelectActivity();
        // replace removes any fragment already in langLayout before adding this one. No tag is
        // given, so it can only be looked up by container id.
        fragmentTransaction.replace(R.id.langLayout, languageFragment, null);
        fragmentTransaction.commit();
    }

    @Override
    public final void setTitle(CharSequence title) {
        try
        {
            this.title = title;
            // getSupportActionBar can return null, and then only the field is updated.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(this.title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
