// Stand-in for ML Kit's TextRecognizerOptionsInterface as the decompiled duplicate of the Latin
// text-recognizer options (app.textrecognition.LatinModuleProvider) implements it: the module that
// carries the recognizer. The app's OCR goes through com.google.mlkit.vision.text in stubs/.
package provider;

public interface ModuleProvider {
    String getModuleName();
}
