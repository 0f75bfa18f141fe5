package app.scan;

/**
 * An element that a TokenHandler processes.
 */
public interface Node {
}
