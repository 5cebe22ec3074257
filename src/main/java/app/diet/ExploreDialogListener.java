/*
 * Handles a click on a dialog about one diet. When the adapter reports a connection, it opens
 * DietExploreActivity with the app name, the diet name, the diet's data and youOrAll set to "all".
 * Otherwise it asks the adapter for a fresh no-connection dialog built from those same three
 * values and shows it. Any exception on either path is printed and dropped.
 */
package app.diet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.rentavik.linkedincomment.courses.DietExploreActivity;

public final class ExploreDialogListener implements DialogInterface.OnClickListener {
    public final DietListAdapter adapter;
    public final Context context;
    public final String dietData;
    public final String appName;
    public final String dietName;

    public ExploreDialogListener(DietListAdapter adapter, Context context, String appName, String dietName, String dietData) {
        this.adapter = adapter;
        this.context = context;
        this.appName = appName;
        this.dietName = dietName;
        this.dietData = dietData;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            if (adapter.isNetworkAvailable(context)) {
                Intent intent = new Intent(context, DietExploreActivity.class);
                intent.putExtra("appName", appName);
                intent.putExtra("dietName", dietName);
                intent.putExtra("youOrAll", "all");
                intent.putExtra("dietData", dietData);
                context.startActivity(intent);
            } else {
                adapter.buildNoConnectionDialog(context, dietName, appName, dietData).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
