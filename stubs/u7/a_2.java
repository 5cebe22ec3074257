// Stand-in for a Firebase encoders annotation value (not served).
package u7;

public class a_2 {
}
