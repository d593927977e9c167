/*
 * Reads hand-written XML replies with simple-xml's Persister into the response classes. The tests
 * check that element texts come through as strings, that missing optional elements read as null,
 * that an element without a field is tolerated, and that a reply lacking its status is rejected.
 */
package jp.co.galrezo.api.entity;

import org.junit.Test;
import org.simpleframework.xml.core.Persister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A point-service reply as the app's XML converter (simple-xml) reads it into its response class. */
public class PointServiceResponseTest {
    @Test
    public void balanceReplyKeepsTheRawTextsAndLeavesAbsentElementsNull() throws Exception {
        String xml = "<RESPONSE><SYORI_STS>0</SYORI_STS><SYOSAI_CD>000</SYOSAI_CD>"
                + "<KAIIN_NO>1234567890</KAIIN_NO><KAIIN_RANK>02</KAIIN_RANK><UNKNOWN>x</UNKNOWN></RESPONSE>";
        // UNKNOWN has no matching field, yet the read succeeds; no card element is given, so
        // getCardNo stays null.
        PointBalanceInquiryResponse r = new Persister().read(PointBalanceInquiryResponse.class, xml);
        assertEquals("0", r.getStatus());
        assertEquals("000", r.getDetailCd());
        assertEquals("1234567890", r.getMemberNo());
        assertEquals("02", r.getMemberRank());
        assertNull(r.getCardNo());
    }

    @Test
    public void optionalElementsLeftOutAreReadAsNull() throws Exception {
        // Only the balance element is present; it reads as the Integer 300, and the date stays
        // null.
        PointHistoryBalance lot = new Persister().read(PointHistoryBalance.class, "<KIKAN_PT_ZNDK_INF><KIKAN_PT_ZNDK>300</KIKAN_PT_ZNDK></KIKAN_PT_ZNDK_INF>");
        assertEquals(300, (int) lot.getPointBalance());
        assertNull(lot.getDate());
        ParameterInqueryResponse error = new Persister().read(ParameterInqueryResponse.class,
                "<RESPONSE><SYORI_STS>050</SYORI_STS><SYOSAI_CD>0001</SYOSAI_CD><ERR_KOMOKU_MEI>PARAMETER_NAME</ERR_KOMOKU_MEI></RESPONSE>");
        assertEquals("050", error.getStatus());
        assertNull(error.getParameterName());
    }

    /**
     * SYORI_STS is required by PointBalanceInquiryResponse, so Persister throws when it is left
     * out.
     */
    @Test(expected = Exception.class)
    public void replyWithoutItsStatusIsRefused() throws Exception {
        new Persister().read(PointBalanceInquiryResponse.class, "<RESPONSE><SYOSAI_CD>000</SYOSAI_CD></RESPONSE>");
    }
}
