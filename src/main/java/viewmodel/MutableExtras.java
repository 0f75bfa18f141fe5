package viewmodel;

import J.a_2;

import R2.g_2;
import R2.k_2;

public final class MutableExtras extends a_2 {
    public MutableExtras() {
        // Mask 1 picks the empty extras, so the null argument is never used.
        this(null, 1, null);
    }

    public MutableExtras(a_2 initialExtras) {
        k_2.f(initialExtras, "initialExtras");
        a().putAll(initialExtras.a());
    }

    // Bit 0 of mask selects the empty extras instead of initialExtras
    public MutableExtras(a_2 initialExtras, int mask, g_2 marker) {
        this((mask & 1) != 0 ? a_2.a_3.b : initialExtras);
    }

    public final <T> void set(a_2.b_2<T> key, T value) {
        k_2.f(key, "key");
        // An existing value for the same key is replaced.
        a().put(key, value);
    }
}
