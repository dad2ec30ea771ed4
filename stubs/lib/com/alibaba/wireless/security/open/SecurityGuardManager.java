// Stand-in for Alibaba's security guard SDK (com.alibaba.wireless.security.open), which no registry
// serves and which needs the device's native security library: the type alone, with no members.
// The Umeng push SDK's helpers (com.taobao.accs.utl.UtilityImpl) name it, and the JVM's verifier
// loads it before the push switch's enable/disable calls run; a device resolves it only if called.
package com.alibaba.wireless.security.open;

public class SecurityGuardManager {
}
