/*
 * Base result only, with unknown reply elements skipped during parsing.
 */
package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Root;

@Root(strict = false)
public class MaBaasApiUploadReceiptResult extends MaBaasApiBaseResult {
}
