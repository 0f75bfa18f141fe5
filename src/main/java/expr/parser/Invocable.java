/*
 * Something callable that receives all its arguments as one list and returns an Object result.
 */
package expr.parser;

import java.util.List;

public abstract class Invocable {
    public abstract Object apply(List<? extends Object> list);
}
