// Stand-in for the R8-minified builder of ML Kit's detector log settings (ML Kit is not served
// here), which app.inference.DetectorSettings copies field by field.
package holder;

public class AppContextHolder {
    public Object timeoutMs;
    public Object modelOptions;
    public Object enabled;
    public Object logging;
    public Object coldStart;
}
