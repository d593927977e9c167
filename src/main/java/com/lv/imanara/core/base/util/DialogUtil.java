/*
 * Builds and shows the app's AlertDialogs through static helpers, with texts looked up by key
 * through getStr. Most short helpers funnel into the ten-argument showAlertDialog, which adds only
 * the title, message and buttons that are non-null; showAlertDialogWithBarcode does the same but
 * can embed a barcode view and restyle the window. Favorite and coupon dialogs chain work: a
 * confirm dialog's OK listener updates the User singleton and sends a request, and its Handler
 * callback later shows a result dialog. Other helpers open the settings screen, send a mail, open
 * a web page or answer an HTTP auth request.
 */
package com.lv.imanara.core.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;

import com.bumptech.glide.Glide;
import com.lv.imanara.core.base.logic.ErrorCode;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.network.result.ApiGetCouponDlIncResult;
import com.lv.imanara.core.base.manager.ApiConnectManager;
import com.lv.imanara.core.base.manager.IfLiteral;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.InternalWebBrowserSetting;
import com.lv.imanara.core.module.data.LVException;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.module.basic.OpeningActivity;
import com.lv.imanara.module.benefits.BenefitRepositoryImpl;
import com.lv.imanara.module.coupon.shop.ShopCouponHtmlActivity;

import java.util.Date;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.util.BarcodeUtil;

/**
 * The Class DialogUtil.
 * 
 */
public class DialogUtil implements IfLiteral {
	/**
	 * Resolves a display text by key through the LiteralManager singleton; every keyed message,
	 * title and button label in this class goes through here.
	 */
	public static String getStr(String pKey) {
		return LiteralManager.getInstance().getStr(pKey);
	}

	/**
	 * ダウンロードクーポン共通のエラー
	 * 
	 * @param activity
	 */
	public static void showDLCouponNG(final Activity activity) {
		// Shown without a title, with a single OK button, and cancelable; it is the catch-all when
		// a coupon download answer can't be handled.
		showAlertDialog(activity, getStr("dlg_dl_coupon_error_common"));
	}

	/**
	 * ダウンロードクーポンが無効
	 *
	 * @param pActivity
	 */
	public static void showDLCouponNGInvalid(final Activity pActivity) {
		// Shown when the coupon API returns the no-coupon-or-expired error code.
		showAlertDialog(pActivity, getStr("dlg_dl_coupon_error"));
	}

    public static void showNoNetworkDialog(Activity pActivity) {
        // Unlike the other short helpers, this one sets a title as well as the message.
        showAlertDialog(pActivity, getStr("dlg_network_error_title"), getStr("dlg_network_error"));
    }

    public static void showNoShopAndItemDialog(Activity pActivity) {
        showAlertDialog(pActivity, getStr("dlg_no_search_area"));
    }

	/**
	 * 問い合わせボタンのダイアログ
	 */
	public static  void showToiawaseDialog(final Context pContext){
		// The dialog has no message, only a title and two choices; cancelling with back or an
		// outside touch just dismisses it.
		AlertDialog.Builder builder = new AlertDialog.Builder(pContext);
		builder.setTitle(getStr("dlg_toiawase_title"));
		builder.setPositiveButton(getStr("button_toiawase_mail"), (dialog,which)->{
			//お問い合わせメール
			CoreUtil.sendMail(pContext, ModuleSettingManager.INQUIRY_MAIL_ADDRESS, "", "");
			dialog.dismiss();
		}).setNeutralButton(getStr("button_toiawase_q_a"), (dialog,which)->{
			//Q&A
			ModuleSettingData toiawase = ModuleSettingManager.getInstance().getQ_and_A();
			// The Q&A page title and address come from the module setting data; user IDs are not
			// appended to the URL and no window ID is set.
			InternalWebBrowserSetting setting = new InternalWebBrowserSetting.Builder()
					.setTitle(toiawase.getString("title"))
					.setUpButtonEnable(true)
					.setAppendCID(false)
					.setAppendImanaraID(false)
					.setWindowID(null)
					.create();
			CoreUtil.startWebBrowser(pContext, null, 
					toiawase.getString("redirect_param"), true, setting);
			dialog.dismiss();
		}).setCancelable(true).setOnCancelListener((dialog)->{
			dialog.dismiss();
		}).create().show();
	}

