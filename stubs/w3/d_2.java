// Stand-in for Glide's Transition.ViewAdapter (minified name).
package w3;

public interface d_2 {
}
