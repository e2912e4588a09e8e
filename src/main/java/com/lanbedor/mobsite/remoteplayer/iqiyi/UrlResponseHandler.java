package com.lanbedor.mobsite.remoteplayer.iqiyi;

public class UrlResponseHandler {
}
