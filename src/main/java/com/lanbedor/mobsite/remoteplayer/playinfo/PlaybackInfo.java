package com.lanbedor.mobsite.remoteplayer.playinfo;

public class PlaybackInfo {
}
