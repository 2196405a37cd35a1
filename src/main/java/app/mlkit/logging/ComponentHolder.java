/*
 * Snapshots the three option objects held by an AnnotationStateHandler into final fields, each
 * cast to its options type once, at construction.
 */
package app.mlkit.logging;

public final class ComponentHolder {
   public final TextRecognizerOptions textRecognizer;
   public final ImageLabelerOptions imageLabeler;
   public final ObjectDetectorOptions objectDetector;

   public ComponentHolder(AnnotationStateHandler handler) {
      // A handler field of another type throws ClassCastException here, while a null field passes
      // through the cast as null.
      this.textRecognizer = (TextRecognizerOptions)handler.textRecognizer;
      this.imageLabeler = (ImageLabelerOptions)handler.imageLabeler;
      this.objectDetector = (ObjectDetectorOptions)handler.objectDetector;
   }
}
