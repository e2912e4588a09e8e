package com.iflytek.cloud;

public class RecognizerResult {
}
