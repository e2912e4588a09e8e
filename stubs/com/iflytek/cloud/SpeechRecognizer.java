package com.iflytek.cloud;

public class SpeechRecognizer {
}
