package app.stream;

import java.io.Serializable;

import callback.CompletedCallback;
import app.config.LifetimePriceListener;

/**
 * Runnable that does one of two jobs, chosen by kind. Kind 0 closes a StreamConnection's stream
 * and passes the outcome to its end callback. Any other kind passes a lifetime price string into
 * the LifetimePriceListener's web view as a JavaScript call.
 */
public final class TaskRunnable implements Runnable {
   public final int kind;
   /**
    * A StreamConnection for kind 0, a LifetimePriceListener otherwise.
    */
   public final Object instance;
   /**
    * An Exception or null for kind 0, which StreamConnection.close passes as null; a String for
    * the other kind.
    */
   public final Serializable value;

   public TaskRunnable(Object instance, Serializable value, int kind) {
      this.kind = kind;
      this.instance = instance;
      this.value = value;
   }

   @Override
   public void run() {
      int kind = this.kind;
      Serializable value = this.value;
      Object instance = this.instance;
      switch(kind) {
         case 0:
            // closes the stream and reports the close failure, if any, in place of the given error
            Exception error = (Exception)value;
            try {
               ((StreamConnection)instance).stream.close();
            } catch (Exception closeError) {
               // A failure while closing replaces the given error, so the callback receives the
               // close exception.
               error = closeError;
            }

            CompletedCallback endCallback = ((StreamConnection)instance).errorListener;
            // With no end callback set, the close still happens but nothing is reported.
            if (endCallback != null) {
               endCallback.onCompleted(error);
            }
            break;
         default:
            ((LifetimePriceListener)instance).activity.webView.loadUrl("javascript:setIAPValues('lifetime','" + (String)value + "')");
            break;
      }

   }
}
