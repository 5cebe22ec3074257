// Stand-in for lifecycle's CreationExtras.Empty for the unused app/model copies.
package app.model;

public final class a_2 extends b_2 {
    public static final a_2 b = new a_2();
}
