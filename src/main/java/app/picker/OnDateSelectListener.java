package app.picker;

import java.util.Date;

/**
 * Callback given only the chosen Date, with no View.
 */
public interface OnDateSelectListener {

    /**
     * 选中回调
     *
     * @param date 选中的日期
     */
    void onDateSelected(Date date);
}
