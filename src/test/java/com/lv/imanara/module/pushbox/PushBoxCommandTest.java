/*
 * Opens the notice list through the pushbox command, binds every row through its adapter and
 * collects the titles, then requires the server's winter campaign notice among them.
 */
package com.lv.imanara.module.pushbox;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.logic.Logic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;
import jp.co.galrezo.ui.NoticeListActivity;

import static org.junit.Assert.assertTrue;

/**
 * The push box: the pushbox command opens the notice list, which shows the server's push history.
 */
@RunWith(RobolectricTestRunner.class)
public class PushBoxCommandTest extends TestServer {
    @Test
    public void pushboxCommandListsThePushHistory() throws Exception {
        HomeActivity home = TestServer.settled(TestServer.startApp());
        new Logic(home).gcmCommandTranslate("pushbox", false, false);
        NoticeListActivity box = TestServer.open(TestServer.nextStarted(home));
        // A longer wait than other screens, so the history request has returned before the adapter
        // is read.
        TestServer.idle(3000);
        RecyclerView list = box.findViewById(R.id.notice_list_recyclerview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is created with the view type of its own position before binding, since the
            // adapter reports a type per item.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            titles.add(((TextView) row.itemView.findViewById(R.id.notice_item_title)).getText().toString());
        }
        // contains rather than equality: any other notices, and their order, do not matter; the
        // title list is the failure message.
        assertTrue(titles.toString(), titles.contains("冬のポイントキャンペーンが始まりました"));
    }
}
