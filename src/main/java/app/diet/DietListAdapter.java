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
  public final ArrayList courseIds;
  public final ArrayList courseNames;
  public final ArrayList items;
  public View itemView;

  public DietListAdapter(FragmentActivity context, FragmentActivity activity, ArrayList items, ArrayList courseNames, ArrayList courseIds) {
    this.context = context;
    this.items = items;
    this.activity = activity;
    this.courseNames = courseNames;
    this.courseIds = courseIds;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    DietViewHolder holder2 = (DietViewHolder) holder;
    try {
      // Every fourth row (except the last) shows a blurred copy of the item image
      if (i % 4 == 0 && i != this.items.size() - 1 && ((CourseItem) this.items.get(i)).imageUrl != null && !((CourseItem) this.items.get(i)).imageUrl.equals("")) {
           Glide.with(this.context).load(((CourseItem) this.items.get(i)).imageUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 6))).into(holder2.blurImage);
      }
    } catch (Exception e) {
       e.printStackTrace();
    }
    Context c = this.context;

    try {
      TextView tv_AppName = holder2.appNameText;
      ImageView im = holder2.appImage;
      try {
        tv_AppName.setText(((CourseItem) this.items.get(i)).title.trim());
        if (!(((CourseItem) this.items.get(i)).description == null || ((CourseItem) this.items.get(i)).description.equals(""))) {
          holder2.descriptionText.setText(((CourseItem) this.items.get(i)).description.trim());
        }
        if (!(((CourseItem) this.items.get(i)).keyWork == null || ((CourseItem) this.items.get(i)).keyWork.equals(""))) {
          holder2.keyWorkText.setText(((CourseItem) this.items.get(i)).keyWork.trim());
        }
        if (!(((CourseItem) this.items.get(i)).imageUrl == null || ((CourseItem) this.items.get(i)).imageUrl.equals(""))) {
          Resources resources = c.getResources();
          Glide.with(im).load(((CourseItem) this.items.get(i)).imageUrl).placeholder(ResourcesCompat.getDrawable(resources, R.drawable.tile_default_diet, null)).into(im);
        }
        holder2.card.setOnClickListener(new SparkleClickListener(this, i, 2));
      } catch (Exception e) {
         e.printStackTrace();
      }
    } catch (Exception e) {
	 e.printStackTrace();
    }
    try {
      TextView textViewDate = holder2.dateText;
      try {
        textViewDate.setText(new SimpleDateFormat("EEEE dd MMMM", Locale.getDefault()).format(Calendar.getInstance().getTime()).toUpperCase());
        if (!c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).getString("currentCourseName", "").equals("")) {
          textViewDate.setText(c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).getString("currentCourseName", ""));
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
        ArrayAdapter arrayAdapter= new ArrayAdapter<>(context, (int) android.R.layout.simple_list_item_1, names);
        arrayAdapter.setDropDownViewResource((int) android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        if (this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE).getInt("currentCourseIdPos", -1) >= 0) {
          spinner.setSelection(this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE).getInt("currentCourseIdPos", 0));
        }
        final int[] iArr = {0};
        viewSpinner.setVisibility(0);
        spinner.setVisibility(4);
        viewSpinner.setOnClickListener(new androidx.appcompat.widget.c_2(this, 4, holder));
        spinner.setOnItemSelectedListener(new CourseSpinnerListener(this, iArr));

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
      NetworkInfo connectivityManager= ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      return connectivityManager != null && connectivityManager.isConnected();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return true;
  }

  public void openDietExplore(Context context, String dietName, String dietCoverImageUrl, String dietData) {
    try {
      if (isNetworkAvailable(context)) {
        Intent intent = new Intent(context, DietExploreActivity.class);
        intent.putExtra("appName", dietCoverImageUrl);
        intent.putExtra("dietName", dietName);
        intent.putExtra("youOrAll", "all");
        intent.putExtra("dietData", dietData);
        context.startActivity(intent);
      } else {
        buildNoConnectionDialog(context, dietName, dietCoverImageUrl, dietData).show();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public AlertDialog buildNoConnectionDialog(Context context, String dietName, String dietCoverImageUrl, String dietData) {
    try {
      return new AlertDialog.Builder(context).setCancelable(false).setTitle(context.getString(R.string.no_connection)).setMessage(context.getString(R.string.no_internet)).setPositiveButton(context.getString(R.string.retry), new ExploreDialogListener(this, context, dietCoverImageUrl, dietName, dietData)).setNegativeButton(context.getString(R.string.cancel), new DialogClickListener(2, this)).create();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }
}
