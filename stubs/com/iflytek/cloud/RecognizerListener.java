// Stand-in for the iFlytek speech SDK's RecognizerListener.
package com.iflytek.cloud;

public interface RecognizerListener {

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onError(SpeechError error);

    void onEvent(int event, int arg1, int arg2, String obj);

    void onResult(RecognizerResult result, boolean isLast);

    void onVolumeChanged(int volume);
}
