package de.brilevel.simdashboard.model;

import java.lang.reflect.Field;

/** SimDataSource is a singleton that outlives a test: the next getInstance opens sim.db of the test's own application. */
public final class TestDatabase {

    public static void reset() throws Exception {
        Field instance = SimDataSource.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
