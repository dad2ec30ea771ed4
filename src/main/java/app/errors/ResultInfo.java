/*
 * Holds a string code and a Bundle of extras, set once through the static of factory; the Bundle
 * reference is stored as given, not copied.
 */
package app.errors;

import android.os.Bundle;

public class ResultInfo {
    private String code;
    private Bundle extras;

    private ResultInfo(String code, Bundle extras) {
        this.code = code;
        this.extras = extras;
    }

    public static ResultInfo of(String code, Bundle extras) {
        return new ResultInfo(code, extras);
    }

    public Bundle getExtras() {
        return extras;
    }

    public String getCode() {
        return code;
    }
}
