/*
 * Second empty interface, also with no members to implement.
 */
package app.listeners;

public interface PlaceholderInterfaceAlt {
}
