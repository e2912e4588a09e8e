package com.lanbedor.mobsite.remoteplayer.media.view;

public interface StateChangeListener {
}
