// Stand-in for a Gson type adapter (Gson is not on the classpath).
package c;

public class b_2 {
}
