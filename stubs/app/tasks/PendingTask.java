// Stand-in for a Play services task (not served).
package app.tasks;

public class PendingTask {
}
