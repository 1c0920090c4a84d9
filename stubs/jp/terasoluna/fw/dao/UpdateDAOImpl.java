package jp.terasoluna.fw.dao;

import org.apache.ibatis.session.SqlSession;

/**
 * Stand-in for the TERASOLUNA framework's UpdateDAO implementation, which no registry serves: it
 * hands each statement on to MyBatis through the given SqlSession (mybatis-spring's
 * SqlSessionTemplate), so that it runs in the current Spring transaction.
 */
public class UpdateDAOImpl implements UpdateDAO {

    private final SqlSession sqlSession;

    public UpdateDAOImpl(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    @Override
    public int execute(String sqlID, Object bindParams) {
        return sqlSession.update(sqlID, bindParams);
    }
}
