/*
 * Abstract callback surface: subclasses supply a Timer for a given TimeUnit and receive start,
 * text, coded error and VariantHolder result notifications.
 */
package app.mlkit.logging;

import app.libversion.VariantHolder;
import timing.Timer;

import java.util.concurrent.TimeUnit;

public abstract class EmojiEmitter {
   public abstract Timer getTimeout(TimeUnit unit);

   public abstract void onError(int code, CharSequence message);

   public abstract void onStart();

   public abstract void onText(CharSequence text);

   public abstract void onResult(VariantHolder result);
}
