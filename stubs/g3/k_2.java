// Stand-in for Glide's Options under a minified name.
package g3;

public class k_2 {
}
