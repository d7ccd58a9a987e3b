/*
 * Drives two pick-up screens against a server started and signed in as admin before each test,
 * then checks both the widgets and the server's own waybill records. The first test reaches
 * PickUpActivity by tapping the first pending handover in the hub and closing the hub. The second
 * routes straight to InfiniteDoverActivity. Codes go in through enter or scan, and each step waits
 * on the list's item count before asserting. Sounds are read back from ScanBeepManager's static
 * pool.
 */
package com.pririvel.omsapp.activity;

import static com.pririvel.omsapp.AppTestSupport.click;
import static com.pririvel.omsapp.AppTestSupport.open;
import static com.pririvel.omsapp.AppTestSupport.root;
import static com.pririvel.omsapp.AppTestSupport.route;
import static com.pririvel.omsapp.AppTestSupport.signIn;
import static com.pririvel.omsapp.AppTestSupport.startServer;
import static com.pririvel.omsapp.AppTestSupport.type;
import static com.pririvel.omsapp.AppTestSupport.waitUntil;
import static com.pririvel.omsapp.activity.DeviceScreens.close;
import static com.pririvel.omsapp.activity.DeviceScreens.dialogShows;
import static com.pririvel.omsapp.activity.DeviceScreens.first;
import static com.pririvel.omsapp.AppTestSupport.scan;
import static com.pririvel.omsapp.activity.DeviceScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.pririvel.omsapp.view.PickUpOuterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import server.StandInServer;

/**
 * Picking up the parcels of a handover (a row of the hub) and, from its own home entry, parcels of
 * any handover: a code typed or scanned is accepted once, by the server, and listed newest first;
 * a refused code shows the server's reason; each ends with its sound.
 */
@RunWith(RobolectricTestRunner.class)
public class PickUpActivityTest {

    /**
     * A new server is started before each test and stopped after it, so the waybill records
     * asserted on are those of that test's server.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = startServer();
        // The assertions below expect pickedBy to be 1001 for picks made in this session.
        signIn("admin", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Searches the devices data's waybills array one entry at a time for that ewbNo. An unknown
     * number fails the test with the number as its message instead of returning null.
     */
    private JSONObject waybill(String ewbNo) {
        JSONArray waybills = server.data("devices").getJSONArray("waybills");
        for (int i = 0; i < waybills.size(); i++) {
            if (waybills.getJSONObject(i).getString("ewbNo").equals(ewbNo)) {
                return waybills.getJSONObject(i);
            }
        }
        throw new AssertionError(ewbNo);
    }

    /**
     * Types the code, then fires IME_ACTION_DONE on the field so the screen's editor-action
     * handling submits it. The reply is asynchronous, so callers wait afterwards.
     */
    private static void enter(EditTextWithDelete field, String code) {
        type(field, code);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Reads the text of the given view id in the row at that adapter position.
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
     * position must be on screen.
     */
    private static String shownAt(ZRecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * ScanBeepManager keeps its SoundPool in a private static field, so it is read by reflection
     * with a null receiver. Robolectric's shadow of that pool then reports which raw resources
     * were played.
     */
    private static SoundPool sounds() throws Exception {
        Field pool = ScanBeepManager.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return (SoundPool) pool.get(null);
    }

    @Test
    public void parcelsOfTheTappedHandoverArePickedUpOnce() throws Exception {
        PickUpOuterActivity hub = route("PickUpOuterActivity");
        final PickUpOuterView pending = first(root(hub), PickUpOuterView.class);
        // Exactly 10 rows means the first page of pending handovers has loaded before the first
        // row is tapped.
        waitUntil("the handovers", () -> pending.getData().size() == 10);
        click(pending.getRecyclerView().getChildAt(0));
        // Once the tap has launched the next screen, the hub is closed. started picks up the
        // PickUpActivity that was launched, and open brings it up.
        close(hub);
        final PickUpActivity pickUp = open(started(PickUpActivity.class));
        EditTextWithDelete field = pickUp.findViewById(com.fangzhibao.omsapp.R.id.et_position);
        final ZRecyclerView list = pickUp.findViewById(com.fangzhibao.omsapp.R.id.zRecy_list);

        // typed, then scanned: listed newest first with a count-down number
        enter(field, "YT000001");
        // Waiting here before the scan keeps the two submissions in order, so the scanned code is
        // the newer one.
        waitUntil("the typed parcel", () -> list.getAdapter().getItemCount() == 1);
        scan(pickUp, "YT000002");
        waitUntil("the scanned parcel", () -> list.getAdapter().getItemCount() == 2);
        // Position 0 holds the second code, and its serial number is 2, the count of parcels so
        // far rather than its position.
        assertEquals("YT000002", shownAt(list, 0, com.fangzhibao.omsapp.R.id.tv_courier_num));
        assertEquals("2", shownAt(list, 0, com.fangzhibao.omsapp.R.id.tv_serial_num));
        // The server's records show that both picks reached it, not just the screen.
        assertEquals("1001", waybill("YT000001").getString("pickedBy"));
        assertEquals("1001", waybill("YT000002").getString("pickedBy"));
        // An accepted code leaves the field empty for the next one.
        assertEquals("", field.getText().toString());
        assertTrue(shadowOf(sounds()).wasResourcePlayed(com.jalrator.media.R.raw.scan_success_voice));

        // a parcel of another handover is refused with the server's reason and not listed
        enter(field, "YT000003");
        // The dialog must carry the server's own text. It comes with the failure sound, and both
        // the list and the server record stay unchanged.
        waitUntil("the refusal", () -> dialogShows("该单号不属于当前交接单"));
        assertTrue(shadowOf(sounds()).wasResourcePlayed(com.jalrator.media.R.raw.scan_failure_voice));
        assertEquals(2, list.getAdapter().getItemCount());
        assertNull(waybill("YT000003").getString("pickedBy"));
    }

    @Test
    public void unlimitedPickUpTakesAnyParcelButNotTwice() {
        // Routed directly with no handover chosen, which is why parcels of any handover are
        // accepted below.
        final InfiniteDoverActivity screen = route("InfiniteDoverActivity");
        EditTextWithDelete field = screen.findViewById(com.fangzhibao.omsapp.R.id.et_position);
        final ZRecyclerView list = screen.findViewById(com.fangzhibao.omsapp.R.id.zRecy_scan);

        // the scanner's keystrokes may bring blanks and line ends along: only the code is sent
        enter(field, " ZT000001\t");
        waitUntil("the loose parcel", () -> list.getAdapter().getItemCount() == 1);
        // The row shows the bare code, so the blank and tab were stripped before it was sent.
        assertEquals("ZT000001", shownAt(list, 0, com.fangzhibao.omsapp.R.id.tv_scan_courier));
        // YT000009 belongs to a handover, yet it is accepted here as well.
        enter(field, "YT000009");
        waitUntil("a parcel of a handover", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("1001", waybill("ZT000001").getString("pickedBy"));
        assertEquals("1001", waybill("YT000009").getString("pickedBy"));

        // Repeating an accepted code, this time by scan, draws the server's refusal and leaves the
        // list at two rows.
        scan(screen, "ZT000001");
        waitUntil("the refusal", () -> dialogShows("该单号已取件"));
        assertEquals(2, list.getAdapter().getItemCount());

        // nothing typed: refused on the spot, nothing sent
        enter(field, "");
        // No waitUntil is used, since the warning must already be showing when enter returns.
        assertTrue(dialogShows("该单号不能为空"));
    }
}
