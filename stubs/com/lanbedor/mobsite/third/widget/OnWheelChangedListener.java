// Stand-in for the vendored android-wheel widget (com.lanbedor.mobsite.third.widget): the
// listener told when the wheel's current item changes.
package com.lanbedor.mobsite.third.widget;

public interface OnWheelChangedListener {

    void onValueChanged(int oldValue, int newValue);
}
