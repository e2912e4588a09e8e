package com.lanbedor.mobsite.remoteplayer.media;

public class PlayerControl {
}
