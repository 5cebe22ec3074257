package app.diet;

/**
 * One plan of the course list: its name, course (package) id, cover image, description, badge and
 * the plan's JSON.
 */
public final class CourseItem {
    public final String title;
    public final String courseId;
    public final String imageUrl;
    public final String description;
    public final String keyWork;
    public final String detail;

    /**
     * No field is checked, and detail holds the plan's JSON as a raw string.
     */
    public CourseItem(String title, String courseId, String imageUrl, String description, String keyWork, String detail) {
        this.title = title;
        this.courseId = courseId;
        this.imageUrl = imageUrl;
        this.description = description;
        this.keyWork = keyWork;
        this.detail = detail;
    }
}
