package com.lanbedor.mobsite;

public class Styleable {
}
