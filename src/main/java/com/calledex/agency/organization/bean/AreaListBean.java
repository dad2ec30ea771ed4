/*
 * Describes a three-level tree of province, city and area, where each level holds a code, a name
 * and the list of the next level. Every level implements PickerViewItem by returning its name, so
 * a picker shows names while the code stays on the chosen item. The getters return the stored
 * lists themselves, and a level without a list returns null.
 */
package com.calledex.agency.organization.bean;

import app.picker.PickerViewItem;

import java.util.List;

/**
 * A province (or a foreign region) of the bundled area files, with its cities and their areas;
 * the pickers show each level by name.
 */
public class AreaListBean implements PickerViewItem {

    private String code;
    private String name;
    private List<CityListBean> cityList;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityListBean implements PickerViewItem {

        private String code;
        private String name;
        private List<AreaBean> areaList;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<AreaBean> getAreaList() {
            return areaList;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * The leaf level: it carries no list below it, only a code and a name.
         */
        public static class AreaBean implements PickerViewItem {

            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
