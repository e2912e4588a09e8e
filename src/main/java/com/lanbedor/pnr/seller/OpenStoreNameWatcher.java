/*
 * Builds a shop domain suggestion from the shop name as it is typed. Each edit splits the name
 * into tokens: characters below 256 stay as text, and other characters are looked up with
 * PinyinUtil. It then joins pinyin for type-2 tokens and text for all others, lowercases the
 * result and writes it into shopDomainEdit.
 */
package com.lanbedor.pnr.seller;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lanbedor.mobsite.util.PinyinToken;
import com.lanbedor.mobsite.util.PinyinUtil;

import java.util.ArrayList;
import java.util.Iterator;

final class OpenStoreNameWatcher implements TextWatcher {
	final OpenStoreActivity activity;
	OpenStoreNameWatcher(OpenStoreActivity host) {
		activity = host;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		EditText domainEdit = activity.shopDomainEdit;
		String name = editable.toString();
		PinyinUtil pinyinUtil = PinyinUtil.getInstance();
		ArrayList pinyinTokens = new ArrayList();

		// When pinyin support is off or the name is empty, no tokens are made, so the domain field
		// is set to an empty string.
		if (pinyinUtil.enabled && !TextUtils.isEmpty(name)) {
			int lenStr = name.length();
			StringBuilder currentRun = new StringBuilder();
			// token types: 1 = characters kept as they are, 2 = characters written as pinyin
			int type = 1;
			for (int index = 0; index < lenStr; index++) {
				char ch = name.charAt(index);
				// A space ends the current currentRun and is itself dropped from the result.
				if (ch == ' ') {
					if (currentRun.length() > 0) {
						PinyinUtil.flushToken(currentRun, pinyinTokens, type);
					}
				} else if (ch < 256) {
					if (type != 1
							&& currentRun.length() > 0) {
						PinyinUtil.flushToken(currentRun, pinyinTokens, type);
					}
					type = 1;
					currentRun.append(ch);
				} else {
					// A type-2 token is added on its own. Any other token type joins the currentRun, and
					// a currentRun of a different type is flushed first.
					PinyinToken token = PinyinUtil.getToken(ch);
					if (token.type == 2) {
						if (currentRun.length() > 0) {
							PinyinUtil.flushToken(currentRun, pinyinTokens, type);
						}
						// Any pending run is flushed before this token is added, so the tokens
						// keep the character order of the name.
						pinyinTokens.add(token);
						type = 2;
					} else {
						if (type != token.type && currentRun.length() > 0) {
							PinyinUtil.flushToken(currentRun, pinyinTokens, type);
						}
						type = token.type;
						currentRun.append(ch);
					}
				}
			}

			// Flushes the last run, since no later character would end it.
			if (currentRun.length() > 0) {
				PinyinUtil.flushToken(currentRun, pinyinTokens, type);
			}
		}
		StringBuilder domain = new StringBuilder();
		if (pinyinTokens.size() > 0) {
			Iterator iterator = pinyinTokens.iterator();
			while (iterator.hasNext()) {
				PinyinToken token = (PinyinToken) iterator.next();
				if (2 == token.type) {
					domain.append(token.pinyin);
				} else {
					domain.append(token.text);
				}
			}
	
		}
		// Lowercasing applies to both text and pinyin parts. The field is rewritten on every edit,
		// which replaces anything typed there.
		domainEdit.setText(domain.toString().toLowerCase());	
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,int count) {
	}
}
