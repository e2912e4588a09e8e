package com.lanbedor.mobsite.widget;

public class LoadingDialog {
}
