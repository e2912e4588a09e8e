/*
 * Joins the words of a speech recognizer's JSON result. Each "ws" entry contributes the "w" of the
 * first item in its "cw" array, so ws [{cw [{w "a"}]}, {cw [{w "b"}]}] gives "ab".
 */
package com.lanbedor.mobsite.util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class SpeechResultParser {
	
	public static String parseWords(String recognizerResult) {
		StringBuffer words = new StringBuffer();
		try {
			JSONTokener tokener = new JSONTokener(recognizerResult);
			JSONObject joResult = new JSONObject(tokener);
			JSONArray wsArray = joResult.getJSONArray("ws");
			for (int i = 0; i < wsArray.length(); i++) {
				JSONObject cwJo = wsArray.getJSONObject(i);
				JSONArray cwArray = cwJo.getJSONArray("cw");
				words.append(cwArray.getJSONObject(0).getString("w"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return words.toString();
	}

}
