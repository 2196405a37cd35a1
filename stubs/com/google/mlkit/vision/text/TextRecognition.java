package com.google.mlkit.vision.text;

/**
 * Stand-in for ML Kit's TextRecognition: hands out text recognizers backed by tesseract.
 */
public final class TextRecognition {

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer(options.getTesseractLanguage());
    }
}
