/*
 * Looks up a code list by its id and returns it as string key/value pairs.
 */
package com.jalrevia.extra.dialects;

import java.util.Map;

public interface CodeListProvider {
	/** 
	 * 根据CodeListId获取CodeList 
	 */
	public Map<String,String> retrieveCodeList(String codeListId);
}
