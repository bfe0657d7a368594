// Stand-in for the phone that hosts the app: under Robolectric it starts the office server
// (user alice, password secret) and the carriers provider, launches MainActivity, signs in as
// -Dlogin.user / -Dlogin.password, opens the menu and leaves by Exit, printing what the screen shows.
// Run: mvn -q test -Dtest=Phone -Dlogin.user=alice -Dlogin.password=secret
package com.welsalix.oa.stubs;

import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welsalix.oa.hbue.phone.R;
import com.welsalix.oa.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class Phone {
    @Test
    public void start() throws Exception {
        OfficeServer server = new OfficeServer(18080, Map.of("alice", "secret"));
        Robolectric.setupContentProvider(CarriersProvider.class, "telephony");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.username)).setText(System.getProperty("login.user", ""));
        ((TextView) activity.findViewById(R.id.password)).setText(System.getProperty("login.password", ""));
        activity.findViewById(R.id.btn_login).performClick();
        System.out.println("Screen shows: " + answer(activity));
        System.out.println("Server saw: " + server.requests);

        View menu = pressMenu(activity).getContentView();
        for (int id : new int[] { R.id.menu_home, R.id.menu_app, R.id.menu_setting, R.id.menu_exit }) {
            System.out.println("Menu entry: " + ((TextView) ((ViewGroup) menu.findViewById(id)).getChildAt(0)).getText());
        }
        menu.findViewById(R.id.menu_exit).performClick();
        System.out.println("After Exit, finishing: " + activity.isFinishing());
        server.stop();
    }

    /** Waits, running the main thread, until the login screen shows an answer, and returns it. */
    public static String answer(Activity activity) throws InterruptedException {
        TextView result = activity.findViewById(R.id.txtresult);
        for (int i = 0; i < 200 && result.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.getText().toString();
    }

    /** Presses the MENU key and returns the pop-up it opened. */
    public static PopupWindow pressMenu(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
