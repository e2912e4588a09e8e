package com.lanbedor.mobsite.third.widget.layout;

public class AttrRowLayout {
}
