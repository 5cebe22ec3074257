// Stand-in for Glide's view target as a transition adapter: b is its view.
package v3;

import android.view.View;

public class c_2 implements w3.d_2 {
    public View b;
}
