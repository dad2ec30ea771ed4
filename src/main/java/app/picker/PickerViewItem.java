/*
 * Items implement this to supply their own picker display text.
 */
package app.picker;

/**
 * 可视化Item,需要实现这个接口
 */
public interface PickerViewItem {

    String getPickerViewText();

}
