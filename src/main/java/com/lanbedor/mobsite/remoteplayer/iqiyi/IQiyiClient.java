package com.lanbedor.mobsite.remoteplayer.iqiyi;

public class IQiyiClient {
}
