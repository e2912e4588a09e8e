package com.lanbedor.mobsite;

public class StyleableAttributes {
}
