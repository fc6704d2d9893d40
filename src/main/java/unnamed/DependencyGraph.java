/*
 * Directed graph over nodes of type T that keeps each node's outgoing edges and orders the nodes
 * depth-first, so that each node comes after every node it reaches. Nodes must be added before an
 * edge joins them. Edge lists are created only when a node gets its first edge, and they are taken
 * from a small pool that clearGraph refills. topologicalSort reuses one result list, so a later
 * sort overwrites the list an earlier call returned.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class DependencyGraph<T> {
    /**
     * Keeps up to 10 cleared edge lists for obtainList to reuse.
     */
    private final Pools.Pool<ArrayList<T>> pool = new Pools.SimplePool<ArrayList<T>>(10);
    /**
     * Maps each node to its outgoing edges; the value stays null until the node gets its first
     * edge.
     */
    private final SimpleArrayMap<T, ArrayList<T>> adjacency = new SimpleArrayMap<>();
    private final ArrayList<T> sorted = new ArrayList<>();
    private final HashSet<T> visited = new HashSet<>();

    public void addNode(T node) {
        if (!this.adjacency.containsKey(node)) {
            this.adjacency.put(node, null);
        }

    }

    public boolean containsNode(T node) {
        return this.adjacency.containsKey(node);
    }

    /**
     * Duplicate edges are kept, so adding the same edge twice puts the target in the list twice.
     */
    public void addEdge(T node, T edge) {
        if (!this.adjacency.containsKey(node) || !this.adjacency.containsKey(edge)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
        } else {
            ArrayList<T> outgoingEdges = this.adjacency.get(node);
            if (outgoingEdges == null) {
                outgoingEdges = this.obtainList();
                this.adjacency.put(node, outgoingEdges);
            }

            outgoingEdges.add(edge);
        }
    }

    public List getEdges(T node) {
        return this.adjacency.get(node);
    }

    /**
     * Scans every node's edge list and returns null, not an empty list, when no node points to the
     * given node.
     */
    public List<T> getParents(T node) {
        ArrayList<T> parents = null;
        int i = 0;

        for(int size = this.adjacency.size(); i < size; ++i) {
            ArrayList<T> edges = this.adjacency.valueAt(i);
            if (edges != null && edges.contains(node)) {
                if (parents == null) {
                    parents = new ArrayList<>();
                }

                parents.add(this.adjacency.keyAt(i));
            }
        }

        return parents;
    }

    public boolean hasIncoming(T node) {
        int i = 0;

        for(int size = this.adjacency.size(); i < size; ++i) {
            ArrayList<T> edges = this.adjacency.valueAt(i);
            if (edges != null && edges.contains(node)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns each edge list to the pool before clearing, so later addEdge calls can reuse it;
     * lists beyond the pool's 10 slots are dropped.
     */
    public void clearGraph() {
        int i = 0;

        for(int size = this.adjacency.size(); i < size; ++i) {
            ArrayList<T> edges = this.adjacency.valueAt(i);
            if (edges != null) {
                this.recycleList(edges);
            }
        }

        this.adjacency.clear();
    }

    /**
     * Example: with edges A→B and B→C and A visited first, C is added, then B, then A, giving [C,
     * B, A].
     */
    public ArrayList<T> topologicalSort() {
        this.sorted.clear();
        this.visited.clear();
        int i = 0;

        for(int size = this.adjacency.size(); i < size; ++i) {
            this.visit(this.adjacency.keyAt(i), this.sorted, this.visited);
        }

        return this.sorted;
    }

    /**
     * A node already in sorted is skipped. A node still in visited was reached again on the
     * current path, which means there is a cycle. Removing the node from visited before adding it
     * to sorted keeps only the current path marked.
     */
    private void visit(T node, ArrayList<T> sorted, HashSet<T> visited) {
        if (!sorted.contains(node)) {
            if (visited.contains(node)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            } else {
                visited.add(node);
                ArrayList<T> edges = this.adjacency.get(node);
                if (edges != null) {
                    int i = 0;

                    for (int ln = edges.size(); i < ln; ++i) {
                        this.visit(edges.get(i), sorted, visited);
                    }
                }

                visited.remove(node);
                sorted.add(node);
            }
        }
    }

    private ArrayList<T> obtainList() {
        ArrayList<T> list = this.pool.acquire();
        return list == null ? new ArrayList<>() : list;
    }

    private void recycleList(ArrayList<T> list) {
        list.clear();
        this.pool.release(list);
    }
}
