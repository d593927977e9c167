package com.lv.imanara.core.base.logic;

import android.os.Handler;
import android.os.Looper;

import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.model.actor.User;

/**
 * 端末に保存されているお気に入り店舗をサーバーへ送信する
 */
public class FavoriteShopSender {

    private final MAActivity mMAActivity;

    public FavoriteShopSender(MAActivity maActivity) {
        this.mMAActivity = maActivity;
    }

    public void start() {
        // Same arguments as the send after a favorite is added: the window id as the url path and
        // the user agent in the last slot.
        User.getInstance().sendCurrentFavoriteShops(mMAActivity.getWindowId(), mMAActivity.getApplicationContext(),
                new Handler(Looper.getMainLooper(), msg -> {
                    LogUtil.d("FavoriteShopSender sent");
                    return true;
                }), mMAActivity.getUserAgent());
    }
}
