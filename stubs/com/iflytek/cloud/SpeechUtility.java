package com.iflytek.cloud;

public class SpeechUtility {
}
