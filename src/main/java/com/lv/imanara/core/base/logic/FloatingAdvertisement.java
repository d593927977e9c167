/*
 * Shows an advertisement dialog built from ad data stored in preferences and reports views and
 * clicks. showFloatingAdvertisementIfNeeded only proceeds while the CM_RESUME flag is set;
 * showCommercialDialog then needs a COMMERCIAL status of "success" and a non-empty ad ID. The
 * image, the text and the detail button each appear only when their value is present. Closing or
 * cancelling clears CM_RESUME, while the detail button reports a click, opens the link and
 * dismisses. After showing, the display time is stored and a view report is sent when
 * shouldSendCMView allows, after which the sent ID and time are saved.
 */
package com.lv.imanara.core.base.logic;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.lv.imanara.core.base.manager.ApiConnectManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.module.data.AdvData;
import com.squareup.picasso.Picasso;

import jp.co.galrezo.tobupointapp.R;

import org.joda.time.DateTime;

public class FloatingAdvertisement {

    /**
     * Returns the dialog now showing, or null when nothing was shown.
     */
    public static AppCompatDialog showFloatingAdvertisementIfNeeded(final MAActivity activity) {
        if (PreferencesManager.getCM_RESUME()) {
            return showCommercialDialog(activity);
        }
        return null;
    }

    private static AppCompatDialog showCommercialDialog(final MAActivity activity) {
        LogUtil.d("showCommercialDialog");
        if (activity == null) {
            return null;
        }
        if( !"success".equals(PreferencesManager.getCOMMERCIAL()) ) {
            return null;
        }

        // The ad is rebuilt each time from the four stored preference values.
        final AdvData data = new AdvData(PreferencesManager.getCM_ID(), PreferencesManager.getCM_TEXT(), PreferencesManager.getCM_LINK(), PreferencesManager.getCM_IMAGE());

        if (TextUtils.isEmpty(data.getCmId())) {
            return null;
        }

        LogUtil.d("AdvData:" + data.toString());

        final AppCompatDialog dialog = new AppCompatDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Cancelling with back or a touch outside clears CM_RESUME, the same as the close button.
        dialog.setOnCancelListener(dialogInterface -> {
            PreferencesManager.setCM_RESUME(false);
            dialogInterface.dismiss();
        });

        LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_floating_ad, null);

        ImageView imageView = (ImageView) layout.findViewById((R.id.cmImage));
        if( !TextUtils.isEmpty(data.getCmImageURL())) {
            imageView.setVisibility(View.VISIBLE);
            Picasso.with(activity).load(data.getCmImageURL()).error(R.drawable.no_image).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        TextView textView = (TextView) layout.findViewById(R.id.text);
        textView.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
        // Text that is only whitespace is treated as absent and hides the view.
        if( !TextUtils.isEmpty(data.getCmText()) && !data.getCmText().trim().equals("")) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(data.getCmText());
        } else {
            textView.setVisibility(View.GONE);
        }

        Button detailButton = (Button) layout.findViewById(R.id.detail_button);
        // The button is shown only for a link with non-blank content.
        if (!data.getCmLink().trim().equals("")) {
            detailButton.setVisibility(View.VISIBLE);
            detailButton.setText(activity.getStr("see_detail"));
            detailButton.setOnClickListener(view -> {

                // click send
                ApiConnectManager.getInstance().sendCMClick(activity.getWindowId(), data.getCmId(), activity.getUserAgent());
                // google analytics
                GoogleAnalyticsUtil.send(activity.getApplicationContext(), "TAPPED_AD_LINK", data.getCmId());
                // The click report and the analytics event are sent before leaving for the
                // browser; dismiss does not run the cancel listener, so CM_RESUME stays set on
                // this path.
                CoreUtil.startWebBrowser(activity, data.getCmLink(), null, false, null);

                dialog.dismiss();
            });
        } else {
            detailButton.setVisibility(View.GONE);
        }

        Button closeButton = (Button) layout.findViewById(R.id.close_button);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setText(activity.getStr("button_close"));
        closeButton.setOnClickListener(view -> {
            PreferencesManager.setCM_RESUME(false);
            dialog.dismiss();
        });

        dialog.setContentView(layout);
        dialog.show();
        // The window size is set after show, making the dialog full width with its height fitted
        // to the content.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        // The display time is recorded every time the dialog is shown, whether or not a view
        // report follows.
        PreferencesManager.setCM_TIME(MADateTimeUtil.nowJSTDateTime().getMillis());

        // view sent
        String latestCmid = PreferencesManager.getLatestCMViewSentCmid();
        long latestMillis = PreferencesManager.getLatestCMViewSentMillis();

        if (data.getCmId().length() > 0 && shouldSendCMView(data.getCmId(), latestCmid, latestMillis, MADateTimeUtil.nowJSTDateTime())) {
            ApiConnectManager.getInstance().sendCMView(activity.getWindowId(), data.getCmId(), activity.getUserAgent());
            // save latest cmid and time
            saveLatestSentInfo(data.getCmId(), MADateTimeUtil.nowJSTDateTime());
        }
        return dialog;
    }

    // a view is sent again for a new ad, or once a day has passed since the last send
    static boolean shouldSendCMView(String cmId, String latestCmid, long latestMills, DateTime now) {
        // Example: same ID, last sent yesterday at 10:00; at 09:59 today now minus one day is
        // 09:59 yesterday, which is earlier, so no send; at 10:00 the values are equal and it
        // sends. A different or null stored ID always sends.
        return !cmId.equals(latestCmid) || now.minusDays(1).getMillis() >= latestMills;
    }

    private static void saveLatestSentInfo(String cmId, DateTime date) {
        PreferencesManager.setLatestCMViewSentCmid(cmId);
        PreferencesManager.setLatestCMViewSentMillis(date.getMillis());
    }
}
