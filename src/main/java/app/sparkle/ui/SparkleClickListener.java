/*
 * One click handler serves three adapters: the action code picks the behavior and target is cast
 * to the matching adapter type. Action 0 removes entry index from a HistoryCardAdapter and saves
 * the remaining records as a JSON array in the app's private preferences. Action 1 opens an
 * article reader for an ArticleAdapter item when a purchase or subscription flag is set, and
 * otherwise opens the onboarding screen. Action 2 logs an analytics event and opens a course from
 * a DietListAdapter. Any other code does nothing.
 */
package app.sparkle.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.article.Article;
import app.article.ArticleAdapter;
import app.diet.CourseItem;
import app.diet.DietListAdapter;
import app.sparkle.model.SparkleRecord;

import com.rentavik.linkedincomment.article.ArticleRead;
import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Random;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SparkleClickListener implements View.OnClickListener {

    /**
     * Must match the runtime type of target: 0 needs HistoryCardAdapter, 1 needs ArticleAdapter
     * and 2 needs DietListAdapter. The cast for action 0 sits outside any try block, while the
     * casts for 1 and 2 sit inside one.
     */
    public final int action;
    public final RecyclerView.Adapter target;
    /**
     * The position captured when the listener was created; it is used as a list index when the
     * click happens.
     */
    public final int index;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                HistoryCardAdapter historyCardAdapter = (HistoryCardAdapter)target;
                List<SparkleRecord> sparkleItems = historyCardAdapter.items;
                // remove(int) removes by position. An index no longer in the list throws
                // IndexOutOfBoundsException here, before the try block starts.
                sparkleItems.remove(index);
                // Rebinds every card, so each trash icon gets a new listener with its updated
                // position before the next delete.
                historyCardAdapter.notifyDataSetChanged();
                try {
                    Context context = historyCardAdapter.context;
                    SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
                    // Every remaining record is serialized, not just the removed one, so the
                    // stored string matches the list after removal. An empty list stores "[]".
                    JSONArray jsonArray = new JSONArray();
                    for (SparkleRecord sparkleItem : sparkleItems) {
                        JSONObject recordJson = new JSONObject();
                        // A record that fails to serialize is skipped, and the other records are
                        // still saved.
                        try {
                            recordJson.put("Query", sparkleItem.query);
                            recordJson.put("userQuery", sparkleItem.userQuery);
                            recordJson.put("markDown", sparkleItem.markDown);
                            recordJson.put("recipeHeading", sparkleItem.recipeHeading);
                            recordJson.put("sparkleId", sparkleItem.sparkleId);
                            jsonArray.put(recordJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    String value;
                    // The adapter's favorites flag picks which of two preference keys is
                    // overwritten with the new array.
                    if (historyCardAdapter.favorites) {
                        value = "magicSparkleData";
                    } else {
                        value = "FavoriteSparkleData";
                    }
                    editor.putString(value, jsonArray.toString());
                    // apply writes to disk asynchronously, so the click handler does not wait for
                    // storage.
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 1: {
                try {
                    Bundle params = new Bundle();
                    throw new NullPointerException();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The article opens only if at least one of the three stored flags is true; a
                    // missing flag reads as false.
                    if (((ArticleAdapter)target).context.getSharedPreferences(((ArticleAdapter)target).context.getPackageName(), Context.MODE_PRIVATE).getBoolean("purchased", false)
                            || ((ArticleAdapter)target).context.getSharedPreferences(((ArticleAdapter)target).context.getPackageName(), Context.MODE_PRIVATE).getBoolean("monthlySubscribed", false)
                            || ((ArticleAdapter)target).context.getSharedPreferences(((ArticleAdapter)target).context.getPackageName(), Context.MODE_PRIVATE).getBoolean("sixMonthSubscribed", false)) {

                        String pdfUrl = "https://reader.example/RIA/play/readingRoom.html?id=" + ((Article) ((ArticleAdapter)target).items.get(index)).id;
                        ArticleAdapter articleAdapter = (ArticleAdapter)target;
                        Context context = articleAdapter.context;
                        try {
                            // With no network, the adapter's retry dialog is shown instead, given
                            // the index, the context and the reader URL.
                            if (articleAdapter.isNetworkAvailable(context)) {
                                try {
                                    Intent intent = new Intent(context, ArticleRead.class);
                                    // The reader activity receives the URL under the extra key
                                    // "articlereader".
                                    intent.putExtra("articlereader", pdfUrl);
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                articleAdapter.createRetryDialog(index, context, pdfUrl).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {

                            Intent intent;
                            // nextInt(3) returns 0, 1 or 2, so the onboarding screen gets
                            // "fromCardView" about two times in three and "fromCardNotifyPremium"
                            // otherwise.
                            int random = new Random().nextInt(3);
                            Log.d("thistimeappopen", "random: "+random);
                            if (random == 0 || random == 1) {
                                intent = new Intent(((ArticleAdapter)target).context, OnBoardingMainActivity.class);
                                intent.putExtra("fromCardView","fromCardView");
                            } else {
                                intent = new Intent(((ArticleAdapter)target).context, OnBoardingMainActivity.class);
                                intent.putExtra("fromCardView","fromCardNotifyPremium");
                            }

                            ((ArticleAdapter)target).context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
            break;
            case 2: {
                try {
                    FirebaseAnalytics analytics;
                    Bundle params = new Bundle();
                    // The language parameter falls back to "en" when no languageset value is
                    // stored.
                    params.putString("language", ((DietListAdapter)target).activity.getSharedPreferences(((DietListAdapter)target).activity.getPackageName(),Context.MODE_PRIVATE).getString("languageset", "en"));
                    params.putString("app_id", ((DietListAdapter)target).activity.getPackageName());
                    analytics = FirebaseAnalytics.getInstance(((DietListAdapter)target).activity);
                    // Logging runs in its own try block, so a failure here does not stop the
                    // course from opening below.
                    analytics.logEvent("courseCardClicked", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The item's imageUrl is saved under imageTop before openDietExplore is called
                // with the item's title, courseId and detail.
                try {
                    ((DietListAdapter)target).context.getSharedPreferences(((DietListAdapter)target).context.getPackageName(), Context.MODE_PRIVATE).edit().putString("imageTop", ((CourseItem) ((DietListAdapter)target).items.get(index)).imageUrl).apply();
                    ((DietListAdapter)target).openDietExplore(((DietListAdapter)target).context, ((CourseItem) ((DietListAdapter)target).items.get(index)).title, ((CourseItem) ((DietListAdapter)target).items.get(index)).courseId, ((CourseItem) ((DietListAdapter)target).items.get(index)).detail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    /**
     * Parameter order is (target, index, action), which differs from the field order.
     * HistoryCardAdapter, for example, passes (this, position, 0).
     */
    public SparkleClickListener(RecyclerView.Adapter target, int index, int action) {
        this.action = action;
        this.target = target;
        this.index = index;
    }
}
