/*
 * Login screen of the office app. On start it looks up the APN named APNUtil.APN_APN, adds it if
 * missing, and passes its id to APNUtil.SetAPN. It then restores remembered credentials and signs
 * in at once when auto-login is set. login() writes the remember and auto-login choices to the
 * "user" preferences, sends the credentials through HttpUtil.doLogin on a background thread and
 * posts the answer text back to the UI thread. The MENU key builds a pop-up whose entries open
 * server pages or exit, and the click, touch and key callbacks all close it through the shared pop
 * field.
 */
package com.welsalix.oa.ui;

import java.io.IOException;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welsalix.oa.constant.Constant;
import com.welsalix.oa.hbue.phone.R;
import com.welsalix.oa.util.APNUtil;
import com.welsalix.oa.util.HttpUtil;
import com.welsalix.oa.util.MyPreference;

public class MainActivity extends Activity implements View.OnClickListener, View.OnTouchListener, View.OnKeyListener {
    private EditText username, password;
    private CheckBox remenber, autoLogin;
    private TextView result;
    private SharedPreferences share;
    /**
     * Null until the first MENU press; onClick reaches pop.dismiss only for menu entries, never
     * for the login button.
     */
    private PopupWindow pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // A result of -1 means no matching APN exists yet, so one is added and its returned id is
        // used; later starts reuse the existing row.
        int id = APNUtil.hasMyApn(APNUtil.APN_APN, getContentResolver());
        if (id == -1) {
            id = APNUtil.addAPN(getContentResolver());
        }
        // saveAPN runs before SetAPN switches to id, and resetAPN at Exit is its counterpart;
        // MainActivityTest expects the APN that was active before start to be preferred again
        // after Exit.
        APNUtil.saveAPN(this);
        APNUtil.SetAPN(id, getContentResolver());

        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        remenber = findViewById(R.id.check_remenber);
        autoLogin = findViewById(R.id.check_login);
        result = findViewById(R.id.txtresult);
        findViewById(R.id.btn_login).setOnClickListener(this);

        share = getSharedPreferences("user", MODE_PRIVATE);
        // The fields are filled only when remember was set, so auto-login without remember reaches
        // login() with an empty user name and stops at username_notnull.
        if (MyPreference.isRemenber(share)) {
            username.setText(MyPreference.getUserName(share));
            password.setText(MyPreference.getPassword(share));
            remenber.setChecked(true);
        }
        if (MyPreference.isAutoLogin(share)) {
            autoLogin.setChecked(true);
            // Runs after both boxes are restored, because login() rereads them and rewrites the
            // stored flags from them.
            login();
        }
    }

    private void login() {
        final String user = username.getText().toString();
        final String pwd = password.getText().toString();
        // An empty user name returns before any preference is written; an empty password is sent
        // as it is.
        if (user.length() == 0) {
            result.setText(R.string.username_notnull);
            return;
        }
        // Preferences are updated before the request, so they change even when the login then
        // fails.
        if (remenber.isChecked()) {
            MyPreference.saveUser(share, user, pwd);
            MyPreference.saveRemenberUser(share, true);
        } else {
            MyPreference.clearUser(share);
            MyPreference.delRemenberUser(share);
        }
        if (autoLogin.isChecked()) {
            MyPreference.saveAutoLogin(share, true);
        } else {
            MyPreference.delAutoLogin(share);
        }

        // The answer defaults to connect_wrong and keeps that value when no network is available
        // or doLogin throws IOException.
        new Thread() {
            public void run() {
                String answer = getString(R.string.connect_wrong);
                if (APNUtil.isNetWorkAvailable(MainActivity.this)) {
                    try {
                        answer = HttpUtil.doLogin(getString(R.string.url) + Constant.URLSTR, user, pwd);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                final String text = answer;
                // Views may only be changed on the UI thread, so the text is posted back there.
                runOnUiThread(new Runnable() {
                    public void run() {
                        result.setText(text);
                    }
                });
            }
        }.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // A new pop-up is built on each MENU press, with this activity passed in every
            // argument; the handlers below close it.
            pop = CustomMenu.getMenu(this, this, this, this);
            pop.showAtLocation(result, Gravity.BOTTOM, 0, 0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_login:
            login();
            // Returns early so the login button skips pop.dismiss, because pop may still be null
            // if the menu was never opened.
            return;
        case R.id.menu_home:
            open(Constant.MENU_HOME);
            break;
        case R.id.menu_app:
            open(Constant.MENU_APP);
            break;
        case R.id.menu_setting:
            open(Constant.MENU_SETTING);
            break;
        case R.id.menu_exit:
            APNUtil.resetAPN(this);
            finish();
            break;
        }
        pop.dismiss();
    }

    private void open(String page) {
        // The page string is appended directly to R.string.url, so any separator between them must
        // come from one of the two strings.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url) + page)));
    }

    public boolean onTouch(View v, MotionEvent event) {
        // A touch outside the pop-up closes it and is consumed.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            pop.dismiss();
            return true;
        }
        return false;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Reacting only on ACTION_DOWN makes one key press close the pop-up once; BACK and MENU
        // both close it.
        if ((keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            pop.dismiss();
            return true;
        }
        return false;
    }
}
