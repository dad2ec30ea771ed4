// Stand-in for the CFCA PDF signing SDK's viewer with signatures
// (com.lorvatix.mobile.pdfreader.CFCAPDFViewWithSign), a vendor SDK no registry serves: the PDF
// view that layouts hold; it shows the pages as CFCAPDFView does and draws no signature.
package com.lorvatix.mobile.pdfreader;

import android.content.Context;
import android.util.AttributeSet;

public class CFCAPDFViewWithSign extends CFCAPDFView {

    public CFCAPDFViewWithSign(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
