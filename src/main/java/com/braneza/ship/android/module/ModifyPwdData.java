/*
 * Declares ModifyPwdData as a BaseData subtype that adds no fields or methods.
 */
package com.braneza.ship.android.module;

public class ModifyPwdData extends BaseData {

}
