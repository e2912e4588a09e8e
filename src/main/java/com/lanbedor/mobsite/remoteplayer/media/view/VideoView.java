package com.lanbedor.mobsite.remoteplayer.media.view;

public class VideoView {
}
