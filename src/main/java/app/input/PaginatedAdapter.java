/*
 * Reports through one boolean whether it is currently loading.
 */
package app.input;

public interface PaginatedAdapter {
    boolean isLoading();
}
