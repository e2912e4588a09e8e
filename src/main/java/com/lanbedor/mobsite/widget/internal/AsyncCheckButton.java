package com.lanbedor.mobsite.widget.internal;

public class AsyncCheckButton {
}
