package com.lanbedor.mobsite.third.widget.adapter;

public class AbstractWheelAdapter {
}
