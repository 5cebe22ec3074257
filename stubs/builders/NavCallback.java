// Stand-in for Play Billing's QueryProductDetailsParams.Builder (the library is not served here).
package builders;

import java.util.List;

public final class NavCallback {
    public List params;

    public NavCallback(Object unused) {
    }

    public NavCallback setParams(List params) {
        this.params = params;
        return this;
    }
}
