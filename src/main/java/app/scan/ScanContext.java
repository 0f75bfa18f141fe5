package app.scan;

/**
 * The context handed to a TokenHandler with each node.
 */
public interface ScanContext {
}
