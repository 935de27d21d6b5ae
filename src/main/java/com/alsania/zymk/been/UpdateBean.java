/*
 * Holds the version-check reply as an errorCode and a body with the newest Android version string,
 * its download URL, a force flag and deploy notes. It has no msg field, unlike the other replies.
 */
package com.alsania.zymk.been;

/**
 * Reply of the version check: the newest Android build.
 */
public class UpdateBean {

    private String errorCode;
    private BodyBean body;

    public String getErrorCode() {
        return errorCode;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * Stored as a string, so comparing versions needs parsing by the caller.
         */
        private String androidVersion;
        private String androidUrl;
        /**
         * A boolean that reads false when the reply omits it.
         */
        private boolean appAndroidForce;
        private String androidDeployMemo;

        public String getAndroidVersion() {
            return androidVersion;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }

        public boolean isAppAndroidForce() {
            return appAndroidForce;
        }

        public String getAndroidDeployMemo() {
            return androidDeployMemo;
        }
    }
}
