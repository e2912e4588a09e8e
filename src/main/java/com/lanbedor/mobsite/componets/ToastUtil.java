package com.lanbedor.mobsite.componets;

public class ToastUtil {
}
