/*
 * Wraps a remote IBinder as a ServiceInterface whose asBinder returns that same binder.
 */
package app.aidl;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceProxy implements ServiceInterface, IInterface {
    public final IBinder remote;

    public ServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
