// Replacement for the FabSpeedDial library (io.github.yavski:fab-speed-dial), which is not served:
// a button that opens the menu named by its fabMenu attribute and hands the chosen item to its
// menu listener.
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

public class FabSpeedDial extends Button {
    private final int menuRes;
    private SimpleMenuListenerAdapter menuListener;

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FabSpeedDial);
        menuRes = a.getResourceId(R.styleable.FabSpeedDial_fabMenu, 0);
        a.recycle();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(getContext(), FabSpeedDial.this);
                popupMenu.inflate(menuRes);
                popupMenu.setOnMenuItemClickListener(item -> menuListener != null && menuListener.onMenuItemSelected(item));
                popupMenu.show();
            }
        });
    }

    public void setMenuListener(SimpleMenuListenerAdapter menuListener) {
        this.menuListener = menuListener;
    }
}
