/*
 * Callback contract for a PDF view host, covering layout setup, scrolling, page navigation, zoom
 * state and release.
 */
package app.pdf;

import com.lorvatix.mobile.pdfreader.CFCAPDFView;

public interface PdfViewCallback {
    void setupLayout(CFCAPDFView cfcapdfView);

    void setScroll(float scroll);

    void setPageNum(int pageNum);

    void showPreviousPage();

    void showNextPage();

    boolean isZoomed();

    void zoomIn();

    void release();
}
