/*
 * Runs the balance inquiry end to end against a local Python server. The test takes a free port,
 * writes the seed to a temp file, starts the server process and waits for its ready line. It then
 * hands PointInfinityApiImpl a context whose resources point the endpoint at that port. The reply
 * or the error is caught in one reference while the main looper is idled, and the process and seed
 * file are cleaned up whatever the outcome.
 */
package jp.co.galrezo.api;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.galrezo.api.entity.PointBalanceInquiryResponse;
import jp.co.galrezo.tobupointapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The balance inquiry (/if0000.do) through PointInfinityApiImpl against the server stand-in
 * (stubs/server/server.py), started here on a free port with a one-member seed. The client finds
 * the server through the app's setting R.string.api_endpoint, which this test's context answers
 * with the stand-in's URL.
 */
@RunWith(RobolectricTestRunner.class)
public class PointBalanceInquiryTest {

    /**
     * One member with one card; its point lots are 1200 added, 200 used and 300 added as limited,
     * so the expected balance is 1200 - 200 + 300 = 1300, with 300 of it limited.
     */
    private static final String SEED = "{\"members\": [{\"login_id\": \"test@example.jp\", \"password\": \"pw1\","
            + " \"member_no\": \"3000000000000009\", \"name\": \"T\", \"rank\": \"R\", \"miles\": [],"
            + " \"cards\": [{\"card_no\": \"9000000000100009\", \"card_kbn\": \"0201\"}],"
            + " \"points\": [{\"date\": \"-10d\", \"add\": 1200}, {\"date\": \"-5d\", \"use\": 200},"
            + " {\"date\": \"-3d\", \"add\": 300, \"limited\": true, \"expires\": \"+30d\"}]}]}";

    @Test
    public void balanceOfTheMemberComesBackParsed() throws Exception {
        int port;
        // Port 0 lets the OS pick a free port; the socket is closed at once so the server process
        // can bind the same number.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), SEED.getBytes(StandardCharsets.UTF_8));
        Process server = new ProcessBuilder("python3", "stubs/server/server.py", "--port", String.valueOf(port),
                "--seed", seed.getPath()).redirectErrorStream(true).start();
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
            String line;
            // Server output is echoed until the ready line; a null line means the process ended
            // its output first, which the next assertion reports.
            while ((line = out.readLine()) != null && !line.startsWith("listening on")) {
                System.out.println(line);
            }
            assertNotNull("the server stand-in did not start", line);

            Context app = RuntimeEnvironment.getApplication();
            String endpoint = "http://127.0.0.1:" + port;
            // Only getString(int) is overridden: the endpoint id returns the local URL, and every
            // other id goes to the app's real resources.
            Resources res = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(),
                    app.getResources().getConfiguration()) {
                @Override
                public String getString(int id) {
                    return id == R.string.api_endpoint ? endpoint : super.getString(id);
                }
            };
            Context context = new ContextWrapper(app) {
                @Override
                public Resources getResources() {
                    return res;
                }
            };

            AtomicReference<Object> result = new AtomicReference<>();
            PointInfinityApiImpl.INSTANCE.fetchPointBalance(context, "3000000000000009", "pw1")
                    .subscribe(result::set, result::set);
            long end = System.currentTimeMillis() + 15000;
            // Waits up to 15 seconds of real time; each pass runs what was posted to the main
            // looper, where the reply is delivered, then sleeps 20 ms.
            while (result.get() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            assertTrue("reply: " + result.get(), result.get() instanceof PointBalanceInquiryResponse);
            PointBalanceInquiryResponse r = (PointBalanceInquiryResponse) result.get();
            assertEquals("000", r.getStatus());
            assertEquals("3000000000000009", r.getMemberNo());
            assertEquals("9000000000100009", r.getCardNo());
            assertEquals("1300", r.getPointBalance());
            assertEquals("300", r.getLimitedPointBalance());
        } finally {
            server.destroy();
            // waitFor makes sure the process is gone before the seed file it reads is deleted.
            server.waitFor();
            seed.delete();
        }
    }
}
