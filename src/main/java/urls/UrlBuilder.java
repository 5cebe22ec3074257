package urls;

/**
 * Ends a query string: appends the number and the closing text to the builder.
 */
public final class UrlBuilder {
    /**
     * Appends to the caller's builder itself: "a=" with 5 and "&" gives "a=5&".
     */
    public static String build(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
