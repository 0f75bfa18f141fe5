package de.brilevel.simdashboard.data;

/**
 * Annotations that name the key a field is known by.
 */
public final class Aliases {

    private Aliases() {
    }

    /**
     * The name a field is known by, as given in field.
     */
    public @interface FieldAlias {
        String field();
    }
}
