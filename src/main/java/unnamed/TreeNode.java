/*
 * Tracks the expand state of a node in a tree. collapse resets this node and, recursively, every
 * descendant. expand marks only this node and calls the empty onExpanded hook on its direct
 * children, without expanding them.
 */
package unnamed;

import java.util.HashSet;

public class TreeNode {
    /**
     * Kept in a HashSet, so adding the same node twice keeps one entry.
     */
    HashSet<TreeNode> children = new HashSet<>(2);
    static final int STATE_NORMAL = 0;
    static final int STATE_EXPAND = 1;
    int state = STATE_NORMAL;

    public void addChild(TreeNode node) {
        children.add(node);
    }

    public void reset() {
        state = STATE_NORMAL;
        children.clear();
    }

    public void collapse() {
        state = STATE_NORMAL;
        for(TreeNode child : children) {
            child.collapse();
        }
    }

    public void expand() {
        state = STATE_EXPAND;
        for(TreeNode child : children) {
            child.onExpanded();
        }
    }

    public void onExpanded() {

    }

    public boolean isExpanded() {
        return state == STATE_EXPAND;
    }
}
