// Stand-in for Firebase measurement's network monitor (not served).
package f5;

public class m3_2 {
    public boolean A() {
        return false;
    }
}
