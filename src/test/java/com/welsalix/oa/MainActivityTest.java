/*
 * Drives MainActivity under Robolectric against a local OfficeServer on port 18080 and the
 * in-memory carriers provider, reading each result from the txtresult view and each request from
 * server.requests. The tests cover the server's answer, refusals before any request, the remember
 * and auto-login flags carried across fresh activity starts, the APN switch that Exit undoes, and
 * the menu's pages and ways of closing. A new server and provider are set up before each test and
 * the server is stopped after it, so request counts start from zero.
 */
package com.welsalix.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welsalix.oa.hbue.phone.R;
import com.welsalix.oa.stubs.CarriersProvider;
import com.welsalix.oa.stubs.OfficeServer;
import com.welsalix.oa.stubs.Phone;
import com.welsalix.oa.ui.MainActivity;
import com.welsalix.oa.util.APNUtil;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * OfficeServer logs method, path and user id separated by spaces, so appending a user name
     * gives the expected entry.
     */
    private static final String LOGIN_PATH = "POST /domcfg.nsf/getSysInfoForMobile.ag ";
    private OfficeServer server;
    private ContentResolver resolver;

    @Before
    public void setUp() throws Exception {
        server = new OfficeServer(18080, Map.of("alice", "secret"));
        // Registered under the telephony authority so the APN calls in onCreate reach the
        // in-memory table.
        Robolectric.setupContentProvider(CarriersProvider.class, "telephony");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static MainActivity start() {
        // setup() runs onCreate through resume, so APN selection and any auto-login happen here.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String signIn(MainActivity activity, String user, String password) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.username)).setText(user);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        ((TextView) activity.findViewById(R.id.txtresult)).setText("");
        activity.findViewById(R.id.btn_login).performClick();
        return Phone.answer(activity);
    }

    private static void check(MainActivity activity, int box, boolean checked) {
        ((CheckBox) activity.findViewById(box)).setChecked(checked);
    }

    private String preferredApn() {
        // Reads the row named by preferapn; the stub returns a row only after an update has set
        // the preferred id.
        try (Cursor cursor = resolver.query(APNUtil.CURRENT_APN_URI, null, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex("apn"));
        }
    }

    private PopupWindow openMenu(MainActivity activity) {
        PopupWindow pop = Phone.pressMenu(activity);
        assertTrue(pop.isShowing());
        return pop;
    }

    @Test
    public void signInShowsTheServersAnswer() throws Exception {
        assertEquals("Welcome, alice", signIn(start(), "alice", "secret"));
        // A wrong password gets a 401 from the server, which the screen shows as HttpUtil's error
        // line.
        assertEquals("Error Response: HTTP/1.1 401 Unauthorized", signIn(start(), "alice", "wrong"));
        assertEquals(List.of(LOGIN_PATH + "alice", LOGIN_PATH + "alice"), server.requests);
    }

    @Test
    public void emptyUserOrNoNetworkIsRefused() throws Exception {
        MainActivity activity = start();
        assertEquals(activity.getString(R.string.username_notnull), signIn(activity, "", "secret"));
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the request is never sent, so connect_wrong stays on screen.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(activity.getString(R.string.connect_wrong), signIn(activity, "alice", "secret"));
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void rememberMeFillsTheNextStart() throws Exception {
        MainActivity first = start();
        check(first, R.id.check_remenber, true);
        signIn(first, "alice", "secret");

        MainActivity second = start();
        assertEquals("alice", ((EditText) second.findViewById(R.id.username)).getText().toString());
        assertEquals("secret", ((EditText) second.findViewById(R.id.password)).getText().toString());
        assertTrue(((CheckBox) second.findViewById(R.id.check_remenber)).isChecked());
        check(second, R.id.check_remenber, false);
        signIn(second, "alice", "secret");

        MainActivity third = start();
        assertEquals("", ((EditText) third.findViewById(R.id.username)).getText().toString());
        assertFalse(((CheckBox) third.findViewById(R.id.check_remenber)).isChecked());
        // Starting an activity sends no request here; only the two signIn calls do.
        assertEquals(2, server.requests.size());
    }

    @Test
    public void autoLoginSignsInAtOnce() throws Exception {
        MainActivity first = start();
        check(first, R.id.check_remenber, true);
        check(first, R.id.check_login, true);
        signIn(first, "alice", "secret");

        MainActivity second = start();
        assertTrue(((CheckBox) second.findViewById(R.id.check_login)).isChecked());
        assertEquals("Welcome, alice", Phone.answer(second));
        check(second, R.id.check_login, false);
        signIn(second, "alice", "secret");

        assertFalse(((CheckBox) start().findViewById(R.id.check_login)).isChecked());
        // Three requests: the first signIn, the auto-login during the second start and the second
        // signIn; the third start sends none because auto-login was cleared.
        assertEquals(3, server.requests.size());
    }

    @Test
    public void oaApnIsPreferredUntilExit() throws Exception {
        // Two APNs exist beforehand and the active network reports the first, which is the one
        // Exit must bring back.
        for (String apn : new String[] { "owner.example", "other.example" }) {
            ContentValues owner = new ContentValues();
            owner.put("apn", apn);
            resolver.insert(APNUtil.APN_URI, owner);
        }
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager.getActiveNetworkInfo()).setExtraInfo("owner.example");

        start();
        // Two starts: the first adds the app's APN and the second must find it, so the table ends
        // with three rows, not four.
        MainActivity activity = start();
        assertEquals(APNUtil.APN_APN, preferredApn());
        try (Cursor all = resolver.query(APNUtil.APN_URI, null, null, null, null)) {
            assertEquals(3, all.getCount());
        }
        shadowOf(manager.getActiveNetworkInfo()).setExtraInfo(APNUtil.APN_APN);
        signIn(activity, "alice", "secret");

        openMenu(activity).getContentView().findViewById(R.id.menu_exit).performClick();
        assertEquals("owner.example", preferredApn());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuOpensPagesAndCloses() {
        MainActivity activity = start();
        int[] entries = { R.id.menu_home, R.id.menu_app, R.id.menu_setting };
        // Expected page suffixes for the three entries, in the same order as entries.
        String[] pages = { "home", "apps", "setting" };
        for (int i = 0; i < entries.length; i++) {
            PopupWindow pop = openMenu(activity);
            pop.getContentView().findViewById(entries[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("http://localhost:18080/" + pages[i], intent.getDataString());
            assertFalse(pop.isShowing());
        }

        PopupWindow pop = openMenu(activity);
        // Runs pending main-thread work before the content view takes focus and receives BACK.
        shadowOf(Looper.getMainLooper()).idle();
        pop.getContentView().requestFocus();
        // BACK on key down reaches MainActivity.onKey, which dismisses the pop-up.
        pop.getContentView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(pop.isShowing());
        pop = openMenu(activity);
        // ACTION_OUTSIDE reaches MainActivity.onTouch, which dismisses the pop-up.
        pop.getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(pop.isShowing());
    }
}
