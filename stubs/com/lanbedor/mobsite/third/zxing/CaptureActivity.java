package com.lanbedor.mobsite.third.zxing;

public class CaptureActivity {
}
