/*
 * Holds one node of a tree as a plain bean: a name, the parent's ID in pid, an Integer hasNext
 * flag, and its children as a nested list of the same type, so a whole tree is built by nesting
 * nodes.
 */
package com.dradelio.mobsite.getway.domain.base;

import com.dradelio.website.util.domain.BaseDomain;

import java.util.List;

public class BaseTree extends BaseDomain {

    /** 是否有下级树结构 */
    private Integer hasNext;
    /** 节点名称 */
    private String name;
    /** 父级节点ID */
    private Long pid;
    /** 树的下级子树 */
    private List<BaseTree> trees;

    public Integer getHasNext() {
        return hasNext;
    }

    public String getName() {
        return name;
    }

    public Long getPid() {
        return pid;
    }

    public List<BaseTree> getTrees() {
        return trees;
    }

    public void setHasNext(Integer hasNext) {
        this.hasNext = hasNext;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * Stores the given list itself, and hasNext is a separate field that is not updated to match.
     */
    public void setTrees(List<BaseTree> trees) {
        this.trees = trees;
    }

}
