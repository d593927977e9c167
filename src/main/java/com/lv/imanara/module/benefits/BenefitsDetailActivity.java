/*
 * Shows the detail page of the benefit currently selected on the user, by filling an HTML template
 * through the parent activity's keyword substitution. initText reads the selected BenefitData and
 * registers each non-null field as a keyword. It runs from the parent's keyword hook and again on
 * every resume, after which reload re-renders the page with the current values. A view-screen
 * event goes to the marketing SDK at most once per activity instance, and a screen hit goes to
 * Google Analytics on each start.
 */
package com.lv.imanara.module.benefits;

import android.os.Bundle;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.lv.imanara.core.model.actor.User;

import jp.co.galrezo.util.SFMCUtil;

public class BenefitsDetailActivity extends MACommonResourceHtmlActivity {

    /**
     * Screen name reported to Google Analytics in onStart together with the fixed
     * "benefits_detail" identifier.
     */
    private static final String SCREEN_NAME = "汎用コンテンツ詳細";

    /**
     * Template keyword names. The benefit id is registered under "shop_account_benefit_id", so
     * templates must use that key to show it.
     */
    private static final String KEY_TEMP_SHOP_ACCOUNT_BENEFIT_ID = "shop_account_benefit_id";
    private static final String KEY_TEMP_SHOP_ID = "shop_id";
    private static final String KEY_TEMP_SHOP_ACCOUNT_ID = "shop_account_id";
    private static final String KEY_TEMP_BENEFIT_TITLE = "benefit_title";
    private static final String KEY_TEMP_BENEFIT_IMAGE = "benefit_image";
    private static final String KEY_TEMP_BENEFIT_TEXT = "benefit_text";
    private static final String KEY_TEMP_NOTICE_TEXT = "notice_text";
    private static final String KEY_TEMP_COMPANY_NAME = "company_name";
    private static final String KEY_TEMP_RELEASE_DAY = "release_day";
    private static final String KEY_TEMP_CLOSE_DAY = "close_day";
    private static final String KEY_TEMP_URL = "url";
    private static final String KEY_TEMP_LINK_TYPE = "link_type";
    private static final String KEY_BENEFIT_TYPE = "benefit_type";
    private static final String KEY_FLG_SHOP_ATTACH = "flg_shop_attach";
    private static final String KEY_CATEGORY_ID = "category_id";
    private static final String KEY_CATEGORY_NAME = "category_name";
    private static final String KEY_CATEGORY_ORDER = "category_order";

