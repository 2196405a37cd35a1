// Stand-in for ML Kit's MlKitContext (ML Kit is not served here), the component the registrar
// factories in app.registrar ask their container for.
package yb;

public class Config {
}
