// Stand-in for Play services' task completion listener (not served).
package app.tasks;

public interface CompletionListener {
    void onComplete(PendingTask task);
}
