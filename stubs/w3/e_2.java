// Stand-in for Glide's Transition (minified name).
package w3;

public interface e_2 {
    boolean c(Object current, d_2 adapter);
}
