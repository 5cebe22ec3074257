// Stand-in for Firebase measurement's upload scheduler (not served), in the shape MultiHandler's
// unreached upload callback reads it.
package f5;

import java.util.ArrayList;

public class z5_2 {
    public ArrayList O;
    public ArrayList P;
    public final Times z = new Times();
    public j_2 t = new j_2();
    public m3_2 s = new m3_2();
    public long F;
    public int Q;
    public boolean K;
    private final h3_2 logger = new h3_2();

    public Worker d() {
        return new Worker();
    }

    public void g() {
    }

    public h3_2 a() {
        return logger;
    }

    public static void H(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public void C() {
    }

    public boolean E() {
        return false;
    }

    public void t() {
    }

    public void A() {
    }

    public static class Worker {
        public void m() {
        }
    }

    public static class Times {
        public final o3_2 x = new o3_2();
        public final o3_2 y = new o3_2();
        public final o3_2 w = new o3_2();
    }
}
