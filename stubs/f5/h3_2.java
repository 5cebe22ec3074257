// Stand-in for Firebase measurement's logger (not served): the error (w) and verbose (E) channels.
package f5;

public class h3_2 {
    public final Channel w = new Channel();
    public final Channel E = new Channel();

    public static class Channel {
        public void b(Object value, String message) {
            android.util.Log.d("measurement", message + " " + value);
        }

        public void c(String message, Object first, Object second) {
            android.util.Log.d("measurement", message + " " + first + " " + second);
        }
    }
}
