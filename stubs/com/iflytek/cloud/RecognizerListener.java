package com.iflytek.cloud;

public interface RecognizerListener {
}
