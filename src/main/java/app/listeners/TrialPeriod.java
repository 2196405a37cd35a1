/*
 * Lists three trial period values as enum constants.
 */
package app.listeners;

public enum TrialPeriod {
    TrialDay1,
    TrialDay6,
    TrialDay8
}
