/*
 * Holds the parsed result of an update check: a HeaderBean with a return code, message and size,
 * and a DataBean describing one published version with its identity, platform, version string,
 * silent, mandatory and stable flags, creation time, download url and contents. All three classes
 * are plain mutable holders filled through setters and read through getters, and no method checks,
 * parses or converts any value. Each toString nests the next one, so printing a VersionBean also
 * prints the header and data text.
 */
package com.calledex.agency.update;

public class VersionBean {

    /**
     * Both parts start null and stay null until their setter runs, so getData and getHeader may
     * return null.
     */
    private DataBean data;
    private HeaderBean header;

    public DataBean getData() {
        return data;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    /**
     * Header or data may be null; a null one prints as "null". Null fields inside either bean
     * print as "null".
     */
    @Override
    public String toString() {
        return "VersionBean{" +
                "header=" + header +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created without an enclosing VersionBean. size is typed Object,
     * so it keeps whatever object is set, a number or a string alike.
     */
    public static class HeaderBean {

        private String returnCode;
        private String msg;
        private Object size;

        public String getReturnCode() {
            return returnCode;
        }

        public String getMsg() {
            return msg;
        }

        public Object getSize() {
            return size;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSize(Object size) {
            this.size = size;
        }

        @Override
        public String toString() {
            // returnCode and msg are wrapped in single quotes but size is not, so a header with
            // code "0", no msg and size 12 prints as HeaderBean{returnCode='0', msg='null',
            // size=12}.
            return "HeaderBean{" +
                    "returnCode='" + returnCode + '\'' +
                    ", msg='" + msg + '\'' +
                    ", size=" + size +
                    '}';
        }
    }

    public static class DataBean {

        private String id;
        private String appId;
        private String name;
        private String title;
        private String type;
        private String platform;
        private String version;
        /**
         * The three flags are primitives, so they read false until set rather than null.
         */
        private boolean isSilently;
        private boolean isMandatory;
        private boolean stablePublish;
        /**
         * Creation time is stored as text exactly as given, and no date parsing happens here.
         */
        private String createTime;
        private String url;
        private String contents;

        public String getId() {
            return id;
        }

        public String getAppId() {
            return appId;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getPlatform() {
            return platform;
        }

        public String getVersion() {
            return version;
        }

        /**
         * The doubled prefix keeps the JavaBeans property name equal to the field: isIsSilently
         * and setIsSilently both map to the property isSilently, and isIsMandatory with
         * setIsMandatory likewise map to isMandatory.
         */
        public boolean isIsSilently() {
            return isSilently;
        }

        public boolean isIsMandatory() {
            return isMandatory;
        }

        public boolean isStablePublish() {
            return stablePublish;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUrl() {
            return url;
        }

        public String getContents() {
            return contents;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setIsSilently(boolean isSilently) {
            this.isSilently = isSilently;
        }

        public void setIsMandatory(boolean isMandatory) {
            this.isMandatory = isMandatory;
        }

        public void setStablePublish(boolean stablePublish) {
            this.stablePublish = stablePublish;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        @Override
        public String toString() {
            // String fields are quoted and the three booleans are not, for example version='2.1',
            // isSilently=false.
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", appId='" + appId + '\'' +
                    ", name='" + name + '\'' +
                    ", title='" + title + '\'' +
                    ", type='" + type + '\'' +
                    ", platform='" + platform + '\'' +
                    ", version='" + version + '\'' +
                    ", isSilently=" + isSilently +
                    ", isMandatory=" + isMandatory +
                    ", stablePublish=" + stablePublish +
                    ", createTime='" + createTime + '\'' +
                    ", url='" + url + '\'' +
                    ", contents='" + contents + '\'' +
                    '}';
        }
    }
}
