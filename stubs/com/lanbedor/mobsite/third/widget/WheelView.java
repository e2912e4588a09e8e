package com.lanbedor.mobsite.third.widget;

public class WheelView {
}
