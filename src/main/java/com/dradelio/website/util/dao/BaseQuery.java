/*
 * Empty serializable base type for query objects; it declares no members.
 */
package com.dradelio.website.util.dao;

import java.io.Serializable;

public class BaseQuery implements Serializable {
}
