/*
 * Requests a set of runtime permissions and reports a map from each permission name to whether it
 * was granted. getSynchronousResult answers without launching when the array is empty or every
 * permission is already held. Otherwise it returns null, createIntent builds the request Intent
 * through the companion, and parseResult later decodes the returned arrays. Both untyped overrides
 * cast their input to String[].
 */
package app.contract;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestMultiplePermissionsContract extends ResultContract {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   @Override
   public Intent createIntent( Context context,  Object input) {
      return createIntent(context, (String[]) input);
   }

   @Override
   public SynchronousResult getSynchronousResult( Context context,  Object input) {
      return getSynchronousResult(context, (String[]) input);
   }

   public Intent createIntent( Context context,  String[] input) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(input, "input");
      return Companion.createIntent(input);
   }

   public SynchronousResult getSynchronousResult( Context context,  String[] input) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(input, "input");
      SynchronousResult result;
      // An empty request resolves immediately with the map from MapsKt.emptyMap().
      if (input.length == 0) {
         result = new SynchronousResult(MapsKt.emptyMap());
      } else {
         boolean allGranted = true;

         for (String permission : input) {
            // 0 is PackageManager.PERMISSION_GRANTED; the first permission not held stops the
            // scan, since one is enough to need the full request.
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
               allGranted = false;
               break;
            }
         }

         if (allGranted) {
            // The map is sized from the input length but never below 16; repeated names in the
            // input collapse into one key, kept in first-seen order.
            int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(input.length), 16);
            Map grants = new LinkedHashMap(capacity);

            for (String permission : input) {
               Pair pair = TuplesKt.to(permission, Boolean.TRUE);
               grants.put(pair.getFirst(), pair.getSecond());
            }

            result = new SynchronousResult(grants);
         } else {
            // Null signals that no immediate answer exists and the request has to be launched.
            result = null;
         }
      }

      return result;
   }

   @Override
   public Map parseResult(int resultCode, Intent intent) {
      Map result;
      // -1 is Activity.RESULT_OK. Any other code, for example a cancellation, yields MapsKt.emptyMap().
      if (resultCode != -1) {
         result = (Map)MapsKt.emptyMap();
      } else if (intent == null) {
         result = (Map)MapsKt.emptyMap();
      } else {
         String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
         int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
         Map grants;
         // If either array is missing, the result is MapsKt.emptyMap() rather than a partial map.
         if (grantResults != null && permissions != null) {
            Collection granted = new ArrayList(grantResults.length);

            for (int grantResult : grantResults) {
               // A grant code of 0 becomes true and any other code becomes false, in the same
               // order as the codes.
               granted.add(grantResult == 0);
            }

            // zip pairs by position and stops at the shorter list, so permissions [A, B, C] with
            // codes [0, -1] give {A=true, B=false} and C is dropped; for a repeated name the later
            // pair wins in toMap.
            grants = MapsKt.toMap(CollectionsKt.zip(ArraysKt.filterNotNull(permissions), granted));
         } else {
            grants = (Map)MapsKt.emptyMap();
         }

         result = grants;
      }

      return result;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Puts the whole permission array into one extra under the REQUEST_PERMISSIONS action;
       * parseResult reads the names back from the same extra key.
       */
      public final Intent createIntent(String[] input) {
         Intrinsics.checkNotNullParameter(input, "input");
         Intent intent = (new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
         Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
         return intent;
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
