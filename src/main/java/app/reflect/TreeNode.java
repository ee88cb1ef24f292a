/*
 * Holds a mutable node with parent and next links, a kind, instructions, a visited flag, a list of
 * parents and an index that starts at -1.
 */
package app.reflect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.reflect.asm.code.Instruction;

public final class TreeNode {
  public TreeNode parent;
  public AppSession kind;
  public TreeNode next;
  
  public final List<Instruction> children = new ArrayList<Instruction>();
  
  public boolean visited = false;
  
  /**
   * Starts as the immutable empty list, so replace it before adding.
   */
  public List<TreeNode> parents =
      Collections.<TreeNode>emptyList();
  
  public int index = -1;
  
  public TreeNode() {
  }

  public boolean isLeaf() {
    return children.isEmpty();
  }

}
