package com.dornemex.mobile.healthmanagement.dao.base;

import de.greenrobot.dao.AbstractDao;

/**
 * 提供数据库基础操作实现
 *
 * @param <M> 实体模型对象
 * @param <K> 数据表主键
 */
public interface DaoProvider<M, K> {
    /**
     * 获得数据库操作处理类
     *
     * @return AbstractDao
     */
    AbstractDao<M, K> getDao();
}
