/*
 * Holds one filter group as plain public fields: its type, id, description and display flags, plus
 * a list of ListBean options that each carry their own selection state.
 */
package com.calledex.agency.common.bean;

import java.util.List;

public class FilterConditionBean {
    public String desc;
    public String conditionType;//筛选条件类型
    public boolean isOpenAll;//是否展开
    public boolean isRadio;//是否为radio
    public List<ListBean> list;
    public boolean isRecord;

    public String selectType;//筛选条件id

    public static class ListBean {
        public boolean isSelected;
        public String typeValue;
        public String type;//筛选条件
        public String field1;
        public boolean isSelectedPreview;
    }
}
