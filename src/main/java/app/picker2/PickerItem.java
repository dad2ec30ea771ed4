/*
 * Lets a picker ask any item for the text to display.
 */
package app.picker2;

/**
 * 选择器中显示的条目，提供显示文本
 */
public interface PickerItem {
    String getPickerViewText();
}
