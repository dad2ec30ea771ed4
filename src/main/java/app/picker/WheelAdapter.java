/*
 * Generic wheel source: item count plus item lookup by index.
 */
package app.picker;

public interface WheelAdapter<T> {

    /**
     * 获取条目数目
     */
    int getItemCount();

    /**
     * 获取指定下标的数据
     */
    T getItem(int index);
}
