package com.lanbedor.mobsite.third.greendroid.widget;

public class PageIndicator {
}
