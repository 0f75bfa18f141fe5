package app.proxy;

import app.reflect.ClassAccessor;

public class ProxyInvocationHandler extends ClassAccessor implements ProxyArrayInvoker
{
  public ProxyInvocationHandler(Class clazz)
  {
    super(clazz);
  }

  @Override
  public Object[] invoke(Object object, String[] data, int[] values)
  {
    if(!initialized)
      super.initialize();

    return access(object, data, values);
  }
}
