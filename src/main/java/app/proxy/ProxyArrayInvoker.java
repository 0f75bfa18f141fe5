package app.proxy;

public interface ProxyArrayInvoker {
  Object[] invoke(Object object, String[] data, int[] values);
}
