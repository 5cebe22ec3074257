package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter over RecyclerHolder, under the name the adapters use.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerHolder> {
}
