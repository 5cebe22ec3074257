// Stand-in for the measurement event context (Play services, not served): t is the current event.
package app.billing;

public class t_2 {
    public Object t = new com.google.android.gms.internal.measurement.b_2();
}
