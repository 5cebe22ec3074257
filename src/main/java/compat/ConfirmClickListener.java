/*
 * One listener class, two jobs, chosen by kind. Kind 3 casts owner to KitchenActivity and opens
 * the bundled recipe page with the picked ingredients in its URL. Any other kind treats owner as a
 * MultiModeResponseHandler whose host is the language picker. It then saves the checked code,
 * updates the locale and starts either the home or the onboarding screen.
 */
package compat;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.rentavik.linkedincomment.home.HomeActivity;
import com.rentavik.linkedincomment.kitchen.KitchenActivity;
import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;
import com.rentavik.linkedincomment.recipe.RecipeWebActivity;

import java.net.URLEncoder;
import java.util.Locale;

import app.article.MultiModeResponseHandler;
import app.language.LanguageSelectActivity;

import social.media.content.creator.R;

/**
 * Confirm button whose kind picks the job: 3 is the kitchen's done card, which opens the recipe
 * pages for the picked ingredients; 4 saves the language checked in the picker, applies it and
 * moves on the way the picker does for a single language.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    /**
     * Only 3 is tested; every other value takes the language branch.
     */
    public final int kind;
    public final Object owner;

    public ConfirmClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            KitchenActivity activity = (KitchenActivity) owner;
            // selectedNames is a list in which every name ends with a comma, for example
            // "Egg,Milk,". A null adapter counts as nothing picked.
            String selected = activity.ingredientAdapter == null ? "" : activity.ingredientAdapter.selectedNames;
            if (selected.isEmpty()) {
                Toast.makeText(activity, R.string.pick_an_ingredient, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(activity, RecipeWebActivity.class);
            intent.putExtra("RecipeWebUrl", "file:///android_asset/newplayer/carnival.html?ingredients="
                    + URLEncoder.encode(selected.substring(0, selected.length() - 1)));
            activity.startActivity(intent);
            return;
        }
        LanguageSelectActivity picker = (LanguageSelectActivity) ((MultiModeResponseHandler) owner).host;
        RadioGroup group = picker.radioContainer.findViewById(R.id.radioGroup1);
        // With nothing checked the id is -1, findViewById(-1) gives null, and the click does
        // nothing.
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        if (checked == null) {
            return;
        }
        // Each radio button's tag carries its language code.
        String code = (String) checked.getTag();
        picker.selectedCode = code;
        // The code is stored under both lang and languageset, firstrun is cleared and the cached
        // jsonval is dropped, all in one edit.
        picker.prefs.edit().putString("lang", code).putString("languageset", code).putBoolean("firstrun", false)
                .remove("jsonval").apply();
        Configuration config = new Configuration();
        // "en" in any case maps to the device's default locale rather than to a plain English
        // locale.
        config.locale = code.equalsIgnoreCase("en") ? Locale.getDefault() : new Locale(code);
        LanguageSelectActivity.appContext.getResources().updateConfiguration(config, null);
        Intent intent;
        // The first confirm sets languageChosen and goes to onboarding. Later confirms go to the
        // home screen with the language-page extras.
        if (picker.prefs.getBoolean("languageChosen", false)) {
            intent = new Intent(picker.getActivity(), HomeActivity.class);
            intent.putExtra("fromCardView", "showRemyPage");
            intent.putExtra("target", "none");
            intent.putExtra("fromLangPage", true);
        } else {
            picker.prefs.edit().putBoolean("languageChosen", true).apply();
            intent = new Intent(picker.getActivity(), OnBoardingMainActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The picker's activity is finished before the next screen starts; CLEAR_TOP also removes
        // activities above the target if it is already in the task.
        picker.requireActivity().finish();
        picker.startActivity(intent);
    }
}
