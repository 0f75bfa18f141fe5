/*
 * Builds coroutine context keys that can be layered on a base key. Each key records the root key
 * of its chain. It also holds a function that tries to cast an element to the key's type.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public abstract class ElementKey implements CoroutineContext.Key {
    private final Function1 safeCast;
    private final CoroutineContext.Key topKey;

    public ElementKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        this.safeCast = safeCast;
        // A key built on another ElementKey shares that key's top-level base key.
        this.topKey = baseKey instanceof ElementKey ? ((ElementKey) baseKey).topKey : baseKey;
    }

    public final boolean isKeyOf(CoroutineContext.Key key) {
        // Example: base K, A built on K, B built on A; B's topKey is K, so B.isKeyOf(K) is true
        // but B.isKeyOf(A) is false.
        return key == this || this.topKey == key;
    }

    public final CoroutineContext.Element tryCast(CoroutineContext.Element element) {
        // Returns whatever safeCast yields, including null when the function rejects the element.
        return (CoroutineContext.Element) this.safeCast.invoke(element);
    }
}
