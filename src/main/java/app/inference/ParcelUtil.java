/*
 * Writes an optional object wrapper into a parcel as a strong binder; a null wrapper writes a null
 * binder, so the reader still finds an entry in that position.
 */
package app.inference;

import android.os.Parcel;
import com.google.android.gms.dynamic.ObjectWrapper;

public abstract class ParcelUtil {
  static {
    ParcelUtil.class.getClassLoader();
  }

  public static void writeBinder(Parcel dest, ObjectWrapper binder) {
    if (binder == null) {
      dest.writeStrongBinder(null);
    } else {
      dest.writeStrongBinder(binder);
    }
  }
}
