/*
 * Thymeleaf dialect under the prefix "sf" that exposes whatever processor set is injected into it,
 * and starts with an empty one.
 */
package com.jalrevia.extra.dialects;

import java.util.HashSet;
import java.util.Set;

import org.thymeleaf.dialect.AbstractDialect;
import org.thymeleaf.processor.IProcessor;

public class SuperfwDialect extends AbstractDialect {

	/**
	 * The setter stores the given set itself, so the two sets are never merged.
	 */
	private Set<IProcessor> processors = new HashSet<IProcessor>();

	public void setProcessors(Set<IProcessor> processors) {
	    this.processors = processors;
	}

	public String getPrefix() {
	    return "sf";
	}

	public Set<IProcessor> getProcessors() {
	    return processors;
	}
}
