package com.lanbedor.mobsite.remoteplayer.media;

public interface PlayerListener {
}
