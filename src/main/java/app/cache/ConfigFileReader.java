package app.cache;

import java.io.File;

import util.StringUtils;

public final class ConfigFileReader {
    // Falls back to the copy under .SystemConfig when the first source yields nothing.
    public static String read(String name) {
        String value = "";
        try {
            value = ConfigFile.read(name);
        } catch (Throwable unused) {
        }
        // If the primary read throws, value stays empty, so the .SystemConfig copy is tried.
        if (StringUtils.isEmpty(value)) {
            value = ConfigPaths.read(".SystemConfig" + File.separator + name);
        }
        return value;
    }
}
