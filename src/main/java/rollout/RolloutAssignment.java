/*
 * An immutable value record for one rollout assignment, with field-by-field equality, a matching
 * hash and a readable toString.
 */
package rollout;

/**
 * Rollout assignment: rollout and variant ids, parameter key and value, and template version.
 */
public final class RolloutAssignment extends RolloutAssignmentBase {

  public final String rolloutId;
  public final String variantId;
  public final String parameterKey;
  public final String parameterValue;
  public final long templateVersion;

  public RolloutAssignment(
      String rolloutId,
      String variantId,
      String parameterKey,
      String parameterValue,
      long templateVersion) {
    this.rolloutId = rolloutId;
    this.variantId = variantId;
    this.parameterKey = parameterKey;
    this.parameterValue = parameterValue;
    this.templateVersion = templateVersion;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RolloutAssignmentBase) {
      RolloutAssignment that = (RolloutAssignment) o;
      // All five fields must match: the strings compare by content and templateVersion compares by
      // value.
      return (this.rolloutId.equals(that.rolloutId))
          && (this.variantId.equals(that.variantId))
          && (this.parameterKey.equals(that.parameterKey))
          && (this.parameterValue.equals(that.parameterValue))
          && (this.templateVersion == that.templateVersion);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, so field order affects
    // the result and objects that are equal by equals get equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= rolloutId.hashCode();
    h$ *= 1000003;
    h$ ^= variantId.hashCode();
    h$ *= 1000003;
    h$ ^= parameterKey.hashCode();
    h$ *= 1000003;
    h$ ^= parameterValue.hashCode();
    h$ *= 1000003;
    // The long is folded to 32 bits by XOR of its halves before the implicit narrowing. For
    // example, templateVersion 5 contributes 5, and 1L<<32 contributes 1.
    h$ ^= (templateVersion >>> 32) ^ templateVersion;
    return h$;
  }

  @Override
  public final String toString() {
    // Lists all five fields by name, for example RolloutAssignment{rolloutId=r1, variantId=v2,
    // ...}.
    return "RolloutAssignment{"
        + "rolloutId=" + rolloutId + ", "
        + "variantId=" + variantId + ", "
        + "parameterKey=" + parameterKey + ", "
        + "parameterValue=" + parameterValue + ", "
        + "templateVersion=" + templateVersion
        + "}";
  }

}
