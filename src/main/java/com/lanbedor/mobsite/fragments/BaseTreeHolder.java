/*
 * Request object that pairs an AreaTreeFragment with one BaseTree, so its receiver gets both the
 * tree and the fragment it came from.
 */
package com.lanbedor.mobsite.fragments;

import com.dradelio.mobsite.getway.domain.base.BaseTree;
import com.lanbedor.mobsite.fragments.callback.Request;

public final class BaseTreeHolder implements Request
{
    final AreaTreeFragment outer;

    public BaseTreeHolder(AreaTreeFragment fragment, BaseTree tree)
    {
        this.outer = fragment;
        this.tree = tree;
    }
    
    public BaseTree tree;
}
