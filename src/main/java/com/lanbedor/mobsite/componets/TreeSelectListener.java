package com.lanbedor.mobsite.componets;

public interface TreeSelectListener {
}
