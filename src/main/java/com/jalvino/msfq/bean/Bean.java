package com.jalvino.msfq.bean;

public class Bean {

    /**
     * The record a save created or changed, e.g. {moduleId: user id, module: "user"}; file uploads
     * are tied to it.
     */
    public static class ResponseBean {
        private int moduleId;
        private String module;

        public int getModuleId() {
            return moduleId;
        }

        public String getModule() {
            return module;
        }
    }
}
