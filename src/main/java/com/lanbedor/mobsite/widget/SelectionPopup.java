package com.lanbedor.mobsite.widget;

public class SelectionPopup {
}
