package app.mlkit.logging;

public abstract class HttpMethodUtil {
   /**
    * Returns false only for "GET" and "HEAD"; any other method, including an unrecognised one, is
    * treated as allowing a body.
    */
   public static final boolean allowsRequestBody(String method) {
      com.google.android.gms.internal.play_billing.u2_2.h(method, "method");
      return com.google.android.gms.internal.play_billing.u2_2.a(method, "GET") ^ true && com.google.android.gms.internal.play_billing.u2_2.a(method, "HEAD") ^ true;
   }
}
