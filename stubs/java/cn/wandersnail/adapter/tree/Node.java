// Stand-in for tree-listadapter (cn.wandersnail.adapter.tree.Node): a tree list node, written from the app's calls.
package cn.wandersnail.adapter.tree;

public abstract class Node<T extends Node<T>> {
    public int id;
    public int index;
    public int parentIndex;

    public Node(int id, int index, int parentIndex) {
        this.id = id;
        this.index = index;
        this.parentIndex = parentIndex;
    }
}
