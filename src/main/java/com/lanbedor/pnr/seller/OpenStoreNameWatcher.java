package com.lanbedor.pnr.seller;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lanbedor.mobsite.util.PinyinToken;
import com.lanbedor.mobsite.util.PinyinUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Derives the shop domain from the name. Characters whose token type is 2 become pinyin, the rest
 * are copied, and the result is lowercased.
 */
final class OpenStoreNameWatcher implements TextWatcher {
	final OpenStoreActivity activity;
	OpenStoreNameWatcher(OpenStoreActivity openstoreactivity) {
		activity = openstoreactivity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		EditText edittext = activity.shopDomainEdit;
		String name = editable.toString();
		PinyinUtil pinyinutil = PinyinUtil.getInstance();
		ArrayList pinyinTokens = new ArrayList();

		// If pinyin is disabled or the name is empty, no tokens are made and the domain field is
		// set to "".
		if (pinyinutil.enabled && !TextUtils.isEmpty(name)) {
			int lenStr = name.length();
			StringBuilder str = new StringBuilder();
			// token types: 1 = characters kept as they are, 2 = characters written as pinyin
			int type = 1;
			for (int index = 0; index < lenStr; index++) {
				char ch = name.charAt(index);
				// A space ends the current run and is itself dropped from the result.
				if (ch == ' ') {
					if (str.length() > 0) {
						PinyinUtil.flushToken(str, pinyinTokens, type);
					}
				} else if (ch < 256) {
					if (type != 1
							&& str.length() > 0) {
						PinyinUtil.flushToken(str, pinyinTokens, type);
					}
					type = 1;
					str.append(ch);
				} else {
					// A type-2 token is added on its own. Any other token type joins the run, and
					// a run of a different type is flushed first.
					PinyinToken token = PinyinUtil.getToken(ch);
					if (token.type == 2) {
						if (str.length() > 0) {
							PinyinUtil.flushToken(str, pinyinTokens, type);
						}
						pinyinTokens.add(token);
						type = 2;
					} else {
						if (type != token.type && str.length() > 0) {
							PinyinUtil.flushToken(str, pinyinTokens, type);
						}
						type = token.type;
						str.append(ch);
					}
				}
			}

			if (str.length() > 0) {
				PinyinUtil.flushToken(str, pinyinTokens, type);
			}
		}
		StringBuilder stringbuffer = new StringBuilder();
		if (pinyinTokens.size() > 0) {
			Iterator iterator = pinyinTokens.iterator();
			while (iterator.hasNext()) {
				PinyinToken pinyintoken = (PinyinToken) iterator.next();
				if (2 == pinyintoken.type) {
					stringbuffer.append(pinyintoken.pinyin);
				} else {
					stringbuffer.append(pinyintoken.text);
				}
			}
	
		}
		// Runs on every name change, so a domain the user typed by hand is overwritten.
		edittext.setText(stringbuffer.toString().toLowerCase());	
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int start, int before,int count) {
	}
}
