/*
 * Immutable value object holding a model, an enabled flag and a threshold copied from logging
 * options, with equals and hashCode built over those three fields in that order.
 */
package app.inference;

import app.mlkit.logging.LoggingOptions;
import com.bumptech.glide.c_2;
import java.util.Arrays;

public final class ClassifierOptions {
  public final ModelOptions model;
  public final Boolean enabled;
  public final Threshold threshold;

  /**
   * Each field is cast from the matching option field, so a value of another type fails with
   * ClassCastException, while null is kept as is.
   */
  public ClassifierOptions(LoggingOptions options) {
    this.model = (ModelOptions) options.model;
    this.enabled = (Boolean) options.enabled;
    this.threshold = (Threshold) options.threshold;
  }

  @Override
  public final boolean equals(Object obj) {
    // The identity shortcut skips the field checks when an object is compared with itself.
    if (obj == this) {
      return true;
    }
    // instanceof also rejects null, so equals(null) returns false.
    if (!(obj instanceof ClassifierOptions)) {
      return false;
    }
    ClassifierOptions classifierOptions = (ClassifierOptions) obj;
    return c_2.f(this.model, classifierOptions.model)
        && c_2.f(null, null)
        && c_2.f(this.enabled, classifierOptions.enabled)
        && c_2.f(null, null)
        && c_2.f(this.threshold, classifierOptions.threshold);
  }

  @Override
  public final int hashCode() {
    // The two null slots each add 0 but still shift the 31 multiplier, so the hash differs from
    // hashing only the three fields.
    return Arrays.hashCode(
        new Object[] {
          this.model, null, this.enabled, null, this.threshold
        });
  }
}
