/*
 * Checks the news list by creating and binding a row through the adapter, so the test does not
 * depend on rows being laid out. The row is then clicked, and both the next started intent and the
 * news the User singleton holds as selected are read.
 */
package com.lv.imanara.module.news;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.model.actor.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;

import static org.junit.Assert.assertEquals;

/**
 * The news module: the news command opens the news list with the server's news, newest first;
 * a tapped one opens the news detail as the selected news.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest extends TestServer {
    @Test
    public void newsCommandListsTheNewsAndATapOpensItsDetail() throws Exception {
        HomeActivity home = TestServer.settled(TestServer.startApp());
        new Logic(home).gcmCommandTranslate("news", false, false);
        NewsActivity news = TestServer.open(TestServer.nextStarted(home));
        TestServer.idle(1500);
        RecyclerView list = news.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the newest item, so with newest-first ordering its message is the later
        // campaign's title.
        RecyclerView.ViewHolder first = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(first, 0);
        assertEquals("ポイント2倍キャンペーン開催", ((TextView) first.itemView.findViewById(R.id.message_text)).getText().toString());

        first.itemView.performClick();
        // Only the queued intent is read; the detail screen is not created, so the selection is
        // checked through User instead.
        Intent detail = TestServer.nextStarted(news);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The selection is stored before the detail starts, and its link points at the server's
        // second item, matching newest first.
        assertEquals("https://www.example.jp/news/2", User.getInstance().getSelectedNewsData(news).getLink_url());
    }
}
