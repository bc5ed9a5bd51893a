// Stand-in for Glide 4's RequestManagerTreeNode: the RequestManager constructor's tree-node argument.
package com.bumptech.glide.manager;

public interface RequestManagerTreeNode {
}
