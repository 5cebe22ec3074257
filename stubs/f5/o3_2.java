// Stand-in for a Firebase measurement time preference (not served).
package f5;

public class o3_2 {
    public long value;

    public void b(long time) {
        value = time;
    }
}
