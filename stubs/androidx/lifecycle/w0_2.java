// Stand-in for lifecycle's ViewModelProvider.Factory (minified members) for the unused app/model copies.
package androidx.lifecycle;

import app.model.MutableCreationExtras;

public interface w0_2 {
    ViewModel d(Class modelClass);

    ViewModel m(Class modelClass, MutableCreationExtras extras);
}
