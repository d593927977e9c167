/*
 * A Builder collects the values and create() copies them into final fields, so five of the six
 * cannot change once built. trainPositionFlg alone can change and starts false, and any Builder
 * value never set arrives as null or false.
 */
package com.lv.imanara.core.module.data;

/**
 * 内部ブラウザ(WebServiceActivity)の表示設定。Builderで作る。
 */
public class InternalWebBrowserSetting {

    private final String title;

    private final boolean upButtonEnable;

    private final boolean appendCID;

    private final boolean appendImanaraID;

    private final String windowID;

    /**
     * 列車走行位置の画面かどうか
     */
    private boolean trainPositionFlg;

    /**
     * Private, so create() is the only way to get an instance.
     */
    private InternalWebBrowserSetting(Builder builder) {
        this.title = builder.title;
        this.upButtonEnable = builder.upButtonEnable;
        this.appendCID = builder.appendCID;
        this.appendImanaraID = builder.appendImanaraID;
        // Values are copied, so changing or reusing the Builder afterwards leaves this object as
        // it is.
        this.windowID = builder.windowID;
    }

    public String getTitle() {
        return title;
    }

    public boolean isUpButtonEnable() {
        return upButtonEnable;
    }

    public boolean isAppendCID() {
        return appendCID;
    }

    public boolean isAppendImanaraID() {
        return appendImanaraID;
    }

    public String getWindowID() {
        return windowID;
    }

    public boolean isTrainPositionFlg() {
        return trainPositionFlg;
    }

    public void setTrainPositionFlg(boolean trainPositionFlg) {
        this.trainPositionFlg = trainPositionFlg;
    }

    public static class Builder {

        private String title;

        private boolean upButtonEnable;

        private boolean appendCID;

        private boolean appendImanaraID;

        private String windowID;

        /**
         * Each setter returns the Builder itself, so calls chain and end with create().
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUpButtonEnable(boolean upButtonEnable) {
            this.upButtonEnable = upButtonEnable;
            return this;
        }

        public Builder setAppendCID(boolean appendCID) {
            this.appendCID = appendCID;
            return this;
        }

        public Builder setAppendImanaraID(boolean appendImanaraID) {
            this.appendImanaraID = appendImanaraID;
            return this;
        }

        public Builder setWindowID(String windowID) {
            this.windowID = windowID;
            return this;
        }

        public InternalWebBrowserSetting create() {
            return new InternalWebBrowserSetting(this);
        }
    }
}
