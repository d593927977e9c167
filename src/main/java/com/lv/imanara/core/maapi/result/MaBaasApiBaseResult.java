package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Common envelope of every platform API reply: {@code <info stat="ok">} with error_code,
 * error_msg and install_id children. Subclasses without their own @Root take strict = false from
 * here. The JSON results read the same fields through Gson's lower-case-with-underscores naming.
 */
@Root(strict = false)
public class MaBaasApiBaseResult {

    @Attribute(name = "stat", required = false)
    public String stat;

    @Element(name = "install_id", required = false)
    public String installId;

    @Element(name = "error_code", required = false)
    public String errorCode;

    @Element(name = "error_msg", required = false)
    public String errorMsg;

    public MaBaasApiBaseResult() {
    }
}
