package d3;

import E2.l_2;
import E2.m_2;
import E2.s_2;

import H2.d_2;

import Q2.p_2;

import kotlinx.coroutines.internal.e_2;

public abstract class a_2 {
    // Resumes the completion with the failure, then rethrows it
    private static final void a(d_2 completion, Throwable e) {
        l_2.a_2 companion = l_2.e;
        completion.h(l_2.a(m_2.a(e)));
        // This never returns normally. After resuming completion it rethrows e unchecked, so every
        // catch block that calls it ends here.
        throw sneakyThrow(e);
    }

    public static final void b(d_2 continuation, d_2 fatalCompletion) {
        try {
            d_2 intercepted = I2.b_2.b(continuation);
            l_2.a_2 companion = l_2.e;
            e_2.c(intercepted, l_2.a(s_2.a), null, 2, null);
        } catch (Throwable e) {
            // A failure while intercepting or starting is sent to fatalCompletion, not to
            // continuation, and then also reaches the caller.
            a(fatalCompletion, e);
        }
    }

    public static final void c(p_2 block, Object receiver, d_2 completion, Q2.l_2 onCancellation) {
        try {
            d_2 intercepted = I2.b_2.b(I2.b_2.a(block, receiver, completion));
            l_2.a_2 companion = l_2.e;
            e_2.b(intercepted, l_2.a(s_2.a), onCancellation);
        } catch (Throwable e) {
            a(completion, e);
        }
    }

    public static void d(p_2 block, Object receiver, d_2 completion, Q2.l_2 onCancellation, int mask, Object marker) {
        // Only bit 4 of mask is read. When it is set, the given onCancellation is replaced by null
        // before delegating.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        c(block, receiver, completion, onCancellation);
    }

    // Rethrows any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
