/*
 * Launches an Intent that the caller built, and returns the result code and data unchanged as an
 * ActivityResult; the untyped overload casts its input to Intent before delegating.
 */
package app.contract;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class PassThroughContract extends ResultContract {
   public static final Companion companion = new PassThroughContract.Companion((DefaultConstructorMarker)null);

   @Override
   public Intent createIntent( Context context,  Object input) {
      return createIntent(context, (Intent) input);
   }

   public Intent createIntent( Context context,  Intent input) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(input, "input");
      // No copy or wrapping is done, so the contract hands back the very Intent instance it was
      // given.
      return input;
   }

   @Override
   public ActivityResult parseResult(int resultCode, Intent intent) {
      return new ActivityResult(resultCode, intent);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
