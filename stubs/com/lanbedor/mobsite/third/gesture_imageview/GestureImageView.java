package com.lanbedor.mobsite.third.gesture_imageview;

public class GestureImageView {
}
