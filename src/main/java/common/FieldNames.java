package common;

import java.lang.reflect.Field;

/** Names of reflected fields. */
public abstract class FieldNames {
    /** The fields' names, in the order given. */
    public static String[] getNames(Field[] fields) {
        String[] names = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            names[i] = fields[i].getName();
        }
        return names;
    }
}
