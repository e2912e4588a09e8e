package com.iflytek.cloud;

public class SpeechError {
}
