package app.article;

/**
 * One article of the list: its id, title, first image and first description line.
 */
public final class Article {
    public final int id;
    public final String title;
    public final String imageUrl;
    public final String description;

    /**
     * Nothing is checked, so any field may be null or empty, exactly as the caller passes it.
     */
    public Article(int id, String title, String imageUrl, String description) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
    }
}
