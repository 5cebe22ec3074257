// Stand-in for Firebase measurement's service (not served): its logger z.
package f5;

public class a4_2 {
    public h3_2 z = new h3_2();

    public static void k(h3_2 logger) {
    }
}
