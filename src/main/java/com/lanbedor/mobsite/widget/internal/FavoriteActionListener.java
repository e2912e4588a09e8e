package com.lanbedor.mobsite.widget.internal;

public interface FavoriteActionListener {
}
