// Stand-in for datatransport's provider of a dependency (not served).
package p6;

public interface c_2 {
    Object b();
}
