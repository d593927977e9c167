/*
 * Holds a version check reply parsed by Simple XML. It has a status, a latest version and a common
 * resource flag, each a string left null when its element is absent. The constants are the values
 * these strings are compared against.
 */
package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;

public final class MaBaasApiVersionResult extends MaBaasApiBaseResult {

    public static final String TYPE_VERSION_UP_NONE = "0";

    public static final String TYPE_VERSION_UP_NORMAL = "1";

    public static final String TYPE_VERSION_UP_CORECION = "2";

    public static final String VALUE_NEED_COMMON_RESOURCE_UPDATE = "1";

    public static final String VERSION_FOR_FORCE_LOGOUT = "99.9.9";

    @Element(name = "status", required = false)
    public String status;

    @Element(name = "latest_version", required = false)
    public String latestVersion;

    @Element(name = "common_resource_update", required = false)
    public String commonResourceUpdate;
}