	/**
	 * GCM設定画面ダイアログ
	 *
	 * @param pContext
	 */
	public static void showGCMSettingDlg(final Context pContext){
		AlertDialog.Builder builder = new AlertDialog.Builder(pContext);

		// Cancelable: the close button, back or an outside touch only dismiss; the positive button
		// opens the system app-details settings screen.
		builder.setMessage("通知設定の変更はお使いの端末の設定アプリより行ってください。").setNegativeButton(getStr("button_close"), (dialog, which)->{
            dialog.dismiss();
        }).setCancelable(true).setOnCancelListener((dialog)->{
			dialog.dismiss();
		}).setPositiveButton("設定アプリを開く",(dialog, which)->{
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			// Here the package URI is a fixed string, whereas showLocationPermissionDeniedDialog
			// builds it from context.getPackageName().
			Uri uri = Uri.parse("package:jp.co.galrezo.tobupointapp");
			intent.setData(uri);
			pContext.startActivity(intent);
			dialog.dismiss();
		});

		builder.create().show();
	}

	public static void showNormalVersionUpDialog(MAActivity act, OnClickListener positiveOnClickListener, OnClickListener negativeOnClickListener) {
		// Not cancelable, so the user must pick update or cancel; the caller's listeners decide
		// what each does, and a null listener leaves the button only closing the dialog.
		showAlertDialog(act, null, getStr("dlg_new_version"), getStr("button_new_version"),
				positiveOnClickListener, getStr("button_cancel"), negativeOnClickListener, null, null, false);
	}

	public static void showForceVersionUpDialog(MAActivity act, OnClickListener positiveOnClickListener, OnClickListener negativeOnClickListener) {
		// Same idea with an exit button; pShowBarcode is false, so the null barcode is never read.
		showAlertDialogWithBarcode(act, null, getStr("dlg_new_version_exit"), null, getStr("button_new_version"),
				positiveOnClickListener, getStr("button_exit"), negativeOnClickListener, null, null, false, false);
	}

	public static void showForceVersionUpDialogWithBarcode(MAActivity act, String barcode, OnClickListener positiveOnClickListener, OnClickListener negativeOnClickListener) {
		// The message comes from an Android string resource instead of getStr; pShowBarcode true
		// makes the dialog draw the barcode, which must be long enough for the digit split in
		// showAlertDialogWithBarcode.
		showAlertDialogWithBarcode(act, null, act.getString(R.string.force_update_dialog_message), barcode, getStr("button_new_version"),
				positiveOnClickListener, getStr("button_exit"), negativeOnClickListener, null, null, false, true);
	}

    /**
     * お気に入り削除ダイアログを表示（Serverに登録済み）
     * @param pFrom
     * @param pActivity
     * @param pShopId
     */
    public static void showFavoriteDelDlg(final String pFrom, final Activity pActivity, final String pShopId){
        // The favorite is removed locally first, then the whole current list is sent; the result
        // dialog appears only when sendCurrentFavoriteShops delivers a message to the Handler.
        OnClickListener okListener=(dialog, which)->{
            // 削除
            User.getInstance().deleteFavorite(pActivity.getApplicationContext(), pShopId);
            User.getInstance().sendCurrentFavoriteShops(pFrom,pActivity.getApplicationContext(), new Handler((msg)->{
				OnClickListener okListnerInner2 = (dialog1, which1)->{
					// お気に入り削除ダイアログを選択したので、お気に入りをFinishする
					dialog1.dismiss();
					pActivity.finish();
				};
				DialogUtil.showOKDialog(pActivity, getStr("dlg_favorite_del_ok"), okListnerInner2);
				// Returning true marks the Handler message as handled.
				return true;
			}),CoreUtil.getUserAgent(pActivity));
        };
        // Confirm first; nothing is changed unless OK is pressed.
        showOKCancelAndMessageDialog(pActivity, getStr("dlg_favorite_del"), okListener, (dialog, which)->{
            dialog.dismiss();
        });
    }

