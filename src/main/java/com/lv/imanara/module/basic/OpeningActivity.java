/*
 * Launch screen that resets saved shop-search state, loads startup data and then routes to the
 * first real screen. Each fetch started from getCommonResource and
 * startSecondStageProcessesAfterCustom reports back through a callback that sets a volatile flag.
 * startWaitingProcesses polls those flags every 500 ms on a background thread and calls
 * transNextActivity once all are set. onPause cancels the fetchers and sets mThreadStopped so the
 * polling loop returns. The flags are saved to and restored from the instance-state bundle, and
 * onResume resets them unless allProcessFinished is already true.
 */
package com.lv.imanara.module.basic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.lv.imanara.core.base.logic.CommonResourceUpdater;
import com.lv.imanara.core.base.logic.FloatingAdvertisementFetcher;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.MAApplication;
import com.lv.imanara.core.base.logic.MAToast;
import com.lv.imanara.core.base.logic.MemberInfoMultiListUpdater;
import com.lv.imanara.core.base.logic.TabBarController;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.manager.ShopSearchConditionUtil;
import com.lv.imanara.core.base.manager.WorkerManager;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.FCMUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.NotificationHelper;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.model.view.component.LVProgressDialog;
import com.lv.imanara.core.module.data.LVLocation;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.core.module.data.ShopSearchCondition;
import com.lv.imanara.core.module.data.TabBarItemData;
import com.lv.imanara.custom.push.PushRegister;
import com.lv.imanara.custom.push.PushRegisterKt;
import com.lv.imanara.module.benefits.BenefitRepositoryImpl;

import java.util.HashMap;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.util.SFMCUtil;

/**
 * 起動画面Activity
 * <p>
 * バージョンアップ処理もここにある
 *
 */
public class OpeningActivity extends MAActivity {
    /**
     * Bundle keys for saving and restoring the completion flags below across recreation of the
     * activity.
     */
    private static final String STATE_BENEFIT_FETCH_FINISHED = "STATE_BENEFIT_FETCH_FINISHED";

	/* サブスレッドの待ち処理の終了条件 */
    private static final String STATE_CONNECT_FINISHED = "STATE_CONNECT_FINISHED";
    private static final String STATE_CM_CONNECT_FINISHED = "STATE_CM_CONNECT_FINISHED";
    private static final String STATE_MEMBER_INFO_MULTI_CONNECT_FINISHED = "STATE_MEMBER_INFO_MULTI_CONNECT_FINISHED";
    private static final String STATE_DIALOG_SHOWN = "STATE_DIALOG_SHOWN";
    /**
     * Volatile because fetch callbacks write these flags and the polling thread reads them without
     * any lock.
     */
    private volatile boolean mBenefitFetchFinished = false;
    private volatile boolean mCMConnectFinished = false;
    private volatile boolean mMemberInfoMultiConnectFinished = false;
    /* サブスレッドのループ処理を終了させるかどうか判定するための変数 */
    private static final String STATE_THREAD_STOPPED = "STATE_THREAD_STOPPED";
    /**
     * Set in onPause. The polling loop checks it after each 500 ms sleep, so it returns within
     * about half a second once the screen is paused.
     */
    private volatile boolean mThreadStopped = false;

	/* 全ての処理が終了したかどうか。画面遷移の確定フラグ。 */
    private static final String STATE_ALL_PROCESS_FINISHED = "STATE_ALL_PROCESS_FINISHED";
    /**
     * Once true, onResume neither resets the flags nor reruns the first stage. Its new polling
     * thread then finds the earlier flags still set and goes straight to transNextActivity.
     */
    private volatile boolean allProcessFinished = false;

    private static final String STATE_BACK_KEY_PRESSED = "STATE_BACK_KEY_PRESSED";
    /**
     * Checked only after every flag is set: a back press during loading makes the screen finish
     * instead of navigating.
     */
    private volatile boolean backKeyPressed = false;

