package jp.terasoluna.fw.dao;

import java.util.List;

/**
 * Stand-in for the query DAO interface of the TERASOLUNA framework, which no registry serves:
 * only the member this library calls.
 */
public interface QueryDAO {

    /**
     * Runs the query statement named sqlID with the given parameter and returns its rows.
     */
    <E> List<E> executeForObjectList(String sqlID, Object bindParams);
}
