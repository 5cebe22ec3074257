// Stand-in for Glide's key pool of its bitmap strategy (package-private in Glide).
package j3;

public class c_2 {
    public c_2(int unused) {
    }

    public Object i() {
        return new b_2();
    }
}
