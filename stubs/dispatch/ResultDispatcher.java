// Stand-in for an unidentified library dispatcher (a handler and handlers by key) of a merged
// library role of PurchaseManager; no job builds that role.
package dispatch;

import android.os.Handler;

import java.util.Map;

public class ResultDispatcher {
    public Handler handler;
    public Map handlers;
}