    /**
     * お気に入り追加ダイアログを表示
     * @param pFrom
     * @param pActivity
     * @param pShopId
     */
    public static void showFavoriteAddDlg(final String pFrom, final Activity pActivity, final String pShopId, final OnClickListener listener){
        // すでにお気に入りにあるかどうか判断し、あれば追加不可のダイアログ、なければ追加ダイアログでOK
        if(User.getInstance().isFavoriteIn(pActivity.getApplicationContext(), pShopId)){
            // Already a favorite: only an informative OK dialog appears, and no request is sent.
            showAlertDialog(pActivity, getStr("dlg_favorite_reg_exist"));
        }else{
            OnClickListener okListener=(dialog, which)->{
                LogUtil.e("追加する店舗ID:" + pShopId);
                // 追加
                User.getInstance().addFavorite(pActivity.getApplicationContext(), pShopId);
                User.getInstance().sendCurrentFavoriteShops(pFrom,pActivity.getApplicationContext(), new Handler((msg)->{
					// The cast requires pActivity to be an MAActivity; any other Activity type
					// throws ClassCastException here, inside the Handler callback.
					MAActivity act = (MAActivity)pActivity;
					BenefitRepositoryImpl.getInstance(act).fetchAll(dataStatus -> {
						// After the favorite change the benefits are refetched and the stored
						// last-update date is cleared before the completion dialog carries the
						// caller's listener.
						PreferencesManager.setLastAppBenefitsUpdateDate(null);
						DialogUtil.showOKDialog(pActivity, getStr("dlg_favorite_reg_ok"), listener);
					}, act);
					return true;
				}),CoreUtil.getUserAgent(pActivity));
            };
            showOKCancelAndMessageDialog(pActivity, getStr("dlg_favorite_reg"), okListener, (dialog, which)->{
            	dialog.dismiss();
            });
        }
    }

    /**
     * Runs the same existence check as showFavoriteAddDlg; when the shop is already a favorite,
     * the same notice dialog appears.
     */
    public static void showInductionFavoriteAddDlg(final String pFrom, final Activity pActivity, final String pShopId, final OnClickListener listener){
        // すでにお気に入りにあるかどうか判断し、あれば追加不可のダイアログ、なければ追加ダイアログでOK
        if(User.getInstance().isFavoriteIn(pActivity.getApplicationContext(), pShopId)){
            showAlertDialog(pActivity, getStr("dlg_favorite_reg_exist"));
        }else{
			// リスナーは作成するがダイアログは表示しない
			OnClickListener okListener=(dialog, which)->{
				LogUtil.e("追加する店舗ID:" + pShopId);
				// 追加
				User.getInstance().addFavorite(pActivity.getApplicationContext(), pShopId);
				User.getInstance().sendCurrentFavoriteShops(pFrom,pActivity.getApplicationContext(), new Handler((msg)->{
					MAActivity act = (MAActivity)pActivity;
					BenefitRepositoryImpl.getInstance(act).fetchAll(dataStatus -> {
						PreferencesManager.setLastAppBenefitsUpdateDate(null);
						DialogUtil.showOKDialog(pActivity, getStr("dlg_favorite_reg_ok"), listener);
					}, act);
					return true;
				}),CoreUtil.getUserAgent(pActivity));
			};
			OnClickListener cancelListener = (dialog, which)->{
				dialog.dismiss();
			};
        }
    }
    
