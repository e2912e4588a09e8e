package com.iflytek.cloud;

public interface InitListener {
}
