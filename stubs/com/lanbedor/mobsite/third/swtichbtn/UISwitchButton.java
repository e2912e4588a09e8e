// Stand-in for the vendored UISwitchButton widget: an on/off switch that toggles when tapped and
// tells its OnCheckedChangeListener (inherited from CompoundButton).
package com.lanbedor.mobsite.third.swtichbtn;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class UISwitchButton extends CheckBox {

    public UISwitchButton(Context context) {
        super(context);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
