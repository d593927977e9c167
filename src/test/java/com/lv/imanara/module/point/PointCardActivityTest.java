/*
 * Checks the prize list and the exchange by binding rows by hand through the adapter and reading
 * their text views. The member's balance is read from the first row before and after the
 * exchanges, so a double tap and an unaffordable prize can both be shown to change it by exactly
 * one exchange.
 */
package com.lv.imanara.module.point;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.logic.Logic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;

import static org.junit.Assert.assertEquals;

/**
 * The point card module: the pointcard command opens it; it lists the server's prizes with the
 * member's points, and exchanging one uses its points once.
 */
@RunWith(RobolectricTestRunner.class)
public class PointCardActivityTest extends TestServer {
    private static TextView text(RecyclerView.ViewHolder row, int id) {
        return row.itemView.findViewById(id);
    }

    /**
     * Creates and binds a fresh holder on each call, so values read after an exchange come from
     * the adapter's current data rather than from a row bound earlier.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void pointCardCommandListsThePrizesAndAnExchangeUsesThePoints() throws Exception {
        HomeActivity home = TestServer.settled(TestServer.logIn());
        new Logic(home).gcmCommandTranslate(Logic.COMMAND_TRANS_POINTCARD, false, false);
        PointCardActivity card = TestServer.open(TestServer.nextStarted(home));
        TestServer.idle(1500);
        RecyclerView list = card.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = row(list, 0);
        assertEquals("オリジナルエコバッグ", text(first, R.id.prize_title).getText().toString());
        assertEquals("300", text(first, R.id.prize_require_point).getText().toString());
        // A row's current point shows the member's balance; it is read before any exchange to
        // compare with afterwards.
        int before = Integer.parseInt(text(first, R.id.current_point).getText().toString());

        // a second tap before the answer exchanges nothing more
        first.itemView.findViewById(R.id.prize_exchange_button).performClick();
        // Clicked on the same holder at once, before idle lets the first request answer.
        first.itemView.findViewById(R.id.prize_exchange_button).performClick();
        TestServer.idle(1500);
        // Exactly 300 less proves one exchange; for example 1000 before must read 700, and two
        // exchanges would give 400.
        assertEquals(before - 300, Integer.parseInt(text(row(list, 0), R.id.current_point).getText().toString()));

        // a prize that needs more points than the member has changes nothing
        row(list, 1).itemView.findViewById(R.id.prize_exchange_button).performClick();
        TestServer.idle(1500);
        // Still before - 300: the refused second prize left the balance unchanged.
        assertEquals(before - 300, Integer.parseInt(text(row(list, 0), R.id.current_point).getText().toString()));
    }
}
