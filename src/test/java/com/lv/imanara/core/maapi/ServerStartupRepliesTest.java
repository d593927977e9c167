/*
 * Runs the app's start-up requests against the Python server script and parses each reply with the
 * app's own result classes. startServer launches one process for the whole class on a free port
 * and waits for its listening line. Every test then posts a form to MaBaasApi.API_BASE through
 * act, which reads the XML with a simple-xml Persister. The common-resource test also feeds the
 * returned setting and literal JSON through ModuleSettingManager and LiteralManager and downloads
 * the zip. The member-info test depends on the server keeping what one request stored for the
 * next.
 */
package com.lv.imanara.core.maapi;

import android.content.ContextWrapper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.maapi.result.MaBaasApiCommercialResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetCommonResourceResult;
import com.lv.imanara.core.maapi.result.MaBaasApiMemberInfoMultiListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiVersionResult;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.simpleframework.xml.core.Persister;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start-up replies of the server replacement (stubs/server/server.py) read by the app's own
 * result classes (simple-xml, as the app's converter reads them) and settings/literal managers.
 */
public class ServerStartupRepliesTest {
    private static Process server;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        int port;
        // Binding port 0 lets the system choose a free port. The socket is closed at once so the
        // server process can bind the same number.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // Merging stderr into stdout lets the single reader below see the listening line and any
        // error output in one stream.
        server = new ProcessBuilder("python3", "stubs/server/server.py", "--port", String.valueOf(port))
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        for (String line = out.readLine(); !line.startsWith("listening on"); line = out.readLine()) {
            assertNotNull("server ended before listening", line);
        }
        // After start-up, the rest of the output is read and dropped on a background thread so the
        // process never blocks on a full output pipe.
        new Thread(() -> {
            try {
                while (out.readLine() != null) ;
            } catch (Exception ignored) {
            }
        }).start();
        base = "http://127.0.0.1:" + port;
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.destroy();
        server.waitFor();
    }

    /**
     * Setting doOutput makes HttpURLConnection send a POST with the form as its body; with a null
     * form it is a plain GET, as used for the zip download. A non-success status makes
     * getInputStream throw, which fails the calling test.
     */
    private static byte[] get(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private static <T> T act(Class<T> type, String form) throws Exception {
        String xml = new String(get(base + MaBaasApi.API_BASE, form), StandardCharsets.UTF_8);
        // Persister.read with a class and a string reads in strict mode, so any element or
        // attribute the result class does not map makes the read throw. The version test depends
        // on this.
        return new Persister().read(type, xml);
    }

    @Test
    public void versionReplyHoldsOnlyWhatTheStrictVersionResultReads() throws Exception {
        MaBaasApiVersionResult r = act(MaBaasApiVersionResult.class,
                "act=version&a_zip_file_version=Z00&a_setting_version=S01&a_literal_version=L01");
        assertEquals("ok", r.stat);
        assertEquals(MaBaasApiVersionResult.TYPE_VERSION_UP_NONE, r.status);
        assertEquals(MaBaasApiVersionResult.VALUE_NEED_COMMON_RESOURCE_UPDATE, r.commonResourceUpdate);
    }

    @Test
    public void commonResourceFilesLoadIntoTheManagersAndTheZipCarriesItsVersion() throws Exception {
        MaBaasApiGetCommonResourceResult r = act(MaBaasApiGetCommonResourceResult.class,
                "act=get_common_resource&a_zip_file_version=Z00&a_setting_version=S00&a_literal_version=L00");
        assertEquals("ok", r.stat);
        assertEquals("1", r.settingUpdate);
        assertEquals("1", r.literalUpdate);

        // as CommonResourceUpdater stores them: files/module_setting.json, files/literal.json, init
        File dir = Files.createTempDirectory("files").toFile();
        Files.write(new File(dir, "module_setting.json").toPath(), r.settingFile.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "literal.json").toPath(), r.literalFile.getBytes(StandardCharsets.UTF_8));
        // The wrapper's base context is null, so it answers only getFilesDir, pointing the
        // managers' init at the two files just written.
        ContextWrapper context = new ContextWrapper(null) {
            @Override
            public File getFilesDir() {
                return dir;
            }
        };
        ModuleSettingManager.getInstance().init(context);
        LiteralManager.getInstance().init(context);
        assertEquals(r.settingVersion, ModuleSettingManager.getInstance().getSettingFileVersion());
        assertTrue(ModuleSettingManager.getInstance().getCommonCouponList().getBoolean("use"));
        assertEquals(r.literalVersion, LiteralManager.getInstance().getLiteralFileVersion());

        String version = null;
        // Each zip entry is checked by name. If none is version.txt, the version stays null and
        // the comparison with zipFileVersion fails.
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(get(r.zipFileUrl, null)))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                if (e.getName().equals("version.txt")) {
                    version = new String(zip.readAllBytes(), StandardCharsets.UTF_8).trim();
                }
            }
        }
        assertEquals(r.zipFileVersion, version);
    }

    @Test
    public void multiSelectValuesSentWithMemberInfoComeBackAsTheUpdaterReadsThem() throws Exception {
        String sent = "{\"n_opt1\":\"1,3\"}";
        // The first request stores the multi-select JSON for install id T1, and its own reply is
        // ignored. The second asks for the same id, so the stored value must come back.
        act(MaBaasApiMemberInfoMultiListResult.class, "act=member_info&a_install_id=T1&zh_multi_select="
                + URLEncoder.encode(sent, "UTF-8"));
        MaBaasApiMemberInfoMultiListResult r = act(MaBaasApiMemberInfoMultiListResult.class,
                "act=member_info_multi_list&a_install_id=T1");
        // memberInfoMulti holds a JSON object mapping names to comma-joined choices, so n_opt1
        // must map to "1,3" exactly as sent.
        Map<String, String> values = new Gson().fromJson(r.memberInfoMulti, new TypeToken<Map<String, String>>() {}.getType());
        assertEquals("1,3", values.get("n_opt1"));
    }

    @Test
    public void commercialComesAsTheFieldsTheFetcherStores() throws Exception {
        MaBaasApiCommercialResult r = act(MaBaasApiCommercialResult.class, "act=commercial");
        assertEquals("ok", r.stat);
        assertNotNull(r.cmId);
        assertNotNull(r.cmText);
        assertNotNull(r.cmImage);
        assertNotNull(r.cmLink);
    }
}
