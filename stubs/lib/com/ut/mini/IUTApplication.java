// Stand-in for the UT analytics SDK's com.ut.mini.IUTApplication, which no registry serves: the
// type alone, with no members. The Umeng push SDK's tracker (com.taobao.accs.utl.UTMini) hands an
// implementation of it to UT analytics inside a try block; the JVM's verifier loads the type before
// the push switch's enable/disable calls run, where a device resolves it only if called.
package com.ut.mini;

public interface IUTApplication {
}
