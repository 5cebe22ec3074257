// Stand-in for datatransport's clock (not served).
package o6;

public interface j_2 {
}