    private static void connectCouponDlInc(final String pWindowID, final Activity pActivity) {
		// The Handler is built before the request so that the API manager can pass the
		// ApiGetCouponDlIncResult back through it as msg.obj.
		Handler handler = new Handler((msg)->{
				try {
					// クーポンダウンロードWebAPI
					ApiGetCouponDlIncResult result = (ApiGetCouponDlIncResult) msg.obj;
					// A null result is ignored silently: no dialog and no error.
					if (result == null) {
						return true;
					}
					// The selected shop is read again here, at response time, from the User
					// singleton.
					Shop shop = User.getInstance().getSelectedShopEntity(pActivity.getApplicationContext());
					LogUtil.d("DialogUtil : connectCouponDlInc : shop = " + shop);
					// A result of "1" is success; anything else goes to the error branch.
					if ("1".equals(result.getResult())) {
						LogUtil.d("DialogUtil : connectCouponDlInc : getUser() = " + User.getInstance());
						//Shopクラスとユーザクラスに暗号化クーポンコードをセットし（本当はShopに持たせるべきじゃない）
						User.getInstance().addDlCoupon(pActivity.getApplicationContext(),
								shop, shop.getDiscountWord(), result.getCipherCode());
						//DAOにShopを格納
						shop.setCipherCode(result.getCipherCode());
						// The last update is stamped with the current JST time in the Japanese
						// format of MADateTimeUtil.
						shop.setLastUpd(MADateTimeUtil.convertToJSTYyyyMMddHHmm4Japanese(MADateTimeUtil.nowJSTDateTime()));
						// The shop is saved as the selected downloaded coupon and my-coupon state
						// is refreshed before the OK dialog is shown.
						User.getInstance().setSelectedDownloadedCoupon(pActivity.getApplicationContext(), shop);
						User.getInstance().checkMyCoupon(pActivity.getApplicationContext());
						OnClickListener listener = (dialog,which)->{
							// OK opens ShopCouponHtmlActivity with RESPONSE 2 and then finishes
							// this activity, so back does not return here.
							Intent intent = new Intent(pActivity, ShopCouponHtmlActivity.class);
							intent.putExtra("RESPONSE", 2);
							pActivity.startActivityForResult(intent, 0);
							dialog.dismiss();
							pActivity.finish();
						};
						showOKDialog(pActivity, getStr("dlg_get_coupon"),listener);
					//確定のエラーが来たら
					} else {
						// Only the no-coupon-or-expired code gets its own message; any other code
						// throws LVException, which the catch below turns into the common error
						// dialog, as it does for any other Throwable, such as a failed cast.
						if (ErrorCode.NO_COUPON_OR_EXPIRED.getCode().equals(result.getError_code())) {
							showDLCouponNGInvalid(pActivity);
						} else {
							//確定エラーだったがエラーメッセージが意味不明
							throw new LVException();
						}
					}
				} catch (Throwable e) {
					//何が原因か不明に場合は例外にして
					showDLCouponNG(pActivity);
				}
				return true;
		} );
        Shop shop = User.getInstance().getSelectedShopEntity(pActivity.getApplicationContext());
        // pWindowID is passed as the first argument of incGetCoupon, together with the shop's
        // coupon ID.
        ApiConnectManager.getInstance().incGetCoupon(pWindowID,pActivity, shop.getCouponId(), handler);
    }

    /**
     * クーポン取得のOKダイアログを表示
     * @param pFrom
     * @param pActivity
     */
    public static void showDlOKDlg(final String pFrom, final Activity pActivity){
    	// The message depends on whether the coupon period has begun.
    	Shop shop = User.getInstance().getSelectedShopEntity(pActivity.getApplicationContext());
    	String message = "";

    	Date couponFrom = MADateTimeUtil.convertFromJSTyyyyMMddHHmm(shop.getCouponFrom());
    	// A start time now or in the past picks type1, and a start still in the future picks
    	// type2; e.g. a start at 10:00 with the time now 11:00 gives type1.
    	if (!MADateTimeUtil.isFutureDateTime(couponFrom)) {
    		message = getStr("dlg_dl_coupon_type1");
    	}
    	else {
    		message = getStr("dlg_dl_coupon_type2");
    	}

        // OK starts the download request; pFrom is forwarded as the window ID argument of
        // connectCouponDlInc.
        showOKCancelAndMessageDialog(pActivity,
				message,
				(dialog, which) -> connectCouponDlInc(pFrom, pActivity),
				(dialog, which) -> dialog.dismiss());
    }
	/**
	 * ウィジェット用のアラートダイアログを表示（キャンセル可）
	 * @param pActivity
	 */
	public static void showWidgetAlertDlg(Activity pActivity, String pMessage) {
		// Uses text supplied by the caller instead of a literal key; the dialog is cancelable.
		showAlertDialog(pActivity, pMessage, true);
	}

    /**
     * アラートダイアログを表示
     * @param pActivity
     * @param pTitle
     * @param pMessage
     */
    public static void showAlertDialog(Activity pActivity, String pTitle, String pMessage){
    	// One OK button with no listener, and cancelable; the button still closes the dialog
    	// because AlertDialog buttons dismiss it after their listener runs.
    	showAlertDialog(pActivity, pTitle, pMessage, getStr("button_ok"), null, null, null, null, null, true);
    }
    
    public static void showAlertDialog(Activity pActivity, String pMessage, boolean pCancelable){
    	showAlertDialog(pActivity, null, pMessage, getStr("button_ok"), null, null, null, null, null, pCancelable);
    }
    
    /**
     * アラートダイアログを表示
     * @param pActivity
     * @param pMessage
     */
    public static void showAlertDialog(Activity pActivity, String pMessage){
    	showAlertDialog(pActivity, null, pMessage, getStr("button_ok"), null, null, null, null, null, true);
    }
    
