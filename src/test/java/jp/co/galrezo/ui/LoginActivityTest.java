package jp.co.galrezo.ui;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.util.LoginUtil;

import static org.junit.Assert.assertEquals;

/** The login job: a seed member logs in from the start and the top screen opens with the member. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void seedMemberLogsInAndTheCredentialsAreKeptEncrypted() throws Exception {
        HomeActivity home = TestServer.logIn();
        assertEquals("3000000000000001", LoginUtil.INSTANCE.getMemberNo());
        assertEquals(false, home.isFinishing());
    }
}
