package jp.terasoluna.fw.dao;

import java.util.List;

import org.apache.ibatis.session.SqlSession;

/**
 * Stand-in for the TERASOLUNA framework's QueryDAO implementation, which no registry serves: it
 * hands each statement on to MyBatis through the given SqlSession (mybatis-spring's
 * SqlSessionTemplate), so that it runs in the current Spring transaction.
 */
public class QueryDAOImpl implements QueryDAO {

    private final SqlSession sqlSession;

    public QueryDAOImpl(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    @Override
    public <E> List<E> executeForObjectList(String sqlID, Object bindParams) {
        return sqlSession.selectList(sqlID, bindParams);
    }
}
