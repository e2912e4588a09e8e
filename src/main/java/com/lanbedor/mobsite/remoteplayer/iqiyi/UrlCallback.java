package com.lanbedor.mobsite.remoteplayer.iqiyi;

public interface UrlCallback {
}
