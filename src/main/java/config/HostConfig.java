package config;

import java.util.ArrayList;
import java.util.List;

import model.HostItem;

/**
 * The server environments the host screen offers. The app's server is the host its update check
 * posts to (gxapp/app/selectVersion sits beside the gxapp and ctepapp calls of the API).
 */
public class HostConfig {

    public static String loadDefaultUrl() {
        return "https://update.example:8812/";
    }

    /**
     * A new list each call, so the caller may append its custom entry.
     */
    public static List<HostItem> loadHosts() {
        HostItem item = new HostItem();
        item.setName("正式环境");
        item.setUrlBase(loadDefaultUrl());
        item.setUrlBaseExt(loadDefaultUrl());
        List<HostItem> hosts = new ArrayList<>();
        hosts.add(item);
        return hosts;
    }
}
