package com.lanbedor.mobsite.third.swtichbtn;

public class UISwitchButton {
}
