package com.pririvel.omsapp.view.stowage.newputinview.custom;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree given as a flat list of nodes that name their parent by id (pNodeId). setData links
 * the nodes into the tree afresh each time (the same nodes may be given again), and the rows are
 * the nodes whose parent is expanded, plus roots and always-open nodes, in depth-first order.
 */
public abstract class TreeRecyclerAdapter<T, B> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;

    /**
     * The nodes shown, one per row.
     */
    protected List<Node<T, B>> nodes = new ArrayList<>();

    /**
     * Every node of the tree in depth-first order.
     */
    private List<Node<T, B>> allNodes = new ArrayList<>();

    public TreeRecyclerAdapter(Context context, List<Node<T, B>> nodeList) {
        this.context = context;
        setData(nodeList);
    }

    public abstract void bindViewHolder(Node<T, B> node, RecyclerView.ViewHolder holder, int position);

    /**
     * Links the nodes (null entries are left out) and shows the visible ones.
     */
    public void setData(List<Node<T, B>> nodeList) {
        List<Node<T, B>> linked = new ArrayList<>();
        for (Node<T, B> node : nodeList) {
            if (node != null) {
                node.setParent(null);
                node.getChildren().clear();
                linked.add(node);
            }
        }
        allNodes = TreeHelper.flatten(linked);
        nodes = TreeHelper.visibleNodes(allNodes);
        notifyDataSetChanged();
    }

    /**
     * Checks or unchecks the node with everything below it; each node above it is then checked
     * exactly when all its children are.
     */
    public void setChecked(Node<T, B> node, boolean checked) {
        checkSubtree(node, checked);
        for (Node<T, B> parent = node.getParent(); parent != null; parent = parent.getParent()) {
            boolean all = true;
            for (Node<T, B> child : parent.getChildren()) {
                if (!child.isChecked()) {
                    all = false;
                }
            }
            parent.setChecked(all);
        }
    }

    private void checkSubtree(Node<T, B> node, boolean checked) {
        node.setChecked(checked);
        for (Node<T, B> child : node.getChildren()) {
            checkSubtree(child, checked);
        }
    }

    /**
     * Opens or closes the node of the row at position and shows the rows that follow from it.
     */
    public void expandOrCollapse(int position) {
        Node<T, B> node = nodes.get(position);
        node.setExpand(!node.isExpand());
        nodes = TreeHelper.visibleNodes(allNodes);
        notifyDataSetChanged();
    }

    /**
     * The row of the node, or -1 when it is not shown.
     */
    public int getNodePosition(Node<T, B> node) {
        return nodes.indexOf(node);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder(nodes.get(position), holder, position);
    }

    @Override
    public int getItemCount() {
        return nodes.size();
    }
}
