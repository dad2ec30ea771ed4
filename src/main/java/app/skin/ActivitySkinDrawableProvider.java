/*
 * Skin-support loader strategy that swaps a fixed set of drawable and mipmap resources for PNG
 * files from an unpacked activity skin package. getDrawable lazily reads the skin saved in
 * preferences under "activity_skin_data" and a built-in map from resource entry names to package
 * image names. For a mapped resource it returns the image at skinDir/<skin id>/resource/<mapped
 * name>.png. Any other resource, a missing file or any failure yields null. getSkinPath places
 * skin names directly under the skin directory.
 */
package app.skin;

import app.common.SpUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.calledex.agency.skin.bean.ActivitySkinBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import skin.support.load.SkinSDCardLoader;
import skin.support.utils.SkinFileUtils;

public class ActivitySkinDrawableProvider extends SkinSDCardLoader {

    /**
     * Parsed once per instance from preferences and then kept, so a skin saved later is not seen
     * by this instance.
     */
    private ActivitySkinBean skinBean;

    /**
     * Static, so it is built on the first getDrawable call of any instance and shared afterwards.
     */
    public static Map<String, String> iconNameMap;

    @Override
    public Drawable getDrawable(Context context, String name, int id) {
        try {
            if (skinBean == null) {
                String skinData = SpUtils.getString(context, "activity_skin_data");
                skinBean = new Gson().fromJson(skinData, new TypeToken<ActivitySkinBean>() {}.getType());
            }
            if (iconNameMap == null) {
                //使用map映射资源名与皮肤包图片名
                iconNameMap = new Gson().fromJson("{  \n" +
                        "    \"main_icon_selected_home\": \"homeSelected\", \n" +
                        "    \"main_icon_selected_platform\": \"platformSelected\", \n" +
                        "    \"main_icon_selected_my\": \"mineSelected\", \n" +
                        "    \"main_icon_selected_org\": \"orgSelected\", \n" +
                        "    \"main_icon_unselected_home\": \"homeNormal\", \n" +
                        "    \"main_icon_unselected_org\": \"orgNormal\", \n" +
                        "    \"main_icon_unselected_platform\": \"platformNormal\", \n" +
                        "    \"main_icon_unselected_my\": \"mineNormal\", \n" +
                        "    \"tab_home_scan\": \"scan\",  \n" +
                        "    \"home_top_bg\": \"topImage\",\n" +
                        "    \"home_background\": \"backgroundImage\"\n" +
                        "}", new TypeToken<HashMap<String, String>>() {}.getType());
            }
            String typeName = context.getResources().getResourceTypeName(id);
            String entryName = context.getResources().getResourceEntryName(id);
            if ("mipmap".equalsIgnoreCase(typeName) || "drawable".equalsIgnoreCase(typeName)) {
                if (iconNameMap.containsKey(entryName)) {
                    // Example: for id 12 and entry home_top_bg the file is
                    // <skinDir>/12/resource/topImage.png.
                    String rootDir = SkinFileUtils.getSkinDir(context) + File.separator + skinBean.getId() + File.separator + "resource";
                    File iconFile = new File(rootDir, iconNameMap.get(entryName) + ".png");
                    String basePath = new File(SkinFileUtils.getSkinDir(context)).getCanonicalPath() + File.separator;
                    // Comparing canonical paths means a skin id or mapped name that resolves
                    // outside the skin directory, for instance through "..", is never loaded.
                    if (iconFile.getCanonicalPath().startsWith(basePath) && iconFile.exists()) {
                        return Drawable.createFromPath(iconFile.getAbsolutePath());
                    }
                }
            }
        } catch (Exception e) {
            // A failure while parsing, resolving paths or decoding ends here, and the method
            // returns null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String loadSkinInBackground(Context context, String name) {
        return super.loadSkinInBackground(context, name);
    }

    @Override
    protected String getSkinPath(Context context, String name) {
        return new File(SkinFileUtils.getSkinDir(context), name).getAbsolutePath();
    }

    @Override
    public int getType() {
        return Integer.MAX_VALUE - 1;
    }
}
