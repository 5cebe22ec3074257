/*
 * Handles dialog button clicks according to an action code. Action 1 refreshes the diet list of a
 * DietListFragment, and every other value finishes the context as an Activity. For action 1 it
 * picks per-course or global cache keys from the fragment's prefs. It fetches when the cache is
 * empty or the stored day differs from today, and loads the cached plans when the day matches.
 * When offline it shows the fragment's no-connection dialog instead.
 */
package app.article;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import app.diet.DietListFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * 1 selects the diet refresh; 0, 2, 3, 4 and any other value all finish the activity.
     */
    public final int action;
    /**
     * Must be a DietListFragment when action is 1; other actions ignore it.
     */
    public final Object owner;
    /**
     * Must be an Activity for the finishing actions, otherwise the cast fails and the error is
     * only printed.
     */
    public final Context context;

    public DialogActionListener(Object owner, Context context, int action) {
        this.action = action;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch(action) {
            case 0:
                try {
                    ((Activity)context).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    // The connectivity check is done before any cache logic, so the offline path
                    // never touches prefs.
                    if (((DietListFragment)this.owner).isNetworkAvailable(context)) {
                        // A non-empty currentCourseId switches to the per-course cache key; an
                        // empty one uses the global "dietListJson" key in the else-if below.
                        if (!((DietListFragment)this.owner).prefs.getString("currentCourseId", "").equals("")) {
                            // The cache key is the prefix joined with the course id, so each
                            // course keeps its own JSON, and an empty entry forces a fetch.
                            if (((DietListFragment)this.owner).prefs.getString("dietListJson_" + ((DietListFragment)this.owner).prefs.getString("currentCourseId", ""), "").equals("")) {
                                ((DietListFragment)this.owner).fetchDietPlans();
                            } else {
                                // cached plans are reused only on the day they were fetched
                                try {
                                    // The current time is formatted into a day string for
                                    // comparison with the stored seed.
                                    Date now = Calendar.getInstance().getTime();
                                    // Day, abbreviated month name and year in the default locale.
                                    // The comparison below is plain string equality, so a locale
                                    // change alters the string and forces a refetch.
                                    String today = (new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())).format(now);
                                    // A match means the cache was written today. On a mismatch,
                                    // today is stored as the seed before fetching.
                                    if (((DietListFragment)this.owner).prefs.getString("courseDataSeed", "").equals(today)) {
                                        ((DietListFragment)this.owner).loadCachedPlans();
                                    } else {
                                        ((DietListFragment)this.owner).prefs.edit().putString("courseDataSeed", today).apply();
                                        ((DietListFragment)this.owner).fetchDietPlans();
                                    }
                                } catch (Exception e) {
                                    // A failure in the date check or the prefs write skips both
                                    // loading and fetching.
                                    e.printStackTrace();
                                }
                            }
                        } else if (((DietListFragment)this.owner).prefs.getString("dietListJson", "").equals("")) {
                            ((DietListFragment)this.owner).fetchDietPlans();
                        } else {
                            try {
                                Date now = Calendar.getInstance().getTime();
                                String today = (new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())).format(now);
                                if (((DietListFragment)this.owner).prefs.getString("courseDataSeed", "").equals(today)) {
                                    ((DietListFragment)this.owner).loadCachedPlans();
                                } else {
                                    ((DietListFragment)this.owner).prefs.edit().putString("courseDataSeed", today).apply();
                                    ((DietListFragment)this.owner).fetchDietPlans();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ((DietListFragment)this.owner).createNoConnectionDialog(context).show();
                    }
                } catch (Exception e) {
                    // A wrong owner type or any failure from the fragment's methods is printed and
                    // swallowed, and the dialog click has no further effect.
                    e.printStackTrace();
                }
                break;
            // Cases 2, 3, 4 and default all behave like case 0.
            case 2:
                try {
                    ((Activity)context).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    ((Activity)context).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    ((Activity)context).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    ((Activity)context).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }
}
