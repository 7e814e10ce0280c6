/*
 * Declares an empty final class with no fields or methods.
 */
package com.tencent.QQLottery;

public final class PlaceholderStub {}
