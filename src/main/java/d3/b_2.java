package d3;

import E2.l_2;
import E2.m_2;

import H2.d_2;
import H2.g_2;

import J2.h_2;

import Q2.p_2;

import R2.w_2;

import Z2.t0_2;

import kotlinx.coroutines.internal.t_2;
import kotlinx.coroutines.internal.y_2;

public abstract class b_2 {
    public static final void a(p_2 block, Object receiver, d_2 completion) {
        d_2 continuation = h_2.a(completion);
        Object result;
        try {
            g_2 context = completion.getContext();
            // The finally block restores whatever y_2.c installed for context, even when block
            // throws.
            Object oldValue = y_2.c(context, null);
            try {
                result = ((p_2) w_2.a(block, 2)).e(receiver, continuation);
            } finally {
                y_2.a(context, oldValue);
            }
        } catch (Throwable e) {
            l_2.a_2 companion = l_2.e;
            continuation.h(l_2.a(m_2.a(e)));
            return;
        }
        // Resume only when the block did not suspend
        if (result != I2.b_2.c()) {
            continuation.h(l_2.a(result));
        }
    }

    public static final Object b(t_2 coroutine, Object receiver, p_2 block) {
        Object result;
        try {
            result = ((p_2) w_2.a(block, 2)).e(receiver, coroutine);
        } catch (Throwable e) {
            // Failures are wrapped here instead of thrown, so they still pass through d0. They are
            // rethrown only if d0 returns a Z2.w_2.
            result = new Z2.w_2(e, false, 2, null);
        }
        if (result == I2.b_2.c()) {
            return I2.b_2.c();
        }
        Object state = coroutine.d0(result);
        // A t0_2.b state reaches the caller as the suspension marker, not as a value.
        if (state == t0_2.b) {
            return I2.b_2.c();
        }
        if (state instanceof Z2.w_2) {
            throw sneakyThrow(((Z2.w_2) state).a);
        }
        return t0_2.h(state);
    }

    // Rethrows any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
