/*
 * Node subtype exposing a string value plus long start and end values.
 */
package app.scan;

public interface Token extends Node {

   public String getValue();

   public long getStart();

   public long getEnd();

}
