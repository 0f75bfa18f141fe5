/*
 * Converts a bean of the given class into row values through the univocity bean conversion
 * processor.
 */
package app.proxy;

import com.univocity.parsers.common.processor.core.BeanConversionProcessor;

public class ProxyInvocationHandler<T> extends BeanConversionProcessor<T> implements ProxyArrayInvoker<T>
{
  public ProxyInvocationHandler(Class<T> clazz)
  {
    super(clazz);
  }

  @Override
  public Object[] write(T object, String[] data, int[] values)
  {
    // Setup is lazy: the first write initializes the processor before converting, and later calls
    // skip this step.
    if(!initialized)
      super.initialize();

    return reverseConversions(object, data, values);
  }
}
