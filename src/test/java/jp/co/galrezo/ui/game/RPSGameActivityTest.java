/*
 * Plays the daily game through its screen and checks the result against the point service. run()
 * advances Robolectric's main looper and real time together, so animation delays and server
 * replies both progress. points() asks the point API directly for the balance. startGame() is used
 * twice: the first play must raise the balance by exactly the points the screen claims, and the
 * second must reach a refusal dialog. Last, the scratch transition must open the web screen
 * carrying the scratch landing page address.
 */
package jp.co.galrezo.ui.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.module.basic.WebServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.galrezo.api.PointInfinityApiImpl;
import jp.co.galrezo.api.entity.PointBalanceInquiryResponse;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;
import jp.co.galrezo.util.LoginUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily game: one play a day for points, a second play refused; the scratch page after login. */
@RunWith(RobolectricTestRunner.class)
public class RPSGameActivityTest extends TestServer {
    /** Lets real time (server calls) and the app's clock (animations, delays) pass together. */
    private static void run(long millis) throws InterruptedException {
        // Steps are 100 ms each, rounded up: run(3000) makes 30 steps and run(150) makes 2.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** The member's point balance as the app asks the point service for it. */
    private static int points(Activity activity) throws InterruptedException {
        AtomicReference<PointBalanceInquiryResponse> answer = new AtomicReference<>();
        PointInfinityApiImpl.INSTANCE.fetchPointBalance(activity, LoginUtil.INSTANCE.getMemberNo(), LoginUtil.INSTANCE.getSecret())
                .subscribe(answer::set);
        // Waits at most 100 idle steps of 100 ms for the subscription to deliver the response.
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            TestServer.idle(100);
        }
        // The balance arrives as a string and is parsed to an int.
        return Integer.parseInt(answer.get().getPointBalance());
    }

    private static RPSGameActivity startGame(HomeActivity home) throws Exception {
        // Logic.transGame starts the game screen from the given activity. The intro's start button
        // and then the play button are tapped, with waits for their animations.
        new Logic(home).transGame(new HashMap<>());
        RPSGameActivity game = TestServer.open(TestServer.nextStarted(home));
        game.findViewById(R.id.btn_start_intro_game).performClick();
        run(3000);
        game.findViewById(R.id.btn_play_game).performClick();
        run(1500);
        return game;
    }

    @Test
    public void aHandPlayedShowsTheServersResultAndASecondPlayIsRefused() throws Exception {
        HomeActivity home = TestServer.logIn();
        int before = points(home);
        System.out.println("points before: " + before);

        RPSGameActivity game = startGame(home);
        game.findViewById(R.id.btn_rock).performClick();
        run(4000);
        String state = ((TextView) game.findViewById(R.id.tv_state)).getText().toString();
        String claim = ((TextView) game.findViewById(R.id.tv_point_claim)).getText().toString();
        System.out.println("game: " + state + " / " + claim);
        // A loss earns nothing. Otherwise every non-digit is stripped from the claim text, so a
        // claim such as +10pt gives 10.
        int won = state.equals(game.getString(R.string.lose_game)) ? 0 : Integer.parseInt(claim.replaceAll("[^0-9]", ""));
        // The assert accepts a win or a draw, or any state when nothing was won, and uses the
        // state text as its failure message.
        assertTrue(state, state.equals(game.getString(R.string.win_game)) || state.equals(game.getString(R.string.draw_game)) || won == 0);

        // The server's balance must rise by exactly the amount shown, which ties the screen's
        // claim to the stored points.
        assertEquals(before + won, points(game));
        game.findViewById(R.id.btn_exit).performClick();
        HomeActivity top = TestServer.open(TestServer.nextStarted(game));

        RPSGameActivity again = startGame(top);
        // The second game in the same session shows the already-played message as the latest
        // dialog.
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals(again.getString(R.string.already_played),
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());

        new Logic(top).transScratch(new HashMap<>());
        Intent scratch = TestServer.nextStarted(top);
        assertEquals(WebServiceActivity.class.getName(), scratch.getComponent().getClassName());
        // The extras are compared in their string form, so the landing page address only has to
        // appear somewhere in them.
        assertTrue(String.valueOf(scratch.getExtras()), String.valueOf(scratch.getExtras()).contains(top.getString(R.string.scratch_landing_page_url)));
    }
}
