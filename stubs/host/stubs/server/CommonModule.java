/*
 * Backend replacement, common calls: file uploads (common/file/*). Each part is kept in the
 * store and served back at the fileUrl the answer gives.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CommonModule {

    static void register() {
        Backend.route("common/file/uploadFile", call -> Store.saveFile(parts(call).get(0)));
        Backend.route("common/file/uploadBatch", call -> {
            List<Map<String, Object>> saved = new ArrayList<>();
            for (Backend.Upload upload : parts(call)) {
                saved.add(Store.saveFile(upload));
            }
            return saved;
        });
    }

    private static List<Backend.Upload> parts(Backend.Call call) {
        if (call.uploads().isEmpty()) {
            throw new Backend.Fail("1", "请选择要上传的文件");
        }
        return call.uploads();
    }
}