    /**
     * showAlertDialog でOKの部分だけリスナー決めれるようにする
     * @param pActivity
     * @param pMessage
     * @param pListener
     */
    public static void showOKDialog(Activity pActivity, String pMessage, OnClickListener pListener){
    	// A null title means no title is set; the overload below passes an empty string instead.
    	showAlertDialog(pActivity, null, pMessage, getStr("button_ok"), pListener, null, null, null, null, true);
    }

	/**
	 * showAlertDialog でOKの部分だけリスナー決めれるようにする
	 * タイトルなしでキャンセル可能にするかしないか選べる
	 * @param pActivity
	 * @param pMessage
	 * @param pListener
	 */
	public static void showOKDialog(Activity pActivity, String pMessage, OnClickListener pListener , boolean isCancelable){
		// Passes an empty title rather than null, so the core method calls setTitle with "".
		showAlertDialog(pActivity, "", pMessage, getStr("button_ok"), pListener, null, null, null, null, isCancelable);
	}
    
    /**
     * showAlertDialogのわかりやすい名前
     * @param pActivity
     * @param pMessage
     * @param pOkLisner
     * @param pCancelListener
     */
    public static void showOKCancelAndMessageDialog(Activity pActivity, String pMessage,OnClickListener pOkLisner, OnClickListener pCancelListener){
    	// Two buttons, OK and cancel; the dialog is cancelable, so back or an outside touch closes
    	// it without calling either listener.
    	showAlertDialog(pActivity, "", pMessage,
                getStr("button_ok"), pOkLisner,
                getStr("button_cancel"), pCancelListener,
                null, null, true);
    }
    
    /**
     * アラートダイアログを表示
     * @param pActivity
     * @param pTitle
     * @param pMessage
     * @param pPositiveButtonLabel
     * @param pPositiveButtonListener
     * @param pNegativeButtonLabel
     * @param pNegativeButtonListener
     * @param pNeutralButtonLabel
     * @param pNeutralButtonListener
     * @param pCancelable
     */
    public static void showAlertDialog(Activity pActivity, String pTitle, String pMessage,
    		String pPositiveButtonLabel, OnClickListener pPositiveButtonListener, 
    		String pNegativeButtonLabel, OnClickListener pNegativeButtonListener,
    		String pNeutralButtonLabel, OnClickListener pNeutralButtonListener,
    		boolean pCancelable){
        // Each part is added only when its label or text is non-null, so null leaves out that
        // title, message or button; a button with a null listener still appears and just closes
        // the dialog.
        Builder builder = new AlertDialog.Builder(pActivity);
        
        if(pTitle != null){
        	builder.setTitle(pTitle);
        }
        
        if(pMessage != null){
        	builder.setMessage(pMessage);
        }
        
        if (pPositiveButtonLabel != null){
        	builder.setPositiveButton(pPositiveButtonLabel, pPositiveButtonListener);
        }
        
        if (pNegativeButtonLabel != null){
        	builder.setNegativeButton(pNegativeButtonLabel, pNegativeButtonListener);
        }
        
        if (pNeutralButtonLabel != null){
        	builder.setNeutralButton(pNeutralButtonLabel, pNeutralButtonListener);
        }
        
        builder.setCancelable(pCancelable);
        
        builder.create().show();
    }

