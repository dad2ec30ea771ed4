package model;

/**
 * One server environment: a name and the two base URLs. Two items are equal when their main base
 * URL is, so the stored default can be found in the list.
 */
public class HostItem {
    private String name;
    private String urlBase;
    private String urlBaseExt;
    private boolean custom;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlBase() {
        return urlBase;
    }

    public void setUrlBase(String urlBase) {
        this.urlBase = urlBase;
    }

    public String getUrlBaseExt() {
        return urlBaseExt;
    }

    public void setUrlBaseExt(String urlBaseExt) {
        this.urlBaseExt = urlBaseExt;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HostItem && java.util.Objects.equals(urlBase, ((HostItem) o).urlBase);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(urlBase);
    }
}
