package com.lv.imanara.core.base.logic;

import android.os.Handler;
import android.os.Looper;

import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.model.actor.User;

/**
 * 端末に保存されている会員属性をサーバーへ送信する
 * Nothing is done with the answer; the stored attributes stay as they are.
 */
public class MemberAttributeSender {

    private final MAActivity mMAActivity;

    public MemberAttributeSender(MAActivity maActivity) {
        this.mMAActivity = maActivity;
    }

    public void start() {
        User.getInstance().updateServerMemberAttribute(mMAActivity, new Handler(Looper.getMainLooper(), msg -> {
            LogUtil.d("MemberAttributeSender sent");
            return true;
        }));
    }
}
