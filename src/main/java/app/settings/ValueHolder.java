/*
 * A mutable box for one Object of any type, which is null until set.
 */
package app.settings;

public class ValueHolder {
    private Object value;

    public void set(Object val)
    {
        this.value = val;
    }

    public Object get(){
        return this.value;
    }
}
