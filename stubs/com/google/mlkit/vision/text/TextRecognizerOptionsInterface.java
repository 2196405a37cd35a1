package com.google.mlkit.vision.text;

/**
 * Stand-in for ML Kit's TextRecognizerOptionsInterface: the options of a text recognizer, here the
 * tesseract language that reads its script.
 */
public interface TextRecognizerOptionsInterface {
    String getTesseractLanguage();
}
