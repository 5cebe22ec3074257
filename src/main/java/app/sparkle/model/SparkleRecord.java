/*
 * Immutable value holding one saved recipe: its id, the query that was sent, the answer's
 * markdown, its heading and the user's own text. The constructor sets each field once.
 */
package app.sparkle.model;

/**
 * One saved recipe of the history or favourites list.
 */
public final class SparkleRecord {
    public final long sparkleId;
    public final String query;
    public final String markDown;
    public final String recipeHeading;
    public final String userQuery;

    public SparkleRecord(long sparkleId, String query, String markDown, String recipeHeading, String userQuery) {
        this.sparkleId = sparkleId;
        this.query = query;
        this.markDown = markDown;
        this.recipeHeading = recipeHeading;
        this.userQuery = userQuery;
    }
}
