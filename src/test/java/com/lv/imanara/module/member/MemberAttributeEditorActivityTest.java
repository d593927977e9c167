package com.lv.imanara.module.member;

import android.net.Uri;
import android.webkit.WebView;

import com.lv.imanara.core.base.logic.Logic;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;
import jp.co.galrezo.util.LoginUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member attribute editor (html/MemberAttributeEditorActivity.html): the memberattribute command
 * opens it, the page is handed the member's attributes once it reports ready, and its
 * updateMemberAttribute saves a change on the server; the screen opened again, also after a later
 * login, shows the new value.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberAttributeEditorActivityTest extends TestServer {
    @Test
    public void thePageSavesAChangedAttributeOnTheServer() throws Exception {
        HomeActivity home = TestServer.settled(TestServer.logIn());
        MemberAttributeEditorActivity editor = openEditor(home);
        JSONObject attributes = handed(editor);
        assertNotEquals("2", attributes.getJSONObject("attribute_job").optString("value"));
        String code = attributes.getJSONObject("attribute_manage_code").getString("value");

        // the form sent back whole: the job changed to 学生 (2), the card number as it was
        tap(editor.findViewById(R.id.topWebView), "native://updateMemberAttribute?attribute_job=2&attribute_manage_code=" + Uri.encode(code));
        TestServer.idle(1500);
        assertTrue(editor.isFinishing());
        assertEquals("2", new JSONObject(TestServer.state("member_attributes")).getJSONObject(code).getString("n_job"));

        assertEquals("2", handed(openEditor(home)).getJSONObject("attribute_job").getString("value"));

        // a later login stores the card number again and keeps the rest of the profile
        LoginUtil.INSTANCE.logoutDoNotTransTop(home);
        home = TestServer.settled(TestServer.logIn());
        assertEquals("2", handed(openEditor(home)).getJSONObject("attribute_job").getString("value"));
        assertEquals("2", new JSONObject(TestServer.state("member_attributes")).getJSONObject(code).getString("n_job"));
    }

    private static MemberAttributeEditorActivity openEditor(HomeActivity home) throws Exception {
        new Logic(home).gcmCommandTranslate(Logic.COMMAND_TRANS_MEMBER_ATTRIBUTE, false, false);
        MemberAttributeEditorActivity editor = TestServer.open(TestServer.nextStarted(home));
        WebView web = editor.findViewById(R.id.topWebView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("MemberAttributeEditorActivity"));
        return editor;
    }

    /** The page reports ready; what the app hands it (javascript:updateAsync.setData(...)) as member_attribute_data. */
    private static JSONObject handed(MemberAttributeEditorActivity editor) throws Exception {
        tap(editor.findViewById(R.id.topWebView), "native://informJsReady");
        String sent = shadowOf((WebView) editor.findViewById(R.id.topWebView)).getLastLoadedUrl();
        assertTrue(sent, sent.startsWith("javascript:updateAsync.setData({\"member_attribute\":"));
        String json = sent.substring("javascript:updateAsync.setData(".length(), sent.length() - 2);
        return new JSONObject(json).getJSONObject("member_attribute").getJSONObject("member_attribute_data");
    }
}
