/*
 * Runnable that forwards a stored position to one of four targets chosen by kind: 0 scrolls a
 * RecyclerView to it, 1 cancels a SystemForegroundService notification using it as the id, 2
 * passes it to ResultHandler.handle, and any other kind calls smoothScrollToPosition on the u0
 * field of a k_2 target.
 */
package app.dispatch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import handlers.ResultHandler;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * Fixes kind at 0, so run scrolls this RecyclerView.
     */
    public TaskDispatcher(int position, RecyclerView target) {
        this.kind = 0;
        this.position = position;
        this.target = target;
    }

    /**
     * The target must match the cast for the given kind, or run throws ClassCastException.
     */
    public TaskDispatcher(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        int position = this.position;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((RecyclerView) target).smoothScrollToPosition(position);
                return;
            case 1:
                ((SystemForegroundService) target).cancelNotification(position);
                return;
            case 2:
                ((ResultHandler) target).handle(position);
                return;
            default:
                ((com.google.android.material.datepicker.k_2) target).u0.smoothScrollToPosition(position);
                return;
        }
    }
}
