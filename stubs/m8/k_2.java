// Stand-in for an AndroidAsync request (not served).
package m8;

public class k_2 {
}
