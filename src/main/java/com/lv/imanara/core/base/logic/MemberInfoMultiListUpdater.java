package com.lv.imanara.core.base.logic;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiMemberInfoMultiListResult;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

/**
 * サーバーに登録されている複数選択の会員属性を取得して端末に保存する
 * The answer carries the values as the same JSON object the app sends
 * (MemberAttributeManager.getMultiSelectValue(): attribute key to value). Only the keys that are
 * multi-select attributes in the settings are stored.
 */
public class MemberInfoMultiListUpdater {

    public interface MemberInfoMultiListUpdateListener {
        void onSucceeded();

        void onFailed();
    }

    private final MAActivity mMAActivity;
    private final MemberInfoMultiListUpdateListener mListener;
    private Subscription mMemberInfoMultiSubscription;

    public MemberInfoMultiListUpdater(MAActivity maActivity, MemberInfoMultiListUpdateListener listener) {
        this.mMAActivity = maActivity;
        this.mListener = listener;
    }

    public void start() {
        cancel();

        mMemberInfoMultiSubscription = MaBaasApiUtil.execMemberInfoMulti(
                mMAActivity.getWindowId(),
                mMAActivity.getUserAgent(),
                new Observer<MaBaasApiMemberInfoMultiListResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        MaBaasApiUtil.checkApiFailure(null, mMAActivity, null);
                        if (mListener != null) mListener.onFailed();
                    }

                    @Override
                    public void onNext(MaBaasApiMemberInfoMultiListResult result) {
                        if (result == null || !"ok".equals(result.stat)) {
                            MaBaasApiUtil.checkApiFailure(result, mMAActivity, null);
                            if (mListener != null) mListener.onFailed();
                            return;
                        }

                        // Nothing registered yet leaves the stored values as they are.
                        if (!TextUtils.isEmpty(result.memberInfoMulti)) {
                            final Map<String, String> values = new Gson().fromJson(result.memberInfoMulti,
                                    new TypeToken<Map<String, String>>() {}.getType());
                            for (String key : MemberAttributeManager.getMultiSelectKeyList()) {
                                if (values.containsKey(key)) {
                                    MemberAttributeManager.setValue(key, values.get(key));
                                }
                            }
                        }
                        if (mListener != null) mListener.onSucceeded();
                    }
                },
                throwable -> throwable);
    }

    public void cancel() {
        if (mMemberInfoMultiSubscription != null) mMemberInfoMultiSubscription.unsubscribe();
    }
}
