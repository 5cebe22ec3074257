package app.diet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.rentavik.linkedincomment.courses.DietExploreActivity;

/**
 * Handles the dialog button that opens DietExploreActivity for one plan. Without a connection it
 * shows a no-connection dialog that keeps the same plan data, so a retry can open it.
 */
public final class ExploreDialogListener implements DialogInterface.OnClickListener {
    public final DietListAdapter adapter;
    public final Context context;
    public final String dietData;
    public final String appName;
    public final String dietName;

    public ExploreDialogListener(DietListAdapter dietListAdapter, Context context, String str, String str2, String str3) {
        this.adapter = dietListAdapter;
        this.context = context;
        this.appName = str;
        this.dietName = str2;
        this.dietData = str3;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DietListAdapter dietListAdapter = this.adapter;
        Context context = this.context;
        String str = this.appName;
        String str2 = this.dietName;
        String str3 = this.dietData;
        try {
            if (dietListAdapter.isNetworkAvailable(context)) {
                Intent intent = new Intent(context, DietExploreActivity.class);
                intent.putExtra("appName", str);
                intent.putExtra("dietName", str2);
                // Always "all" from this path.
                intent.putExtra("youOrAll", "all");
                intent.putExtra("dietData", str3);
                context.startActivity(intent);
            } else {
                dietListAdapter.buildNoConnectionDialog(context, str2, str, str3).show();
            }
        } catch (Exception e6) {
            e6.printStackTrace();
        }
    }
}
