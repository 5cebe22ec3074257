// androidx.core's Pools.Pool under a minified name: j acquires, d releases.
package k0;

public interface b_2 {
    Object j();

    boolean d(Object instance);
}
