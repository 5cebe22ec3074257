// Stand-in for a tracker of pending Play services tasks (not served).
package app.work;

import java.util.ArrayList;
import java.util.Collection;

public class TaskTracker {
    public final Object lock = new Object();
    public final Collection pending = new ArrayList();
}
