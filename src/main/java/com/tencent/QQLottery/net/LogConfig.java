/*
 * Logging level and tag that HttpLogInterceptor reads from its owner.
 */
package com.tencent.QQLottery.net;

final class LogConfig {
    int level;
    String tag;
}
