/*
 * Pairs a ViewModel class with a function that maps CreationExtras to an instance.
 * InitializerViewModelFactory invokes that function when the requested class equals the stored
 * class.
 */
package viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelInitializer {
    private final Function1 initializer;
    /**
     * The class is compared by equality, so a request for a subclass does not match it.
     */
    private final Class viewModelClass;

    public ViewModelInitializer(Class clazz, Function1 initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.viewModelClass = clazz;
        this.initializer = initializer;
    }

    public final Function1 getInitializer() {
        return this.initializer;
    }

    public final Class getViewModelClass() {
        return this.viewModelClass;
    }
}
