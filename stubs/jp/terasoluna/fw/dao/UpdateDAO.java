package jp.terasoluna.fw.dao;

/**
 * Stand-in for the update DAO interface of the TERASOLUNA framework, which no registry serves:
 * only the member this library calls.
 */
public interface UpdateDAO {

    /**
     * Runs the insert, update or delete statement named sqlID and returns the rows it changed.
     */
    int execute(String sqlID, Object bindParams);
}
