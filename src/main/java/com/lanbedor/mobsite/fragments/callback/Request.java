/*
 * A marker type with no methods; extending Serializable lets any request be stored wherever a
 * Serializable is accepted.
 */
package com.lanbedor.mobsite.fragments.callback;

import java.io.Serializable;

public interface Request extends Serializable {
}
