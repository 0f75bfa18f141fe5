/*
 * Adds to a univocity row writer a method that turns an object into an array of row values.
 */
package app.proxy;

import com.univocity.parsers.common.processor.RowWriterProcessor;

public interface ProxyArrayInvoker<T> extends RowWriterProcessor<T> {
  Object[] write(T object, String[] data, int[] values);
}
