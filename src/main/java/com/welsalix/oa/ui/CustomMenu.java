/*
 * Builds a popup menu from the menu layout and wires it to listeners supplied by the caller. A
 * single click listener serves all four items, so the caller tells them apart by view id. Each
 * call replaces the static popup with a new one and returns it.
 */
package com.welsalix.oa.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.welsalix.oa.hbue.phone.R;

public final class CustomMenu {
    private final static String TAG = "CustomMenu";
    
    private static PopupWindow pop = null;


    public static PopupWindow getMenu(Activity activity, View.OnClickListener onclick, View.OnTouchListener onTouch, View.OnKeyListener onKeyListener) {

        View view = activity.getLayoutInflater().inflate(R.layout.menu_layout, null);

        pop = new PopupWindow(view, LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);

        pop.setAnimationStyle(R.style.pop_anim_style);
        pop.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.pop_menu_bg));
        // Being focusable and outside-touchable lets the popup take key events and react to
        // touches outside it; the interceptor and key listener passed in decide what those do.
        pop.setFocusable(true);// 获得焦点
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        // The view has to take focus in touch mode, or the key listener set below would not
        // receive key presses.
        view.setFocusableInTouchMode(true);


        pop.setTouchInterceptor(onTouch); // 点击屏幕其他地方使其消失
        view.setOnKeyListener(onKeyListener); // 点击物理按键

        Log.i(TAG, pop.toString());

        LinearLayout home = view.findViewById(R.id.menu_home);
        LinearLayout app = view.findViewById(R.id.menu_app);
        LinearLayout setting = view.findViewById(R.id.menu_setting);
        LinearLayout exit = view.findViewById(R.id.menu_exit);

        home.setOnClickListener(onclick);
        app.setOnClickListener(onclick);
        exit.setOnClickListener(onclick);
        setting.setOnClickListener(onclick);

        Log.i(TAG, pop.toString());

        return pop;
    }
}
