/*
 * Receives touch events on PDF pages, split into touches on signature widgets and touches on blank
 * areas, each with its page index.
 */
package app.pdf.listener;

import android.view.MotionEvent;

import com.lorvatix.mobile.pdfreader.core.CFCAPDFSignedSignatureWidget;
import com.lorvatix.mobile.pdfreader.core.CFCAPDFUnsignedSignatureWidget;

import java.util.List;

public interface SignatureTouchListener {

    /**
     * Signed and unsigned widgets arrive as two separate lists.
     */
    void onSignatureWidgetsTouched(MotionEvent e, int pageIndex, List<CFCAPDFSignedSignatureWidget> signed, List<CFCAPDFUnsignedSignatureWidget> unsigned);

    /**
     * 文件空白处点击通知
     *
     * @param e         触摸事件
     * @param pageIndex 页码
     */
    void onBlankAreaTouched(MotionEvent e, int pageIndex);

}
