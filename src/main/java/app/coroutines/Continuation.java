package app.coroutines;

/**
 * Receives a coroutine's result and exposes its context.
 */
public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
