// Stand-in for a Firebase Crashlytics session internal that R8 merged into app.exec.DataCallable's
// kinds 6 to 8: only the members those lines name.
package query;

public class SqlQuery {
}
