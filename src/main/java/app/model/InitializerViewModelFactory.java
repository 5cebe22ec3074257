/*
 * Builds a ViewModel by finding the ViewModelInitializer whose class equals the requested class
 * and calling its function with the creation extras; the create without extras always throws.
 */
package app.model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer... initializers) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        ViewModel viewModel = null;
        // There is no break, so when several initializers share a class the last one decides, and
        // a non-ViewModel result from it leaves viewModel null.
        for (ViewModelInitializer initializer : initializers) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(initializer.clazz, modelClass)) {
                Object result = initializer.initializer.invoke(extras);
                if (result instanceof ViewModel) {
                    viewModel = (ViewModel) result;
                } else {
                    viewModel = null;
                }
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        // Reached when no initializer matched or the last match gave something other than a
        // ViewModel.
        throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
    }

    @Override
    public final ViewModel create(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }
}
