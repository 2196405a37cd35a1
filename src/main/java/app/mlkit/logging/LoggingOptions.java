/*
 * Value object for logging settings: a library name, a Firelog switch and an event type. Its
 * equals, hashCode and toString are built from those three fields only, so the three extra mutable
 * Object fields take no part in equality or hashing.
 */
package app.mlkit.logging;

import app.camera.MessageFormatter;

public final class LoggingOptions {
   public final String libraryName;
   public final boolean enableFirelog;
   public final int firelogEventType;

   /* The classifier options R8 merged into this class: model, enabled and threshold, as
      app.inference.ClassifierOptions copies them */
   public Object model;
   public Object enabled;
   public Object threshold;

   public LoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
      this.libraryName = libraryName;
      this.enableFirelog = enableFirelog;
      this.firelogEventType = firelogEventType;
   }

   @Override
   public final boolean equals(Object object) {
      boolean equals = true;
      // libraryName is dereferenced without a check, so a null name throws NullPointerException
      // here and in hashCode.
      if (object == this) return true;
      else {
         if (object instanceof LoggingOptions) {
            LoggingOptions loggingOptions = (LoggingOptions)object;
            if (((this.libraryName.equals(loggingOptions.libraryName)) && (this.enableFirelog == loggingOptions.enableFirelog)) && (this.firelogEventType == loggingOptions.firelogEventType)) return true;
         }

         equals = false;
      }
      return equals;
   }

   @Override
   public final int hashCode() {
      // 1231 and 1237 are the values Boolean.hashCode uses for true and false. Mixing the same
      // three fields that equals compares keeps equal options at equal hashes.
      return (((this.libraryName.hashCode() ^ 1000003) * 1000003 ^ (this.enableFirelog ^ true ? 1237 : 1231)) * 1000003 ^ this.firelogEventType);
   }

   @Override
   public final String toString() {
      String library = this.libraryName;
      boolean firelog = this.enableFirelog;
      int eventType = this.firelogEventType;
      // MessageFormatter.format receives the partly built text, the event type and the closing
      // brace to finish the string.
      return MessageFormatter.format((new StringBuilder("MLKitLoggingOptions{libraryName=")).append(library).append(", enableFirelog=").append(firelog).append(", firelogEventType="), eventType, "}");
   }
}
