/*
 * Returns true for any method string except an exact, case-sensitive "GET" or "HEAD", so "get"
 * yields true. A null method fails the parameter check.
 */
package app.mlkit.logging;

import kotlin.jvm.internal.Intrinsics;

public abstract class HttpMethodUtil {
   public static final boolean allowsRequestBody(String method) {
      Intrinsics.checkNotNullParameter(method, "method");
      return Intrinsics.areEqual(method, "GET") ^ true && Intrinsics.areEqual(method, "HEAD") ^ true;
   }
}
