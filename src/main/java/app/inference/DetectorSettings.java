package app.inference;

import holder.AppContextHolder;

/**
 * A holder value of the wrong type fails here with ClassCastException.
 */
public final class DetectorSettings {
  public final Boolean coldStart;
  public final Boolean enabled;
  public final Boolean logging;
  public final ModelOptions modelOptions;
  public final Long timeoutMs;

  public DetectorSettings(AppContextHolder holder) {
    this.timeoutMs = (Long) holder.timeoutMs;
    this.modelOptions = (ModelOptions) holder.modelOptions;
    this.enabled = (Boolean) holder.enabled;
    this.logging = (Boolean) holder.logging;
    this.coldStart = (Boolean) holder.coldStart;
  }
}
