// Stand-in for the CFCA PDF signing SDK's scroll handle
// (com.lorvatix.mobile.pdfreader.scroll.DefaultScrollHandle), a vendor SDK no registry serves: a
// label on the PDF view that shows the page in view and the page count.
package com.lorvatix.mobile.pdfreader.scroll;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class DefaultScrollHandle extends TextView {

    public DefaultScrollHandle(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setPageNum(int page, int pageCount) {
        setText(page + "/" + pageCount);
    }
}
