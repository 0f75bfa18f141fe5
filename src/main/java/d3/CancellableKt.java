/*
 * Starts a coroutine cancellably: either the given continuation or one created from block,
 * receiver and completion is intercepted and resumed with Unit through resumeCancellableWith. A
 * throw during interception or during that first resume goes to dispatcherFailure, which fails the
 * given completion, so the caller and the completion both see the same exception. The $default
 * variant clears onCancellation when bit 4 of mask is set, then delegates.
 */
package d3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class CancellableKt {
    // Resumes the completion with the failure, then rethrows it
    private static final void dispatcherFailure(Continuation completion, Throwable e) {
        completion.resumeWith(ResultKt.createFailure(e));
        throw sneakyThrow(e);
    }

    /**
     * Failures go to fatalCompletion, not to continuation itself, and no onCancellation handler is
     * passed on.
     */
    public static final void startCoroutineCancellable(Continuation continuation, Continuation fatalCompletion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable e) {
            dispatcherFailure(fatalCompletion, e);
        }
    }

    public static final void startCoroutineCancellable(Function2 block, Object receiver, Continuation completion, Function1 onCancellation) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, onCancellation);
        } catch (Throwable e) {
            dispatcherFailure(completion, e);
        }
    }

    public static void startCoroutineCancellable$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCoroutineCancellable(block, receiver, completion, onCancellation);
    }

    // Rethrows any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception escapes with no throws
        // clause; the RuntimeException return type only lets call sites write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
