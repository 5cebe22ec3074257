package lessons;

/**
 * One chapter of a lesson: title, description and its start and end time in the video.
 */
public final class ChapterItem {
    public final String title;
    public final String description;
    /**
     * Times are kept as the strings given; no format is parsed or checked here.
     */
    public final String startTime;
    public final String endTime;

    public ChapterItem(String title, String description, String startTime, String endTime) {
        this.title = title;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
