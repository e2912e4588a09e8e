package com.lanbedor.mobsite.third.me.kaede.tagview;

public class e {
}
