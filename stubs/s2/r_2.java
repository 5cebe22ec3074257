// Stand-in for a holder of a shortened link, left in MultiHandler.
package s2;

public class r_2 {
    public String f;
}
