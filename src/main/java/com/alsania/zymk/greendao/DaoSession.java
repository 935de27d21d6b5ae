/*
 * Holds one greenDAO DAO for each of five entities: DataKeyword, DwonInfor, KeywordInfor,
 * TestImBeen and UpFilePath. The constructor clones each DAO's shared config, gives the copy an
 * identity scope of the requested type, builds the DAO on it and registers it under its entity
 * class. The session's generic entity methods then find the right DAO. clear empties all five
 * identity scopes, and the getters return the DAOs built once here.
 */
package com.alsania.zymk.greendao;

import com.alsania.zymk.been.DataKeyword;
import com.alsania.zymk.been.DwonInfor;
import com.alsania.zymk.been.KeywordInfor;
import com.alsania.zymk.been.TestImBeen;
import com.alsania.zymk.been.UpFilePath;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies, so each session's identity scope stays separate from other
     * sessions built from the same map.
     */
    private final DaoConfig dataKeywordDaoConfig;
    private final DaoConfig dwonInforDaoConfig;
    private final DaoConfig keywordInforDaoConfig;
    private final DaoConfig testImBeenDaoConfig;
    private final DaoConfig upFilePathDaoConfig;

    private final DataKeywordDao dataKeywordDao;
    private final DwonInforDao dwonInforDao;
    private final KeywordInforDao keywordInforDao;
    private final TestImBeenDao testImBeenDao;
    private final UpFilePathDao upFilePathDao;

    /**
     * daoConfigMap must hold an entry for each of the five DAO classes; a missing one makes get
     * return null and the clone call throw.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        dataKeywordDaoConfig = daoConfigMap.get(DataKeywordDao.class).clone();
        // The scope type decides whether loaded entities are cached by key in this session.
        dataKeywordDaoConfig.initIdentityScope(type);

        dwonInforDaoConfig = daoConfigMap.get(DwonInforDao.class).clone();
        dwonInforDaoConfig.initIdentityScope(type);

        keywordInforDaoConfig = daoConfigMap.get(KeywordInforDao.class).clone();
        keywordInforDaoConfig.initIdentityScope(type);

        testImBeenDaoConfig = daoConfigMap.get(TestImBeenDao.class).clone();
        testImBeenDaoConfig.initIdentityScope(type);

        upFilePathDaoConfig = daoConfigMap.get(UpFilePathDao.class).clone();
        upFilePathDaoConfig.initIdentityScope(type);

        // The DAOs are built after their configs have an identity scope, because each DAO works
        // from its config.
        dataKeywordDao = new DataKeywordDao(dataKeywordDaoConfig, this);
        dwonInforDao = new DwonInforDao(dwonInforDaoConfig, this);
        keywordInforDao = new KeywordInforDao(keywordInforDaoConfig, this);
        testImBeenDao = new TestImBeenDao(testImBeenDaoConfig, this);
        upFilePathDao = new UpFilePathDao(upFilePathDaoConfig, this);

        // Registration maps each entity class to its DAO, so calls such as insert(entity) on the
        // session reach the matching table.
        registerDao(DataKeyword.class, dataKeywordDao);
        registerDao(DwonInfor.class, dwonInforDao);
        registerDao(KeywordInfor.class, keywordInforDao);
        registerDao(TestImBeen.class, testImBeenDao);
        registerDao(UpFilePath.class, upFilePathDao);
    }
    
    /**
     * Drops only the cached entity instances, so later loads read from the database again; no rows
     * are deleted.
     */
    public void clear() {
        dataKeywordDaoConfig.clearIdentityScope();
        dwonInforDaoConfig.clearIdentityScope();
        keywordInforDaoConfig.clearIdentityScope();
        testImBeenDaoConfig.clearIdentityScope();
        upFilePathDaoConfig.clearIdentityScope();
    }

    public DataKeywordDao getDataKeywordDao() {
        return dataKeywordDao;
    }

    public DwonInforDao getDwonInforDao() {
        return dwonInforDao;
    }

    public KeywordInforDao getKeywordInforDao() {
        return keywordInforDao;
    }

    public TestImBeenDao getTestImBeenDao() {
        return testImBeenDao;
    }

    public UpFilePathDao getUpFilePathDao() {
        return upFilePathDao;
    }

}
