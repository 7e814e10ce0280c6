/*
 * Enum with two slide directions, LEFT and RIGHT.
 */
package com.tencent.QQLottery.view;

enum SlideDirection
{
  LEFT, RIGHT;
}
