/*
 * Id-based lookups for tree-shaped records: a display name, child node ids, child category ids,
 * and whether any children exist.
 */
package com.wellalor.emisgh.service;

import java.util.List;

public interface DBPersistenceService {
	public String getName(String id);
	public List<String> getChildNodeIds(String parentId);
	public List<String> getChildCategoryIds(String parentId);
	public boolean hasChildren(String id);
}