	/**
	 * ProgressDialogを表示します。
	 * 処理を実行後、Dialogを操作することにより、Progressを変更することができます。
	 */
	private LVProgressDialog mLVProgressDialog;
	/**
	 * 共通リソースの取得処理です。
	 * 必要なときに生成してください。
	 */
	private CommonResourceUpdater mCommonResourceUpdater;
	/**
	 *	会員情報多取得処理です。
	 *	必要なときに生成してください。
	 */
	private MemberInfoMultiListUpdater mMemberInfoMultiFetcher;
	/**
	 *	フローティング広告取得処理です。
	 *	必要なときに生成してください。
	 */
	private FloatingAdvertisementFetcher mFloatingAdvertisementFetcher;

    private static final String SCREEN_NAME = "起動画面";

    /**
     * Puts the given extras into one Bundle extra under "this_is_FCM_key". With NEW_TASK plus
     * MULTIPLE_TASK, a new task is started even if one already exists, and the intent can be
     * started from a non-Activity context.
     */
    public static Intent createNewTaskIntent(Context context, Bundle extras) {
        Intent intent = new Intent(context, OpeningActivity.class);
        intent.putExtra("this_is_FCM_key", extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

	/* (非 Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening);

    }

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        LogUtil.d("OpeningActivity onCreateCalled");

        enableToolbarUpButton(false);
        hideTabBar();

        // Restores the same eight flags as onRestoreInstanceState. If allProcessFinished is false,
        // onResume overwrites most of them again.
        if (savedInstanceState != null) {
            LogUtil.d("OpeningActivity onCreateCalled savedInstanceState not null");
            mBenefitFetchFinished = savedInstanceState.getBoolean(STATE_BENEFIT_FETCH_FINISHED);
            mConnectFinished = savedInstanceState.getBoolean(STATE_CONNECT_FINISHED);
            mCMConnectFinished = savedInstanceState.getBoolean(STATE_CM_CONNECT_FINISHED);
            mMemberInfoMultiConnectFinished = savedInstanceState.getBoolean(STATE_MEMBER_INFO_MULTI_CONNECT_FINISHED);
            mDialogShown = savedInstanceState.getBoolean(STATE_DIALOG_SHOWN);
            mThreadStopped = savedInstanceState.getBoolean(STATE_THREAD_STOPPED);
            allProcessFinished = savedInstanceState.getBoolean(STATE_ALL_PROCESS_FINISHED);
            backKeyPressed = savedInstanceState.getBoolean(STATE_BACK_KEY_PRESSED);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtil.d("OpeningActivity onRestoreInstanceState");
        mBenefitFetchFinished = savedInstanceState.getBoolean(STATE_BENEFIT_FETCH_FINISHED);
        mConnectFinished = savedInstanceState.getBoolean(STATE_CONNECT_FINISHED);
        mCMConnectFinished = savedInstanceState.getBoolean(STATE_CM_CONNECT_FINISHED);
        mMemberInfoMultiConnectFinished = savedInstanceState.getBoolean(STATE_MEMBER_INFO_MULTI_CONNECT_FINISHED);
        mDialogShown = savedInstanceState.getBoolean(STATE_DIALOG_SHOWN);
        mThreadStopped = savedInstanceState.getBoolean(STATE_THREAD_STOPPED);
        allProcessFinished = savedInstanceState.getBoolean(STATE_ALL_PROCESS_FINISHED);
        backKeyPressed = savedInstanceState.getBoolean(STATE_BACK_KEY_PRESSED);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.d("OpeningActivity onSaveInstanceState");
        outState.putBoolean(STATE_BENEFIT_FETCH_FINISHED, mBenefitFetchFinished);
        outState.putBoolean(STATE_CONNECT_FINISHED, mConnectFinished);
        outState.putBoolean(STATE_CM_CONNECT_FINISHED, mCMConnectFinished);
        outState.putBoolean(STATE_MEMBER_INFO_MULTI_CONNECT_FINISHED, mMemberInfoMultiConnectFinished);
        outState.putBoolean(STATE_DIALOG_SHOWN, mDialogShown);
        outState.putBoolean(STATE_THREAD_STOPPED, mThreadStopped);
        outState.putBoolean(STATE_ALL_PROCESS_FINISHED, allProcessFinished);
        outState.putBoolean(STATE_BACK_KEY_PRESSED, backKeyPressed);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
        //URLスキームから起動された場合は "push"
        String launchType = Boolean.valueOf(((MAApplication) getApplicationContext()).isLaunchedByURLScheme()) == true ? "push" : "normal";
        SFMCUtil.INSTANCE.sendSfmcStartAppEvent(this, launchType);
        //バージョンアップチェック
        performVersionUpCheck(true);
    }

	/* (非 Javadoc)
	 * @see android.app.Activity#onResume()
	 */
    @Override
    protected void onResume() {
        super.onResume();

        // mDialogShown is reset to true here because it is a wait condition meaning no blocking
        // dialog is open; showAppFinishDialog sets it false.
        if(!allProcessFinished){
            mBenefitFetchFinished = false;
            mConnectFinished = false;
            mCMConnectFinished = false;
            mMemberInfoMultiConnectFinished = false;
            mDialogShown = true;
            mThreadStopped = false;
            backKeyPressed = false;
            startFirstStageProcesses();
        }
        // Started on every resume, so a return to this screen after allProcessFinished still
        // reaches transNextActivity.
        startWaitingProcesses();

        SharedPreferencesUtil.setBoolean("key_launch_app_flag", true);
    }

	/* (非 Javadoc)
	 * @see android.app.Activity#onPause()
	 */
    @Override
    public void onPause() {
        super.onPause();
        // Each fetcher is copied to a local before the null check, and then cancelled so no
        // callback keeps running while the screen is paused.
        BenefitRepositoryImpl.getInstance(this).cancel();

		/* 処理の終了 */
        if (mVersionChecker != null) {
            mVersionChecker.cancel();
        }

        final CommonResourceUpdater commonResourceUpdater = mCommonResourceUpdater;
        if (commonResourceUpdater != null) {
            commonResourceUpdater.cancel();
        }

        final FloatingAdvertisementFetcher floatingAdvertisementFetcher = mFloatingAdvertisementFetcher;
        if (floatingAdvertisementFetcher != null) {
            floatingAdvertisementFetcher.cancel();
        }

        final MemberInfoMultiListUpdater memberInfoMultiFetcher = mMemberInfoMultiFetcher;
        if (memberInfoMultiFetcher != null) {
            memberInfoMultiFetcher.cancel();
        }

		/* 途中でプログレスダイアログが立っている場合は消す */
        final LVProgressDialog progressDialog = mLVProgressDialog;
        if (progressDialog != null) {
            progressDialog.hide();
        }
		/* サブスレッドの待ちループを終了させる */
        mThreadStopped = true;
    }

	/**
	 * 共通リソースを取得する前に必要な処理実行します。
	 */
	private void startFirstStageProcesses(){
        // The temporary search condition is set to an empty ShopSearchCondition first and then
        // copied over the current one, so both end up empty. The order of these two calls matters
        // for that.
        LogUtil.d("OpeningActivity startFirstStageProcesses");

        //アプリ起動時中心位置消去
        User.getInstance().saveCenterPositionOfShopSearchMap(new LVLocation());
        //検索条件保持消去
        ShopSearchConditionUtil.setTemporaryShopSearchCondition(new ShopSearchCondition());
        ShopSearchConditionUtil.overwriteCurrentShopSearchConditionByTemporaryShopSearchCondition();
        User.getInstance().setSavedCurrentStateOfShopSearchConditionView(false);
        User.getInstance().setSavedCurrentStateOfShopSearchResultView(false);
	}

	@Override
	protected void getCommonResource() {
        LogUtil.d("OpeningActivity getCommonResource");

		/* プログレスダイアログの準備 */
        mLVProgressDialog = new LVProgressDialog(this, getStr("lbl_update_progress"), null, 100, 50);
		mLVProgressDialog.show();

		/* インスタンスを一応消す */
        final CommonResourceUpdater commonResourceUpdater = mCommonResourceUpdater;
        if (commonResourceUpdater != null) {
            commonResourceUpdater.cancel();
        }

        mCommonResourceUpdater = new CommonResourceUpdater(this, new CommonResourceUpdater.CommonResourceFetchedListener() {

            @Override
            public void onProceed() {
                LogUtil.d("OpeningActivity CommonResourceUpdater onProceed");

                mLVProgressDialog.proceed();
            }

            @Override
            public void onSucceeded() {
                LogUtil.d("OpeningActivity CommonResourceUpdater onSucceeded");

                mLVProgressDialog.hide();
                // Only success sets this flag. On failure it stays false, so the polling loop
                // keeps waiting, with just a toast shown, until onPause stops it.
                mConnectFinished = true;
            }

            @Override
            public void onFailed(Throwable e) {
                LogUtil.d("OpeningActivity CommonResourceUpdater onFailed"+e);

                mLVProgressDialog.hide();
                // The exception's toString() is appended to the message only when e is non-null.
                MAToast.makeText(OpeningActivity.this, getStr("dlg_update_data_false") + (e != null ? e.toString() : ""), Toast.LENGTH_LONG).show();
            }
        });

		/* 共通マスタの取得（結果の待ち処理はstartWaitingProcessesで） */
        mCommonResourceUpdater.execute();
    }

	/**
	 * 共通データを取得後にバックグラウンドでの処理実行します。
	 */
	@Override
	protected void startSecondStageProcesses() {
        LogUtil.d("OpeningActivity startSecondStageProcesses");
        // If the custom load reports failure, the finish dialog is shown and none of the
        // second-stage fetches start, so their flags stay false and no navigation happens.
        PushRegisterKt.customLoadAppData(this, new PushRegister.PushRegisterListener() {
            @Override
            public void onComplete(boolean success) {
                if (!success) {
                    showAppFinishDialog();
                    return;
                }
                startSecondStageProcessesAfterCustom();
            }
        });
    }

    @Override
    protected void startSecondStageProcessesAfterCustom() {
        /* FCM関連 */
        registerFCM();

        /* 会員情報多取得 */
        getMemberInfoMulti();

        /* フローティング広告マスタ取得 */
		getFloatingAdvertisement();

        showLogEnabledToast();

        // The callback sets the flag whether succeeded is true or false; a failed benefit fetch
        // does not hold up navigation.
        BenefitRepositoryImpl.getInstance(this).fetchAll((succeeded) -> {
            LogUtil.d("OpeningActivity BenefitFetch finished:" + succeeded);
            mBenefitFetchFinished = true;
        }, this);
    }

    /**
     * Empty, so the call in startSecondStageProcessesAfterCustom has no effect.
     */
    private void showLogEnabledToast() {
    }

    /**
	 *	ユーザー情報のFCM関連登録
	 */
	private void registerFCM(){
        LogUtil.d("OpeningActivity registerFCM");

        // Registration is only enqueued as background work, and nothing in the polling loop waits
        // for it.
        if (FCMUtil.isGooglePlayServicesAvailable(this)) {
            WorkerManager.enqueueMAFCMRegistrationWorker(this);
        }
    }

    /**
	 *	会員情報多の取得
	 */
	private void getMemberInfoMulti() {
        LogUtil.d("OpeningActivity getMemberInfoMulti");

        /* インスタンスを一応消す */
        if (mMemberInfoMultiFetcher != null) {
            mMemberInfoMultiFetcher.cancel();
        }

        /* 会員情報多取得 */
        mMemberInfoMultiFetcher = new MemberInfoMultiListUpdater(this, new MemberInfoMultiListUpdater.MemberInfoMultiListUpdateListener() {
            @Override
            public void onSucceeded() {
                LogUtil.d("OpeningActivity getMemberInfoMulti MemberInfoMultiListUpdater onSucceeded");

                // This is the only place the member-info flag becomes true. onFailed instead shows
                // the finish dialog, leaving the flag false.
                mMemberInfoMultiConnectFinished = true;
            }

            @Override
            public void onFailed() {
                LogUtil.d("OpeningActivity getMemberInfoMulti MemberInfoMultiListUpdater onFailed");

                showAppFinishDialog();
            }
        });
        mMemberInfoMultiFetcher.start();
    }

	/**
	 *	フローティング広告マスタの取得
	 */
	private void getFloatingAdvertisement() {
        LogUtil.d("OpeningActivity getMemberInfoMulti getFloatingAdvertisement");

		/* フローティング広告情報を取得しないと次画面遷移しないようにフラグを戻す */
        mCMConnectFinished = false;
		/* インスタンスを一旦消す */
        if (mFloatingAdvertisementFetcher != null) {
            mFloatingAdvertisementFetcher.cancel();
        }
		/* フローティング広告マスタ取得 */
        mFloatingAdvertisementFetcher = new FloatingAdvertisementFetcher(this, () -> {
            LogUtil.d("OpeningActivity FloatingAdvertisementFetcher onFetchFinished");
            mCMConnectFinished = true;
        });
        mFloatingAdvertisementFetcher.fetch();
    }

    private void showAppFinishDialog() {
        // False holds the polling loop while the dialog is up. OK sets it back to true, dismisses
        // the dialog and moves the task to the background.
        mDialogShown = false;
        DialogUtil.showAlertDialog(this, null, getStr("app_initialize_ng"),
                "OK", (dialog, which) -> {
                    mDialogShown = true;
                    dialog.dismiss();
                    moveTaskToBack(true);
                }, null, null, null, null, false
        );
    }

    /**
	 *	通常バージョンアップダイアログを表示する。
	 */
	@Override
	protected void showNormalVersionUpDialog() {
        super.showNormalVersionUpDialog();
    }

    /**
	 *	強制バージョンアップダイアログを表示する。
	 */
	@Override
	protected void showForceVersionUpDialog(boolean cancelable, boolean changeClickable) {
        super.showForceVersionUpDialog(cancelable, changeClickable);
    }

    @Override
    protected void loadBarcode() {
        super.loadBarcode();
    }

    /**
	 * サブスレッドで複数の待ち処理
	 *
	 * サブスレッドの開始
	 * サブスレッドのループを開始し、各処理の終了を待つ。
	 */
	private void startWaitingProcesses() {
        // Loops while any required flag is false. The benefit flag counts only while
        // hasOnAllFetchFinishListener() returns true. Example: if the last fetch finishes 1.2 s
        // after the thread starts, the condition is next checked at about 1.5 s.
        Runnable runnable = () -> {
            LogUtil.e("待ち処理:"+mConnectFinished+":"+mDialogShown+":"+mCMConnectFinished+":"+mMemberInfoMultiConnectFinished+":"+mBenefitFetchFinished);
            while ( mConnectFinished == false||
                    mCMConnectFinished == false ||
                    mDialogShown == false ||
                    mMemberInfoMultiConnectFinished == false ||
                    (BenefitRepositoryImpl.getInstance(this).hasOnAllFetchFinishListener() && mBenefitFetchFinished == false)) {
                LogUtil.e("次の画面遷移処理:"+mConnectFinished+":"+mDialogShown+":"+mCMConnectFinished+":"+mMemberInfoMultiConnectFinished+":"+mBenefitFetchFinished);
                try {
                    Thread.sleep(500);	//待ちの間隔
                    // Checked only after the sleep. An InterruptedException is logged and the loop
                    // keeps going.
                    if (mThreadStopped == true) {
                        /* 処理の終了 */
                        return;
                    }
                } catch (InterruptedException e) {
                    if (!TextUtils.isEmpty(e.getMessage())) {
                        LogUtil.e("OpeningActivity: " + e.getMessage());
                    }
                }
            }

            /* ここまできたら全て終了している。 */
            if (backKeyPressed) {
                finish();
            } else {
                // Set before navigating so a later onResume skips the reset and the first stage.
                allProcessFinished = true;

                /* 次画面表示 */
                transNextActivity();
            }
        };
        new Thread(runnable).start();
    }

	/**
	 *	次遷移画面の表示
	 *　
	 *	起動制御・外部制御判断処理
	 */
	private void transNextActivity(){
        // Branches are tried in order: native introduction, then common-resource introduction
        // (both only if no introduction has been marked displayed), then the terms screen, then
        // member attribute editing, then the first tab. Only the last two finish this activity
        // directly. The native branch neither returns nor finishes.
        final boolean isNotDisplayedYet = !PreferencesManager.getIsIntroductionAlreadyDisplayed();
        if ("native".equals(getIntroductionType()) && isNotDisplayedYet) {
            NativeIntroductionUtil.startNativeIntroduction(this);
        } else if ("commonResource".equals(getIntroductionType()) && isNotDisplayedYet) {
            Intent intent = new Intent(this, IntroductionActivity.class);
			/* チュートリアル画面を呼び出して、結果を受け取る */
            startActivityForResult(intent, 1000);
            // Request code 1000 is matched in onActivityResult, which marks the introduction
            // displayed and either calls this method again or finishes.
            return;
        } else if (shouldShowSettingTerms() && PreferencesManager.isAgreedToTerms()) {
            Intent intent = new Intent(this, TermsOfUseActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The request code is handled in onActivityResult.
            startActivityForResult(intent, TermsOfUseActivity.REQUEST_CODE);
            return;
        } else if (shouldShowRegisterMember() && PreferencesManager.getIsRegisterMemberAlreadyDisplayed()) {
            runOnUiThread(() -> {
                final HashMap<String, String> passingData = new HashMap<>();
                passingData.put("KEY_CALL_FROM_OPENING", "true");
                new Logic(this).transMemberAttributeEditor(passingData);
                finish();
            });
        } else {
            // 通知チャンネル作成
            NotificationHelper.createDefaultNotificationChannel(getApplicationContext());

			/* 設定に従って次画面表示 */
            TabBarItemData tabData = ModuleSettingManager.getInstance().getTabBarItemDataList().get(0);
            TabBarController.onTappedBottomNavigationItem(tabData,this);
            SharedPreferencesUtil.setBoolean("key_first_start_flag", true);
            finish();
        }
    }

    private String getIntroductionType() {
        final ModuleSettingData moduleSettingData = ModuleSettingManager.getInstance().getOpening();
        if (moduleSettingData == null) {       // 設定が取得できない場合
            // "none" matches neither introduction branch in transNextActivity, so missing settings
            // skip the introduction.
            return "none";
        }
        return moduleSettingData.getString("showIntroduction");
    }

    private boolean shouldShowSettingTerms() {
        final ModuleSettingData moduleSettingData = ModuleSettingManager.getInstance().getOpening();
        if (moduleSettingData == null) {       // 設定が取得できない場合
            return false;
        }
        return moduleSettingData.getBoolean("show_terms");
    }

    private boolean shouldShowRegisterMember() {
        final ModuleSettingData moduleSettingData = ModuleSettingManager.getInstance().getOpening();
        if (moduleSettingData == null) {       // 設定が取得できない場合
            return false;
        }
        return moduleSettingData.getBoolean("regist_member_attribute");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key sets the flag, and the key is still passed to super afterwards.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                backKeyPressed = true;
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("OpeningActivity onActivityResult");

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // Marked displayed whatever the result code, so a second pass through
            // transNextActivity skips both introduction branches. For example, an OK result moves
            // on to the terms check.
            PreferencesManager.setIsIntroductionAlreadyDisplayed(true);
            /* 結果がOKならば、もう一度次遷移画面の表示に戻る */
            if (resultCode == RESULT_OK) {
                LogUtil.d("Tutorial finished");
                transNextActivity();
            } else {
				/* それ以外の場合は終了する */
                finish();
            }
        } else if (requestCode == TermsOfUseActivity.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                LogUtil.d("TermOfUse finished");
                transNextActivity();
            } else {
                finish();
            }
        }
    }

}
