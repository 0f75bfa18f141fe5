/*
 * Base for contracts that turn a typed input into an Intent to launch and map the returned code
 * and data to an output, with an optional immediate answer.
 */
package app.contract;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract {

   public abstract Intent createIntent( Context context,  Object input);

   public abstract Object parseResult(int resultCode, Intent intent);

   /**
    * Null by default, meaning there is no immediate answer and the Intent must be used.
    */
   public SynchronousResult getSynchronousResult( Context context,  Object input) {
      Intrinsics.checkNotNullParameter(context, "context");
      return null;
   }

   public static final class SynchronousResult {
      private final Object value;

      public SynchronousResult( Object value) {
         this.value = value;
      }

      public final Object getValue() {
         return this.value;
      }
   }
}
