package com.lanbedor.mobsite.third.widget;

public interface OnWheelChangedListener {
}
