/*
 * Turns a flat list of Node objects into a tree and then into display order. flatten links nodes
 * by comparing every pair's ids, then walks each root depth first, so a parent is followed by its
 * whole subtree. visibleNodes filters such a list down to what an expand or collapse state shows.
 */
package com.pririvel.omsapp.view.stowage.newputinview.custom;

import java.util.ArrayList;
import java.util.List;

public class TreeHelper {
    /**
     * Mutates the given nodes by appending children and setting parents, and never clears the
     * children lists first, so each set of nodes should be flattened once. For example A(id 1),
     * B(pid 1), C(pid 1), D(pid 2) gives A, B, D, C.
     */
    public static <T,B> List<Node<T,B>> flatten(List<Node<T,B>> nodes) {
        List<Node<T,B>> result = new ArrayList<>();
        nodes = linkNodes(nodes);
        // Nodes in a parent cycle all have non-null parents, so none of them is a root and the
        // result leaves them out.
        List<Node<T,B>> rootNodes = rootNodes(nodes);
        for (Node<T,B> node : rootNodes) {
            addNodeAndChildren(result, node, 1);
        }
        return result;
    }
    /**
     * Checks only the direct parent; a deeper node is still hidden under a collapsed ancestor
     * because setExpand(false) collapsed its parent too. An always-open node is shown even when
     * its parent is collapsed.
     */
    public static <T,B> List<Node<T,B>> visibleNodes(List<Node<T,B>> nodes) {
        List<Node<T,B>> result = new ArrayList<>();
        for (Node<T,B> node : nodes) {
            if (node.isRoot() || node.isParentExpand() || node.isAlwaysOpen()) {
                result.add(node);
            }
        }
        return result;
    }
    private static <T,B> List<Node<T,B>> linkNodes(List<Node<T,B>> nodes) {
        for (int i = 0; i < nodes.size(); i++) {
            Node<T,B> currentNode = nodes.get(i);
            // Each unordered pair is visited once, so both link directions are tested in this one
            // step.
            for (int j = i+1; j < nodes.size(); j++) {
                Node<T,B> nextNode = nodes.get(j);
                // A null parent id fails instanceof, so that pair is only compared in the
                // reverse direction.
                if (nextNode.getpNodeId() instanceof String) {
                    if(nextNode.getpNodeId().equals(currentNode.getNodeId())){
                        currentNode.getChildren().add(nextNode);
                        nextNode.setParent(currentNode);
                    } else if(nextNode.getNodeId().equals(currentNode.getpNodeId())){
                        nextNode.getChildren().add(currentNode);
                        currentNode.setParent(nextNode);
                    }
                } else if (nextNode.getpNodeId() instanceof Integer) {

                    if(nextNode.getpNodeId().equals(currentNode.getNodeId())){
                        currentNode.getChildren().add(nextNode);
                        nextNode.setParent(currentNode);
                    } else if(nextNode.getNodeId().equals(currentNode.getpNodeId())){
                        nextNode.getChildren().add(currentNode);
                        currentNode.setParent(nextNode);
                    }
                } else if(nextNode.getNodeId().equals(currentNode.getpNodeId())){
                    nextNode.getChildren().add(currentNode);
                    currentNode.setParent(nextNode);
                }

            }
        }
        return nodes;
    }
    /**
     * Keeps input order; a node whose parent id matches no other node stays a root.
     */
    private static <T,B> List<Node<T,B>> rootNodes(List<Node<T,B>> nodes) {
        List<Node<T,B>> rootNodes = new ArrayList<>();
        for (Node<T,B> node : nodes) {
            if (node.isRoot()) {
                rootNodes.add(node);
            }
        }
        return rootNodes;
    }
    /**
     * Adds nodes in pre-order, each parent before its children, with the children in their list
     * order.
     */
    private static <T,B> void addNodeAndChildren(List<Node<T,B>> result, Node<T,B> currentNode, int initValue){
        result.add(currentNode);
        if(currentNode.isLeaf()) {
            return;
        }
        for (int i = 0; i < currentNode.getChildren().size(); i++) {
            addNodeAndChildren(result,(Node<T,B>)currentNode.getChildren().get(i), initValue + 1);
        }
    }
}
