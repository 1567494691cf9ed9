// Stand-in for Hyphenate IM's EMGroupManager: the served SDK fails verification on Java 17 and needs its maker's server.
package com.hyphenate.chat;

public class EMGroupManager {
    /** 本应用不用群组，无可加载 */
    public void loadAllGroups() {
    }
}
