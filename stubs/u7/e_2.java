// Stand-in for a Firebase encoders annotation type (not served).
package u7;

public class e_2 {
}
