/*
 * Wraps an AttributeValue as a Tag, using the attribute's id as the tag's int id and its name as
 * the label.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.third.me.kaede.tagview.Tag;
import com.dradelio.mobsite.getway.domain.protocol.AttributeValue;

final class AttributeTag extends Tag {
	public AttributeTag(TradeF2FActivity activity, AttributeValue attr) {
		super(attr.getId().intValue(), attr.getName());
		this.activity = activity;
	}

	private final TradeF2FActivity activity;
}
