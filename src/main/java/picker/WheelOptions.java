/*
 * Drives up to three linked wheels where each lower wheel's items depend on the positions above
 * it: the second list is indexed by the first wheel's position, and the third by the first two.
 * setPicker stores the data, hides wheels whose level is null and loads the first entries. It also
 * wires item-selected listeners that rebuild the lower wheels' adapters when an upper wheel moves,
 * then report the resulting positions to the OnOptionsSelectChangeListener. setCurrentItems and
 * getCurrentItems write and read positions with the same nesting, and most other setters push one
 * style value to all three wheels.
 */
package picker;

import android.graphics.Typeface;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class WheelOptions<T> {
    private WheelView firstWheel;
    private WheelView secondWheel;
    private WheelView thirdWheel;
    private View view;
    /**
     * Nothing in this class changes this flag, so the linked branches in setCurrentItems and
     * setPicker are the ones taken.
     */
    private boolean linkage = true;
    private List<T> items;
    private List<List<T>> secondItems;
    private List<List<List<T>>> thirdItems;
    private OnItemSelectedListener firstListener;
    private OnItemSelectedListener secondListener;
    private OnOptionsSelectChangeListener selectListener;
    /**
     * When false, a wheel whose list is replaced keeps its current position, clamped to the new
     * list's last index; when true, it goes back to 0.
     */
    private boolean resetPosition;

    public WheelOptions(View view, boolean resetPosition) {
        this.resetPosition = resetPosition;
        this.view = view;
        firstWheel = view.findViewById(R.id.options1);
        secondWheel = view.findViewById(R.id.options2);
        thirdWheel = view.findViewById(R.id.options3);
    }

    /**
     * 按给定的选中位置重新设置联动的二、三级滚轮数据
     */
    private void applyLinkedData(int option1, int option2, int option3) {
        if (items != null) {
            firstWheel.setCurrentItem(option1);
        }
        // The second wheel's adapter is replaced before its position is set, because the position
        // indexes secondItems.get(option1). option1 and option2 must therefore be valid indexes
        // into the nested lists.
        if (secondItems != null) {
            secondWheel.setAdapter(new ArrayWheelAdapter<>(secondItems.get(option1)));
            secondWheel.setCurrentItem(option2);
        }
        if (thirdItems != null) {
            thirdWheel.setAdapter(new ArrayWheelAdapter<>(thirdItems.get(option1).get(option2)));
            thirdWheel.setCurrentItem(option3);
        }
    }

    /**
     * Each lower position is checked against the sublist chosen by the positions above it and
     * replaced by 0 if out of range. With the first wheel at 2, secondItems.get(2) holding 3
     * entries and the second wheel at 5, the second value returned is 0. Without data for a level,
     * the raw wheel position is returned.
     */
    public int[] getCurrentItems() {
        int[] currentItems = new int[3];
        currentItems[0] = firstWheel.getCurrentItem();

        if (secondItems != null && secondItems.size() > 0) {
            currentItems[1] = secondWheel.getCurrentItem() > (secondItems.get(
                    currentItems[0]).size() - 1) ? 0 : secondWheel.getCurrentItem();
        } else {
            currentItems[1] = secondWheel.getCurrentItem();
        }

        if (thirdItems != null && thirdItems.size() > 0) {
            currentItems[2] = thirdWheel.getCurrentItem() > (thirdItems.get(
                    currentItems[0]).get(currentItems[1]).size() - 1) ? 0 : thirdWheel.getCurrentItem();
        } else {
            currentItems[2] = thirdWheel.getCurrentItem();
        }

        return currentItems;
    }

    public void setCenterLabel(boolean CenterLabel) {
        firstWheel.isCenterLabel(CenterLabel);
        secondWheel.isCenterLabel(CenterLabel);
        thirdWheel.isCenterLabel(CenterLabel);
    }

    public void setAlphaGradient(boolean AlphaGradient) {
        firstWheel.setAlphaGradient(AlphaGradient);
        secondWheel.setAlphaGradient(AlphaGradient);
        thirdWheel.setAlphaGradient(AlphaGradient);
    }

    /**
     * With linkage, the lower wheels' adapters are reloaded for option1 and option2 before they
     * are positioned; otherwise only the positions move.
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        if (linkage) {
            applyLinkedData(option1, option2, option3);
        } else {
            firstWheel.setCurrentItem(option1);
            secondWheel.setCurrentItem(option2);
            thirdWheel.setCurrentItem(option3);
        }
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        firstWheel.setCyclic(cyclic1);
        secondWheel.setCyclic(cyclic2);
        thirdWheel.setCyclic(cyclic3);
    }

    public void setDividerColor(int dividerColor) {
        firstWheel.setDividerColor(dividerColor);
        secondWheel.setDividerColor(dividerColor);
        thirdWheel.setDividerColor(dividerColor);
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        firstWheel.setDividerType(dividerType);
        secondWheel.setDividerType(dividerType);
        thirdWheel.setDividerType(dividerType);
    }

    public void setItemsVisibleCount(int visibleCount) {
        firstWheel.setItemsVisibleCount(visibleCount);
        secondWheel.setItemsVisibleCount(visibleCount);
        thirdWheel.setItemsVisibleCount(visibleCount);
    }

    /**
     * A null label leaves that wheel's existing label unchanged.
     */
    public void setLabels(String label1, String label2, String label3) {
        if (label1 != null) {
            firstWheel.setLabel(label1);
        }

        if (label2 != null) {
            secondWheel.setLabel(label2);
        }

        if (label3 != null) {
            thirdWheel.setLabel(label3);
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        firstWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        secondWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        thirdWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    /**
     * The third wheel's listener is attached in setPicker only if this listener is already set, so
     * call this first to be told about third-wheel changes. The first and second wheel listeners
     * read it at each event.
     */
    public void setOnOptionsSelectListener(OnOptionsSelectChangeListener optionsSelectListener) {
        this.selectListener = optionsSelectListener;
    }

    /**
     * A non-null options2Items needs an entry at index 0, and a non-null options3Items needs one
     * at [0][0], since those sublists fill the lower wheels at the start.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        this.items = options1Items;
        this.secondItems = options2Items;
        this.thirdItems = options3Items;
        firstWheel.setAdapter(new ArrayWheelAdapter<>(options1Items));// 设置选项1滚轮
        firstWheel.setCurrentItem(0);

        if (secondItems != null) {
            secondWheel.setAdapter(new ArrayWheelAdapter<>(secondItems.get(0)));
        }
        secondWheel.setCurrentItem(secondWheel.getCurrentItem());

        if (thirdItems != null) {
            thirdWheel.setAdapter(new ArrayWheelAdapter<>(thirdItems.get(0).get(0)));
        }
        thirdWheel.setCurrentItem(thirdWheel.getCurrentItem());

        firstWheel.setIsOptions(true);
        secondWheel.setIsOptions(true);
        thirdWheel.setIsOptions(true);


        // A null level hides its wheel, so passing only options1Items gives a single-wheel picker.
        if (this.secondItems == null) {
            secondWheel.setVisibility(View.GONE);
        } else {
            secondWheel.setVisibility(View.VISIBLE);
        }
        if (this.thirdItems == null) {
            thirdWheel.setVisibility(View.GONE);
        } else {
            thirdWheel.setVisibility(View.VISIBLE);
        }

        // Moving the first wheel reloads the second wheel with secondItems.get(index). If third
        // data exists, it then runs secondListener with the new second position, so the third
        // wheel is reloaded too and that call makes the report; otherwise the report is made here.
        firstListener = new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                if (secondItems == null) {
                    if (selectListener != null) {
                        selectListener.onOptionsSelectChanged(firstWheel.getCurrentItem(), 0, 0);
                    }
                    return;
                }
                int opt2Select = 0;
                // With the second wheel at 6 and a new sublist of 4 entries, opt2Select becomes 3.
                if (!resetPosition) {// 不重置则保持滚轮位置
                    opt2Select = secondWheel.getCurrentItem();
                    if (opt2Select >= secondItems.get(index).size() - 1) {
                        opt2Select = secondItems.get(index).size() - 1;
                    }
                }

                secondWheel.setAdapter(new ArrayWheelAdapter<>(secondItems.get(index)));	 //设置选项2的滚轮
                secondWheel.setCurrentItem(opt2Select);

                if (thirdItems != null) {
                    // secondListener is assigned below, before any wheel listener is attached, so
                    // it is set whenever this runs.
                    secondListener.onItemSelected(opt2Select);
                } else if (selectListener != null) {
                    selectListener.onOptionsSelectChanged(index, opt2Select, 0);
                }
            }
        };

        // Reloads the third wheel with the list for the first wheel's position and the given
        // second index. Before that, it clamps the first position to the last index of thirdItems
        // and the second index to the last index of its sublist.
        secondListener = new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                if (thirdItems != null) {
                    int opt1Select = firstWheel.getCurrentItem();
                    if (opt1Select >= thirdItems.size() - 1) {
                        opt1Select = thirdItems.size() - 1;
                    }
                    if (index >= secondItems.get(opt1Select).size() - 1) {
                        index = secondItems.get(opt1Select).size() - 1;
                    }
                    int opt3Select = 0;
                    // The third position is kept only when resetPosition is false, clamped like
                    // the second wheel's position.
                    if (!resetPosition) {// 不重置则保持滚轮位置
                        opt3Select = thirdWheel.getCurrentItem();
                        if (opt3Select >= thirdItems.get(opt1Select).get(index).size() - 1) {
                            opt3Select = thirdItems.get(opt1Select).get(index).size() - 1;
                        }
                    }
                    thirdWheel.setAdapter(new ArrayWheelAdapter<>(thirdItems
                            .get(firstWheel.getCurrentItem()).get(index)));
                    thirdWheel.setCurrentItem(opt3Select);

                    if (selectListener != null) {
                        selectListener.onOptionsSelectChanged(firstWheel.getCurrentItem(), index, opt3Select);
                    }
                } else if (selectListener != null) {
                    selectListener.onOptionsSelectChanged(firstWheel.getCurrentItem(), index, 0);
                }
            }
        };

        // 添加联动监听
        if (items != null && linkage) {
            firstWheel.setOnItemSelectedListener(firstListener);
        }
        if (secondItems != null && linkage) {
            secondWheel.setOnItemSelectedListener(secondListener);
        }
        // The third wheel reloads nothing; it only reports all three positions.
        if (thirdItems != null && linkage && selectListener != null) {
            thirdWheel.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(int index) {
                    selectListener.onOptionsSelectChanged(firstWheel.getCurrentItem(),
                            secondWheel.getCurrentItem(), index);
                }
            });
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        firstWheel.setTextColorCenter(textColorCenter);
        secondWheel.setTextColorCenter(textColorCenter);
        thirdWheel.setTextColorCenter(textColorCenter);
    }

    public void setTextColorOut(int textColorOut) {
        firstWheel.setTextColorOut(textColorOut);
        secondWheel.setTextColorOut(textColorOut);
        thirdWheel.setTextColorOut(textColorOut);
    }

    public void setTextSize(int textSize) {
        firstWheel.setTextSize(textSize);
        secondWheel.setTextSize(textSize);
        thirdWheel.setTextSize(textSize);
    }

    /**
     * Each wheel gets its own horizontal text offset, unlike the shared settings around it.
     */
    public void setTextXOffset(int textXOffsetOne, int textXOffsetTwo, int textXOffsetThree) {
        firstWheel.setTextXOffset(textXOffsetOne);
        secondWheel.setTextXOffset(textXOffsetTwo);
        thirdWheel.setTextXOffset(textXOffsetThree);
    }

    public void setTypeface(Typeface font) {
        firstWheel.setTypeface(font);
        secondWheel.setTypeface(font);
        thirdWheel.setTypeface(font);
    }
}
