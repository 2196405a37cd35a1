// Stand-in for an R8-minified type that app.mlkit.logging.EmojiEmitter names only as the return type
// of its abstract getTimeout(TimeUnit); nothing in the app builds or reads one.
package timing;

public class Timer {
}
