/*
 * Immutable holder of four strings set once in the constructor; toString prints each inside single
 * quotes, so a null field shows as 'null'.
 */
package com.lv.imanara.core.module.data;

/**
 * フローティング広告(CM)の内容
 */
public class AdvData {

    private final String cmId;

    private final String cmText;

    private final String cmLink;

    private final String cmImageURL;

    public AdvData(String cmId, String cmText, String cmLink, String cmImageURL) {
        this.cmId = cmId;
        this.cmText = cmText;
        this.cmLink = cmLink;
        this.cmImageURL = cmImageURL;
    }

    public String getCmId() {
        return cmId;
    }

    public String getCmText() {
        return cmText;
    }

    public String getCmLink() {
        return cmLink;
    }

    public String getCmImageURL() {
        return cmImageURL;
    }

    @Override
    public String toString() {
        // No escaping is applied, so a quote inside a value is printed as it is.
        return "AdvData{cmId='" + cmId + "', cmText='" + cmText + "', cmLink='" + cmLink + "', cmImageURL='" + cmImageURL + "'}";
    }
}
