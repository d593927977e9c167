/*
 * Walks the campaign screens from the home screen's bottom navigation to an entry. Lists are
 * checked through the shared view model rather than on screen, since the view model groups
 * campaigns by category key. A detail is opened from the list's first detail button and entered,
 * and a second detail for an ended campaign is opened directly by id. Buttons are found by walking
 * the view tree, because they sit inside rows.
 */
package custom.campaign.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.locationvalue.ma2.campaign.NautilusCampaignType;
import com.lv.imanara.module.benefits.BenefitsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import custom.campaign.data.CustomCampaign;
import custom.campaign.viewmodel.CustomCampaignListViewModel;
import custom.campaign.viewmodel.CustomCampaignListViewModelStoreOwner;
import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The campaign job: from the benefits list's entry button, the campaigns by category, a detail, an entry. */
@RunWith(RobolectricTestRunner.class)
public class CustomCampaignListActivityTest extends TestServer {
    @Test
    public void campaignsShowByCategoryAndAnOpenOneIsEnteredButAnEndedOneCannotBe() throws Exception {
        HomeActivity home = TestServer.logIn();
        ((AHBottomNavigation) home.findViewById(R.id.ah_bottom_navigation)).setCurrentItem(3, true);
        // Selecting tab 3 of the bottom navigation starts the benefits list.
        BenefitsListActivity benefits = TestServer.open(TestServer.nextStarted(home));
        TestServer.idle(1500);
        // The entry button is found anywhere under the decor view, and the first match is clicked.
        find(benefits.getWindow().getDecorView(), R.id.headerButton).get(0).performClick();
        CustomCampaignListActivity list = TestServer.open(TestServer.nextStarted(benefits));
        TestServer.idle(2000);
        // The store owner is a singleton, so this provider returns the same view model instance
        // the list screen filled.
        CustomCampaignListViewModel model = new ViewModelProvider(CustomCampaignListViewModelStoreOwner.getInstance()).get(CustomCampaignListViewModel.class);
        // Key -1 holds every campaign; keys 1 and 2 each hold one category, and together they make
        // up the -1 list in its order.
        assertEquals(List.of("温泉旅行プレゼント", "会員限定 ポイント3倍", "秋の乗車ポイントキャンペーン"), titles(model.getCampaignMap().get(-1)));
        assertEquals(List.of("温泉旅行プレゼント"), titles(model.getCampaignMap().get(1)));
        assertEquals(List.of("会員限定 ポイント3倍", "秋の乗車ポイントキャンペーン"), titles(model.getCampaignMap().get(2)));

        // The first detail button belongs to the first campaign of the shown list.
        find(list.getWindow().getDecorView(), R.id.btn_detail).get(0).performClick();
        CustomCampaignDetailActivity detail = TestServer.open(TestServer.nextStarted(list));
        TestServer.idle(1500);
        assertTrue(text(detail, R.id.txt_description).contains("温泉旅行"));
        assertTrue(text(detail, R.id.txt_date_time).startsWith("エントリー期限 : "));
        detail.findViewById(R.id.btn_entry).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle lets the entry request answer before the status is read.
        TestServer.idle(2000);
        assertEquals("エントリー済", text(detail, R.id.txt_title_status));
        // The first campaign of the all-campaigns list is the one entered; its entry time comes
        // back from the server.
        CustomCampaign entered = model.getCampaignMap().get(-1).get(0);
        assertNotNull("the server keeps the entry", entered.getEntryDatetime());

        // Campaign 604 is opened straight from its intent, with no list row behind it, to show an
        // ended campaign.
        CustomCampaignDetailActivity ended = TestServer.open(CustomCampaignDetailActivity.createIntent(list, 604, NautilusCampaignType.COMMON));
        TestServer.idle(1500);
        assertEquals("エントリー期間終了", text(ended, R.id.txt_title_status));
        // INVISIBLE rather than GONE: the button keeps its space but cannot be tapped.
        assertEquals(View.INVISIBLE, ended.findViewById(R.id.btn_entry).getVisibility());
    }

    private static List<String> titles(List<CustomCampaign> campaigns) {
        List<String> out = new ArrayList<>();
        for (CustomCampaign c : campaigns) {
            out.add(c.getCampaign().getCampaignTitle());
        }
        return out;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first, the parent before its children, so matches come in layout order and
     * the root itself can match.
     */
    private static List<View> find(View v, int id) {
        List<View> out = new ArrayList<>();
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) v).getChildAt(i), id));
            }
        }
        return out;
    }
}
