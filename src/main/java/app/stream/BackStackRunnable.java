package app.stream;

import androidx.activity.DialogRunnable;
import async.Util;

/**
 * Both kinds currently do the same thing, handing the connection and its buffer to Util.emitAllData.
 */
public final class BackStackRunnable implements Runnable {
   public final int kind;
   public final DialogRunnable instance;

   public BackStackRunnable(DialogRunnable instance, int kind) {
      this.kind = kind;
      this.instance = instance;
   }

   @Override
   public void run() {
      switch(this.kind) {
         case 0:
            Util.emitAllData(((StreamConnection)this.instance.s), ((StreamConnection)this.instance.s).buffer);
            break;
         default:
            Util.emitAllData(((StreamConnection)this.instance.s), ((StreamConnection)this.instance.s).buffer);
      }

   }
}
