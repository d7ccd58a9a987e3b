/*
 * Checks TreeHelper on small trees of Node objects, each given its own key and then its parent's
 * key, with "" for the roots g1 and g2. flatten must list every root before its subtree and fill
 * the parents' child lists, and visibleNodes must drop the nodes under a collapsed parent.
 */
package com.pririvel.omsapp.view.stowage.newputinview.custom;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TreeHelperTest {

    @Test
    public void flattenListsEachRootFollowedByItsSubtreeWhateverTheInputOrder() {
        Node<String, String> order = new Node<>("o1", "g1", 1, "order");
        Node<String, String> goods = new Node<>("g1", "", 0, "goods");
        Node<String, String> code = new Node<>("c1", "o1", 2, "code");
        Node<String, String> otherGoods = new Node<>("g2", "", 0, "other");

        List<Node<String, String>> flat = TreeHelper.flatten(
                new ArrayList<>(Arrays.asList(code, order, goods, otherGoods)));

        // The input order is code, order, goods, otherGoods. The result starts at root g1, then o1
        // whose parent is g1, then c1 whose parent is o1, and ends with the second root g2.
        assertEquals(Arrays.asList(goods, order, code, otherGoods), flat);
        // Only the direct child is listed here; c1 belongs to o1's children, not to goods'.
        assertEquals(Arrays.asList(order), goods.getChildren());
    }

    @Test
    public void visibleNodesHidesChildrenOfCollapsedParents() {
        Node<String, String> goods = new Node<>("g1", "", 0, "goods");
        Node<String, String> order = new Node<>("o1", "g1", 1, "order");
        List<Node<String, String>> flat = TreeHelper.flatten(new ArrayList<>(Arrays.asList(goods, order)));

        // With goods collapsed, its child drops out of the visible list, and expanding it brings
        // the child back right after it.
        goods.setExpand(false);
        assertEquals(Arrays.asList(goods), TreeHelper.visibleNodes(flat));
        goods.setExpand(true);
        assertEquals(Arrays.asList(goods, order), TreeHelper.visibleNodes(flat));
    }
}
