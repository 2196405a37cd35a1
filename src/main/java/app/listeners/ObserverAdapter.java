/*
 * Adapts a Kotlin Function1 to the androidx Observer interface and also implements Kotlin's
 * FunctionAdapter, which exposes the wrapped function. Identity comes from the function alone:
 * equals and hashCode both defer to it. Two separately built adapters around equal functions
 * therefore stand for the same observer in any lookup based on equals or hashing.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Wraps a Function1 as an androidx Observer. Each change goes to the wrapped function's invoke,
 * and the value it returns is dropped. kind is stored, but no branch handles it differently.
 */
public final class ObserverAdapter implements Observer, FunctionAdapter {
   /**
    * Not null-checked: a null function makes onChanged and hashCode throw NullPointerException,
    * while equals still works through Intrinsics.areEqual.
    */
   public final Function1 function;
   public final int kind;

   /**
    * Any int is accepted. A kind outside 1 to 8, such as 0 or 42, falls to the default arm, which
    * stores the function just as the numbered arms do.
    */
   public ObserverAdapter(int kind, Function1 function) {
      this.kind = kind;
      switch(kind) {
         case 1:
            this.function = function;
            break;
         case 2:
            this.function = function;
            break;
         case 3:
            this.function = function;
            break;
         case 4:
            this.function = function;
            break;
         case 5:
            this.function = function;
            break;
         case 6:
            this.function = function;
            break;
         case 7:
            this.function = function;
            break;
         case 8:
            this.function = function;
            break;
         default:
            this.function = function;
      }

   }

   @Override
   public final void onChanged(Object value) {
      // All kinds take the same path, so the value always reaches function.invoke unchanged.
      switch(this.kind) {
         case 0:
            this.function.invoke(value);
            break;
         case 1:
            this.function.invoke(value);
            break;
         case 2:
            this.function.invoke(value);
            break;
         case 3:
            this.function.invoke(value);
            break;
         case 4:
            this.function.invoke(value);
            break;
         case 5:
            this.function.invoke(value);
            break;
         case 6:
            this.function.invoke(value);
            break;
         case 7:
            this.function.invoke(value);
            break;
         default:
            this.function.invoke(value);
      }

   }

   /**
    * Equal adapters always have equal functions, and hashCode returns the function's hash, so the
    * equals/hashCode contract holds. Two adapters that both wrap null compare equal, since
    * Intrinsics.areEqual treats two nulls as equal.
    */
   @Override
   public final boolean equals(Object other) {
      boolean fallback = false;
      boolean result;
      // null, and any object that is not an Observer, gives false without reaching the switch.
      if (other instanceof Observer) {
         compared: {
            if (other instanceof ObserverAdapter) {
               switch(this.kind) {
                  case 0:
                     // Every case passes the same two functions to Intrinsics.areEqual, so adding or changing a
                     // kind does not alter equality.
                     result = Intrinsics.areEqual(this.function, ((ObserverAdapter)other).function);
                     break compared;
                  case 1:
                     result = Intrinsics.areEqual(this.function, ((ObserverAdapter)other).function);
                     break compared;
                  case 2:
                     result = Intrinsics.areEqual(this.function, ((ObserverAdapter)other).function);
                     break compared;
                  case 3:
                     result = Intrinsics.areEqual(this.function, ((ObserverAdapter)other).function);
                     break compared;
                  case 4:
                     result = Intrinsics.areEqual(this.function, ((ObserverAdapter)other).function);
                     break compared;
                  case 5:
                     result = Intrinsics.areEqual(this.function, ((ObserverAdapter)other).function);
                     break compared;
                  case 6:
                     result = Intrinsics.areEqual(this.function, ((ObserverAdapter)other).function);
                     break compared;
                  case 7:
                     result = Intrinsics.areEqual(this.function, ((ObserverAdapter)other).function);
                     break compared;
                  default:
                     result = Intrinsics.areEqual(this.function, ((ObserverAdapter)other).function);
                     break compared;
               }
            }

            // Reached only when other is an Observer but not an ObserverAdapter. Such an object is never
            // equal.
            result = fallback;
         }
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Returns the wrapped function's own hashCode, so two adapters around equal functions hash
    * alike whatever their kinds.
    */
   @Override
   public final int hashCode() {
      int hash;
      Function1 fn;
      switch(this.kind) {
         case 0:
            fn = this.function;
            hash = fn.hashCode();
            break;
         case 1:
            fn = this.function;
            hash = fn.hashCode();
            break;
         case 2:
            fn = this.function;
            hash = fn.hashCode();
            break;
         case 3:
            fn = this.function;
            hash = fn.hashCode();
            break;
         case 4:
            fn = this.function;
            hash = fn.hashCode();
            break;
         case 5:
            fn = this.function;
            hash = fn.hashCode();
            break;
         case 6:
            fn = this.function;
            hash = fn.hashCode();
            break;
         case 7:
            fn = this.function;
            hash = fn.hashCode();
            break;
         default:
            fn = this.function;
            hash = fn.hashCode();
      }

      return hash;
   }

   /**
    * The wrapped function, the one equals and hashCode compare.
    */
   @Override
   public final kotlin.Function getFunctionDelegate() {
      return this.function;
   }
}
