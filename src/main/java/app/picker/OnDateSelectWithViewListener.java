/*
 * Callback receiving the selected Date along with the related View.
 */
package app.picker;

import android.view.View;

import java.util.Date;

public interface OnDateSelectWithViewListener {

    /**
     * 带view的选中回调
     */
    void onDateSelectedWithView(Date date, View v);
}
