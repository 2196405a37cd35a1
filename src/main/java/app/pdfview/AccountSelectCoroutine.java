package app.pdfview;

/**
 * Hilt's generated injector of PdfPagesFragment: the fragment component implements it, and the generated base
 * casts the component to it before injecting.
 */
public interface AccountSelectCoroutine {
}