	/**
	 * バーコード付きのアラートダイアログを表示
	 * @param pActivity
	 * @param pTitle
	 * @param pMessage
	 * @param pPositiveButtonLabel
	 * @param pPositiveButtonListener
	 * @param pNegativeButtonLabel
	 * @param pNegativeButtonListener
	 * @param pNeutralButtonLabel
	 * @param pNeutralButtonListener
	 * @param pCancelable
	 */
	public static void showAlertDialogWithBarcode(Activity pActivity, String pTitle, String pMessage, String pBarcode,
		String pPositiveButtonLabel, OnClickListener pPositiveButtonListener,
		String pNegativeButtonLabel, OnClickListener pNegativeButtonListener,
		String pNeutralButtonLabel, OnClickListener pNeutralButtonListener,
		boolean pCancelable, boolean pShowBarcode){
		Builder builder = new AlertDialog.Builder(pActivity);

		// The barcode layout is inflated only when requested; otherwise pBarcode is never read.
		if (pShowBarcode) {
			View barcodeView = LayoutInflater.from(pActivity).inflate(R.layout.dialog_barcode_layout, null);
			BarcodeUtil barcodeUtil = new BarcodeUtil(pActivity);
			Bitmap barcodeBitmap = barcodeUtil.createBarcodeImage(pBarcode, BarcodeUtil.BarcodeSize.Html);

			ImageView barcodeImage = barcodeView.findViewById(R.id.barcode_image);
			// The check sum from BarcodeUtil is appended before the text is split; e.g. a
			// 12-character code plus one check character gives 13 characters, shown as 1 + 6 + 6,
			// while a string shorter than 7 characters makes substring throw.
			String barcodeString = pBarcode + barcodeUtil.getCheckSum(pBarcode);

			// Glide loads the ready-made bitmap into the image view.
			Glide.with(pActivity)
				.asBitmap()
				.load(barcodeBitmap)
				.into(barcodeImage);
			((TextView) barcodeView.findViewById(R.id.tv_country_code)).setText(barcodeString.substring(0, 1));
			((TextView) barcodeView.findViewById(R.id.tv_barcode_first_6_digits)).setText(barcodeString.substring(1, 7));
			((TextView) barcodeView.findViewById(R.id.tv_barcode_last_6_digits)).setText(barcodeString.substring(7));
			// The custom view sits with the message and buttons set below.
			builder.setView(barcodeView);

		}
		if(pTitle != null){
			builder.setTitle(pTitle);
		}

		if(pMessage != null){
			builder.setMessage(pMessage);
		}

		if (pPositiveButtonLabel != null){
			builder.setPositiveButton(pPositiveButtonLabel, pPositiveButtonListener);
		}

		if (pNegativeButtonLabel != null){
			builder.setNegativeButton(pNegativeButtonLabel, pNegativeButtonListener);
		}

		if (pNeutralButtonLabel != null){
			builder.setNeutralButton(pNeutralButtonLabel, pNeutralButtonListener);
		}

		builder.setCancelable(pCancelable);

		AlertDialog dialog = builder.create();
		dialog.show();

		// ダイアログの背景色を設定
		Window window = dialog.getWindow();
		// These window changes follow show(): animations are turned off and a light gray
		// background replaces the default.
		window.setWindowAnimations(0);
		window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#EFEFEF")));

		// ダイアログの幅に余白を入れる
		WindowManager.LayoutParams wlp = window.getAttributes();
		int dialogMargin = 50;
		int widthPixels = pActivity.getResources().getDisplayMetrics().widthPixels;
		// The width is the screen width in raw pixels minus 50 on each side, e.g. 1080 gives 980;
		// no dp conversion is applied.
		int finalWidth = widthPixels - dialogMargin * 2;
		wlp.width = finalWidth;
		window.setAttributes(wlp);
	}
    
    public static void showHttpAuthDialog(Activity pActivity, final WebView pWebView, final HttpAuthHandler pHandler, final String host, final String realm, String reserved1, String reserved2, String reserved3){
    	// Plain field labels, not credentials.
    	String username = "username";
    	String password = "password";

    	// Layoutを作成
    	LinearLayout layout = new LinearLayout(pActivity);
    	layout.setOrientation(LinearLayout.VERTICAL);
    	
    	TextView usernameText = new TextView(pActivity);
    	usernameText.setText(username);
    	final EditText usernameEdit = new EditText(pActivity);
    	
    	TextView passwordText = new TextView(pActivity);
    	passwordText.setText(password);
    	final EditText passwordEdit = new EditText(pActivity);
    	
    	layout.addView(usernameText);
    	layout.addView(usernameEdit);
    	layout.addView(passwordText);
    	layout.addView(passwordEdit);
    	
    	// OK stores the typed credentials in the WebView for this host and realm, then resumes the
    	// request with them.
    	final DialogInterface.OnClickListener positiveButtonClickListener = (dialog, which)->{
    		String userName = usernameEdit.getText().toString();
    		String passWord = passwordEdit.getText().toString();
    		
    		pWebView.setHttpAuthUsernamePassword(host, realm, userName, passWord);
    		pHandler.proceed(userName, passWord);
    	};
    	
    	DialogInterface.OnClickListener negativeButtonClickListener = (dialog, which)->{
    		// Cancel aborts the pending authentication request.
    		pHandler.cancel();
    	};
    	
    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(pActivity);
    	alertDialogBuilder.setTitle("Basic Authentication");
    	alertDialogBuilder.setView(layout);
    	// Not cancelable, so the dialog closes only through OK or Cancel, and the handler always
    	// receives proceed or cancel.
    	alertDialogBuilder.setCancelable(false);
    	alertDialogBuilder.setPositiveButton("OK",  positiveButtonClickListener);
    	alertDialogBuilder.setNegativeButton("Cancel",  negativeButtonClickListener);
    	AlertDialog alertDialog = alertDialogBuilder.create();
    	alertDialog.show();
    }

