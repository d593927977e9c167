package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 共通リソース取得. Each *Update is "1" when the version the app sent is out of date; setting_file
 * and literal_file carry the new settings and literals as JSON text, zip_file_url the HTML zip.
 */
@Root(strict = false)
public class MaBaasApiGetCommonResourceResult extends MaBaasApiBaseResult {
    @Element(name = "zip_file_version", required = false)
    public String zipFileVersion;

    @Element(name = "zip_file_update", required = false)
    public String zipFileUpdate;

    @Element(name = "zip_file_url", required = false)
    public String zipFileUrl;

    @Element(name = "setting_version", required = false)
    public String settingVersion;

    @Element(name = "setting_update", required = false)
    public String settingUpdate;

    @Element(name = "setting_file", required = false)
    public String settingFile;

    @Element(name = "literal_version", required = false)
    public String literalVersion;

    @Element(name = "literal_update", required = false)
    public String literalUpdate;

    @Element(name = "literal_file", required = false)
    public String literalFile;
}
