/*
 * Single callback receiving the chosen picker item as an Object.
 */
package app.picker;

public interface OnItemSelectedListener {

    /**
     * 选中后的方法回调
     */
    void onItemSelected(Object item);
}
