// Stand-in for the CFCA PDF signing SDK's viewer (com.lorvatix.mobile.pdfreader.CFCAPDFView), a
// vendor SDK no registry serves: shows a PDF file's pages one under the other, drawn with Android's
// PdfRenderer, and reports the page in view. A file that isn't a PDF, or can't be read, goes to the
// error listener; where the platform can't draw pages, they stay blank.
package com.lorvatix.mobile.pdfreader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lorvatix.mobile.pdfreader.scroll.DefaultScrollHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.pdf.listener.ErrorListener;
import app.pdf.listener.PageChangeListener;

public class CFCAPDFView extends FrameLayout {
    private final ScrollView scroller;
    private final LinearLayout pages;
    private PageChangeListener pageChangeListener;
    private DefaultScrollHandle scrollHandle;
    private int currentPage = -1;

    public CFCAPDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroller.addView(pages);
        addView(scroller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scroller.setOnScrollChangeListener((view, x, y, oldX, oldY) -> showPage(pageAt(y)));
    }

    public static Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void load(Configurator configurator) {
        pages.removeAllViews();
        currentPage = -1;
        pageChangeListener = configurator.pageChangeListener;
        if (scrollHandle != null) {
            removeView(scrollHandle);
        }
        scrollHandle = configurator.scrollHandle;
        if (scrollHandle != null) {
            addView(scrollHandle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END));
        }
        try {
            render(configurator.file, (int) (configurator.spacing * getResources().getDisplayMetrics().density));
        } catch (IOException | SecurityException e) {
            if (configurator.errorListener != null) {
                configurator.errorListener.onError(e);
            }
            return;
        }
        int page = Math.max(0, Math.min(configurator.defaultPage, pages.getChildCount() - 1));
        scroller.post(() -> scroller.scrollTo(0, pages.getChildCount() > page ? pages.getChildAt(page).getTop() : 0));
        showPage(page);
    }

    private void render(File file, int spacing) throws IOException {
        byte[] header = new byte[5];
        try (InputStream in = new FileInputStream(file)) {
            if (in.read(header) != header.length || !"%PDF-".equals(new String(header, StandardCharsets.US_ASCII))) {
                throw new IOException("Not a PDF file: " + file);
            }
        }
        int width = getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth())), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = spacing;
                    pages.addView(image, params);
                }
            }
        } catch (IOException | SecurityException e) {
            throw e;
        } catch (RuntimeException | LinkageError e) {
            // This platform has no working PDF renderer: the pages stay blank.
        }
    }

    private int pageAt(int scrollY) {
        int page = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getTop() <= scrollY) {
                page = i;
            }
        }
        return page;
    }

    private void showPage(int page) {
        if (page == currentPage) {
            return;
        }
        currentPage = page;
        if (scrollHandle != null) {
            scrollHandle.setPageNum(page + 1, Math.max(1, pages.getChildCount()));
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(page);
        }
    }

    public static class Configurator {
        private final File file;
        private int defaultPage;
        private PageChangeListener pageChangeListener;
        private ErrorListener errorListener;
        private float spacing;
        private DefaultScrollHandle scrollHandle;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(PageChangeListener pageChangeListener) {
            this.pageChangeListener = pageChangeListener;
            return this;
        }

        public Configurator onError(ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        /**
         * The gap between pages, in dp.
         */
        public Configurator spacing(float spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public void load(CFCAPDFView view) {
            view.load(this);
        }
    }
}
