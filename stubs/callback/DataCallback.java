// Stand-in for AndroidAsync's DataCallback (not served; loopj is another library).
package callback;

import async.ByteBufferList;
import async.DataEmitter;

public interface DataCallback {
    void onDataAvailable(DataEmitter emitter, ByteBufferList data);
}
