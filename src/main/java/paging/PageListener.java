package paging;

/**
 * Told by PdfPagesFragment which page its pager shows: ViewPdfActivity implements it to update the
 * "i of n" page counter.
 */
public interface PageListener {

    /*
     * page is the zero-based page shown, pageCount the number of pages.
     */
    void onPageChanged(int page, int pageCount);
}
