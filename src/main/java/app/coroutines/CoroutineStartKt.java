package app.coroutines;

import E2.Result;
import E2.Unit;

import I2.IntrinsicsKt;

import Q2.Function2;

public abstract class CoroutineStartKt {
    public static void startCoroutine(Function2 block, Object receiver, Continuation completion) {
        // Routes the new coroutine through the context's interceptor before its first step runs.
        Continuation continuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
        Result.Companion companion = Result.Companion;
        // Resuming with a Unit result starts the block.
        continuation.resumeWith(Result.a(Unit.INSTANCE));
    }
}
