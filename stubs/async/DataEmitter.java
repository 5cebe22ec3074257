// Stand-in for AndroidAsync's DataEmitter (not served; loopj is another library).
package async;

import callback.CompletedCallback;
import callback.DataCallback;

public interface DataEmitter {
    EventLoop getLoop();

    void setDataCallback(DataCallback callback);

    DataCallback getDataCallback();

    void setEndCallback(CompletedCallback callback);

    void close();

    boolean isPaused();

    String charset();
}
