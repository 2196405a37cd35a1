/*
 * Empty abstract base class with no members; subclasses supply all state and behavior.
 */
package app.inference;

public abstract class AbstractEventTag {}
