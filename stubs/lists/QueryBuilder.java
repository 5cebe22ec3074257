// Stand-in for the immutable one-element list that Play Billing's product query takes.
package lists;

public final class QueryBuilder {
    public static QueryParams of(Object element) {
        return new QueryParams(element);
    }
}
