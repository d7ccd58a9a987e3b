/*
 * Holds one node of a tree: an id, a parent id, an integer type and a payload bean, plus checked,
 * expanded, always-checked and always-open flags. TreeHelper links nodes by matching one node's
 * pNodeId to another's nodeId, which fills children and parent. Root, leaf and level are then
 * derived from those links. Collapsing a node collapses its whole subtree, and the always-checked
 * flag pins the checked state to true on every later setChecked call.
 */
package com.pririvel.omsapp.view.stowage.newputinview.custom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Node<T, B> implements Serializable {
    public int type;

    public B bean;

    private boolean isChecked;

    private boolean isExpand = false;

    private T nodeId;

    private T pNodeId;

    private List<Node<T, B>> children = new ArrayList<>();

    private Node parent;

    private boolean alwaysChecked = false;

    private boolean alwaysOpen = false;

    public Node() {

    }

    public Node(T nodeId, T pNodeId, int type, B bean) {
        this.nodeId = nodeId;
        this.pNodeId = pNodeId;
        this.type = type;
        this.bean = bean;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        // An always-checked node is forced to true whatever is passed; turning alwaysChecked on
        // later leaves isChecked unchanged until the next setChecked call.
        if(isAlwaysChecked()) {
            isChecked = true;
        } else {
            isChecked = checked;
        }
    }

    public T getNodeId() {
        return nodeId;
    }

    public void setNodeId(T nodeId) {
        this.nodeId = nodeId;
    }

    public T getpNodeId() {
        return pNodeId;
    }

    public void setpNodeId(T pNodeId) {
        this.pNodeId = pNodeId;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public List<Node<T, B>> getChildren() {
        return children;
    }

    /**
     * Stores the given list itself, so later changes to that list show in this node; isLeaf needs
     * it non-null.
     */
    public void setChildren(List<Node<T, B>> children) {
        this.children = children;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public boolean isRoot() {
        if(parent == null) {
            return true;
        }
        return false;
    }

    public boolean isParentExpand() {
        if(parent == null) {
            return false;
        }
        return parent.isExpand();
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }

    public int getLevel() {
        // Counts parent links recursively: a root is 0, its child 1, a grandchild 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
        // Collapsing cascades to every descendant, but expanding opens only this node, so each
        // child keeps whatever state it had.
        if(!isExpand) {
            for (Node<T, B> node : children) {
                node.setExpand(false);
            }
        }
    }

    public boolean isAlwaysOpen() {
        return alwaysOpen;
    }

    public void setAlwaysOpen(boolean alwaysOpen) {
        this.alwaysOpen = alwaysOpen;
    }

    public boolean isAlwaysChecked() {
        return alwaysChecked;
    }

    public void setAlwaysChecked(boolean alwaysChecked) {
        this.alwaysChecked = alwaysChecked;
    }

}
