// Stand-in for an R8-minified one-argument function interface (apply) that ML Kit's
// app.inference.ByteArrayFunction implements.
package functions;

public interface Mapper {
    Object apply(Object input);
}
