package com.lanbedor.mobsite.fragments;

import com.lanbedor.mobsite.fragments.callback.Request;

/**
 * Request carrying the chosen category's id and name, plus the fragment it came from.
 */
public final class CategoryChoice2 implements Request {

	public String name;
	public Long id;
	final CategoryListFragment owner;

	public CategoryChoice2(CategoryListFragment owner, Long id, String name) {
		this.owner = owner;
		this.id = id;
		this.name = name;
	}
}
