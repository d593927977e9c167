/*
 * Stores the chosen benefit on the User singleton, then opens the benefit detail screen through
 * Logic with a header parameter. A null benefit does nothing, so no empty detail screen opens.
 */
package com.lv.imanara.module.benefits;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.lv.imanara.core.model.actor.User;

import java.util.HashMap;

public class BenefitsUtil {

    private BenefitsUtil() {
    }

    /**
     * 選んだ特典を保存して詳細画面（BenefitsDetailActivity）を開く。詳細画面は保存した特典を表示する。
     */
    public static void seeDetail(MAActivity activity, BenefitData data) {
        if (data == null) {
            return;
        }
        User.getInstance().setSelectedBenefitData(activity.getApplicationContext(), data);
        HashMap<String, String> param = new HashMap<>();
        // The header shows the list title string, not the benefit's own name.
        param.put("HeaderBarTitle", activity.getStr("benefits_list_title"));
        new Logic(activity).transBenefitsDetail(param);
    }
}
