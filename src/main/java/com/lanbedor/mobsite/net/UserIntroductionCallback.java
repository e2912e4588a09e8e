package com.lanbedor.mobsite.net;

public interface UserIntroductionCallback {
}
