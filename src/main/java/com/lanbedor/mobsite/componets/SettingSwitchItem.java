/*
 * A settings row showing an icon, a title, a subtitle and a switch, all set from styled attributes
 * when it is built. The constructor reads the attributes, inflates the row layout, fills the child
 * views and sets the switch's starting state before registering itself as the switch's change
 * listener. Later switch changes are forwarded as a boolean to the single BooleanValueListener,
 * when one is set. setChecked changes the switch from code.
 */
package com.lanbedor.mobsite.componets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.StyleableAttributes;
import com.lanbedor.mobsite.third.swtichbtn.UISwitchButton;

/**
 * 设置项使用的Switch控件实现
 */
public class SettingSwitchItem extends RelativeLayout 
    implements android.widget.CompoundButton.OnCheckedChangeListener {
    
    private final Drawable icon;
    
    private final CharSequence subtitle;
    
    private final CharSequence title;
    private final boolean checkedByDefault;
    
    private BooleanValueListener listener;
    
    private ImageView iconView;
    private TextView subtitleView;
    private TextView titleView;
    private UISwitchButton switchButton;

    public SettingSwitchItem(Context context) {
        // Null attributes mean every value comes from the settingStyle theme attribute or the
        // defaults below.
        this(context, null);
    }
    
    public SettingSwitchItem(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.settingStyle);
    }
    
    public SettingSwitchItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        TypedArray typedArray = context.obtainStyledAttributes(attrs, 
                StyleableAttributes.SettingItem, defStyle, 0);
        // Indices are positions in StyleableAttributes.SettingItem: 0 title, 1 subtitle, 2 icon, 3
        // starting checked state, which is true when unset.
        icon = typedArray.getDrawable(2);
        subtitle = typedArray.getText(1);
        title = typedArray.getText(0);
        checkedByDefault = typedArray.getBoolean(3, true);
        // The fields are final, so all values must be copied out before recycling.
        typedArray.recycle();
        
        // Inflated without a parent, so the root's XML layout parameters are replaced by the
        // MATCH_PARENT by WRAP_CONTENT parameters given to addView.
        View v = LayoutInflater.from(context).inflate(R.layout.setting_item, null);
        iconView = (ImageView)v.findViewById(R.id.setting_item_icon);
        iconView.setImageDrawable(icon);
        subtitleView = (TextView)v.findViewById(R.id.setting_item_context_txt);
        subtitleView.setText(subtitle);
        titleView = (TextView)v.findViewById(R.id.setting_item_title_txt);
        titleView.setText(title);
        switchButton = (UISwitchButton)v.findViewById(R.id.setting_item_switch);
        // Set before the listener is registered, and the outer listener can only be set after
        // construction, so the starting state is never reported.
        switchButton.setChecked(checkedByDefault);
        switchButton.setOnCheckedChangeListener(this);
        addView(v, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With no listener set, switch changes are ignored.
        if (listener != null) {
            listener.onValueChanged(isChecked);
        }
    }
    
    public void setChecked(boolean checked) {
        switchButton.setChecked(checked);
    }
    
    public void setOnStatedChangedListener(BooleanValueListener listener) {
        // Holds one listener; a new call replaces the previous one and null stops reporting.
        this.listener = listener;
    }

}
