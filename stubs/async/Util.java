// Stand-in for AndroidAsync's Util (not served): hands buffered data to an
// emitter's data callback, and writes a body to a sink.
package async;

import callback.DataCallback;

public final class Util {
    public static void emitAllData(DataEmitter emitter, ByteBufferList list) {
        DataCallback callback = emitter.getDataCallback();
        while (callback != null && list.remaining > 0 && !emitter.isPaused()) {
            int before = list.remaining;
            callback.onDataAvailable(emitter, list);
            if (before == list.remaining) {
                break;
            }
        }
    }

    public static void writeAll(j8.r_2 sink, byte[] bytes, n3.a_2 callback) {
        sink.write(bytes);
        callback.onCompleted(null);
    }
}