    /**
     * Stays true until the view event has been sent once. A failed parse leaves it true, so the
     * next initText call tries again.
     */
    private boolean first_flag = true;

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarVisible(true);
        // The title comes from the launching intent's "HeaderBarTitle" extra; if that extra is
        // absent the toolbar gets a null title.
        setToolbarTitle(getIntent().getStringExtra("HeaderBarTitle"));
    }

    @Override
    protected void onAddingKeywords() {
        initText();
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendIfNeededCustomScreen(getApplicationContext(), SCREEN_NAME, "benefits_detail");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keywords are rebuilt before reload so the page shows the benefit selected now, which may
        // have changed while the activity was in the background.
        initText();
        reload();

        addMemberAttributeJsonString();
    }

    private void initText() {

        // May be null when nothing is selected; then no event is sent and no keywords are added.
        final BenefitData data = User.getInstance().getSelectedBenefitData(getApplicationContext());

        if (first_flag && data != null) {
            // Long.parseLong throws NumberFormatException for a null id or type as well as a
            // non-numeric one such as "A12", so the catch covers missing values too.
            try {
            SFMCUtil.INSTANCE.sendSfmcViewScreenEvent(
                    this, "campaign_detail",
                    Long.parseLong(data.benefitId),
                    Long.parseLong(data.benefitType),
                    data.benefitTitle
                                                     );
            // Set only after the send returns, so a parse failure keeps the event pending for the
            // next call.
            first_flag = false;
            } catch (NumberFormatException e) {
                // Non-numeric id or type: the event is not sent and the keywords below are still set.
            }
        }
        if (data != null) {
            final String shop_id = data.shopId;
            if (shop_id != null) {
                // In each text value, the two-character sequence backslash plus n is replaced by
                // <BR>; for example the literal text "Line1\nLine2" becomes "Line1<BR>Line2". Real
                // newline characters are left alone, and a null field adds no keyword.
                this.addKeyword(KEY_TEMP_SHOP_ID, shop_id.replace("\\n", "<BR>"));
            }

            final String shop_account_id = data.shopAccountId;
            if (shop_account_id != null) {
                this.addKeyword(KEY_TEMP_SHOP_ACCOUNT_ID, shop_account_id.replace("\\n", "<BR>"));
            }

            final String company_name = data.companyName;
            if (company_name != null) {
                this.addKeyword(KEY_TEMP_COMPANY_NAME, company_name.replace("\\n", "<BR>"));
            }
            final String benefit_id = data.benefitId;
            if (benefit_id != null) {
                this.addKeyword(KEY_TEMP_SHOP_ACCOUNT_BENEFIT_ID, benefit_id.replace("\\n", "<BR>"));
            }
            final String benefit_title = data.benefitTitle;
            if (benefit_title != null) {
                this.addKeyword(KEY_TEMP_BENEFIT_TITLE, benefit_title.replace("\\n", "<BR>"));
            }
            final String benefit_image = data.benefitImage;
            if (benefit_image != null) {
                this.addKeyword(KEY_TEMP_BENEFIT_IMAGE, benefit_image.replace("\\n", "<BR>"));
            }
            final String benefit_text = data.benefitText;
            if (benefit_text != null) {
                this.addKeyword(KEY_TEMP_BENEFIT_TEXT, benefit_text.replace("\\n", "<BR>"));
            }
            final String notice_text = data.noticeText;
            if (notice_text != null) {
                this.addKeyword(KEY_TEMP_NOTICE_TEXT, notice_text.replace("\\n", "<BR>"));
            }
            final String release_day = data.releaseDay;
            if (release_day != null) {
                // The release day is parsed as a JST yyyyMMddHHmmss string and shown with both
                // date and time. The close day below is parsed the same way but shown as a date
                // only.
                this.addKeyword(KEY_TEMP_RELEASE_DAY, MADateTimeUtil.convertToJSTPresentationDateTimeString(MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(release_day.replace("\\n", "<BR>"))));
            }
            final String close_day = data.closeDay;
            if (close_day != null) {
                this.addKeyword(KEY_TEMP_CLOSE_DAY, MADateTimeUtil.convertToJSTPresentationDateString(MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(close_day.replace("\\n", "<BR>"))));
            }

            final String url = data.url;
            if (url != null) {
                this.addKeyword(KEY_TEMP_URL, url.replace("\\n", "<BR>"));
            }

            final String benefit_type = data.benefitType;
            if (benefit_type != null) {
                this.addKeyword(KEY_BENEFIT_TYPE, benefit_type.replace("\\n", "<BR>"));
            }

            final String category_id = data.categoryId;
            if (category_id != null) {
                this.addKeyword(KEY_CATEGORY_ID, category_id.replace("\\n", "<BR>"));
            }

            final String category_name = data.categoryName;
            if (category_name != null) {
                this.addKeyword(KEY_CATEGORY_NAME, category_name.replace("\\n", "<BR>"));
            }

            // Always added, even when the order is 0, because an int field has no null case.
            this.addKeyword(KEY_CATEGORY_ORDER, Integer.toString(data.categoryOrder));

            // Only the exact string "1" sets this keyword, to "true". Any other value, or null,
            // leaves the keyword out.
            if ("1".equals(data.flgShopAttach)) {
                this.addKeyword(KEY_FLG_SHOP_ATTACH, "true");
            }

            final String link_type = data.linkType;
            if (link_type != null) {
                this.addKeyword(KEY_TEMP_LINK_TYPE, link_type.replace("\\n", "<BR>"));
            }
        }
    }
}
