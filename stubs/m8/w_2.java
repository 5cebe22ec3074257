// Stand-in for AndroidAsync's name/value pair (not served).
package m8;

public class w_2 {
    public String b;
    public String s;
}
