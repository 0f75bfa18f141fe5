/*
 * Wraps an IntentSenderRequest in an Intent for launching, and packages the returned result code
 * and data as an ActivityResult. The untyped createIntent override casts its input and delegates
 * to the typed overload, so callers going through the base contract must pass an
 * IntentSenderRequest.
 */
package app.contract;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

public final class IntentSenderContract extends ResultContract {

   public static final Companion companion = new IntentSenderContract.Companion((DefaultConstructorMarker)null);

   @Override
   public Intent createIntent( Context context,  Object input) {
      // Any other input type fails here with a ClassCastException.
      return createIntent(context, (IntentSenderRequest) input);
   }

   public Intent createIntent( Context context,  IntentSenderRequest input) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(input, "input");
      // The request travels as an extra under the INTENT_SENDER_REQUEST key, alongside the
      // matching action.
      Intent intent = (new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")).putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input);
      Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_INTENT_SEN…NT_SENDER_REQUEST, input)");
      return intent;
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
