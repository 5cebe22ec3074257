/*
 * RecyclerView adapter for a lesson plan. Position 0 is a header showing planName and lessonName,
 * and each later position shows one lesson with its chapters joined into a single text block.
 * Every row, the header included, uses the same lesson_item layout and the Holder's two TextViews.
 */
package lessons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import social.media.content.creator.R;

/**
 * Lists a plan: its name and description first, then each lesson with its chapters (title,
 * description, start and end time).
 */
public final class LessonListAdapter extends RecyclerView.Adapter<LessonListAdapter.Holder> {
    public final FragmentActivity activity;
    public final ArrayList<LessonItem> lessons;
    public final String lessonName;
    public final String planName;

    public LessonListAdapter(FragmentActivity activity, ArrayList<LessonItem> lessons, String lessonName, String planName) {
        this.activity = activity;
        this.lessons = lessons;
        this.lessonName = lessonName;
        this.planName = planName;
    }

    @Override
    public int getItemCount() {
        // One row more than there are lessons, for the header; an empty list still shows the
        // header.
        return lessons.size() + 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.lesson_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (position == 0) {
            holder.title.setText(planName);
            // The header reuses the chapters view to show lessonName.
            holder.chapters.setText(lessonName);
            return;
        }
        // Positions are shifted by one because position 0 is the header.
        LessonItem lesson = lessons.get(position - 1);
        holder.title.setText(lesson.title);
        StringBuilder text = new StringBuilder();
        for (ChapterItem chapter : lesson.chapters) {
            // A chapter "Intro" running "00:00" to "02:10" with the description "Basics" adds
            // "Intro  00:00–02:10\nBasics\n\n". The final trim removes the trailing blank lines,
            // and a lesson with no chapters shows empty text.
            text.append(chapter.title).append("  ").append(chapter.startTime).append("–").append(chapter.endTime)
                    .append('\n').append(chapter.description).append("\n\n");
        }
        holder.chapters.setText(text.toString().trim());
    }

    /**
     * Looks up both TextViews once per inflated row so binding does not search the view tree
     * again.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView chapters;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.lessonTitle);
            chapters = view.findViewById(R.id.lessonChapters);
        }
    }
}
