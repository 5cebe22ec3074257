// Stand-in for a Play services task completion source (not served).
package app.tasks;

public class TaskSource {
}
