/*
 * Gson type token that lets readManifest parse manifest.txt into a SkinManifestBean.
 */
package app.skin;

import com.calledex.agency.skin.bean.SkinManifestBean;
import com.google.gson.reflect.TypeToken;

class ManifestType extends TypeToken<SkinManifestBean> {
}
