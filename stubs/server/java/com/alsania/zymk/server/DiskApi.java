/* Stand-in server calls of one area of the app; see StubServer. */
package com.alsania.zymk.server;

class DiskApi {

    static void register(StubServer s) {
    }
}
