/*
 * The screen is built in code. The toolbar comes from a view-binding layout, and a ListView
 * created at runtime is appended to the toolbar's parent LinearLayout with height 0 and weight 1,
 * so it fills the space below. LICENSES feeds both the row labels and the extras sent on tap, so a
 * list position indexes it directly. A screen event is sent from onStart.
 */
package com.lv.imanara.module.basic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.databinding.ActivityLicensesBinding;
import jp.co.galrezo.tobupointapp.databinding.RowdataLicenseBinding;

/**
 * OSSライセンス一覧
 * Lists the open-source libraries the app ships; a row opens LicensesDetailActivity with the
 * library name and its license notice.
 */
public class LicensesActivity extends MAActivity {
    /**
     * Name under which onStart reports this screen.
     */
    private static final String SCREEN_NAME = "OSSライセンス一覧";

    /**
     * A single shared notice. Every row except Glide points at this same String.
     */
    private static final String APACHE_2 = "Licensed under the Apache License, Version 2.0 (the \"License\");\n"
            + "you may not use this file except in compliance with the License.\n"
            + "You may obtain a copy of the License at\n\n"
            + "http://www.apache.org/licenses/LICENSE-2.0\n\n"
            + "Unless required by applicable law or agreed to in writing, software\n"
            + "distributed under the License is distributed on an \"AS IS\" BASIS,\n"
            + "WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied.\n"
            + "See the License for the specific language governing permissions and\n"
            + "limitations under the License.";

    /**
     * Text for the one row that is not plain Apache 2.0.
     */
    private static final String GLIDE = "Glide is licensed under a BSD license, with parts under the MIT license "
            + "and the Apache License, Version 2.0.\n\n"
            + "https://github.com/bumptech/glide/blob/master/LICENSE";

    /** ライブラリ名とライセンス文 */
    private static final String[][] LICENSES = {
            {"AndroidX", APACHE_2},
            {"Material Components for Android", APACHE_2},
            {"Gson", APACHE_2},
            {"Simple XML", APACHE_2},
            {"Retrofit", APACHE_2},
            {"OkHttp", APACHE_2},
            {"Okio", APACHE_2},
            {"RxJava", APACHE_2},
            {"RxAndroid", APACHE_2},
            {"Joda-Time", APACHE_2},
            {"joda-time-android", APACHE_2},
            {"Glide", GLIDE},
            {"Picasso", APACHE_2},
            {"Lottie for Android", APACHE_2},
            {"ZXing", APACHE_2},
            {"PermissionsDispatcher", APACHE_2},
            {"AndroidSlidingUpPanel", APACHE_2},
            {"Kotlin", APACHE_2},
            {"kotlinx.coroutines", APACHE_2},
    };

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        final ActivityLicensesBinding binding = ActivityLicensesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitleTextColor();

        binding.toolBar.setTitle("Open Source Licenses");
        setSupportActionBar(binding.toolBar);
        // getSupportActionBar can return null, so the up button is enabled only when a bar exists.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The id lets the framework save and restore the ListView's state, such as its scroll
        // position, when the activity is recreated.
        final ListView listView = new ListView(this);
        listView.setId(R.id.licenses_listview);
        // The background color comes from the module settings rather than from a theme.
        listView.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        // Resource 0 is never inflated, because getView below builds every row itself.
        listView.setAdapter(new ArrayAdapter<String[]>(this, 0, LICENSES) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // A recycled row is rebound instead of inflated again. convertView is always the
                // root of an earlier inflate.
                final RowdataLicenseBinding row = convertView == null
                        ? RowdataLicenseBinding.inflate(getLayoutInflater(), parent, false)
                        : RowdataLicenseBinding.bind(convertView);
                // Only column 0, the name, is shown. Column 1 travels to the detail screen.
                row.licenseLabel.setText(LICENSES[position][0]);
                row.licenseLabel.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
                return row.getRoot();
            }
        });
        // The list has no header, so position equals the LICENSES index. For example, tapping the
        // 12th row sends index 11, the Glide entry.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            final Intent intent = new Intent(this, LicensesDetailActivity.class);
            intent.putExtra(LicensesDetailActivity.EXTRA_LIBRARY_NAME, LICENSES[position][0]);
            intent.putExtra(LicensesDetailActivity.EXTRA_LICENSE_TEXT, LICENSES[position][1]);
            startActivity(intent);
        });
        ((LinearLayout) binding.toolBar.getParent()).addView(listView,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so returning from the detail screen reports the screen again.
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }
}
