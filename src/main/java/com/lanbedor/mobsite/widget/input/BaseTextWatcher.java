package com.lanbedor.mobsite.widget.input;

public class BaseTextWatcher {
}
