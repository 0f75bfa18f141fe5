package viewmodel;

import Q2.l_2;

import R2.k_2;

/**
 * Pairs a view model class with the initializer that InitializerViewModelFactory invokes with the
 * extras when that class is requested.
 */
public final class ViewModelInitializer {
    private final l_2 initializer;
    private final Class viewModelClass;

    public ViewModelInitializer(Class clazz, l_2 initializer) {
        k_2.f(clazz, "clazz");
        k_2.f(initializer, "initializer");
        this.viewModelClass = clazz;
        this.initializer = initializer;
    }

    public final l_2 getInitializer() {
        return this.initializer;
    }

    public final Class getViewModelClass() {
        return this.viewModelClass;
    }
}
