/*
 * Exposes the inclusive integer range minValue..maxValue as wheel items.
 */
package app.picker;

public class NumericWheelAdapter implements WheelAdapter {

    /**
     * 最小值
     */
    private int minValue;
    /**
     * 最大值
     */
    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * 获取条目数目
     */
    @Override
    public int getItemCount() {
        // Inclusive count: min 1 and max 12 give 12 items.
        return maxValue - minValue + 1;
    }

    /**
     * 获取显示的数据
     */
    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemCount()) {
            return minValue + index;
        }
        // Out-of-range indexes yield a boxed 0 instead of throwing.
        return 0;
    }
}
