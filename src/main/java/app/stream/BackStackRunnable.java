package app.stream;

import androidx.activity.i_2;
import androidx.fragment.app.h0_2;

/**
 * Both kinds currently do the same thing, handing the connection and its buffer to h0_2.f.
 */
public final class BackStackRunnable implements Runnable {
   public final int kind;
   public final i_2 instance;

   public BackStackRunnable(i_2 instance, int kind) {
      this.kind = kind;
      this.instance = instance;
   }

   @Override
   public void run() {
      switch(this.kind) {
         case 0:
            h0_2.f(((StreamConnection)this.instance.s), ((StreamConnection)this.instance.s).buffer);
            break;
         default:
            h0_2.f(((StreamConnection)this.instance.s), ((StreamConnection)this.instance.s).buffer);
      }

   }
}
