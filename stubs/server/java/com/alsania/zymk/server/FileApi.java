/* Stand-in server calls of one area of the app; see StubServer. */
package com.alsania.zymk.server;

class FileApi {

    static void register(StubServer s) {
    }
}
