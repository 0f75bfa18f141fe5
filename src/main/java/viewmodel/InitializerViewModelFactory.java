package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds view models from the initializers given at construction by matching each requested class
 * against the registered classes.
 */
public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModelInitializer[] initializers;

    // =========================
    // Konstruktor
    // =========================

    public InitializerViewModelFactory(ViewModelInitializer... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    // =========================
    // Metody fabryki
    // =========================

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return ViewModelProvider.Factory.super.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        T viewModel = null;
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // The last initializer registered for the class wins
        for (ViewModelInitializer viewModelInitializer : this.initializers) {
            if (Intrinsics.areEqual(viewModelInitializer.getViewModelClass(), modelClass)) {
                Function1 initializer = viewModelInitializer.getInitializer();
                // Every matching initializer runs, including ones that a later match overrides.
                Object invoke = initializer.invoke(extras);
                // A result that is no ViewModel clears any earlier match, so the request then ends in the
                // exception below.
                if (invoke instanceof ViewModel) {
                    viewModel = (T) invoke;
                } else {
                    viewModel = null;
                }
            }
        }
        T result = viewModel;
        // Also reached when the class matched but its last initializer returned null or an object
        // that is no ViewModel.
        if (result == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
        return result;
    }
}
