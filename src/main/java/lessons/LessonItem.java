package lessons;

import java.util.ArrayList;

/**
 * One lesson of a plan with its chapters.
 */
public final class LessonItem {
    public final String title;
    public final ArrayList<ChapterItem> chapters;

    /**
     * The list is stored as passed, so later changes to it show in the lesson.
     */
    public LessonItem(String title, ArrayList<ChapterItem> chapters) {
        this.title = title;
        this.chapters = chapters;
    }
}
