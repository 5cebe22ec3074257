/*
 * Handles clicks on two launch buttons of the fragment. Mode 0 opens the web recipe screen when
 * the device reports a connected active network and otherwise shows a no-internet info dialog. Any
 * other mode opens the kitchen screen without a check.
 */
package app.sparkle;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.rentavik.linkedincomment.kitchen.KitchenActivity;
import com.rentavik.linkedincomment.recipe.RecipeWebActivity;

import social.media.content.creator.R;

public final class RecipeClickListener implements View.OnClickListener {
    public final int mode;
    public final SparkleFragment host;

    public RecipeClickListener(SparkleFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Context context = host.getContext();
                // A failed connectivity lookup is treated as being online
                boolean isConnected = true;
                try {
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null when there is no active network, which
                    // counts as offline here.
                    isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isConnected) {
                    Intent intent = new Intent(host.getActivity(), RecipeWebActivity.class);
                    // The extra names a page bundled in the app's assets, not a remote address.
                    intent.putExtra("RecipeWebUrl", "file:///android_asset/newplayer/carnival.html?");
                    host.startActivity(intent);
                    return;
                }
                // In the offline case no activity starts; the message comes from string resources.
                host.showInfoDialog(host.getResources().getString(R.string.no_internet));
                return;
            default:
                Intent kitchenIntent = new Intent(host.getActivity(), KitchenActivity.class);
                // Started through the activity instead of the fragment's startActivity as used in
                // the other branch.
                host.getActivity().startActivity(kitchenIntent);
                return;
        }
    }
}
