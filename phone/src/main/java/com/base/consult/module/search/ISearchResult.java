package com.base.consult.module.search;

/**
 * One hit of the in-app search that a module offers through getSearchResults.
 */
public interface ISearchResult {
}
