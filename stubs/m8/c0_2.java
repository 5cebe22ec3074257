// Stand-in for AndroidAsync's form fields (not served): name/value pairs (m8.w_2).
package m8;

import java.util.ArrayList;

public class c0_2 extends ArrayList<w_2> {
}