	public static void showRefreshImanaraID(final Activity activity) {
		OnClickListener okClickListira = (dialog, which)->{
			// OK regenerates the ID in the User singleton, then confirms with a second dialog.
			User.getInstance().refreshImanaraID();
			OnClickListener listener = (innerDialog, innerWhich)->{
				innerDialog.dismiss();
			};
			showOKDialog(activity, getStr("label_refresh_imanara_id_complete"), listener);
		};
		OnClickListener cancelClickListener = (dialog, which)->{
			dialog.dismiss();
		};

		showOKCancelAndMessageDialog(activity, getStr("label_refresh_imanara_id_confirm"), okClickListira, cancelClickListener);
	}

	/**
	 * Opens the settings page for this app's own package, built from getPackageName(); the
	 * negative button does nothing beyond the default dismiss.
	 */
	public static void showLocationPermissionDeniedDialog(Context context){
		new AlertDialog.Builder(context)
				.setMessage("現在位置情報が利用できません。現在位置情報を利用するには、設定画面より権限を許可してください。")
				.setPositiveButton("設定画面を開く", (dialogInterface, i) -> {
					Intent intent = new Intent();
					intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					Uri uri = Uri.fromParts("package", context.getPackageName(), null);
					intent.setData(uri);
					context.startActivity(intent);
				})
				.setNegativeButton("今はしない", (dialogInterface, i) -> {

				})
				.show();
	}

	/**
	 * メンテナンス中のダイアログを表示する.
	 * @param pActivity アクティビティ
	 * @param pMessage 表示するメッセージ
	 */
	public static void showUnderMaintenance(final Activity pActivity, String pMessage, DialogInterface.OnClickListener pListener){
		OnClickListener listner = pListener;
		// With no listener given, OK restarts from OpeningActivity as a new task.
		if(pListener == null){
			listner = (dialog,which)->{
				pActivity.startActivity(OpeningActivity.createNewTaskIntent(pActivity,null));
			};
		}
		// An empty or null message falls back to the network error text.
		if(TextUtils.isEmpty(pMessage)){
			pMessage = getStr("dlg_network_error");
		}
		// Not cancelable, so the OK listener is the only way out.
		showAlertDialog(pActivity, null, pMessage, getStr("button_ok"), listner, null, null, null, null, false);
	}
	public static void showUnderMaintenance(final Activity pActivity, String pMessage){
		showUnderMaintenance(pActivity, pMessage, null);
	}

	public static void showGpsSettingDialog(Activity pActivity) {
		// Not cancelable; the close button has no listener and only dismisses.
		showAlertDialog(pActivity, null,
				pActivity.getString(R.string.dialog_gps_setting_message),
				pActivity.getString(R.string.dialog_gps_setting_positive_button),
				(dialog, which) -> {
					Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
							Uri.parse("package:jp.co.galrezo.tobupointapp"));
					// 新規タスクとして起動
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					pActivity.startActivity(intent);
					dialog.dismiss();
				},
				pActivity.getString(R.string.dialog_close),
				null,
				null,
				null,
				false);
	}

	/**
	 * 強制ログアウトダイアログ.
	 *
	 * @param pActivity     アクティビティ
	 * @param pOkLisner     OKボタンクリック
	 */
	public static void showForceLogoutDialog(Activity pActivity, DialogInterface.OnClickListener pOkLisner){
		// Not cancelable, with a single button labelled from a string resource; what happens on OK
		// is left to pOkLisner.
		showAlertDialog(pActivity, null,
				pActivity.getString(R.string.logout_announce_force),
				pActivity.getString(R.string.logout_text),
				pOkLisner, null, null, null, null, false);
	}
}
