/*
 * Copies the fragment's uploaded image URLs for slots 0, 1 and 2, in that order, into a list; a
 * slot without a URL gives a null entry, since SparseArray.get returns null for a missing key.
 */
package com.lanbedor.mobsite.fragments;

import java.util.ArrayList;

public final class AuthImageList extends ArrayList<String> {
	final IndividualAuthFragment fragment;

	public AuthImageList(IndividualAuthFragment fragment) {
		this.fragment = fragment;
		add(0, fragment.selectedImageUrls.get(0));
		this.add(1, fragment.selectedImageUrls.get(1));
		this.add(2, fragment.selectedImageUrls.get(2));
	}
}
