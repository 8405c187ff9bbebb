/*
 * Exposes string values read from a native library, including the development credentials its
 * interface requires, service URLs and chat-upload settings.
 */
package com.torranix.core.tools

import unnamed.DevCredentials

class ConstantsJni : DevCredentials {
    /**
     * The library is loaded on construction, before any external method here can be called.
     */
    init {
        System.loadLibrary("strings")
    }

    external fun secret(): String
    override external fun devUsername(): String
    override external fun devPassword(): String
    external fun userUrl1(): String
    external fun userUrl2(): String
    external fun zipPassword(): String
    external fun slackUrlUpload(): String
    external fun slackUrl(): String
    external fun slackChannels(): String
    external fun slackBotToken(): String
}
