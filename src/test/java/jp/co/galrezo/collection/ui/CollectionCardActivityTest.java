package jp.co.galrezo.collection.ui;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import jp.co.galrezo.CollectionType;
import jp.co.galrezo.collection.model.CollectionCard;
import jp.co.galrezo.collection.model.CollectionCardDetail;
import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The collection job: from the top screen the member opens the collection, sees the missions her faces
 * reach, the standard faces and the area cards, checks in at an area spot and gets its card, which moves
 * the missions, and chooses a face that the top screen shows, also after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionCardActivityTest extends TestServer {
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.collection_card_title)).getText().toString();
    }

    /** The latest dialog's button: the app's dialogs are androidx ones, the face dialog a platform one. */
    private static View button(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : ((android.app.AlertDialog) d).getButton(which);
    }

    /** The face the top screen shows, once it has the member's rank. */
    private static int face(HomeActivity top) throws InterruptedException {
        ImageView face = top.findViewById(R.id.img_collection_card);
        for (int i = 0; i < 40 && face.getDrawable() == null; i++) {
            TestServer.idle(250);
        }
        return shadowOf(face.getDrawable()).getCreatedFromResId();
    }

    /** The missions shown marked cleared (x) or not (-), and whether the bar's track stands at that count. */
    private static String missions(CollectionCardActivity collection) {
        RecyclerView list = collection.findViewById(R.id.list_mission);
        String marks = "";
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            marks += ((ImageView) row(list, i).findViewById(R.id.iv_cleared)).getDrawable() == null ? "-" : "x";
        }
        collection.findViewById(R.id.mission_progressbar).draw(new Canvas());   // the bar sets its track as it draws
        int bar = collection.findViewById(R.id.progress).getWidth();
        int track = collection.findViewById(R.id.progress_track).getLayoutParams().width;
        return marks + (bar > 0 && track == bar / 4 * marks.replace("-", "").length());
    }

    @Test
    public void checkInGrantsTheAreaCardAndTheChosenFaceShowsOnTheTopScreen() throws Exception {
        HomeActivity home = TestServer.logIn();
        home.findViewById(R.id.img_collection_card).performClick();
        CollectionCardActivity collection = TestServer.open(TestServer.nextStarted(home));
        TestServer.idle(2000);
        RecyclerView standard = collection.findViewById(R.id.list_standard_face_card);
        RecyclerView area = collection.findViewById(R.id.list_area_card);
        assertEquals(7, standard.getAdapter().getItemCount());   // six built-in faces and the member's rank face
        assertEquals("会員ランク券面", title(row(standard, 6)));
        assertEquals(1, area.getAdapter().getItemCount());
        assertEquals("日光・鬼怒川", title(row(area, 0)));
        assertEquals("x---true", missions(collection));   // taro holds 24 faces: 15 reached, 25 not

        // check in at 東武日光駅: the area's card is granted
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(36.7476);
        here.setLongitude(139.6196);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        collection.findViewById(R.id.button_check_in).performClick();
        TestServer.idle(1500);
        assertEquals("新しいカードを獲得しました", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        button(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idle(3000);
        assertEquals("xx--true", missions(collection));   // the 25th face
        row(area, 0).findViewById(R.id.round_clip_layout).performClick();   // the granted card, its image loaded
        TestServer.idle(500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        button(DialogInterface.BUTTON_NEGATIVE).performClick();

        // choose 買い物トブタン as the face: the top screen opens with it, and keeps it after a restart
        row(standard, 2).findViewById(R.id.round_clip_layout).performClick();
        TestServer.idle(500);
        button(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeActivity top = TestServer.open(TestServer.nextStarted(collection));
        assertEquals(R.drawable.collection_card_2, face(top));
        while (shadowOf(top).getNextStartedActivity() != null) {
        }
        assertEquals(R.drawable.collection_card_2, face(TestServer.startApp()));
    }

    @Test
    public void areaRowReboundToACardWithoutImagesKeepsNothingOfThePreviousCard() {
        CollectionCardDetail face = new CollectionCardDetail("default_installed_design", null, null, null, null, R.drawable.default_collection_card, false);
        AreaCollectionCardAdapter adapter = new AreaCollectionCardAdapter(d -> kotlin.Unit.INSTANCE);
        adapter.submitList(Arrays.asList(new CollectionCard("日光_1", "1", null, Collections.singletonList(face), CollectionType.AREA_CARD),
                new CollectionCard("浅草_2", "2", null, Collections.emptyList(), CollectionType.AREA_CARD)));
        AreaCollectionCardAdapter.AreaCollectionCardHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("浅草", title(holder.itemView));
        assertNull(((ImageView) holder.itemView.findViewById(R.id.card_image)).getDrawable());
        assertFalse(holder.itemView.findViewById(R.id.round_clip_layout).hasOnClickListeners());
    }
}
