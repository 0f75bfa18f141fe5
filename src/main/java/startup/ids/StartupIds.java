/*
 * Holds one compile-time int constant, androidx_startup, which is copied into any class that reads
 * it when that class is compiled.
 */
package startup.ids;

public abstract class StartupIds {
    public static final int androidx_startup = 2131886219;
}
