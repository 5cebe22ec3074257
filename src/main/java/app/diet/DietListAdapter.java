/*
 * Shows diet courses in a RecyclerView list. Each row position gets its own layout from a
 * repeating pattern of four, with distinct layouts for the first and last rows. Binding fills each
 * row from a CourseItem loaded with Glide, puts today's date or the saved course name in the date
 * view, and wires card clicks. Every created holder also gets a course spinner, filled from the
 * course names and preselected from shared preferences, plus a visible edit button with its own
 * click listener. openDietExplore starts the explore screen only when a connection is reported;
 * otherwise it shows a retry dialog.
 */
package app.diet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.article.DialogClickListener;
import app.sparkle.ui.SparkleClickListener;

import com.rentavik.linkedincomment.courses.DietExploreActivity;
import com.bumptech.glide.Glide;

import androidx.core.content.res.ResourcesCompat;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import social.media.content.creator.R;

import com.bumptech.glide.request.RequestOptions;

public final class DietListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final Activity activity;
  public final Context context;
  /**
   * Not read anywhere in this adapter; it is only stored from the constructor.
   */
  public final ArrayList courseIds;
  /**
   * Spinner entries; when null, created holders get no spinner setup at all.
   */
  public final ArrayList courseNames;
  /**
   * Rows, each cast to CourseItem when bound. The list's size also decides which position gets the
   * last-row layout.
   */
  public final ArrayList items;
  /**
   * The view of the most recently created holder, overwritten on each onCreateViewHolder call.
   */
  public View itemView;

  public DietListAdapter(FragmentActivity context, FragmentActivity activity, ArrayList items, ArrayList courseNames, ArrayList courseIds) {
    this.context = context;
    this.items = items;
    this.activity = activity;
    this.courseNames = courseNames;
    this.courseIds = courseIds;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    DietViewHolder dietHolder = (DietViewHolder) holder;
    try {
      // Every fourth row (except the last) shows a blurred copy of the item image
      if (position % 4 == 0 && position != this.items.size() - 1 && ((CourseItem) this.items.get(position)).imageUrl != null && !((CourseItem) this.items.get(position)).imageUrl.equals("")) {
           // BlurTransformation(25, 6) sets blur radius 25 and sampling 6. With 10 items,
           // positions 0, 4 and 8 are blurred; with 9 items, position 8 is the last row and is
           // skipped.
           Glide.with(this.context).load(((CourseItem) this.items.get(position)).imageUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 6))).into(dietHolder.blurImage);
      }
    } catch (Exception e) {
       e.printStackTrace();
    }
    try {
      TextView appNameText = dietHolder.appNameText;
      ImageView appImage = dietHolder.appImage;
      try {
        // The title is trimmed without a null check, so a null title throws. The inner catch then
        // skips the remaining fields and the click listener for that row.
        appNameText.setText(((CourseItem) this.items.get(position)).title.trim());
        // An empty description, keyWork or image leaves the layout's own content. RecyclerView
        // pools holders by view type, and each position here has its own type, so text from
        // another row is not carried over.
        if (!(((CourseItem) this.items.get(position)).description == null || ((CourseItem) this.items.get(position)).description.equals(""))) {
          dietHolder.descriptionText.setText(((CourseItem) this.items.get(position)).description.trim());
        }
        if (!(((CourseItem) this.items.get(position)).keyWork == null || ((CourseItem) this.items.get(position)).keyWork.equals(""))) {
          dietHolder.keyWorkText.setText(((CourseItem) this.items.get(position)).keyWork.trim());
        }
        if (!(((CourseItem) this.items.get(position)).imageUrl == null || ((CourseItem) this.items.get(position)).imageUrl.equals(""))) {
          Resources resources = context.getResources();
          // tile_default_diet shows while Glide loads the row image.
          Glide.with(appImage).load(((CourseItem) this.items.get(position)).imageUrl).placeholder(ResourcesCompat.getDrawable(resources, R.drawable.tile_default_diet, null)).into(appImage);
        }
        dietHolder.card.setOnClickListener(new SparkleClickListener(this, position, 2));
      } catch (Exception e) {
         e.printStackTrace();
      }
    } catch (Exception e) {
	 e.printStackTrace();
    }
    try {
      TextView textViewDate = dietHolder.dateText;
      try {
        // The default text is today's date in the device locale (full weekday, two-digit day, full
        // month name) in upper case. A non-empty saved currentCourseName replaces it.
        textViewDate.setText(new SimpleDateFormat("EEEE dd MMMM", Locale.getDefault()).format(Calendar.getInstance().getTime()).toUpperCase());
        if (!context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("currentCourseName", "").equals("")) {
          textViewDate.setText(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("currentCourseName", ""));
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    } catch (Exception e) {
       e.printStackTrace();
    }
  }

  // Each position is its own view type, so the layout is picked from the position
  @Override
  public int getItemViewType(int position) {
    return position;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diet_list_content, parent, false);
    // viewType equals the position, and the checks run in order. Position 0 gets the top layout
    // even in a one-item list, and the last row wins over the modulo pattern. With 6 items: 0 top,
    // 1 one, 2 three, 3 two, 4 ones, 5 twos.
    if (viewType == 0) {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diet_list_content_top, parent, false);
    } else if (viewType == this.items.size() - 1) {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diet_list_content_twos, parent, false);
    } else if (viewType % 4 == 0) {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diet_list_content_ones, parent, false);
    } else if (viewType % 4 == 1) {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diet_list_content_one, parent, false);
    } else if (viewType % 4 == 2) {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diet_list_content_three, parent, false);
    } else {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diet_list_content_two, parent, false);
    }
    this.itemView = view;
    DietViewHolder holder = new DietViewHolder(view);
    View viewSpinner = holder.editPlanButton;
    AppCompatSpinner spinner = holder.spinner;

    ArrayList names = this.courseNames;

    if (this.courseNames != null) {
      try {
        ArrayAdapter arrayAdapter= new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        // currentCourseIdPos defaults to -1, meaning no saved choice, in which case the spinner
        // keeps its first entry.
        if (this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE).getInt("currentCourseIdPos", -1) >= 0) {
          spinner.setSelection(this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE).getInt("currentCourseIdPos", 0));
        }
        // A one-element array gives CourseSpinnerListener a counter it can change, shared by
        // reference.
        final int[] selectionCount = {0};
        viewSpinner.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the spinner's space in the layout while the edit button is shown for it.
        spinner.setVisibility(View.INVISIBLE);
        viewSpinner.setOnClickListener(new androidx.appcompat.widget.CardClickListener(this, 4, holder));
        spinner.setOnItemSelectedListener(new CourseSpinnerListener(this, selectionCount));

      } catch (Exception ex) {
         ex.printStackTrace();
      }
    }
    return holder;
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  public boolean isNetworkAvailable(Context context) {
    try {
      NetworkInfo networkInfo= ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      // With no active network the info is null, which gives false.
      return networkInfo != null && networkInfo.isConnected();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    // If the connectivity lookup throws, the network is treated as available.
    return true;
  }

  public void openDietExplore(Context context, String dietName, String dietCoverImageUrl, String dietData) {
    try {
      if (isNetworkAvailable(context)) {
        Intent intent = new Intent(context, DietExploreActivity.class);
        // The cover image URL is sent under the appName extra key, and youOrAll is always all.
        intent.putExtra("appName", dietCoverImageUrl);
        intent.putExtra("dietName", dietName);
        intent.putExtra("youOrAll", "all");
        intent.putExtra("dietData", dietData);
        context.startActivity(intent);
      } else {
        // If buildNoConnectionDialog returns null, show() throws, and the catch below absorbs it.
        buildNoConnectionDialog(context, dietName, dietCoverImageUrl, dietData).show();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public AlertDialog buildNoConnectionDialog(Context context, String dietName, String dietCoverImageUrl, String dietData) {
    try {
      // The dialog cannot be cancelled, so back presses and outside taps do not dismiss it. Retry
      // passes ExploreDialogListener the same name, cover image URL and data; cancel passes
      // DialogClickListener code 2.
      return new AlertDialog.Builder(context).setCancelable(false).setTitle(context.getString(R.string.no_connection)).setMessage(context.getString(R.string.no_internet)).setPositiveButton(context.getString(R.string.retry), new ExploreDialogListener(this, context, dietCoverImageUrl, dietName, dietData)).setNegativeButton(context.getString(R.string.cancel), new DialogClickListener(2, this)).create();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }
}
