// Stand-in for an R8-minified marker interface whose only implementation
// (app.events.LoggerFactoryHolder) is a member-less singleton.
package ta;

public interface LoggerFactory {
}
