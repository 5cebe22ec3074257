// Stand-in for a minified string-builder helper of the library copies.
package a0;

public final class x_2 {
    public static StringBuilder k(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
