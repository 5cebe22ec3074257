/*
 * DataEmitter that feeds an InputStream's contents into callbacks. Its constructor starts a
 * background thread running a DialogRunnable built with code 28 and this connection. The buffer
 * field is where data waits until Util.emitAllData is run on this connection. close posts a
 * TaskRunnable of kind 0 to the event loop, which reports completion through errorListener, and
 * also closes the stream directly.
 */
package app.stream;

import androidx.activity.DialogRunnable;

import async.ByteBufferList;
import async.DataEmitter;
import async.EventLoop;

import callback.CompletedCallback;
import callback.DataCallback;

import java.io.InputStream;
import java.io.Serializable;

public final class StreamConnection implements DataEmitter {
   public DataCallback dataListener;
   public CompletedCallback errorListener;
   /**
    * Not read or written by any method in this class.
    */
   public int pending = 0;
   /**
    * Created once per connection and handed, together with the connection, to Util.emitAllData.
    */
   public final ByteBufferList buffer = new ByteBufferList();
   public final EventLoop source;
   public final InputStream stream;

   public StreamConnection(EventLoop source, InputStream stream) {
      // The reader is built before the fields below are set, but its thread starts only after both
      // are assigned.
      Runnable reader = (Runnable)(new DialogRunnable(28, this));
      this.source = source;
      this.stream = stream;
      (new Thread(reader)).start();
   }

   @Override
   public EventLoop getLoop() {
      return this.source;
   }

   @Override
   public void setDataCallback(DataCallback dataListener) {
      this.dataListener = dataListener;
   }

   @Override
   public void setEndCallback(CompletedCallback errorListener) {
      this.errorListener = errorListener;
   }

   @Override
   public void close() {
      Runnable closeTask = (Runnable)(new TaskRunnable(this, (Serializable)null, 0));
      // The end report runs later on the loop with a null error, while the stream is also closed
      // right away on the calling thread.
      this.source.post(closeTask);

      try {
         // Close failures here are ignored; the posted task closes the stream again and reports
         // its own failure.
         this.stream.close();
      } catch (Exception ignored) {
      }

   }

   @Override
   public boolean isPaused() {
      // Always reports not paused, since this class has no pause state.
      return false;
   }

   @Override
   public String charset() {
      return null;
   }

   @Override
   public DataCallback getDataCallback() {
      return this.dataListener;
   }
}
