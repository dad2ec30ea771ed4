/*
 * Holds integer identifiers for two string resources, in a class that can't be instantiated.
 */
package com.calledex.agency.log;

public final class R$string {
    public static final int message_secret = 2131755115;
    public static final int umeng_app_id = 2131755305;

    private R$string() {
    }
}
