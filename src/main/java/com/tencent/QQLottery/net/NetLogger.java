/*
 * Holds a log tag and level as plain fields, with no behaviour.
 */
package com.tencent.QQLottery.net;

final class NetLogger
{
  int level;
  String tag;
}
