/*
 * Models a skin manifest as a tree: a home section with banner, tools and message parts plus icon
 * URLs, and a tabbar section with title colours and per-tab icon groups. Besides the two top-level
 * sections, only home's banner, the banner's two nav colours and the tabbar's two title colours
 * have accessors; every other field has none, so this class cannot read or set them. Any section
 * may be null, and SplashActivity checks home, banner and tabbar before reading them.
 */
package com.calledex.agency.skin.bean;

public class SkinManifestBean {
    private HomeDTO home;
    private TabbarDTO tabbar;

    public HomeDTO getHome() {
        return home;
    }

    public TabbarDTO getTabbar() {
        return tabbar;
    }

    public void setHome(HomeDTO home) {
        this.home = home;
    }

    public void setTabbar(TabbarDTO tabbar) {
        this.tabbar = tabbar;
    }

    public static class HomeDTO {
        private BannerDTO banner;
        private ToolsDTO tools;
        private MessageDTO message;
        /**
         * These home icon URLs and themeIcon have no accessors in this class.
         */
        private String perTradeIconUrl;
        private String perCaGuideIconUrl;
        private String orgTradeIconUrl;
        private String orgCaGuideIconUrl;
        private String themeIcon;

        public BannerDTO getBanner() {
            return banner;
        }

        public void setBanner(BannerDTO banner) {
            this.banner = banner;
        }

        public static class BannerDTO {
            private String backgroundIcon;
            private String backgroundTopIcon;
            /**
             * backgroundColor and the two icon fields beside it have no accessors; only the nav
             * colours below can be read.
             */
            private String backgroundColor;
            private String navTitleColor;
            private String navSubTitleColor;

            public String getNavSubTitleColor() {
                return navSubTitleColor;
            }

            public String getNavTitleColor() {
                return navTitleColor;
            }

            public void setNavSubTitleColor(String navSubTitleColor) {
                this.navSubTitleColor = navSubTitleColor;
            }

            public void setNavTitleColor(String navTitleColor) {
                this.navTitleColor = navTitleColor;
            }
        }

        public static class ToolsDTO {
            private String textColor;
            private String perCaIconUrl;
            private String perSealIconUrl;
            private String orgCaIconUrl;
            private String caPasswordIconUrl;
            private String orgSealIconUrl;
        }

        public static class MessageDTO {
            private String icon;
            private String color;
        }
    }

    public static class TabbarDTO {
        /**
         * Colour values are plain strings; SplashActivity passes selTitleColor straight to the
         * skin theme manager.
         */
        private String norTitleColor;
        private String selTitleColor;
        /**
         * Inside TabbarDTO this HomeDTO is the nested TabbarDTO.HomeDTO holding tab icon URLs, not
         * the outer home section type.
         */
        private HomeDTO home;
        private ScanDTO scan;
        private GroupDTO group;
        private PlatformDTO platform;
        private MineDTO mine;

        public String getNorTitleColor() {
            return norTitleColor;
        }

        public String getSelTitleColor() {
            return selTitleColor;
        }

        public void setNorTitleColor(String norTitleColor) {
            this.norTitleColor = norTitleColor;
        }

        public void setSelTitleColor(String selTitleColor) {
            this.selTitleColor = selTitleColor;
        }

        public static class HomeDTO {
            private String norIconUrl;
            private String selIconUrl;
        }

        public static class ScanDTO {
            /**
             * Unlike the other tab groups, scan has a title colour instead of a selected icon URL.
             */
            private String norIconUrl;
            private String norTitleColor;
        }

        public static class GroupDTO {
            private String norIconUrl;
            private String selIconUrl;
        }

        public static class PlatformDTO {
            private String norIconUrl;
            private String selIconUrl;
        }

        public static class MineDTO {
            private String norIconUrl;
            private String selIconUrl;
        }
    }


}
