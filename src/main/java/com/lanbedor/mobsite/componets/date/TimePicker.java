package com.lanbedor.mobsite.componets.date;

public class TimePicker {
}
