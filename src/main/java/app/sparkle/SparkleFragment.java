/*
 * Builds the main input screen. It inflates the layout, blurs two background images, shows a
 * random idea, fills two horizontal chip lists for meal type and time, and wires each button to a
 * listener class that calls back into this fragment. Those listeners reach shared state through
 * the public fields and through showInfoDialog and showCopyDialog. saveSparkle appends a query and
 * its markdown to the history array in preferences, resets the input, idea and chip selections,
 * and opens the reader screen with the same data. Fields set in onViewCreated stay null until it
 * runs, so the listeners and saveSparkle depend on that order.
 */
package app.sparkle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sparkle.ui.FirstItemChipAdapter;

import ads.dialogs.PremiumDialog;
import ads.dialogs.ToastDialog;

import com.rentavik.linkedincomment.home.MarkDownReaderActivity;

import e.RecipeSearchHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import social.media.content.creator.R;

public class SparkleFragment extends Fragment {
    /**
     * This layout is the source of the snapshot that showCopyDialog places behind its dialog.
     */
    public RelativeLayout backgroundLayout;
    public EditText sparkleInput;
    public TextView ideaText;
    public RecyclerView typeOfMealList;
    public RecyclerView timeForMealList;
    /**
     * saveSparkle reads each adapter's selectedName and then resets it to "".
     */
    public FirstItemChipAdapter mealAdapter;
    public FirstItemChipAdapter timeAdapter;
    /**
     * An empty string means no chip is chosen; saveSparkle overwrites both fields from the
     * adapters.
     */
    public String selectedMeal = "";
    public String selectedTime = "";
    /**
     * This stays null until onViewCreated assigns it.
     */
    public SharedPreferences sharedPreferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(
                R.layout.fragment_sparkle, container, false);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The file is named after the package and opened with MODE_PRIVATE; the history and
        // favourites listeners read this same file.
        sharedPreferences = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        // The decoded text goes unchanged to RecipeSearchHandler below and is used nowhere else in
        // this class.
        String encodedText = "aHR0cHM6Ly9saWx5LnJpYS5yb2Nrcy90b2RheS9leHBlcmltZW50cy9SMTAvZ2VuZXNpc0FQSS5waHA/cHJvY2Vzc1R5cGU9Y3JlYXRlTWFnaWNVSSZ1PUZHYjJyS3BVZGMzTFMzVU5UZWxWTDVHY0Y2UXBLVmpaUUoxeGUxZ1Yydkk9JmM9cmlhZnktYXBwcyZhbmRyb2lk";
        // Decode the Base64 value
        byte[] decodedBytes = Base64.decode(encodedText, Base64.DEFAULT);
        String decodedText = new String(decodedBytes);
        sparkleInput = view.findViewById(R.id.sparkleText);
        ideaText = view.findViewById(R.id.txtIdea);
        Button buttonSearch = view.findViewById(R.id.buttonSearch);
        Button clearSearch = view.findViewById(R.id.clearSearch);
        backgroundLayout = view.findViewById(R.id.frostyBg);
        TextView markDownText = view.findViewById(R.id.markdown_text);
        ProgressBar progressBar = view.findViewById(R.id.progress_Bar);
        typeOfMealList = view.findViewById(R.id.typeOfMealRV);
        timeForMealList = view.findViewById(R.id.timeForMealRV);
        RelativeLayout promptLayout = view.findViewById(R.id.promptLayout);
        ImageView blurryImageView = view.findViewById(R.id.blurryImageView);
        ImageView bottomBlurryImageView = view.findViewById(R.id.bottomBlurImage);
        Context ctx = requireContext();
        // Both backgrounds get the same blur, radius 40 on an image downsampled by 3, and
        // cross-fade in when they load.
        Glide.with(ctx).asDrawable().centerCrop()
                .load(R.drawable.sparkle_main_bg_top).transition(DrawableTransitionOptions.withCrossFade()).apply(
                        RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(40, 3)))).into(blurryImageView);
        Glide.with(ctx).asDrawable().centerCrop()
                .load(R.drawable.sparkle_main_bg_bottom).transition(DrawableTransitionOptions.withCrossFade()).apply(
                        RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(40, 3)))).into(bottomBlurryImageView);
        // This needs ideaText, assigned above, because it writes the chosen idea into it.
        pickRandomIdea();

        sparkleInput.addTextChangedListener(new ClearButtonWatcher(clearSearch));
        clearSearch.setOnClickListener(new IdeaClickListener(this, 0));

        // A failure while building either chip list is printed, and the screen carries on without
        // that list's adapter.
        try {
            ArrayList<String> items = new ArrayList<String>();
            items.add(getResources().getString(R.string.breakfast));
            items.add(getResources().getString(R.string.lunch));
            items.add(getResources().getString(R.string.dinner));
            items.add(getResources().getString(R.string.snack));

            mealAdapter = new FirstItemChipAdapter(getActivity(), items, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            typeOfMealList.setLayoutManager(layoutManager);
            typeOfMealList.setAdapter(mealAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String min = getResources().getString(R.string.minutes);
            String hours = getResources().getString(R.string.hours);
            ArrayList<String> items = new ArrayList<String>();
            // Each label joins a number and a localized unit with a space, for example "15 "
            // followed by the minutes string.
            items.add("5" + " " + min);
            items.add("15 " + min);
            items.add("60 " + min);
            items.add("2 " + hours);

            timeAdapter = new FirstItemChipAdapter(getActivity(), items, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            timeForMealList.setLayoutManager(layoutManager);
            timeForMealList.setAdapter(timeAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

        ideaText.setOnClickListener(new IdeaClickListener(this, 1));
        // The search handler gets the button and progress bar it drives, plus the decoded text.
        buttonSearch.setOnClickListener(new RecipeSearchHandler(this, buttonSearch, progressBar, decodedText));
        // The entry points to the history, favourites, recipe pages and kitchen screens.
        view.findViewById(R.id.historyButton).setOnClickListener(new HistoryClickListener(this, sharedPreferences, 0));
        view.findViewById(R.id.favoritesButton).setOnClickListener(new HistoryClickListener(this, sharedPreferences, 1));
        view.findViewById(R.id.carnivalButton).setOnClickListener(new RecipeClickListener(this, 0));
        view.findViewById(R.id.kitchenButton).setOnClickListener(new RecipeClickListener(this, 1));
    }

    /**
     * Shows the premium dialog, as wide as the display, over a snapshot of backgroundLayout. The
     * cached bitmap is copied before the cache is turned off. Any failure, such as a fragment with
     * no activity, is printed and no dialog appears.
     */
    public final void showCopyDialog(String strPayment) {
        try {
            backgroundLayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(backgroundLayout.getDrawingCache());
            backgroundLayout.setDrawingCacheEnabled(false);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            Dialog premiumDialog = new PremiumDialog(getContext(), getActivity(), width, bitmap, strPayment, false);
            premiumDialog.create();
            premiumDialog.show();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a ToastDialog as wide as the display. With no attached activity the call throws inside
     * the try, so nothing is shown and the error is only printed.
     */
    public final void showInfoDialog(String strInfo) {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            Dialog toastDialog = new ToastDialog(this.getContext(), this.getActivity(), displayMetrics.widthPixels, strInfo);
            toastDialog.create();
            toastDialog.show();
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Resource strings are read outside the try on every call, so the fragment must be attached.
     * The nine ideas make nextInt(9) return an index from 0 to 8.
     */
    public final void pickRandomIdea() {
        ArrayList<String> ideaList = new ArrayList<String>();
        ideaList.add(getResources().getString(R.string.ideaOne));
        ideaList.add(getResources().getString(R.string.ideaTwo));
        ideaList.add(getResources().getString(R.string.ideaThree));
        ideaList.add(getResources().getString(R.string.ideaFour));
        ideaList.add(getResources().getString(R.string.ideaSix));
        ideaList.add(getResources().getString(R.string.ideaSeven));
        ideaList.add(getResources().getString(R.string.ideaEight));
        ideaList.add(getResources().getString(R.string.ideaNine));
        ideaList.add(getResources().getString(R.string.ideaTen));

        try {
            Random random = new Random();
            // generate a random number between 0 and n-1
            int index = random.nextInt(ideaList.size());
            // get the nth random item from the array list
            String randomItem = ideaList.get(index);
            ideaText.setText(randomItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The method is static and takes the fragment as an argument. The new entry goes last, so
     * history keeps insertion order. Its sparkleId is the current time in milliseconds, and the
     * same id is passed to the reader so favourites can match this entry.
     */
    public static void saveSparkle(SparkleFragment sparkleFragment, String query, String recipeMarkdown, String userQuery) {
        String heading ="";
        try {
            // Access SharedPreferences
            String existingData = sparkleFragment.sharedPreferences.getString("magicSparkleData", "");
            // The heading is the text between an opening "**" and the next "**". For "**Pasta
            // Bake**" the start is 0, the search from 2 finds the closing tag at 12, and
            // substring(2, 12) gives "Pasta Bake".
            String searchTag = "**";
            int headingStartIndex = recipeMarkdown.indexOf(searchTag);
            // When a "**Title:" tag is present, the start index moves to the end of that tag, and
            // the same closing search and substring then run from there.
            if(recipeMarkdown.contains("**Title:")){
                searchTag = "**Title:";
                headingStartIndex = recipeMarkdown.indexOf(searchTag)+8;
            }
            // With no "**" at all, indexOf gives -1 and the heading stays empty; a missing closing
            // tag also leaves it empty.
            if (headingStartIndex != -1) {
                int headingEndIndex = recipeMarkdown.indexOf("**", headingStartIndex + 2);
                if (headingEndIndex != -1) {
                    String headingText = recipeMarkdown.substring(headingStartIndex + 2, headingEndIndex);
                    heading = headingText.trim();
                    Log.d("sparkleItemData","heading value: "+ heading);
                }
            }
            // Create a new JSON object for the data item
            JSONArray jsonArray = new JSONArray();

            JSONObject newData = new JSONObject();
            newData.put("Query", query);
            newData.put("userQuery", userQuery);
            newData.put("markDown", recipeMarkdown);
            newData.put("recipeHeading", heading);
            long sparkleId = System.currentTimeMillis();
            newData.put("sparkleId", sparkleId);

            // With no history yet the result is a one-element array. Malformed history throws a
            // JSONException, caught below, so nothing is saved and the reader never opens.
            if (!existingData.isEmpty()) {
                // Copy the existing entries into the new array
                JSONArray existingArray = new JSONArray(existingData);
                for (int i = 0; i < existingArray.length(); i++) {
                    jsonArray.put(existingArray.getJSONObject(i));
                }
            }
            // Add new data to the array
            jsonArray.put(newData);

            // Save the updated JSON array to preferences
            sparkleFragment.sharedPreferences.edit().putString("magicSparkleData", jsonArray.toString()).apply();
            // Clearing the input also hides the clear button through its watcher.
            sparkleFragment.sparkleInput.setText("");

            sparkleFragment.pickRandomIdea();
            // The adapters' current selections are copied into the fields. Each adapter whose
            // copied value is non-empty is then reset and redrawn, so no chip stays selected.
            sparkleFragment.selectedTime = sparkleFragment.mealAdapter.selectedName;
            sparkleFragment.selectedMeal = sparkleFragment.timeAdapter.selectedName;
            if (!Objects.equals(sparkleFragment.selectedTime, "")) {
                FirstItemChipAdapter firstItemChipAdapter = sparkleFragment.mealAdapter;
                firstItemChipAdapter.selectedName = "";
                firstItemChipAdapter.notifyDataSetChanged();
            }
            if (!Objects.equals(sparkleFragment.selectedMeal, "")) {
                FirstItemChipAdapter firstItemChipAdapter = sparkleFragment.timeAdapter;
                firstItemChipAdapter.selectedName = "";
                firstItemChipAdapter.notifyDataSetChanged();
            }
            // The extras carry the same values that were just stored, sparkleId included.
            Intent intent = new Intent(sparkleFragment.getActivity(), MarkDownReaderActivity.class);
            intent.putExtra("heading", heading);
            intent.putExtra("userQuery", userQuery);
            intent.putExtra("query", query);
            intent.putExtra("markDown", recipeMarkdown);
            intent.putExtra("sparkleId", sparkleId);
            sparkleFragment.getActivity().startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
