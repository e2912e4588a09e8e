/*
 * Value object carrying a tapped category's id and name, plus the CategoryListFragment it came
 * from, to whatever handles dispatched Requests.
 */
package com.lanbedor.mobsite.fragments;

import com.lanbedor.mobsite.fragments.callback.Request;

public final class CategoryChoiceRequest implements Request {

	public String name;
	public Long id;
	final CategoryListFragment owner;

	public CategoryChoiceRequest(CategoryListFragment owner, Long id, String name) {
		this.owner = owner;
		this.id = id;
		this.name = name;
	}
}
