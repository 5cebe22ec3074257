/*
 * Abstract Binder implementing ServiceInterface; it adds only a constant, defaultCode, equal to
 * zero.
 */
package app.aidl;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceStub extends Binder implements ServiceInterface, IInterface {
    public static final int defaultCode = 0;
}
