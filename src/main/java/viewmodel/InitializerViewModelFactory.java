package viewmodel;

import J.a_2;

import Q2.l_2;

import R2.k_2;

import androidx.lifecycle.A_2;
import androidx.lifecycle.B_2;
import androidx.lifecycle.C_2;

/**
 * Builds view models from the initializers given at construction by matching each requested class
 * against the registered classes.
 */
public final class InitializerViewModelFactory implements B_2.b_2 {
    private final ViewModelInitializer[] initializers;

    // =========================
    // Konstruktor
    // =========================

    public InitializerViewModelFactory(ViewModelInitializer... initializers) {
        k_2.f(initializers, "initializers");
        this.initializers = initializers;
    }

    // =========================
    // Metody fabryki
    // =========================

    @Override
    public <T extends A_2> T a(Class<T> modelClass) {
        return (T) C_2.a(this, modelClass);
    }

    @Override
    public <T extends A_2> T b(Class<T> modelClass, a_2 extras) {
        T viewModel = null;
        k_2.f(modelClass, "modelClass");
        k_2.f(extras, "extras");
        // The last initializer registered for the class wins
        for (ViewModelInitializer viewModelInitializer : this.initializers) {
            if (k_2.a(viewModelInitializer.getViewModelClass(), modelClass)) {
                l_2 initializer = viewModelInitializer.getInitializer();
                // Every matching initializer runs, including ones that a later match overrides.
                Object invoke = initializer.f(extras);
                // A non-A_2 result clears any earlier match, so the request then ends in the
                // exception below.
                if (invoke instanceof A_2) {
                    viewModel = (T) invoke;
                } else {
                    viewModel = null;
                }
            }
        }
        T result = viewModel;
        // Also reached when the class matched but its last initializer returned null or a non-A_2
        // object.
        if (result == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
        return result;
    }
}
