package com.tencent.xinge.connection.pool;

/**
 * 与任务列表一同交给 ConnectionManager 的回调
 */
public interface Callback {
}
