/*
 * Contact record that adds nothing to the shared contact fields.
 */
package com.tencent.QQLottery.model;

public final class ContactSimple extends ContactBase {
}
