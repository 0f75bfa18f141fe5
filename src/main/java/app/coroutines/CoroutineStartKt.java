package app.coroutines;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineStartKt {
    public static void startCoroutine(Function2 block, Object receiver, Continuation completion) {
        // Routes the new coroutine through the context's interceptor before its first step runs.
        kotlin.coroutines.Continuation continuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
        Result.Companion companion = Result.Companion;
        // Resuming with a Unit result starts the block.
        // A successful Result is the value itself.
        continuation.resumeWith(Unit.INSTANCE);
    }
}
