/*
 * Builds an ingredient-picking screen: two blurred copies of one background image, a wrapping grid
 * of ingredient chips, and an autocomplete search field, all fed from one list parsed out of an
 * inline JSON array. The chip adapter, the autocomplete adapter, the validator and the item-click
 * listener all receive the same ArrayList reference, along with the RecyclerView where the
 * listener needs it. If parsing fails or the array is empty, none of them is attached, but the
 * done button is still wired. showScreenshotDialog captures the main layout as a bitmap and passes
 * it, with the screen width and a message, to a PremiumDialog.
 */
package com.rentavik.linkedincomment.kitchen;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchSelectionListener;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;

import compat.BaseActivity;
import compat.ConfirmClickListener;

import com.bumptech.glide.load.MultiTransformation;

import jp.wasabeef.glide.transformations.BlurTransformation;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.sparkle.ui.IngredientChipAdapter;

import com.bumptech.glide.request.RequestOptions;

import ads.dialogs.PremiumDialog;

import app.config.AppConfig;

import input.IngredientClickListener;
import input.IngredientValidator;

import social.media.content.creator.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class KitchenActivity extends BaseActivity {

    /**
     * Stays null when the JSON array is empty or parsing throws, so any code reading it must allow
     * for null.
     */
    public IngredientChipAdapter ingredientAdapter = null;
    /**
     * Assigned in onCreate and read by showScreenshotDialog, so that method relies on onCreate
     * having run first.
     */
    public RelativeLayout kitchenMainLayout;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitchen);

        // The new AppConfig is not kept; only its constructor runs, with this activity as its
        // argument.
        new AppConfig(KitchenActivity.this);
        AutoCompleteTextView editText = findViewById(R.id.autoCompleteTextView);

        ImageView blurryHeadImageView = findViewById(R.id.blurryHeadImageView);
        ImageView blurryListImageView = findViewById(R.id.blurryListImageView);

        kitchenMainLayout = findViewById(R.id.kitchenMainLayout);

        // Blur effect
        Glide.with(KitchenActivity.this)
                .asDrawable()
                .centerCrop()
                .load(R.drawable.fridge_main_bg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(40, 3))))
                .into(blurryHeadImageView);

        // A second, identical request is needed because each Glide request loads into a single
        // target view. BlurTransformation(40, 3) blurs with radius 40 after downsampling the image
        // by a factor of 3, then crops it to fill the view.
        Glide.with(KitchenActivity.this)
                .asDrawable()
                .centerCrop()
                .load(R.drawable.fridge_main_bg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(40, 3))))
                .into(blurryListImageView);

        // Only JSONException is caught here, so any other exception thrown while setting up the
        // list propagates out of onCreate.
        try
        {
            RecyclerView recyclerView = findViewById(R.id.flexRecyclerView);
            // Fixed size lets RecyclerView skip re-measuring itself when items change. Up to 20
            // off-screen item views are kept for reuse, and the view's drawing cache is turned on
            // at high quality.
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(20);
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
            // Flexbox lets chips flow left to right and wrap onto new rows, as words do in text,
            // instead of sitting in a single column.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(KitchenActivity.this);
            recyclerView.setLayoutManager(flexboxLayoutManager);

            // The array is built from a string literal, so a JSONException can come only from a
            // malformed literal, not from user input.
            JSONArray jsonArray = new JSONArray("[\n" +
                    "  \"Kale\",\n" +
                    "  \"Butter\",\n" +
                    "  \"Wheat flour\",\n" +
                    "  \"Strawberries\",\n" +
                    "  \"Olive oil\",\n" +
                    "  \"Blue Cheese\",\n" +
                    "  \"Mayonnaise\",\n" +
                    "  \"Corn syrup\",\n" +
                    "  \"Shrimp\",\n" +
                    "  \"Hazelnut\",\n" +
                    "  \"Ranch Dressing\",\n" +
                    "  \"Black Pepper\",\n" +
                    "  \"Tomato sauce\",\n" +
                    "  \"Barley\",\n" +
                    "  \"Lentil\",\n" +
                    "  \"Collard Green\",\n" +
                    "  \"Lactose\",\n" +
                    "  \"Grain flour\",\n" +
                    "  \"Grape\",\n" +
                    "  \"Vegetable oil\",\n" +
                    "  \"Cheddar\",\n" +
                    "  \"Ketchup\",\n" +
                    "  \"Dairy\",\n" +
                    "  \"Salmon\",\n" +
                    "  \"Cashew\",\n" +
                    "  \"Distilled White Vinegar\",\n" +
                    "  \"Garlic Powder\",\n" +
                    "  \"Barbecue sauce\",\n" +
                    "  \"Buckwheat\",\n" +
                    "  \"Black Beans\",\n" +
                    "  \"Spinach\",\n" +
                    "  \"Cheese\",\n" +
                    "  \"Bread flour\",\n" +
                    "  \"Apple\",\n" +
                    "  \"Pure canola oil\",\n" +
                    "  \"Feta\",\n" +
                    "  \"Soy sauce\",\n" +
                    "  \"Salt\",\n" +
                    "  \"Tuna\",\n" +
                    "  \"Peanut\",\n" +
                    "  \"Malt Vinegar\",\n" +
                    "  \"Thyme\",\n" +
                    "  \"Chili sauce\",\n" +
                    "  \"Bulgur\",\n" +
                    "  \"Kidney Beans\",\n" +
                    "  \"Cabbage\",\n" +
                    "  \"Milk Powder\",\n" +
                    "  \"Cake flour\",\n" +
                    "  \"Banana\",\n" +
                    "  \"Soybean oil\",\n" +
                    "  \"Mozzarella\",\n" +
                    "  \"Salsa\",\n" +
                    "  \"Spices\",\n" +
                    "  \"Cod\",\n" +
                    "  \"Almond\",\n" +
                    "  \"Balsamic Vinegar\",\n" +
                    "  \"Oregano\",\n" +
                    "  \"Jam\",\n" +
                    "  \"Corn\",\n" +
                    "  \"Watercress\",\n" +
                    "  \"Yogurt\",\n" +
                    "  \"Pastry flour\",\n" +
                    "  \"Watermelon\",\n" +
                    "  \"Sunflower oil\",\n" +
                    "  \"Paneer\",\n" +
                    "  \"Mustard\",\n" +
                    "  \"Caramel\",\n" +
                    "  \"Catfish\",\n" +
                    "  \"Pecan\",\n" +
                    "  \"Cumin\",\n" +
                    "  \"Hummus\",\n" +
                    "  \"Oats\",\n" +
                    "  \"Swiss Chard\",\n" +
                    "  \"Cottage cheese\",\n" +
                    "  \"Baking powder\",\n" +
                    "  \"Orange\",\n" +
                    "  \"Flaxseed oil\",\n" +
                    "  \"Parmesan\",\n" +
                    "  \"Hot sauce\",\n" +
                    "  \"Chocolate\",\n" +
                    "  \"Crab\",\n" +
                    "  \"Flaxseed\",\n" +
                    "  \"Nutmeg\",\n" +
                    "  \"Guacamole\",\n" +
                    "  \"Quinoa\",\n" +
                    "  \"Arugula\",\n" +
                    "  \"Condensed Milk\",\n" +
                    "  \"Cornmeal\",\n" +
                    "  \"Blueberries\",\n" +
                    "  \"Corn Oil\",\n" +
                    "  \"Ricotta\",\n" +
                    "  \"Relish\",\n" +
                    "  \"Peanut butter\",\n" +
                    "  \"Clams\",\n" +
                    "  \"Sesame seed\",\n" +
                    "  \"Paprika\",\n" +
                    "  \"Endive\",\n" +
                    "  \"Cream\",\n" +
                    "  \"Cornstarch\",\n" +
                    "  \"Lemon\",\n" +
                    "  \"Jalapeno\",\n" +
                    "  \"Fruit\",\n" +
                    "  \"Chicken\",\n" +
                    "  \"Clove\",\n" +
                    "  \"Carrot\",\n" +
                    "  \"Baking soda\",\n" +
                    "  \"Peach\",\n" +
                    "  \"Chocolate chips\",\n" +
                    "  \"Beef\",\n" +
                    "  \"Broccoli\",\n" +
                    "  \"Yeast\",\n" +
                    "  \"Avocado\",\n" +
                    "  \"Walnut\",\n" +
                    "  \"Turkey\",\n" +
                    "  \"Brussels sprout\",\n" +
                    "  \"Sugar\",\n" +
                    "  \"Pineapple\",\n" +
                    "  \"Pork chops\",\n" +
                    "  \"Olive\",\n" +
                    "  \"Unsalted butter\",\n" +
                    "  \"Cherries\",\n" +
                    "  \"Beet\",\n" +
                    "  \"Egg\",\n" +
                    "  \"Plum\",\n" +
                    "  \"Asparagus\",\n" +
                    "  \"Milk\",\n" +
                    "  \"Pears\",\n" +
                    "  \"Sweet potato\",\n" +
                    "  \"Buttermilk\",\n" +
                    "  \"Lime\",\n" +
                    "  \"Cauliflower\",\n" +
                    "  \"Cream cheese\",\n" +
                    "  \"Raspberries\",\n" +
                    "  \"Onion\",\n" +
                    "  \"Vanilla Extract\",\n" +
                    "  \"Blackberries\",\n" +
                    "  \"Radish\",\n" +
                    "  \"Cinnamon\",\n" +
                    "  \"Celery\",\n" +
                    "  \"Potato\",\n" +
                    "  \"Tomato\",\n" +
                    "  \"Sweet corn\",\n" +
                    "  \"Lettuce\",\n" +
                    "  \"Cucumber\",\n" +
                    "  \"Bell pepper\",\n" +
                    "  \"Pumpkin\",\n" +
                    "  \"Squash\",\n" +
                    "  \"Mushroom\",\n" +
                    "  \"Garlic\",\n" +
                    "  \"Eggplant\",\n" +
                    "  \"Cherry Tomato\",\n" +
                    "  \"Zucchini\",\n" +
                    "  \"Rosemary\"\n" +
                    "]\n");

            ArrayList<String> ingredients = new ArrayList<>();

            // With an empty array, no adapters, validator or listeners are attached, and the grid
            // and search field stay empty.
            if(jsonArray.length()>0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Entries are copied in array order, so the chips and the autocomplete
                    // suggestions both follow the order of the literal.
                    ingredients.add(jsonArray.getString(i));
                }

                //create adapter
                ingredientAdapter = new IngredientChipAdapter(this, ingredients, KitchenActivity.this);
                // The adapter is given this activity twice, once in each constructor slot.
                recyclerView.setAdapter(ingredientAdapter);

                // Set up the AutoCompleteTextView with an adapter
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.kitchen_adapter_layout, R.id.ingredientName, ingredients);
                editText.setAdapter(adapter);

                // AutoCompleteTextView consults this validator when it validates its text, with
                // the same ingredient list to check against.
                editText.setValidator(new IngredientValidator(ingredients));
                // The click listener receives the field, the shared list and the chip grid, so
                // choosing a suggestion can act on both views.
                editText.setOnItemClickListener(new IngredientClickListener(this, editText, ingredients, recyclerView));
                // SearchSelectionListener receives only the number 1 and this activity.
                editText.setOnItemSelectedListener(new SearchSelectionListener(1, this));
            }
        } catch (JSONException e) {
            // After a failure here the grid has its layout manager but no adapter, and the search
            // field has no suggestions.
            e.printStackTrace();
        }

        CardView doneCardView = findViewById(R.id.doneCardView);
        // The done card's click is handled by a ConfirmClickListener built with 3 and this
        // activity.
        doneCardView.setOnClickListener(new ConfirmClickListener(3, this));
    }

    // Method that takes a screenshot and shows the dialog
    public final void showScreenshotDialog(String messageVal) {
        // Any failure, including a layout that has not been drawn yet, is caught and printed, and
        // then no dialog appears.
        try {
            // Capture the screenshot as a bitmap
            kitchenMainLayout.setDrawingCacheEnabled(true);
            // The bitmap is taken while drawing caching is on, then caching is turned off again.
            // If the cache is null, createBitmap throws, and the catch below handles it.
            Bitmap screenshot = Bitmap.createBitmap(kitchenMainLayout.getDrawingCache());
            kitchenMainLayout.setDrawingCacheEnabled(false);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The display's full pixel width is passed to the dialog along with the screenshot and
            // the message.
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            Dialog dialog= new PremiumDialog(KitchenActivity.this, KitchenActivity.this, displayMetrics.widthPixels, screenshot, messageVal, true);
            // create() builds the dialog's views before show() puts it on screen.
            dialog.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
