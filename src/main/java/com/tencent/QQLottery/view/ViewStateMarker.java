/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.tencent.QQLottery.view;

public interface ViewStateMarker {
}
